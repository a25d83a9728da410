/*
 * Drives the two-stage Lottie sequence of the residual clean screen. The first end comes with
 * showCleanOver still true, so the listener clears the flag, writes the freed size into the
 * clean-over text, schedules a runnable 1500 ms later and plays the result animation on the same
 * view. When that result animation ends the flag is false, so the selected files are deleted, an
 * event is tracked, the stars animation plays and the end ad is shown. Each start sets the
 * fragment's canLeave flag to false and each end sets it back to true.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.EventParams;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;

public class ResidualAnimationListener implements Animator.AnimatorListener {
    public final ResidualCleanFragment fragment;

    public ResidualAnimationListener(ResidualCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Restored in onAnimationEnd, so checkCanLeave reports false and shows its tip for the
        // whole play.
        ResidualCleanFragment.setCanLeave(fragment, false);
        // showCleanOver is true only for the first stage, so the end ad is loaded once per
        // sequence, before showCleanEndAd runs at the end of the second stage.
        if (ResidualCleanFragment.getShowCleanOver(fragment) && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) fragment.getActivity()).loadCleanEndAd();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ResidualCleanFragment.setCanLeave(fragment, true);
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // The cleaning animation is followed once by the result animation before finishing.
            if (ResidualCleanFragment.getShowCleanOver(fragment)) {
                ResidualCleanFragment.setShowCleanOver(fragment, false);
                // totalSize holds the selected size at this point, because item toggles and
                // select-all keep it up to date.
                fragment.mCleanOverText.setText(fragment.getString(R.string.clean_over_text, SizeFormatter.formatSize(ResidualCleanFragment.getTotalSizeOf(fragment)).toString()));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new CleanOverTextRunnable(this), 1500);
                fragment.mLottieAnimationView.setAnimation("process_result/data.json");
                fragment.mLottieAnimationView.setImageAssetsFolder("process_result/images");
                fragment.mLottieAnimationView.playAnimation();
            } else {
                // Files are deleted only after the result animation finishes; each checked item
                // loses every path and gets its size set to zero.
                fragment.cleanSelectedItems();
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    if (fragment.getActivity() instanceof BaseAdActivity) {
                        ClickTracker.trackEventWithParams(fragment.getActivity(), 120002, EventParams.build(fragment.getActivity(), ResidualCleanFragment.isPaused(fragment)));
                        fragment.mLottieAnimationStars.setVisibility(View.VISIBLE);
                        fragment.mLottieAnimationStars.setAnimation("stars/data.json");
                        fragment.mLottieAnimationStars.setImageAssetsFolder("stars/images");
                        fragment.mLottieAnimationStars.playAnimation();
                        // noItems is set when a scan finished with an empty list, so the ad shows
                        // the no-data label instead of the freed label.
                        String info = ResidualCleanFragment.isNoItems(fragment) ? fragment.getString(R.string.shortvideo_nodata) : fragment.getString(R.string.freed);
                        ((BaseAdActivity) fragment.getActivity()).showCleanEndAd(info);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
