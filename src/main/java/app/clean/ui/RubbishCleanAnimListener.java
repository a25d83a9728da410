/*
 * Sequences the rubbish clean Lottie animations in two stages keyed on the fragment's
 * animation-running flag. The first end, with the flag set, clears it, writes the size into the
 * clean-over text, posts CleanOverTextTask 1500 ms later to decide that text's visibility, and
 * plays the result animation on the same view. The second end starts the endlessly repeating stars
 * animation on a separate view and tells the presenter the clean finished. It then tracks an
 * event, records a clean in the settings unless the fragment is in its best state, calls
 * setDetached(true) and shows the end ad. Nothing happens once the activity is gone or finishing.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quatano.floatwindow.AppSettings;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.EventParams;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.RubbishCleanPresenter;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;

public class RubbishCleanAnimListener implements Animator.AnimatorListener {
    public final RubbishCleanFragment fragment;

    public RubbishCleanAnimListener(RubbishCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is still set only at the start of the first stage, so the end ad is loaded once
        // per sequence.
        if (RubbishCleanFragment.isAnimationRunning(fragment) && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getActivity() instanceof BaseAdActivity) {
            ((BaseAdActivity) fragment.getActivity()).loadCleanEndAd();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            LogUtil.debug(RubbishCleanFragment.TAG, "onAnimationEnd222 " + RubbishCleanFragment.getRubbishSize(fragment));
            if (RubbishCleanFragment.isAnimationRunning(fragment)) {
                // Clearing the flag first makes the next end, that of the result animation, take
                // the else branch.
                RubbishCleanFragment.setAnimationRunning(fragment, false);
                fragment.mCleanOverText.setText(fragment.getString(R.string.clean_over_text, SizeFormatter.formatSize(RubbishCleanFragment.getRubbishSize(fragment)).toString()));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new CleanOverTextTask(this), 1500);
                fragment.lavRubbishClean.setAnimation("process_result/data.json");
                fragment.lavRubbishClean.setImageAssetsFolder("process_result/images");
                fragment.lavRubbishClean.playAnimation();
            } else {
                fragment.lavRubbishCleanStars.setVisibility(View.VISIBLE);
                fragment.lavRubbishCleanStars.setAnimation("stars/data.json");
                fragment.lavRubbishCleanStars.setImageAssetsFolder("stars/images");
                fragment.lavRubbishCleanStars.setRepeatCount(ValueAnimator.INFINITE);
                fragment.lavRubbishCleanStars.playAnimation();
                ((RubbishCleanPresenter) RubbishCleanFragment.getPresenter(fragment)).onCleanFinished();
                ClickTracker.trackEventWithParams(fragment.getContext(), 180002, EventParams.build(fragment.getActivity(), RubbishCleanFragment.isPaused(fragment)));
                // The clean record is marked only outside the best state.
                if (!RubbishCleanFragment.isBestState(fragment)) {
                    AppSettings.getInstance(fragment.getContext()).getCleanRecord().markCleaned();
                }

                LogUtil.debug(RubbishCleanFragment.TAG, "showCleanEndAd selectSize " + RubbishCleanFragment.isAnimationRunning(fragment));
                // setDetached(true) is called before the ad is shown.
                RubbishCleanFragment.setDetached(fragment, true);
                if (fragment.getActivity() instanceof BaseAdActivity) {
                    // The ad text is the formatted selected size, or the base-state label when the
                    // fragment is in its best state or nothing was selected; e.g. a selected size
                    // of 0 gives the label even outside the best state.
                    long value = RubbishCleanFragment.getAdapter(fragment).getSelectedSize();
                    String info = (!RubbishCleanFragment.isBestState(fragment) && value != 0) ? SizeFormatter.formatSize(value).toString() : fragment.getResources().getString(R.string.label_base_state);
                    ((BaseAdActivity) fragment.getActivity()).showCleanEndAd(info);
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
