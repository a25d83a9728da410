/*
 * Uses the PackageManager to check whether either chat app's package is present, and opens an app
 * through its launch intent. Every availability and cache query ends in the same isInstalled
 * lookup. So they all answer only whether the package is installed, not whether any cache files
 * exist.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.PackageManager;

/** Which chat apps are installed (their caches are what the WeChat/QQ cleans look at). */
public class CacheScanner {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * A null context counts as not installed. getPackageInfo throws NameNotFoundException for an
     * absent package, and that maps to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    public static boolean isWeChatAvailable(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isWxAvailable(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isQqAvailable(Context context) {
        return isQqInstalled(context);
    }

    /** The toolkit lists the WeChat and QQ cleans only where the app is installed. */
    public static boolean hasWechatCache(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean hasQqCache(Context context) {
        return isQqInstalled(context);
    }

    /** Opens WeChat (for a red packet); false when it is not installed. */
    public static boolean openWechat(android.app.Activity activity) {
        return openApp(activity, WECHAT_PACKAGE);
    }

    /** Opens QQ (for a red packet); false when it is not installed. */
    public static boolean openQq(android.app.Activity activity) {
        return openApp(activity, QQ_PACKAGE);
    }

    /**
     * A null launch intent means the package is missing or has no launcher activity; either way
     * nothing starts and the result is false. The activity is dereferenced at once, so it must not
     * be null.
     */
    private static boolean openApp(android.app.Activity activity, String packageName) {
        android.content.Intent intent =
                activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        activity.startActivity(intent);
        return true;
    }
}
