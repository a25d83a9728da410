/*
 * Answers feature availability by handing straight on to CacheScanner, with no logic of its own.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Which app-specific features can be offered; hands on to CacheScanner. */
public class AppSwitchUtil {

    public static boolean isWechatAvailable(Context context) {
        return CacheScanner.isWeChatAvailable(context);
    }
}
