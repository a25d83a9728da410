/*
 * Keeps one shared instance whose calls are passed on to CleanTaskManager's singleton. The
 * caller's callback is wrapped in CleanTaskManager's own callback type.
 */
package com.quatano.floatwindow;

/**
 * The interstitial shown when leaving a result page, under the name some screens use: hands on
 * to {@link CleanTaskManager}, the app's exit interstitial.
 */
public class InterstitialAdHelper {

    public interface DialogCallback {
        void show();

        void close();

        void fail(int code, String errorMessage);
    }

    private static final InterstitialAdHelper INSTANCE = new InterstitialAdHelper();

    public static InterstitialAdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Ready exactly when CleanTaskManager reports that it can show.
     */
    public boolean isReady() {
        return CleanTaskManager.getInstance().canShow();
    }

    public void show(final DialogCallback callback, String tag) {
        // Each event goes straight to the caller's callback, which is called without a null check,
        // so callback must not be null. The tag passes through unchanged.
        CleanTaskManager.getInstance().show(new CleanTaskManager.DialogCallback() {
            @Override
            public void show() {
                callback.show();
            }

            @Override
            public void close() {
                callback.close();
            }

            @Override
            public void fail(int code, String errorMessage) {
                callback.fail(code, errorMessage);
            }
        }, tag);
    }
}
