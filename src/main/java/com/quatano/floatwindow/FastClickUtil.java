/*
 * Delegates to ClickUtil.isFastClick, so both names share one tap guard and return the same
 * result.
 */
package com.quatano.floatwindow;

/** The same tap guard as ClickUtil under the name HomeClickListener uses. */
public class FastClickUtil {

    public static boolean isFastClick() {
        return ClickUtil.isFastClick();
    }
}
