/*
 * Fills the three view fields of CleanActivity by id from a root view and sets them back to null
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it has to
 * run after the activity's content view is set. Each lookup passes a field description string to
 * ButterKnifeUtils along with the id.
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

public class CleanActivity_ViewBinding implements Unbinder {
  public CleanActivity target;

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target) {
    // The decor view is used as the root, so ids are looked up in the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanActivity_ViewBinding(CleanActivity target, View source) {
    this.target = target;

    target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_clean_content, "field 'contentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    // The splash layout id comes from the ad SDK's R class, matching the @BindView on the activity
    // field.
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanActivity target = this.target;
    // Unbinding works only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
