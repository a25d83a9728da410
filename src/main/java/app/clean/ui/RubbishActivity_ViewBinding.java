/*
 * Binds RubbishActivity's three view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * must already be set.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

public class RubbishActivity_ViewBinding implements Unbinder {
  public RubbishActivity target;

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    this.target = target;

    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_rubbish_content, "field 'contentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    // layout_splash_ad comes from the ad SDK's R class, while the other two ids come from the
    // app's own R.
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
