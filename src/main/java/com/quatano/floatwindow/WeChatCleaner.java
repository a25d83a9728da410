/*
 * Answers size queries for the home and result pages from the scan store reached through the
 * application set by init, plus a picture count from CompressPresenter and a route to the app's
 * settings page. The static sums all read the singleton's app, so init must run on getInstance()
 * first. Before that, or under any application other than MainApplication, every sum is 0.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.clean.ui.MainApplication;
import app.clean.ui.ScanStore;

/**
 * Sizes the home and result pages show: the stored scan results (WeChat folders, big files, similar
 * pictures) read from the scan store, the pictures the compress screen offers, and the
 * storage-permission guide.
 */
public class WeChatCleaner {
    private static final WeChatCleaner INSTANCE = new WeChatCleaner();
    /** Scan types of the WeChat folders (see {@link ScanTypes}). */
    public static final int[] WECHAT_TYPES = {3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int TYPE_SIMILAR = 12;
    public static final int TYPE_BIG_FILE = 27;

    public Application app;

    public static WeChatCleaner getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        app = application;
    }

    private static ScanStore store() {
        Application application = INSTANCE.app;
        // Null when init has not run or the application is another class; sum turns that into 0.
        return application instanceof MainApplication ? ((MainApplication) application).getScanComponent() : null;
    }

    private static long sum(int... types) {
        ScanStore store = store();
        return store == null ? 0L : store.sumSize(types);
    }

    public static long getBigFileSize() {
        return sum(TYPE_BIG_FILE);
    }

    public static long getSimilarSize() {
        return sum(TYPE_SIMILAR);
    }

    public static long getCacheSize() {
        // Same types as getWxSize, so both always return the same sum.
        return sum(WECHAT_TYPES);
    }

    public static long getWxSize() {
        return sum(WECHAT_TYPES);
    }

    public static long getScannedSize() {
        return sum(ScanTypes.ALL_TYPES);
    }

    /** Size of the pictures the compress screen offers, which the home card shows. */
    public static long getZipSize(Context context) {
        // Each call runs findPictures again, so getZipSize and getZipCount come from two separate
        // searches.
        return CompressPresenter.sizeOf(CompressPresenter.findPictures());
    }

    public static int getZipCount(Context context) {
        return CompressPresenter.findPictures().size();
    }

    /** True once the whole-storage scan has stored its results (big files are scanned last). */
    public static boolean isScanFinished() {
        return CleanScanManager.getInstance().hasScanResult(TYPE_BIG_FILE);
    }

    /** The pages that guard on these never block: no clean holds them here. */
    public static boolean isReady() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isWeChatReady() {
        return true;
    }

    /** False: storage permission is asked for through the system dialog, not the settings guide. */
    public static boolean shouldShowPermissionGuide() {
        return false;
    }

    /** Opens the app's settings page, where storage access can be switched on. */
    public static void showPermissionGuide(Activity activity, int titleRes, int requestCode) {
        // Returns without opening anything when there is no activity or it is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The package URI names this app, so the system opens this app's own details page; the
        // result comes back to the activity under requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        PageRouter.startForResult(activity, intent, requestCode);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, int data) {
    }
}
