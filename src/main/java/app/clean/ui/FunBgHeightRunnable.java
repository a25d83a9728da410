/*
 * Sets the funBg background's height to 70 dp less than the measured height of llMenu, so it has
 * to run after llMenu has been laid out.
 */
package app.clean.ui;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;

public class FunBgHeightRunnable implements Runnable {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public FunBgHeightRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Skips the resize once the activity is gone or finishing, when the views may no
            // longer be usable.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.funBg.getLayoutParams();
            // Example: llMenu at 600 px on a 3x density screen gives 600 - 210 = 390 px.
            layoutParams.height = fragment.llMenu.getHeight() - ConvertUtils.dp2px(70);
            fragment.funBg.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
