/*
 * Binds the result activity's content container, full-screen ad element and splash ad frame. The
 * one-argument constructor searches from the window's decor view. unbind clears the three fields
 * and the target, and throws if called twice.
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

public class NetworkBoostResultActivity_ViewBinding implements Unbinder {
  public NetworkBoostResultActivity target;

  @UiThread
  public NetworkBoostResultActivity_ViewBinding(NetworkBoostResultActivity target) {
    // Searching from the decor view requires the activity's layout to be set on the window
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkBoostResultActivity_ViewBinding(NetworkBoostResultActivity target, View source) {
    this.target = target;

    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_network_boost_content, "field 'contentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    // The splash frame id comes from the ad library's own resources, so that library's layout must
    // be in this activity's view tree.
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkBoostResultActivity target = this.target;
    // A second unbind has no target left and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
