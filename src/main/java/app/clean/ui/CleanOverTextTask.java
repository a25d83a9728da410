/*
 * Posted 1500 ms after the result animation starts, it shows the clean-over text only when the
 * fragment is not in its best state and the rubbish size is nonzero; otherwise it hides the text.
 */
package app.clean.ui;

import android.view.View;
import android.widget.TextView;

public class CleanOverTextTask implements Runnable {
    public final RubbishCleanAnimListener owner;

    public CleanOverTextTask(RubbishCleanAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RubbishCleanFragment fragment = owner.fragment;
        TextView view = fragment.mCleanOverText;
        if (view != null) {
            view.setVisibility(!RubbishCleanFragment.isBestState(fragment) && RubbishCleanFragment.getRubbishSize(owner.fragment) != 0 ? View.VISIBLE : View.GONE);
        }
    }
}
