/*
 * Click listener that closes a PromptDialogActivity through its static closeActivity, which
 * finishes the activity.
 */
package app.clean.ui;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final PromptDialogActivity activity;

    public CloseClickListener(PromptDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PromptDialogActivity.closeActivity(activity);
    }
}
