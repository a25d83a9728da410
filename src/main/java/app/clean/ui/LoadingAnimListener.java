package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** End of the loading animation before the short-video page: hides the overlay and opens the video tab. */
public class LoadingAnimListener extends AnimatorListenerAdapter {
    public final HomeActivity activity;

    public LoadingAnimListener(HomeActivity activity) {
        this.activity = activity;
    }

    /** A list screen (video manager, picture compression) hides its own overlay when its list arrives. */
    public LoadingAnimListener(android.app.Activity screen) {
        this.activity = screen instanceof HomeActivity ? (HomeActivity) screen : null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity == null) {
            return;
        }
        activity.mLoadingLayout.setVisibility(View.GONE);
        int index = activity.fragments.indexOf(activity.videoFragment);
        if (index >= 0) {
            activity.bottomNavigationView.selectTabAt(index);
            activity.mainViewPager.setCurrentItem(index);
        }
    }
}
