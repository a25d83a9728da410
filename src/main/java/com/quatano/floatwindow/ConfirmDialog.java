/*
 * Wraps one AlertDialog built in one of two ways. In the first, the Builder collects resource ids
 * and callbacks, and the private constructor turns each non-zero id into a title, message or
 * button. In the second, the public constructor builds a compression preview around an inflated
 * layout showing a picture before and after. Button clicks go through call, which passes the
 * ConfirmDialog and the DialogAction to the callback.
 */
package com.quatano.floatwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.clean.ui.CompressPictureItem;
import com.tortelio.clean.R;

/** A title/content dialog with up to three buttons, built with ConfirmDialog.Builder. */
public class ConfirmDialog {

    public interface Callback {
        /**
         * Receives the ConfirmDialog itself, so a handler can dismiss it or check isShowing.
         */
        void onClick(ConfirmDialog dialog, DialogAction which);
    }

    public final AlertDialog alertDialog;

    private ConfirmDialog(Builder builder) {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context).setCancelable(builder.cancelable);
        // 0 means unset, since Android resource ids are never 0; a builder with no texts gives a
        // dialog with no title, message or buttons.
        if (builder.title != 0) b.setTitle(builder.title);
        if (builder.content != 0) b.setMessage(builder.content);
        // Each handler reads its callback from the builder at click time, so a callback set after
        // build still takes effect; a null callback is allowed, and the AlertDialog closes itself
        // after any of these buttons.
        if (builder.positiveText != 0) b.setPositiveButton(builder.positiveText, (d, w) -> call(builder.onPositive, DialogAction.POSITIVE));
        if (builder.negativeText != 0) b.setNegativeButton(builder.negativeText, (d, w) -> call(builder.onNegative, DialogAction.NEGATIVE));
        if (builder.neutralText != 0) b.setNeutralButton(builder.neutralText, (d, w) -> call(builder.onNeutral, DialogAction.NEUTRAL));
        alertDialog = b.create();
    }

    /**
     * Set only by the preview constructor; the builder path leaves it null, so setPictures and
     * showPicture apply only to a preview dialog.
     */
    private View previewView;

    /** The compression preview: a picture before and after, and a confirm that starts the compression. */
    public ConfirmDialog(Context context, CompressPictureItem before, CompressPictureItem after, Runnable onConfirm) {
        // Inflated without a parent because the AlertDialog supplies its own container through
        // setView.
        previewView = LayoutInflater.from(context).inflate(R.layout.dialog_compress_preview, null);
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.cp_title)
                .setView(previewView)
                .setPositiveButton(R.string.cp_to_compress, (d, w) -> onConfirm.run())
                .setNegativeButton(R.string.cancel_it, null)
                .create();
        // Called after create, so the pictures and sizes are filled in before the dialog is shown;
        // calling setPictures again swaps both pictures.
        setPictures(before, after);
    }

    public void setPictures(CompressPictureItem before, CompressPictureItem after) {
        showPicture(before, R.id.iv_compress_before, R.id.tv_compress_before);
        showPicture(after, R.id.iv_compress_after, R.id.tv_compress_after);
    }

    private void showPicture(CompressPictureItem item, int imageId, int sizeId) {
        // The image comes from getBeanPath and the size text from ByteFormatter applied to
        // getFileSize, both taken from the same item.
        ImageLoader.with(previewView.getContext()).load(item.getBeanPath()).into((ImageView) previewView.findViewById(imageId));
        ((TextView) previewView.findViewById(sizeId)).setText(ByteFormatter.format(item.getFileSize()).getText());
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
        /**
         * Defaults: cancelable, with every text 0 and every callback null.
         */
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

        /**
         * Like backgroundColor, this and the other colour setters store nothing; they return the
         * builder only so calls can chain.
         */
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
            // Each build creates a new AlertDialog from the builder's current values.
            return new ConfirmDialog(this);
        }
    }
}
