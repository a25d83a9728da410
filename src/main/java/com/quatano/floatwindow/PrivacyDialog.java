/*
 * Shows the first-start privacy dialog. It can't be closed by back or an outside touch, so only
 * its buttons end it. With a listener set, agree and refuse go to the listener, which must dismiss
 * the dialog itself. Without one, those two buttons just dismiss it. The guide link does nothing
 * without a listener.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.tortelio.clean.R;

/** The first-start privacy dialog: agree, refuse, or open the policy text. */
public class PrivacyDialog extends Dialog {

    public interface Listener {
        void onGuideClick();

        void onAgree();

        void cancel();
    }

    public Listener listener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        // Both calls are needed: the first blocks the back key and the second blocks a touch
        // outside.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setActionListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.btn_privacy_agree).setOnClickListener(v -> {
            if (listener != null) listener.onAgree();
            else dismiss();
        });
        findViewById(R.id.btn_privacy_refuse).setOnClickListener(v -> {
            if (listener != null) listener.cancel();
            else dismiss();
        });
        findViewById(R.id.tv_privacy_guide).setOnClickListener(v -> {
            if (listener != null) listener.onGuideClick();
        });
    }
}
