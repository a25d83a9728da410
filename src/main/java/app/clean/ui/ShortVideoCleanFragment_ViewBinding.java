/*
 * Connects the fragment's view fields to its inflated layout in ButterKnife's binder form. The
 * constructor looks up each id in the given root view and writes the view straight into the
 * fragment's public fields. unbind nulls those fields again and can be called only once per
 * binding.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class ShortVideoCleanFragment_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and that null is how a second unbind is detected.
     */
    public ShortVideoCleanFragment target;

    @UiThread
    public ShortVideoCleanFragment_ViewBinding(ShortVideoCleanFragment target, View source) {
        this.target = target;

        // Each description string names the field being bound and is passed to the lookup helper
        // with the id and the expected class.
        target.lottieAnimationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.short_video_header, "field 'headerView'", HeaderView.class);
        target.llShortvideo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_shortvideo, "field 'llShortvideo'", LinearLayout.class);
        target.tvShortvideoSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_shortvideo_size, "field 'tvShortvideoSize'", RiseNumberTextView.class);
        target.tvShortvideoSizeUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_shortvideo_size_unit, "field 'tvShortvideoSizeUnit'", TextView.class);
        target.tvShortvideoDetail = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_shortvideo_detail, "field 'tvShortvideoDetail'", Button.class);
        target.tvShortvideoClear = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_shortvideo_clear, "field 'tvShortvideoClear'", Button.class);
        // mBG is declared as a plain View, so it is looked up without a type argument.
        target.mBG = ButterKnifeUtils.findRequiredView(source, R.id.short_video_bg, "field 'mBG'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read into a local so the fields can still be cleared after this.target
        // has been nulled.
        ShortVideoCleanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so any later unbind throws and the
        // fragment is released exactly once.
        this.target = null;

        // Dropping each view reference lets the fragment outlive its view without holding on to
        // it, and the fragment's null checks, such as the one in onDestroyView, then see null.
        target.lottieAnimationView = null;
        target.headerView = null;
        target.llShortvideo = null;
        target.tvShortvideoSize = null;
        target.tvShortvideoSizeUnit = null;
        target.tvShortvideoDetail = null;
        target.tvShortvideoClear = null;
        target.mBG = null;
    }
}
