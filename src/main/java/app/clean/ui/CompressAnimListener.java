package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The compression animation of the picture compression screen: plays again while compressing. */
public class CompressAnimListener extends AnimatorListenerAdapter {
    public final CompressPicturesActivity activity;

    public CompressAnimListener(CompressPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isCompressing) {
            activity.mCompressAnim.playAnimation();
        }
    }
}
