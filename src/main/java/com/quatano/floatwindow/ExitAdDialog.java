/*
 * Shows a one-off card for a single FunctionItemBuilder: its icon, title, optional description and
 * button text. The main button runs the item's action and the close button runs the caller's
 * listener; both dismiss the card first. The dialog is kept in a field so isShowing and dismiss
 * can reach it, and dismiss clears the field.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;

/** The exit card: "you still have this to do", built from the home tab's first undone step. */
public class ExitAdDialog {
    public final Activity activity;
    public Dialog dialog;

    public ExitAdDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(View.OnClickListener closeListener, FunctionItemBuilder item) {
        // Nothing is shown for a missing or finishing activity or a null item, and isShowing then
        // stays false.
        if (activity == null || activity.isFinishing() || item == null) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit_action, null);
        ((ImageView) view.findViewById(R.id.iv_exit_action_icon)).setImageResource(item.getIconRes());
        ((TextView) view.findViewById(R.id.tv_exit_action_title)).setText(item.getTitle());
        // A resource id of 0 means there is none, so the layout's own text stays.
        if (item.getDescRes() != 0) {
            ((TextView) view.findViewById(R.id.tv_exit_action_desc)).setText(item.getDescRes());
        }
        TextView button = view.findViewById(R.id.btn_exit_action);
        if (item.getButtonTextRes() != 0) button.setText(item.getButtonTextRes());
        button.setOnClickListener(v -> {
            // Dismissing before the action lets the action open another screen or dialog after
            // this card is gone.
            dismiss();
            if (item.getAction() != null) item.getAction().onClick(v);
        });
        view.findViewById(R.id.btn_exit_action_close).setOnClickListener(v -> {
            dismiss();
            if (closeListener != null) closeListener.onClick(v);
        });
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // The field is cleared even when the dialog was already hidden, so isShowing returns false
        // until show is called again.
        dialog = null;
    }
}
