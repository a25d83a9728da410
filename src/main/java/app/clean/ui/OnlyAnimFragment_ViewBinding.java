/*
 * Binds OnlyAnimFragment's LottieAnimationView by id from the given root view and nulls it on
 * unbind; unbind clears target first, so calling it twice throws IllegalStateException.
 */
package app.clean.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

public class OnlyAnimFragment_ViewBinding implements Unbinder {
  public OnlyAnimFragment target;

  @UiThread
  public OnlyAnimFragment_ViewBinding(OnlyAnimFragment target, View source) {
    this.target = target;

    target.mAnimationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_only_anim, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyAnimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, tryGoBack skips cancelling because it checks mAnimationView for null.
    target.mAnimationView = null;
  }
}
