package app.clean.ui;

import android.view.View;

/**
 * Description: The type Clean text visibility task.
 */
public class CleanTextVisibilityTask implements Runnable {

    public final ComplexResultFragment fragment;

    /**
     * Instantiates a new Clean text visibility task.
     *
     * @param fragment the fragment
     */
    public CleanTextVisibilityTask(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posted delayed; skipped when the fragment's activity is gone or finishing.
     */
    @Override
    public void run() {

        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.mCleanText.setVisibility(View.VISIBLE);
    }
}
