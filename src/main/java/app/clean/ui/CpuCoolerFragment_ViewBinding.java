/*
 * Fills the cooler fragment's twelve view fields from its root view, and unbind clears the same
 * twelve. Each lookup goes through ButterKnifeUtils with the field's name attached. unbind nulls
 * the stored target first, so a second call throws IllegalStateException instead of clearing
 * anything again.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

public class CpuCoolerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already cleared.
   */
  private CpuCoolerFragment target;

  @UiThread
  public CpuCoolerFragment_ViewBinding(CpuCoolerFragment target, View source) {
    this.target = target;

    target.layoutCpu = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cpu_layout, "field 'layoutCpu'", RelativeLayout.class);
    target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_cpu_cooler, "field 'headerView'", HeaderView.class);
    target.layoutCpuCooler = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_cpu_cooler, "field 'layoutCpuCooler'", RelativeLayout.class);
    target.lavClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_cpu_cooler_clean, "field 'lavClean'", LottieAnimationView.class);
    target.lavScan = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_cpu_cooler_scan, "field 'lavScan'", LottieAnimationView.class);
    // The theme view is declared as a plain View, so it needs no type-checked lookup.
    target.vTheme = ButterKnifeUtils.findRequiredView(source, R.id.v_cpu_cooler_theme, "field 'vTheme'");
    target.tvCpuDegree = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_cpu_degree, "field 'tvCpuDegree'", RiseNumberTextView.class);
    target.tvCpuDegreeLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_cpu_degree_label, "field 'tvCpuDegreeLabel'", TextView.class);
    target.pwLoading = ButterKnifeUtils.findRequiredViewAsType(source, R.id.pw_cpu_cooler_loading, "field 'pwLoading'", PWheel.class);
    target.ivGroupTopAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_group_top_all, "field 'ivGroupTopAll'", ImageView.class);
    target.rvCpuCooler = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_cpu_cooler, "field 'rvCpuCooler'", RecyclerView.class);
    target.btnCpuCooler = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_cpu_cooler, "field 'btnCpuCooler'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields still be cleared after this.target is nulled.
    CpuCoolerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // After this, the fragment's view fields are null, which is why cancelAnimations checks
    // lavScan and lavClean before using them.
    target.layoutCpu = null;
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
