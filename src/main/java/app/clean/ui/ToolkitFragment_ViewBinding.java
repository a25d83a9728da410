/*
 * Binds ToolkitFragment's view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id, casting it to the field's type, and stores it on the
 * target; unbind nulls the same fields. Each binding instance can unbind only once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.loadview.LoadView;

public class ToolkitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets this to null to mark the bindings as cleared.
   */
  public ToolkitFragment target;

  @UiThread
  public ToolkitFragment_ViewBinding(ToolkitFragment target, View source) {
    this.target = target;

    // Each lookup passes the view id, a field description and the expected class, and the result
    // is assigned straight to the fragment's public field.
    target.rvMenu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.layoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    target.tvToolKitTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_tool_kit_title, "field 'tvToolKitTitle'", TextView.class);
    target.ivWarn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    // The progress bar id comes from the ad SDK's R class, matching the field's annotation in the
    // fragment.
    target.progressBar = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvToolkitMemorySize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_toolkit_memory_size, "field 'tvToolkitMemorySize'", TextView.class);
    target.tvToolkitMemoryUsedPercent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_toolkit_memory_used_percent, "field 'tvToolkitMemoryUsedPercent'", TextView.class);
    target.toolbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvToolkitHeaderBigFile = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_toolkit_header_big_file, "field 'tvToolkitHeaderBigFile'", TextView.class);
    target.tvToolkitHeaderBigFileTop10 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_toolkit_header_big_file_top10, "field 'tvToolkitHeaderBigFileTop10'", TextView.class);
    target.itemTotalSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.item_total_size, "field 'itemTotalSize'", TextView.class);
    target.itemCheck = ButterKnifeUtils.findRequiredViewAsType(source, R.id.item_check, "field 'itemCheck'", ImageView.class);
    // The divider and the shelter are declared as plain View, so they use the untyped lookup with
    // no class argument.
    target.viewDivider = ButterKnifeUtils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.rlToolkitStickyheader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_toolkit_stickyheader, "field 'rlToolkitStickyheader'", RelativeLayout.class);
    target.appBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvBigfile = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_bigfile, "field 'rvBigfile'", RecyclerView.class);
    target.xlvLeader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.xlv_leader, "field 'xlvLeader'", LoadView.class);
    target.rlBigfileContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_bigfile_container, "field 'rlBigfileContainer'", RelativeLayout.class);
    target.nsvContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    target.viewShelter = ButterKnifeUtils.findRequiredView(source, R.id.view_shelter, "field 'viewShelter'");
    target.tvDelete = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rlDelete = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolkitFragment target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as unbound even while the
    // fields are being nulled.
    this.target = null;

    // Nulls every bound field so the fragment no longer refers to views from the released layout;
    // any later use of them in the fragment will find null.
    target.rvMenu = null;
    target.layoutAd = null;
    target.tvToolKitTitle = null;
    target.ivWarn = null;
    target.progressBar = null;
    target.tvToolkitMemorySize = null;
    target.tvToolkitMemoryUsedPercent = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.tvToolkitHeaderBigFile = null;
    target.tvToolkitHeaderBigFileTop10 = null;
    target.itemTotalSize = null;
    target.itemCheck = null;
    target.viewDivider = null;
    target.rlToolkitStickyheader = null;
    target.appBar = null;
    target.rvBigfile = null;
    target.xlvLeader = null;
    target.rlBigfileContainer = null;
    target.nsvContainer = null;
    target.viewShelter = null;
    target.tvDelete = null;
    target.rlDelete = null;
  }
}
