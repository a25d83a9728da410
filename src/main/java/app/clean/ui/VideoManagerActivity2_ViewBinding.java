/*
 * Binds the view fields of VideoManagerActivity2 from a root view, looking up each required id and
 * casting it to the field's type, and wires the delete and iv_select views to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. The two clickable views are
 * kept in fields so unbind can remove their listeners; unbind clears every bound field and the
 * target, and a second call throws.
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
import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.ListEmptyView;
import com.tortelio.clean.widget.PWheel;

public class VideoManagerActivity2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  public VideoManagerActivity2 target;

  /**
   * Kept only so unbind can detach the delete click listener.
   */
  public View deleteView;

  /**
   * Kept only so unbind can detach the select-all click listener.
   */
  public View selectAllView;

  @UiThread
  public VideoManagerActivity2_ViewBinding(VideoManagerActivity2 target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoManagerActivity2_ViewBinding(VideoManagerActivity2 target, View source) {
    this.target = target;

    target.audioManagerHeader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.audio_manager_header, "field 'audioManagerHeader'", HeaderView.class);
    target.rvContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.pbJunk = ButterKnifeUtils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", PWheel.class);
    target.viewDivider = ButterKnifeUtils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    View view;
    // The view is looked up once and then cast, so the same instance serves as the tvDelete field
    // and as the click source.
    view = ButterKnifeUtils.findRequiredView(source, R.id.delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = ButterKnifeUtils.castView(view, R.id.delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // Forwards the click to onViewClicked, which chooses its action from the view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // Same pattern as delete: one lookup gives both the ivSelect field and the click source.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = ButterKnifeUtils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvSelectAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.viewHeaderDivider = ButterKnifeUtils.findRequiredView(source, R.id.view_header_divider, "field 'viewHeaderDivider'");
    target.rlBottom = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.levEmptyView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lev_empty_view, "field 'levEmptyView'", ListEmptyView.class);
    target.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingDescView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_loading_desc, "field 'mLoadingDescView'", TextView.class);
    target.mLoadingAnimView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManagerActivity2 target = this.target;
    // Nulling target first means a second unbind finds it null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the activity drops its view references.
    target.audioManagerHeader = null;
    target.rvContent = null;
    target.pbJunk = null;
    target.viewDivider = null;
    target.tvDelete = null;
    target.ivSelect = null;
    target.tvSelectAll = null;
    target.viewHeaderDivider = null;
    target.rlBottom = null;
    target.levEmptyView = null;
    target.mLoadingLayout = null;
    target.mLoadingDescView = null;
    target.mLoadingAnimView = null;

    // Listeners are removed before the saved view references are dropped.
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
