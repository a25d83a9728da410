/*
 * Fills AuthorizationActivity's three view fields by id and type from a view tree and sets them
 * back to null on unbind. The one-argument constructor uses the activity window's decor view as
 * that tree.
 */
package app.clean.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * 授权引导 页面
 */
public class AuthorizationActivity_ViewBinding implements Unbinder {
  public AuthorizationActivity target;

  @UiThread
  public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationActivity_ViewBinding(AuthorizationActivity target, View source) {
    this.target = target;

    // The string passed with each lookup names the field it fills.
    target.lavBg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_bg, "field 'lavBg'", LottieAnimationView.class);
    target.tvNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", RiseNumberTextView.class);
    target.rvContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lavBg = null;
    target.tvNumber = null;
    target.rvContent = null;
  }
}
