/*
 * Shows a short toast from a string resource using the application context, so no activity is
 * held. Call it on the main thread.
 */
package com.quatano.floatwindow;

import android.widget.Toast;

import com.fentalix.sdk.join.BaseApplication;

/** Short toasts from a string resource, on the application context. */
public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        show(resId);
    }
}
