/*
 * Binds three views of ComplexCleanActivity by id: the animation container, the full-screen image
 * ad element and the splash ad layout. Unbinding clears the same three fields again.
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
 * Description: ComplexCleanActivity
 */

public class ComplexCleanActivity_ViewBinding implements Unbinder {
    public ComplexCleanActivity target;

    @UiThread
    public ComplexCleanActivity_ViewBinding(ComplexCleanActivity target) {
        // With no explicit root, the ids are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplexCleanActivity_ViewBinding(ComplexCleanActivity target, View source) {
        this.target = target;

        target.contentView = ButterKnifeUtils.findRequiredView(source, R.id.fl_complex_content, "field 'contentView'");
        target.mAdElementFullScreenImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ad_full_img, "field 'mAdElementFullScreenImg'", IAdElementFullScreenImg.class);
        target.mSplashLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, com.fentalix.inland.sdk.ad.R.id.layout_splash_ad, "field 'mSplashLayoutAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplexCleanActivity target = this.target;
        // A second unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.contentView = null;
        target.mAdElementFullScreenImg = null;
        target.mSplashLayoutAd = null;
    }
}
