/*
 * Binds and clears OnlyAnimActivity's three view fields: the animation content container, the
 * full-screen image ad element and the splash ad layout. unbind clears target before nulling the
 * fields, so calling it a second time throws IllegalStateException instead of touching the
 * activity again.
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

public class OnlyAnimActivity_ViewBinding implements Unbinder {
  public OnlyAnimActivity target;

  @UiThread
  public OnlyAnimActivity_ViewBinding(OnlyAnimActivity target) {
    // Looks the views up under the activity window's decor view, the root that holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlyAnimActivity_ViewBinding(OnlyAnimActivity target, View source) {
    this.target = target;

    target.mContentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_only_anim_content, "field 'mContentView'");
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_only_anim_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_only_anim_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyAnimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
  }
}
