/*
 * Returns FastClickUtil.isFastClick unchanged and keeps no state of its own.
 */
package com.quatano.floatwindow;

/** Drops a tap that follows the previous one too quickly; hands on to FastClickUtil. */
public class ClickGuard {

    public static boolean isFastClick() {
        return FastClickUtil.isFastClick();
    }
}
