/*
 * Connects HomeActivity's annotated view fields to views in its layout, looked up by resource id
 * under a given root. The one-argument constructor uses the activity window's decor view as that
 * root and runs all seven lookups at once. unbind sets every one of those fields back to null and
 * drops its own reference to the activity. It can run only once: a second call finds the reference
 * cleared and throws IllegalStateException.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;
import com.tortelio.clean.mvp2.widget.BottomNavigationView;
import com.tortelio.clean.widget.SuperViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup also passes a field description that the helper can use in its error text; the
    // type-checked form is used for typed fields, and the plain form for vMainLine, which is a
    // plain View.
    target.mainViewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", SuperViewPager.class);
    target.vMainLine = ButterKnifeUtils.findRequiredView(source, R.id.v_main_line, "field 'vMainLine'");
    target.bottomNavigationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
    target.mLoadingLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_loading, "field 'mLoadingAnim'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Detects a second unbind, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewPager = null;
    target.vMainLine = null;
    target.bottomNavigationView = null;
    target.mAdElementFullScreenImg = null;
    target.mSplashLayoutAd = null;
    target.mLoadingLayout = null;
    target.mLoadingAnim = null;
  }
}
