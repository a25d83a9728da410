/*
 * Binds and clears CpuCoolerActivity's single contentView field. The one-argument constructor uses
 * the window's decor view as the root, and unbind can run only once, throwing on a repeat.
 */
package app.clean.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

public class CpuCoolerActivity_ViewBinding implements Unbinder {
  public CpuCoolerActivity target;

  @UiThread
  public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target, View source) {
    this.target = target;

    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_cpu_cooler_content, "field 'contentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CpuCoolerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentView = null;
  }
}
