/*
 * Declares the callbacks that the home shell's presenter may call on its view.
 */
package com.quatano.floatwindow;

/** Contract of the home shell. */
public interface MainContract {

    interface MainView {
        void show();

        void close();

        void fail(int code, String msg);
    }
}
