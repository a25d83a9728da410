/*
 * Binds AppUninstallActivity's view fields to views found under a root view and routes clicks on
 * the select-all icon and the uninstall button to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. unbind clears every bound field and both click listeners,
 * and it may run only once: a second call throws IllegalStateException.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class AppUninstallActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public AppUninstallActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    public View selectAllView;
    public View uninstallAllView;

    @UiThread
    public AppUninstallActivity_ViewBinding(AppUninstallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppUninstallActivity_ViewBinding(final AppUninstallActivity target, View view) {
        this.target = target;

        // The string argument names the field that each lookup fills.
        target.appManagerHeader = ButterKnifeUtils.findRequiredViewAs(view, R.id.app_manager_header, "field 'appManagerHeader'", HeaderView.class);
        target.rlAd = ButterKnifeUtils.findRequiredViewAs(view, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        target.llAdContent = ButterKnifeUtils.findRequiredViewAs(view, R.id.ll_ad_content, "field 'llAdContent'", LinearLayout.class);
        target.tvAppCount = ButterKnifeUtils.findRequiredViewAs(view, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
        target.tvTotalSize = ButterKnifeUtils.findRequiredViewAs(view, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);

        // Each clickable view is looked up once and used both for the typed field and for
        // attaching the click listener.
        View ivSelectAll = ButterKnifeUtils.findRequiredView(view, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = ButterKnifeUtils.castView(ivSelectAll, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        selectAllView = ivSelectAll;
        // The anonymous listener captures target, so clicks reach the activity until unbind
        // removes the listener.
        ivSelectAll.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llTotal = ButterKnifeUtils.findRequiredViewAs(view, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.recyclerView = ButterKnifeUtils.findRequiredViewAs(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View tvUninstallAll = ButterKnifeUtils.findRequiredView(view, R.id.tv_uninstall_all, "field 'tvUninstallAll' and method 'onViewClicked'");
        target.tvUninstallAll = ButterKnifeUtils.castView(tvUninstallAll, R.id.tv_uninstall_all, "field 'tvUninstallAll'", TextView.class);
        uninstallAllView = tvUninstallAll;
        tvUninstallAll.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppUninstallActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a later unbind call fails immediately even if a later step
        // throws.
        target = null;
        activity.appManagerHeader = null;
        activity.rlAd = null;
        activity.llAdContent = null;
        activity.tvAppCount = null;
        activity.tvTotalSize = null;
        activity.ivSelectAll = null;
        activity.llTotal = null;
        activity.recyclerView = null;
        activity.tvUninstallAll = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        uninstallAllView.setOnClickListener(null);
        uninstallAllView = null;
    }
}
