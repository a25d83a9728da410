/*
 * Reacts only to the end of the save animation. While the fragment's activity is alive, it records
 * an event, hides the loading views and passes the fragment's selectedItems to the host activity's
 * refreshAfterCompress; start, cancel and repeat do nothing.
 */
package app.clean.ui;

import android.animation.Animator;

import com.quatano.floatwindow.CleanStatistics;

public class SaveAnimatorListener implements Animator.AnimatorListener {
    public final CompressResultFragment fragment;

    public SaveAnimatorListener(CompressResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The host must be a CompressPicturesActivity2, since the activity is cast to that class.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            CleanStatistics.trackEvent(fragment.getContext(), 192009);
            fragment.hideSaveAnimation();
            ((CompressPicturesActivity2) fragment.getActivity()).refreshAfterCompress(fragment.selectedItems);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
