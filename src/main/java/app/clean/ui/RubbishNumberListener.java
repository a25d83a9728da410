/*
 * Reacts when the RiseNumberTextView finishes rising. If the fragment's displayed size differs
 * from targetNumber and animate is false, it starts another rise from the displayed size.
 * Otherwise it completes the home screen update: it may load CloudManager, opens rubbish clean if
 * a scan was in progress, shows the size label and details, and refreshes the clean button. When
 * animate is set, the update also applies the clean-now text and starts the rotate animation on
 * the rubbish icon.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CloudManager;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.PrefsUtil;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * 垃圾大小数字滚动结束时更新主界面。
 *
 * Updates the home screen when the rubbish size number finishes rising.
 */
public class RubbishNumberListener implements RiseNumberTextView.RiseNumberListener {

     // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks
    public final HomeFragment fragment;

    /**
     * Value the rise should end on, compared with the fragment's displayed size by exact float
     * equality.
     */
    public final float targetNumber;
    /**
     * When true, the first finish is accepted without chaining another rise, and the clean-now
     * text and rotate animation are applied.
     */
    public final boolean animate;
    /**
     * Label text shown under the number once the rise is done.
     */
    public final String sizeText;

    public RubbishNumberListener(HomeFragment fragment, float targetNumber, boolean animate, String sizeText) {
        this.fragment = fragment;
        this.targetNumber = targetNumber;
        this.animate = animate;
        this.sizeText = sizeText;
    }

    @Override
    public void onNumberUpdate(float completionPercent, float updatedSize) {

    }

    @Override
    public void onEndFinish(float curNumber) {
        LogUtil.debug("CleanManager", "onFileInfoLoading curNumber: " + curNumber + "," + targetNumber + "," + HomeFragment.getDisplayedSize(fragment) + "," + animate);
        if (fragment.isDetached()) {
            return;
        }
        // Returns once the views are unbound, since unbind nulls tvRubbishSizeLabel.
        if (fragment.tvRubbishSizeLabel == null) return;
        // 尚未到达目标值时继续滚动 Keep rising until the target value is reached
        if (HomeFragment.getDisplayedSize(fragment) != targetNumber && !animate) {
            // Example: a displayed size of 120.5 with a target of 300 and animate false restarts
            // the rise with 120.5 as both start and current value. This finish check repeats until
            // the displayed size equals the target.
            HomeFragment.animateRubbishNumber(fragment, HomeFragment.getDisplayedSize(fragment), HomeFragment.getDisplayedSize(fragment), sizeText, targetNumber, animate);
        } else {
            try {
                // Cloud loading runs unless the CLOUD_DISABLE_ALL_KEY preference is true; a
                // missing key counts as false.
                if (!PrefsUtil.getBoolean(fragment.context, "CLOUD_DISABLE_ALL_KEY", false)) {
                    CloudManager.getInstance(fragment.context).load(true, 0);
                }
                // Clears the scanning flag before opening, so only the first completed rise after
                // a scan opens the rubbish clean screen, using the host activity's "where" extra.
                if (HomeFragment.isScanning(fragment)) {
                    HomeFragment.setScanning(fragment, false);
                    fragment.openRubbishClean(fragment.getActivity().getIntent().getStringExtra("where"), true, HomeFragment.getRubbishSize(fragment));
                }
                fragment.tvRubbishSizeLabel.setVisibility(View.VISIBLE);
                fragment.tvRubbishSizeLabel.setText(sizeText);
                HomeFragment.refreshCleanButton(fragment);
                if (animate) {
                    fragment.tvToClean.setText(R.string.home_label_clean_now);
                    LogUtil.info("startAnim ", " onEndFinish ");
                    fragment.startViewAnimation(fragment.ivRubbishAnim, R.anim.rotate);
                }
                fragment.mRubbishDetails.setVisibility(View.VISIBLE);
                fragment.mRubbishDetails.setText(R.string.home_rubbish_details);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
