/*
 * Fills the eight @BindView fields of FileManagerActivity by looking up each id under a root view
 * and casting it to the field's type. unbind nulls the same fields and drops the activity
 * reference, so the binding can be cleared only once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * Refers to the activity only from construction until unbind.
 */
public class FileManagerActivity_ViewBinding implements Unbinder {
    public FileManagerActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content layout must already be
     * set for the ids to be found.
     */
    @UiThread
    public FileManagerActivity_ViewBinding(FileManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileManagerActivity_ViewBinding(FileManagerActivity target, View source) {
        this.target = target;

        target.headerView = ButterKnifeUtils.findTypedView(source, R.id.header_file_manager, "field 'headerView'", HeaderView.class);
        target.layoutSameImg = ButterKnifeUtils.findTypedView(source, R.id.layout_file_manager_same_img, "field 'layoutSameImg'", LinearLayout.class);
        target.layoutBigFile = ButterKnifeUtils.findTypedView(source, R.id.layout_file_manager_big_file, "field 'layoutBigFile'", LinearLayout.class);
        target.layoutVideo = ButterKnifeUtils.findTypedView(source, R.id.layout_file_manager_video, "field 'layoutVideo'", LinearLayout.class);
        target.layoutWXClean = ButterKnifeUtils.findTypedView(source, R.id.layout_file_manager_wx_clean, "field 'layoutWXClean'", LinearLayout.class);
        target.layoutVoice = ButterKnifeUtils.findTypedView(source, R.id.layout_file_manager_voice, "field 'layoutVoice'", LinearLayout.class);
        // mAnimationView is declared as a plain View, so it is looked up without a cast to a
        // subtype.
        target.mAnimationView = ButterKnifeUtils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
        target.mLottieAnimationView = ButterKnifeUtils.findTypedView(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    }

    /**
     * target is nulled first, so a second call throws IllegalStateException instead of clearing
     * the fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        FileManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.layoutSameImg = null;
        target.layoutBigFile = null;
        target.layoutVideo = null;
        target.layoutWXClean = null;
        target.layoutVoice = null;
        target.mAnimationView = null;
        target.mLottieAnimationView = null;
    }
}
