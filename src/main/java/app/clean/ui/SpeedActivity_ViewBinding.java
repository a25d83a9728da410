/*
 * Binds SpeedActivity's seven annotated view fields to views found under a root, and clears them.
 * The one-argument constructor uses the window's decor view as the root, and each lookup names its
 * field and casts to the field's type. unbind nulls the target first, so a second call throws, and
 * then nulls every field.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

public class SpeedActivity_ViewBinding implements Unbinder {
  public SpeedActivity target;

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target) {
    // The lookups search the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    this.target = target;

    target.mCloseImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_auto_close, "field 'mCloseImage'", ImageView.class);
    target.mTopAdLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fr_auto_ad, "field 'mTopAdLayout'", FrameLayout.class);
    target.mCleanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_auto_clean, "field 'mCleanLayout'", LinearLayout.class);
    target.mCleanLav = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_auto_clean, "field 'mCleanLav'", LottieAnimationView.class);
    target.mCleanNumView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rnt_auto_num, "field 'mCleanNumView'", RiseNumberTextView.class);
    target.mResultLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_auto_result, "field 'mResultLayout'", LinearLayout.class);
    target.mAutoSpeedResultView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_auto_speed_result, "field 'mAutoSpeedResultView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail.
    this.target = null;

    // After this the activity holds no reference to the views of its old layout.
    target.mCloseImage = null;
    target.mTopAdLayout = null;
    target.mCleanLayout = null;
    target.mCleanLav = null;
    target.mCleanNumView = null;
    target.mResultLayout = null;
    target.mAutoSpeedResultView = null;
  }
}
