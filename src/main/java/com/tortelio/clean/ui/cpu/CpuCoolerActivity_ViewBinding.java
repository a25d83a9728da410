/*
 * This class fills the activity's view fields from its layout and clears them again. Each lookup
 * passes ViewFinder the resource id, a field description and, for typed fields, the class
 * expected. The single-argument constructor searches from the window's decor view. unbind nulls
 * every field and may run only once.
 */
package com.tortelio.clean.ui.cpu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ViewFinder;

public class CpuCoolerActivity_ViewBinding implements Unbinder {
  /**
   * A null value here marks bindings that have already been cleared.
   */
  public CpuCoolerActivity target;

  @UiThread
  public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target) {
    // The decor view is used as the search root, so the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target, View source) {
    this.target = target;

    target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.header_cpu_cooler, "field 'headerView'", HeaderView.class);
    target.layoutCpuCooler = ViewFinder.findRequiredViewAsType(source, R.id.layout_cpu_cooler, "field 'layoutCpuCooler'", RelativeLayout.class);
    target.lavClean = ViewFinder.findRequiredViewAsType(source, R.id.lav_cpu_cooler_clean, "field 'lavClean'", LottieAnimationView.class);
    target.lavScan = ViewFinder.findRequiredViewAsType(source, R.id.lav_cpu_cooler_scan, "field 'lavScan'", LottieAnimationView.class);
    // vTheme is declared as a plain View, so it is found without a type argument.
    target.vTheme = ViewFinder.findRequiredView(source, R.id.v_cpu_cooler_theme, "field 'vTheme'");
    target.tvCpuDegree = ViewFinder.findRequiredViewAsType(source, R.id.tv_cpu_degree, "field 'tvCpuDegree'", RiseNumberTextView.class);
    target.tvCpuDegreeLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_cpu_degree_label, "field 'tvCpuDegreeLabel'", TextView.class);
    target.pwLoading = ViewFinder.findRequiredViewAsType(source, R.id.pw_cpu_cooler_loading, "field 'pwLoading'", PWheel.class);
    target.ivGroupTopAll = ViewFinder.findRequiredViewAsType(source, R.id.iv_group_top_all, "field 'ivGroupTopAll'", ImageView.class);
    target.rvCpuCooler = ViewFinder.findRequiredViewAsType(source, R.id.rv_cpu_cooler, "field 'rvCpuCooler'", RecyclerView.class);
    target.btnCpuCooler = ViewFinder.findRequiredViewAsType(source, R.id.btn_cpu_cooler, "field 'btnCpuCooler'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuCoolerActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.headerView = null;
    target.layoutCpuCooler = null;
    target.lavClean = null;
    target.lavScan = null;
    target.vTheme = null;
    target.tvCpuDegree = null;
    target.tvCpuDegreeLabel = null;
    target.pwLoading = null;
    target.ivGroupTopAll = null;
    target.rvCpuCooler = null;
    target.btnCpuCooler = null;
  }
}
