/*
 * Binds BatteryActivity's content frame field and clears it again. The one-argument constructor
 * searches the window's decor view, and a second unbind throws.
 */
package app.clean.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

public class BatteryActivity_ViewBinding implements Unbinder {
  public BatteryActivity target;

  @UiThread
  public BatteryActivity_ViewBinding(BatteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryActivity_ViewBinding(BatteryActivity target, View source) {
    this.target = target;

    // The view is required and kept as a plain View, with no cast.
    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_battery_content, "field 'contentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
