/*
 * View binding for the residual host activity. It finds the content container, the full-screen
 * image ad element and the splash ad layout, and sets them to null on unbind.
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

public class ResidualActivity_ViewBinding implements Unbinder {
  public ResidualActivity target;

  @UiThread
  public ResidualActivity_ViewBinding(ResidualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidualActivity_ViewBinding(ResidualActivity target, View source) {
    this.target = target;

    // contentView is fetched as a plain View, with no type check.
    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_residual_content, "field 'contentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    // The splash layout id comes from the ad library's resources, not from the app's own R class.
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidualActivity target = this.target;
    // A repeat unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
