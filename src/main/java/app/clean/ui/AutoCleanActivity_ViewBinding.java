/*
 * Fills AutoCleanActivity's two content containers, the full-screen ad image and the splash layout
 * by id and type, and sets all four back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the root for the lookups.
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

/**
 * 自动清理页面
 */
public class AutoCleanActivity_ViewBinding implements Unbinder {
  public AutoCleanActivity target;

  @UiThread
  public AutoCleanActivity_ViewBinding(AutoCleanActivity target) {
    // Delegates with the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCleanActivity_ViewBinding(AutoCleanActivity target, View source) {
    this.target = target;

    target.mContentView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_auto_content, "field 'mContentView'", FrameLayout.class);
    target.mResultView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_auto_result, "field 'mResultView'", FrameLayout.class);
    // The class argument sets the type the found view is returned as; the string names the field
    // it fills.
    target.mIAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_auto_full_img, "field 'mIAdElementFullScreenImg'", IAdElementFullScreenImg.class);
    target.mSplashLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_auto_splash_ad, "field 'mSplashLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCleanActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null until a new binding runs.
    target.mContentView = null;
    target.mResultView = null;
    target.mIAdElementFullScreenImg = null;
    target.mSplashLayout = null;
  }
}
