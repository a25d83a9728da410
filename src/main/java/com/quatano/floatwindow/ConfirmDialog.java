package com.quatano.floatwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A title/content dialog with up to three buttons, built with ConfirmDialog.Builder. */
public class ConfirmDialog {

    public interface Callback {
        void onClick(ConfirmDialog dialog, DialogAction which);
    }

    public final AlertDialog alertDialog;

    private ConfirmDialog(Builder builder) {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setCancelable(builder.cancelable);
        if (builder.title != 0) b.setTitle(builder.title);
        if (builder.content != 0) b.setMessage(builder.content);
        if (builder.positiveText != 0) b.setPositiveButton(builder.positiveText, (d, w) -> call(builder.onPositive, DialogAction.POSITIVE));
        if (builder.negativeText != 0) b.setNegativeButton(builder.negativeText, (d, w) -> call(builder.onNegative, DialogAction.NEGATIVE));
        if (builder.neutralText != 0) b.setNeutralButton(builder.neutralText, (d, w) -> call(builder.onNeutral, DialogAction.NEUTRAL));
        alertDialog = b.create();
    }

    private void call(Callback callback, DialogAction which) {
        if (callback != null) callback.onClick(this, which);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    public static class Builder {
        final Context context;
        boolean cancelable = true;
        int title, content, positiveText, negativeText, neutralText;
        Callback onPositive, onNegative, onNeutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Colours are left to the dialog theme. */
        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder content(int content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            return this;
        }

        public Builder positiveText(int text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            return this;
        }

        public Builder negativeText(int text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            return this;
        }

        public Builder neutralText(int text) {
            this.neutralText = text;
            return this;
        }

        public Builder neutralColor(int color) {
            return this;
        }

        public Builder onPositive(Callback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(Callback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onNeutral(Callback callback) {
            this.onNeutral = callback;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
