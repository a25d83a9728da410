/*
 * Click handler for the clear button, created by ShortVideoAnimatorListener. It starts cleaning on
 * the fragment that listener holds.
 */
package app.clean.ui;

import android.view.View;

public class OnClearClickListener implements View.OnClickListener {
    public final ShortVideoAnimatorListener owner;

    public OnClearClickListener(ShortVideoAnimatorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ShortVideoCleanFragment.triggerCleaning(owner.owner);
    }
}
