/*
 * Static helpers that start screens and apply one fade transition on the way in and on the way
 * out. A transition is set only when the context is an Activity. A null context or intent is
 * ignored.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Starts screens by Intent, with the app's page transition. */
public final class PageRouter {
    private PageRouter() {
    }

    /** Starts {@code intent}; from a non-screen context it opens a new task. */
    public static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // A start from an application or service context needs FLAG_ACTIVITY_NEW_TASK; without
            // it, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition has to come right after startActivity to apply to this start.
        overrideTransition(context);
    }

    /** Starts {@code intent} for a result; the result comes back to the screen {@code context} is. */
    public static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            overrideTransition(context);
        } else {
            // With no screen to receive a result, this falls back to a plain start and requestCode
            // is not used.
            start(context, intent);
        }
    }

    public static void navigate(Activity activity, Intent intent) {
        // Same as start, including the null checks and the transition.
        start(activity, intent);
    }

    /** The transition into a newly started screen. */
    public static void overrideTransition(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void afterNavigate(Context context) {
        overrideTransition(context);
    }

    /** The transition out of a finished screen. */
    public static void onExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void setButtonBackground(Context context, View view, int drawableRes) {
        // A null view is skipped.
        if (view != null) {
            view.setBackgroundResource(drawableRes);
        }
    }
}
