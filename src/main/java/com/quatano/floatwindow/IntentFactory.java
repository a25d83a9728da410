/*
 * Builds a plain explicit intent for HomeActivity with no extras or flags.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;

import app.clean.ui.HomeActivity;

/** The intent that opens a feature on the home screen (the caller adds "param" and "where"). */
public class IntentFactory {

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Returns the same intent as createIntent, under a second name.
     */
    public static Intent create(Context context) {
        return createIntent(context);
    }
}
