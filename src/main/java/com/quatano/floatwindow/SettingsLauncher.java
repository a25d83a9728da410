/*
 * Static helpers that check special app permissions (overlay, usage access, notification listener,
 * vendor background start) and open the matching system or vendor settings screens. Several
 * openers start a settings screen and then post UserGuideActivity 500 ms later on a Handler so a
 * help page appears on top, some with a title extra; the MIUI and vivo background openers start it
 * immediately instead. Vendor branches choose components by the lowercased Build.MANUFACTURER and
 * fall back to the standard app-details or notification settings screens when a vendor activity
 * cannot be started. isAllPermissionsGranted combines several checks with a stored preference
 * flag.
 */
package com.quatano.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.clean.ui.UserGuideActivity;

import com.tortelio.clean.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 设置项启动类
 */
public class SettingsLauncher {

    /**
     * Delegates to the shared OverlayPermissionHelper; isAllPermissionsGranted uses this as half
     * of its special-permission check.
     */
    public static boolean hasFloatViewPermission(Context context) {
        return OverlayPermissionHelper.getInstance().checkPermission(context);
    }

    /**
     * Starts the usage-access list for a result under requestCode, then shows the guide page over
     * it. Exceptions while starting the settings screen or posting are swallowed, so the caller
     * gets no failure signal; the delayed guide launch runs later, outside that try.
     */
    public static void openUsageAccessSettings(Activity activity,
                                               int requestCode) {
        try {
            Intent intent = new Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS);
            activity.startActivityForResult(intent, requestCode);

            // 打开说明页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        activity.startActivity(
                                new Intent(activity,
                                        UserGuideActivity.class));
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * Hands the request and requestCode to OverlayPermissionHelper, then after 500 ms shows the
     * guide page titled with the floating-window permission string.
     */
    public static void openFloatViewSettings(Activity activity,
                                             int requestCode) {
        try {
            OverlayPermissionHelper.getInstance()
                    .requestPermission(activity, requestCode);

            // 打开说明页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        Intent intent = new Intent(activity,
                                UserGuideActivity.class);
                        intent.putExtra("title",
                                activity.getString(R.string.permission_floatview));
                        activity.startActivity(intent);
                    }
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as openFloatViewSettings but through applyPermission, which takes no request code.
     */
    public static void openOverlaySettings(Activity activity) {
        try {
            OverlayPermissionHelper.getInstance().applyPermission(activity);

            // 打开说明页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        Intent intent = new Intent(activity, UserGuideActivity.class);
                        intent.putExtra("title", activity.getString(R.string.permission_floatview));
                        activity.startActivity(intent);
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * The op is checked for this process's uid and the context's package. Only MODE_ALLOWED
     * counts, so MODE_DEFAULT, where the manifest permission would decide, also returns false.
     */
    public static boolean isUsageAccessAllowed(Context context) {
        // Below API 21 this treats usage access as granted without asking AppOpsManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return true;
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Same app-ops check as isUsageAccessAllowed, with the uid and package taken from this
     * package's ApplicationInfo. API 20 and below report granted, and a NameNotFoundException
     * leaves the result false.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean hasUsageStatsPermission(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            return true;
        }
        boolean isGranted = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                    Context.APP_OPS_SERVICE);

            // noinspection ConstantConditions
            int mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName);
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    info.uid, info.packageName);
            isGranted = mode == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return isGranted;
    }

    /**
     * 检查用户是否允许 app 的通知监听权限
     *
     * @param context 上下文
     * @return 已经授权返回 true, 否则 false
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        boolean ret = false;
        // The secure setting holds the enabled listener components, and a plain substring test on
        // the package name decides: "a.b/a.b.Listener:c.d/c.d.Other" counts as enabled for package
        // "a.b".
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (flat == null || flat.length() == 0) {
            ret = false;
        } else {
            ret = flat.contains(pkgName);
        }
        // Only a positive result is written to the store; a false result leaves whatever value the
        // store already held.
        if (ret) {
            NotificationStateStore.getInstance(context).setListenerEnabled(ret);
        }
        return ret;
    }

    /**
     * Opens MIUI's permission editor for this app, falling back to the standard app-details page.
     * When showTip is set, the guide page titled with the background-display string is started
     * right after whichever screen opened.
     */
    public static void openMiuiPermissionSettings(Context context,
                                                  boolean showTip) {
        String sysVersion = null;
        try {
            // getSystemProperty returns null when getprop cannot be run, and any exception here is
            // only printed.
            sysVersion = getSystemProperty("ro.miui.ui.version.name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent localIntent = new Intent();
        String pkgName = context.getPackageName();
        /** 解析 MIUI 版本号：可解析时 V8 以下直接结束，V8 及以上打开权限编辑页 */
        int miuiSdk = 0;
        try {
            // Drops the first character and parses the rest. "V12" gives 12 and opens the editor,
            // and "V7" gives 7 and returns with nothing opened. A value such as "V12.5" throws
            // NumberFormatException and falls through to the string checks.
            miuiSdk = Integer.parseInt(sysVersion.substring(1, sysVersion.length()));
            if (miuiSdk < 8) {
                return;
            }
            // From here the method returns after one attempt, whether or not the editor started;
            // launch failures are only printed.
            try {
                localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                ComponentName componentName = new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                localIntent.setComponent(componentName);
                localIntent.putExtra("extra_pkgname", pkgName);
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context requires it.
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);

                // The guide page starts immediately, not after a delay, and only when showTip is
                // set.
                if (context != null && showTip) {
                    Intent intent = new Intent(context, UserGuideActivity.class);
                    intent.putExtra("title",
                            context.getString(R.string.permission_show_backgroud));
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } catch (NumberFormatException e) {
        }
        // Exact version names are matched here. A failed launch tries the older
        // AppPermissionsEditorActivity when miuiSdk is at least 6, then the standard app-details
        // page.
        if ("V8".equals(sysVersion) || "V9".equals(sysVersion)
                || "V10".equals(sysVersion) || "V11".equals(sysVersion)) {
            localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.setComponent(componentName);
            localIntent.putExtra("extra_pkgname", pkgName);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(localIntent);

                if (context != null && showTip) {
                    Intent intent = new Intent(context, UserGuideActivity.class);
                    intent.putExtra("title",
                            context.getString(R.string.permission_show_backgroud));
                    context.startActivity(intent);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                if (miuiSdk >= 6) {
                    localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
                    componentName = new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    localIntent.setComponent(componentName);
                    localIntent.putExtra("extra_pkgname", pkgName);
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(localIntent);

                        if (context != null && showTip) {
                            Intent intent = new Intent(context, UserGuideActivity.class);
                            intent.putExtra("title",
                                    context.getString(R.string.permission_show_backgroud));
                            context.startActivity(intent);
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Standard app-details page for this package, used once the editor attempts above
                // have not returned.
                localIntent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package",
                        pkgName, null));
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(localIntent);

                    if (context != null && showTip) {
                        Intent intent = new Intent(context, UserGuideActivity.class);
                        intent.putExtra("title",
                                context.getString(R.string.permission_show_backgroud));
                        context.startActivity(intent);
                    }
                    return;
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }

        /** V6／7版本 */
        if (("V6".equals(sysVersion) || "V7".equals(sysVersion))) {
            // The details action given to the constructor is replaced by setAction below, so this
            // intent targets the MIUI editor component.
            localIntent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setAction("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            localIntent.setComponent(componentName);
            localIntent.putExtra("extra_pkgname", pkgName);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(localIntent);

                if (context != null && showTip) {
                    Intent intent = new Intent(context, UserGuideActivity.class);
                    intent.putExtra("title",
                            context.getString(R.string.permission_show_backgroud));
                    context.startActivity(intent);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Last resort for every path that did not return earlier: the standard app-details page
        // for this package, with any failure only printed.
        localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package",
                pkgName, null));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(localIntent);

            if (context != null && showTip) {
                Intent intent = new Intent(context, UserGuideActivity.class);
                intent.putExtra("title",
                        context.getString(R.string.permission_show_backgroud));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取系统属性
     *
     * @param propName 属性名
     * @return 属性值
     */
    public static String getSystemProperty(String propName) {
        // Runs the getprop shell command and returns its first output line, or null if the command
        // cannot be started or read; readLine also gives null when the process prints nothing.
        String line;
        BufferedReader input = null;
        try {
            // The property name is appended to the command unquoted, so it must be a single token.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(
                    new InputStreamReader(p.getInputStream()), 1024
            );
            line = input.readLine();
            // The reader is closed again in finally; a second close on a BufferedReader has no
            // effect.
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * True only when the overlay permission, background-popup allowance, usage-stats access, app
     * notifications and the stored USER_AUTO_ENABLE flag all hold. The flag defaults to false, so
     * the result stays false until something stores true under that key.
     */
    public static boolean isAllPermissionsGranted(Context context) {
        boolean shouldGrantSpecial = hasFloatViewPermission(
                context) && isBackgroundPopupAllowed(
                context);

        // 应用管理
        boolean allowUsageStats = hasUsageStatsPermission(
                context);

        // areNotificationsEnabled reports whether this app's notifications are blocked as a whole,
        // not per channel.
        boolean allowNotification = NotificationManagerCompat.from(
                context).areNotificationsEnabled();

        boolean grantedAutoAlert = PrefsUtil.getBoolean(context,
                "USER_AUTO_ENABLE", false);

        return shouldGrantSpecial && allowUsageStats && allowNotification
                && grantedAutoAlert;
    }

    /**
     * Only xiaomi and vivo devices are queried; every other manufacturer, and xiaomi below API 19,
     * reports allowed.
     */
    public static boolean isBackgroundPopupAllowed(Context context) {
        // 1. 小米类设备的判断逻辑
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return true;
            } else {
                AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Class<?> cls = ops.getClass();
                    // The checkOpNoThrow overload taking an int op code is not part of the public
                    // SDK, so it is found by reflection; any failure, including a missing method,
                    // counts as not allowed.
                    Method checkOpNoThrow = cls.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                    // 10021 为 MIUI 自定义的 op 值
                    int result = (Integer) checkOpNoThrow.invoke(ops, 10021, Binder.getCallingUid(),
                            context.getPackageName());
                    return result == AppOpsManager.MODE_ALLOWED;
                } catch (Exception e) {
                    return false;
                }
            }
        } else if (Build.MANUFACTURER.toLowerCase().equals("vivo")) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {  // 6.0及以下默认允许请求
                return true;
            }else{
                try{
                    String pkgName = context.getPackageName();
                    // The query selects this package's row from the provider's start_bg_activity
                    // table and reads its currentstate column.
                    Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
                    int currentstate = 1;
                    String[] selectionArgs = new String[]{pkgName};
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
                        if (cursor == null) {
                            return false;
                        }
                        // A currentstate of 0 yields true and 1 yields false. A null cursor, an
                        // empty result or any exception, which is only printed, yields false.
                        if (cursor != null && cursor.moveToFirst()) {
                            currentstate = cursor.getInt(cursor.getColumnIndex("currentstate"));
                            cursor.close();
                            return currentstate != 1; //返回是否允许后台启动activity，接口值与实际相反
                        }
                        cursor.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 打开 应用详情
     *
     * @param context 上下文
     */
    public static void openAppDetails(Context context) {
        // On API 9 and above this opens ACTION_APPLICATION_DETAILS_SETTINGS for this package;
        // otherwise it targets an explicit InstalledAppDetails class with the package as an extra.
        // Nothing catches the start, so a screen that cannot be resolved throws
        // ActivityNotFoundException to the caller.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int version = Build.VERSION.SDK_INT;
        if (version >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
        } else if (version <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * 打开 应用详情（旧系统使用 com.android.settings.InstalledAppDetails）
     *
     * @param context 上下文
     */
    private void openInstalledAppDetails(Context context) {
        // Same intent selection as openAppDetails, naming the settings class
        // com.android.settings.InstalledAppDetails for API 8 and below.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int version = Build.VERSION.SDK_INT;
        if (version >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
        } else if (version <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    /**
     * 打开Vivo权限管理页
     * @param context 上下文
     */
    public static void openVivoPermissionSettings(Context context) {
        // Models whose name contains "Y85" but not "Y85A", or contains "vivo Y53L", get
        // PurviewTabActivity with tabId "1": "vivo Y85" takes that path and "vivo Y85A" does not.
        // All other models get SoftPermissionDetailActivity. Any failure falls back to
        // openAppDetails, which is itself not guarded.
        try {
            if ((Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A"))
                    || Build.MODEL.contains("vivo Y53L")) {
                Intent localIntent = new Intent();
                ComponentName comp = new ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.PurviewTabActivity");
                localIntent.setComponent(comp);
                localIntent.putExtra("packagename", context.getPackageName());
                localIntent.putExtra("tabId", "1");
                context.startActivity(localIntent);
                return;
            }
            Intent localIntent = new Intent();
            ComponentName comp = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            localIntent.setComponent(comp);
            String action = "secure.intent.action.softPermissionDetail";
            localIntent.setAction(action);
            localIntent.putExtra("packagename", context.getPackageName());
            context.startActivity(localIntent);
        } catch (Exception e) {
            openAppDetails(context);
        }
    }

    public static void showAutoAlertTip(Context context, boolean hasNotify) {
        // Passes the auto-alert tip string and hasNotify straight to AutoAlertDialog.
        AutoAlertDialog.show(context, context.getString(R.string.permission_auto_alert_tip), hasNotify);
    }

    /**
     * 打开后台运行权限管理页
     */
    public static void openBackgroundPermission(Context context, boolean showWindowTip) {
        // 小米
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            // MIUI starts its own tip through the showTip argument; manufacturers other than
            // xiaomi and vivo fall past both branches, and nothing opens.
            openMiuiPermissionSettings(context, showWindowTip);
        }

        // VIVO
        else if (Build.MANUFACTURER.toLowerCase().equals("vivo")) {

            if (context != null) {
                openVivoPermissionSettings(context);

                // The guide page starts immediately after the vendor screen, without the 500 ms
                // delay used by the other openers.
                if (showWindowTip) {
                    Intent intent = new Intent(context, UserGuideActivity.class);
                    intent.putExtra("title",
                            context.getString(R.string.permission_show_backgroud));
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * 打开 通知通道设置
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(
            Context context,
            int flag) {
        // Picks the screen by API level. API 26 and above pass EXTRA_APP_PACKAGE, and 21 to 25 use
        // the same action with the app_package and app_uid extras. API 19 uses app details with a
        // "package:" URI, and other levels from 9 use app details with a package URI, so API 20
        // lands in that last branch.
        Intent localIntent = new Intent();

        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }

        // 5.0 ~ 8.0
        else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        }

        // 4.4
        else if (version == Build.VERSION_CODES.KITKAT) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        } else if (version >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
        } else if (version <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        // setFlags replaces every flag set earlier, so the caller's value becomes the intent's
        // only flags.
        localIntent.setFlags(flag);
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the chosen screen cannot start, retries with the plain app-details page using the
            // same flags; a second failure is swallowed.
            localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
            localIntent.setFlags(flag);
            try {
                context.startActivity(localIntent);
            } catch (Exception ee) {
            }
        }
    }

    public static void openUsageAccessSettingsFixed(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The result always comes back under request code 300.
            activity.startActivityForResult(intent,300);

            // 打开说明页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        activity.startActivity(
                                new Intent(activity,
                                        UserGuideActivity.class));
                    }
                }
            }, 500);
        } catch (Exception e) {
        }
    }

    /**
     * 打开 通知悬浮通知权限设置
     *
     * @param context 上下文
     */
    public static void openNotificationAccessSettings(Context context, boolean showWindowTip) {
        // 小米
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            // Each vendor branch tries its own settings activity and falls back to
            // openNotificationSettings with NEW_TASK. The xiaomi, oppo and vivo branches return
            // early, so only huawei and the default path reach the delayed guide page at the end.
            Intent localIntent = new Intent();
            ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$NotificationFilterActivity");
            Bundle args = new Bundle();
            args.putString("appName",
                    context.getResources().getString(context.getApplicationInfo().labelRes));
            args.putString("packageName", context.getPackageName());
            // This key matches PreferenceActivity.EXTRA_SHOW_FRAGMENT and names the fragment the
            // settings activity should open.
            args.putString(":android:show_fragment", "NotificationAccessSettings");
            localIntent.putExtras(args);
            localIntent.setComponent(componentName);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(localIntent);
            } catch (Exception e) {
                e.printStackTrace();
                // 打开失败则手动引导
                openNotificationSettings(context,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return;
        } else if (Build.MANUFACTURER.toLowerCase().equals("oppo")) {
            Intent localIntent = new Intent();
            localIntent.setComponent(new ComponentName(
                    "com.oppo.notification.center"
                    , "com.oppo.notification.center.AppDetailActivity"
            ));
            localIntent.setAction("com.oppo.notification.center.app.detail");
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.putExtra("pkg_name", context.getPackageName());
            // ApplicationInfo.name holds the manifest's Application class name, not the visible
            // label, and is null when none is declared.
            localIntent.putExtra("app_name", context.getApplicationInfo().name);
            try {
                context.startActivity(localIntent);
            } catch (Exception e) {
                // The second oppo attempt opens the notification center's main activity, with an
                // empty extras Bundle and no package.
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName("com.oppo.notification.center",
                        "com.oppo.notification.center.NotificationCenterActivity");
                Bundle args = new Bundle();
                intent.putExtras(args);
                intent.setComponent(componentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    // 打开失败则手动引导
                    openNotificationSettings(context,
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

            return;
        } else if (Build.MANUFACTURER.toLowerCase().equals("vivo")) {
            Intent localIntent = new Intent();
            // Opens SystemUI's status-bar settings with empty extras; no package is passed.
            ComponentName componentName = new ComponentName("com.android.systemui",
                    "com.android.systemui.vivo.common.notification.settings.StatusbarSettingActivity");
            Bundle args = new Bundle();
            localIntent.putExtras(args);
            localIntent.setComponent(componentName);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(localIntent);
            } catch (Exception e) {
                // 打开失败则手动引导
                openNotificationSettings(context,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return;
        } else if (Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            Intent localIntent = new Intent();
            // Huawei's notification manager screen, again with no package extra; after success or
            // the fallback, the method goes on to the guide page.
            ComponentName componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
            Bundle args = new Bundle();
            localIntent.putExtras(args);
            localIntent.setComponent(componentName);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(localIntent);
            } catch (Exception e) {
                // 打开失败则手动引导
                openNotificationSettings(context,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            openNotificationSettings(context, Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 打开说明页（ 跳转到通知权限帮助类 ）
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    context.startActivity(new Intent(context, UserGuideActivity.class));
                }
            }
        }, 500);
    }

    /** Whether the home tab may show its feature menus: nothing in this build holds them back. */
    public static boolean canShowMenu(Context context) {
        // False only for a null context.
        return context != null;
    }
}
