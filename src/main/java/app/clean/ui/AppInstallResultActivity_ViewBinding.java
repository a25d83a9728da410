/*
 * Binds AppInstallResultActivity's views in the Butter Knife binding pattern: each required view
 * is found under the source view and written to the activity's field, and unbind nulls those
 * fields again. The close layout also gets a click listener that forwards the clicked view to
 * onViewClicked. That view is kept in closeLayoutView so unbind can remove the listener. A second
 * unbind throws, because the first one clears target.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;

public class AppInstallResultActivity_ViewBinding implements Unbinder {
    public AppInstallResultActivity target;

    @UiThread
    public AppInstallResultActivity_ViewBinding(AppInstallResultActivity target) {
        // Searching from the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppInstallResultActivity_ViewBinding(final AppInstallResultActivity target, View source) {
        this.target = target;

        View view;
        // The close layout is found once and then cast, so the field and the listener share one
        // view.
        view = ButterKnifeUtils.findRequiredView(source, R.id.rl_close_layout,
 "field 'rlCloseLayout' and method 'onViewClicked'");
        target.rlCloseLayout = ButterKnifeUtils.castView(view, R.id.rl_close_layout,
 "field 'rlCloseLayout'", RelativeLayout.class);
        closeLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // The other views are only stored, without listeners.
        target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
 TextView.class);
        target.layoutAdContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad_content,
 "field 'layoutAdContent'", LinearLayout.class);
        target.layoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'",
 RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes any later unbind throw instead of running again.
        AppInstallResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCloseLayout = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.layoutAdContent = null;
        target.layoutAd = null;

        // Removing the listener stops clicks on the detached view from reaching the activity.
        closeLayoutView.setOnClickListener(null);
        closeLayoutView = null;
    }

    public View closeLayoutView;
}
