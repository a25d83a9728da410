/*
 * Waits for the dialog layout of a PromptDialogActivity to be laid out, then asks its presenter to
 * load the activity's promptData.
 */
package app.clean.ui;

import android.view.ViewTreeObserver;

import com.quatano.floatwindow.PromptDialogPresenter;

public class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PromptDialogActivity activity;

    public DialogLayoutListener(PromptDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first, because global layout fires on every layout pass and the load must
        // run once. getPresenter returns a CleanPresenter, which is then cast to
        // PromptDialogPresenter.
        activity.mDialogLinearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ((PromptDialogPresenter) PromptDialogActivity.getPresenter(activity)).load(activity.promptData);
    }
}
