/*
 * Wires the views of the app-package clean screen into the activity's fields and routes its delete
 * and select clicks to the activity's onViewClicked, using ButterKnife's Unbinder contract.
 * Construction looks up every view under one root and attaches the two click listeners. unbind
 * reverses this by clearing the fields and listeners. Each binding instance may be unbound once.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ViewClickListener;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

public class AppPackageCleanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    public AppPackageCleanActivity target;
    /**
     * Kept so unbind can detach the click listener; the activity field alone is typed as TextView
     * and is nulled first.
     */
    public View viewDelete;
    /**
     * Same role as viewDelete, for the select-all image.
     */
    public View viewSelect;

    @UiThread
    public AppPackageCleanActivity_ViewBinding(AppPackageCleanActivity appPackageCleanActivity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs, or the lookups below cannot find the ids.
        this(appPackageCleanActivity, appPackageCleanActivity.getWindow().getDecorView());
    }

    @UiThread
    public AppPackageCleanActivity_ViewBinding(final AppPackageCleanActivity appPackageCleanActivity, View view) {
        this.target = appPackageCleanActivity;
        appPackageCleanActivity.headerView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.header_view, "field 'headerView'", HeaderView.class);
        appPackageCleanActivity.viewHeaderDivider = ButterKnifeUtils.findRequiredView(view, R.id.view_header_divider, "field 'viewHeaderDivider'");
        appPackageCleanActivity.rvContent = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        appPackageCleanActivity.pbJunk = ButterKnifeUtils.findRequiredViewAsType(view, R.id.pb_junk, "field 'pbJunk'", PWheel.class);
        appPackageCleanActivity.levEmptyView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lev_empty_view, "field 'levEmptyView'", ListEmptyView.class);
        appPackageCleanActivity.viewDivider = ButterKnifeUtils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
        // The description mentions both the field and the click method because this one view
        // serves as both; the raw View is looked up once and then cast, so the listener and the
        // field refer to the same object.
        View deleteView = ButterKnifeUtils.findRequiredView(view, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        appPackageCleanActivity.tvDelete = ButterKnifeUtils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.viewDelete = deleteView;
        // Both clickable views feed the same onViewClicked, which tells them apart by view id, so
        // the ids here must match those the activity checks.
        deleteView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                appPackageCleanActivity.onViewClicked(view2);
            }
        });
        View selectView = ButterKnifeUtils.findRequiredView(view, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        appPackageCleanActivity.ivSelect = ButterKnifeUtils.castView(selectView, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        this.viewSelect = selectView;
        selectView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                appPackageCleanActivity.onViewClicked(view2);
            }
        });
        // The remaining views are assigned only as fields and get no listeners.
        appPackageCleanActivity.tvSelectAll = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        appPackageCleanActivity.rlBottom = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        appPackageCleanActivity.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(view, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
        appPackageCleanActivity.mLoadingDescView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_loading_desc, "field 'mLoadingDescView'", TextView.class);
        appPackageCleanActivity.mLoadingAnimView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppPackageCleanActivity appPackageCleanActivity = this.target;
        if (appPackageCleanActivity != null) {
            this.target = null;
            appPackageCleanActivity.headerView = null;
            appPackageCleanActivity.viewHeaderDivider = null;
            appPackageCleanActivity.rvContent = null;
            appPackageCleanActivity.pbJunk = null;
            appPackageCleanActivity.levEmptyView = null;
            appPackageCleanActivity.viewDivider = null;
            appPackageCleanActivity.tvDelete = null;
            appPackageCleanActivity.ivSelect = null;
            appPackageCleanActivity.tvSelectAll = null;
            appPackageCleanActivity.rlBottom = null;
            appPackageCleanActivity.mLoadingLayout = null;
            appPackageCleanActivity.mLoadingDescView = null;
            appPackageCleanActivity.mLoadingAnimView = null;
            // Listeners are cleared after the fields, using the saved View references, since the
            // activity's tvDelete and ivSelect are already null at this point.
            this.viewDelete.setOnClickListener(null);
            this.viewDelete = null;
            this.viewSelect.setOnClickListener(null);
            this.viewSelect = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
