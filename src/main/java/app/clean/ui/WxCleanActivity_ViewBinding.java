/*
 * Binds WxCleanActivity's three views in ButterKnife's binder form, from the window's decor view
 * or a given root, and clears them in unbind. unbind throws if it is called twice. The splash
 * container id comes from the ad library's R class, so the activity's layout must include that
 * library's view.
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

public class WxCleanActivity_ViewBinding implements Unbinder {

    public WxCleanActivity target;

    @UiThread
    public WxCleanActivity_ViewBinding(WxCleanActivity target) {
        // Binding against the decor view needs the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public WxCleanActivity_ViewBinding(WxCleanActivity target, View source) {
        this.target = target;

        target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_wx_content, "field 'contentView'");
        target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
        target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WxCleanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        // Releasing the views here lets the activity drop its layout references once it is
        // unbound.
        target.contentView = null;
        target.mAdElementFullScreenImg = null;
        target.mSplashLayoutAd = null;
    }
}
