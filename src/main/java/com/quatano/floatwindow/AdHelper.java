/*
 * Holds only the listener contract, whose onShow, onError and onClose report one ad's lifecycle.
 */
package com.quatano.floatwindow;

/** Ad display helper of the screens; the home tab's timed ad reports through AdListener. */
public class AdHelper {

    public interface AdListener {
        void onClose();

        void onError();

        void onShow();
    }
}
