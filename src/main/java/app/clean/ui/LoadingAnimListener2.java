package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the similar-pictures loading animation: hides the loading overlay. */
public class LoadingAnimListener2 extends AnimatorListenerAdapter {
    public final SameImgActivity activity;

    public LoadingAnimListener2(SameImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.mLoadingLayout != null) {
            activity.mLoadingLayout.setVisibility(View.GONE);
        }
    }
}
