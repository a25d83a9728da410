/*
 * Fills AuthorizationPrepareActivity's nine view fields from a view tree and sets them back to
 * null on unbind. The one-argument constructor looks them up under the activity window's decor
 * view, while the two-argument form takes any root view. The lookups and the clearing cover the
 * same nine fields, so a field added to one side must be added to the other.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

/**
 *  授权综合页面
 */
public class AuthorizationPrepareActivity_ViewBinding implements Unbinder {
  public AuthorizationPrepareActivity target;

  @UiThread
  public AuthorizationPrepareActivity_ViewBinding(AuthorizationPrepareActivity target) {
    // Delegates with the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationPrepareActivity_ViewBinding(AuthorizationPrepareActivity target, View source) {
    this.target = target;

    // viewBase and vSwitch are typed as plain View, so they use the lookup without a class
    // argument and no cast is made.
    target.viewBase = ButterKnifeUtils.findRequiredView(source, R.id.view_base, "field 'viewBase'");
    // The class argument sets the type each found view is returned as; the string names the field
    // it fills.
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText1 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvText1'", TextView.class);
    target.tvText2 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvText2'", TextView.class);
    target.ivLauncher = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'ivLauncher'", ImageView.class);
    target.vSwitch = ButterKnifeUtils.findRequiredView(source, R.id.v_switch, "field 'vSwitch'");
    target.ivSwitchDot = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_switch_dot, "field 'ivSwitchDot'", ImageView.class);
    target.btnStart = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.ivFinger = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationPrepareActivity target = this.target;
    // unbind works once: a second call throws IllegalStateException because target is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references; using a view field after
    // this gives null.
    target.viewBase = null;
    target.tvTitle = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.ivLauncher = null;
    target.vSwitch = null;
    target.ivSwitchDot = null;
    target.btnStart = null;
    target.ivFinger = null;
  }
}
