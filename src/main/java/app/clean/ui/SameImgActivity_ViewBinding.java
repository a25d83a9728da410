/*
 * Binds each view field of SameImgActivity to its view by id, and clears them again. The
 * constructor looks up all ten fields under one root view: typed lookups for the widgets, plain
 * lookups for the two bare View fields, each with a label naming its target field. unbind may run
 * once per binding; it nulls the stored target first and then every field the constructor set.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

public class SameImgActivity_ViewBinding implements Unbinder {
  public SameImgActivity target;

  @UiThread
  public SameImgActivity_ViewBinding(SameImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameImgActivity_ViewBinding(SameImgActivity target, View source) {
    this.target = target;

    target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_same_img, "field 'headerView'", HeaderView.class);
    target.shlSameImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.shl_same_img, "field 'shlSameImg'", StickyHeaderLayout.class);
    target.rvSameImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_same_img, "field 'rvSameImg'", RecyclerView.class);
    target.mAutoSelect = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_same_img_filter_checkbox, "field 'mAutoSelect'", CheckBox.class);
    target.mCleanButton = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_same_img_clean, "field 'mCleanButton'", Button.class);
    target.mNoDataView = ButterKnifeUtils.findRequiredView(source, R.id.no_clean_data_view, "field 'mNoDataView'");
    target.mButtonBottom = ButterKnifeUtils.findRequiredView(source, R.id.button_bottom, "field 'mButtonBottom'");
    target.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingDescView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_loading_desc, "field 'mLoadingDescView'", TextView.class);
    target.mLoadingAnimView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnimView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameImgActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference here means this binding object no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling the fields releases the views; the activity must not use them after this point.
    target.headerView = null;
    target.shlSameImg = null;
    target.rvSameImg = null;
    target.mAutoSelect = null;
    target.mCleanButton = null;
    target.mNoDataView = null;
    target.mButtonBottom = null;
    target.mLoadingLayout = null;
    target.mLoadingDescView = null;
    target.mLoadingAnimView = null;
  }
}
