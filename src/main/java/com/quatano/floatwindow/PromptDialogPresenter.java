/*
 * Fills the prompt popup from a PromptData: the title goes to the view, and the text goes into a
 * new TextView that onDestroy removes again. A null PromptData dismisses the popup instead.
 */
package com.quatano.floatwindow;

import android.widget.TextView;

/** Shows a PromptData's title and text in the popup. */
public class PromptDialogPresenter extends CleanPresenter {
    public final PromptDialogView view;
    public TextView contentView;

    public PromptDialogPresenter(PromptDialogView view) {
        this.view = view;
    }

    public void load(PromptData data) {
        if (data == null) {
            view.dismiss();
            return;
        }
        view.setTitle(data.title);
        contentView = new TextView(view.getActivity());
        contentView.setText(data.content);
        // Kept in contentView so onDestroy can remove the same view.
        view.addView(contentView);
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (contentView != null) {
            view.removeView(contentView);
            contentView = null;
        }
    }
}
