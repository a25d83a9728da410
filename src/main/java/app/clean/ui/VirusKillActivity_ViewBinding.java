/*
 * Binds the three views that VirusKillActivity declares with BindView from a root view, defaulting
 * to the window's decor view, and unbind sets them back to null.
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

public class VirusKillActivity_ViewBinding implements Unbinder {
  public VirusKillActivity target;

  @UiThread
  public VirusKillActivity_ViewBinding(VirusKillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirusKillActivity_ViewBinding(VirusKillActivity target, View source) {
    this.target = target;

    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_virus_content, "field 'contentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_virus_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_virus_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirusKillActivity target = this.target;
    // Nulling target first means a second unbind throws IllegalStateException rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
