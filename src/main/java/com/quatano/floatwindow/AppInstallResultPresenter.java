/*
 * Drives the result dialog through its view: it hides the ad row, records one event per result,
 * resolves a package's display name, deletes that package's leftover install files in the
 * background and dismisses on close. Every method reads the activity from the view and does
 * nothing, or returns an empty name, when the activity is null.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Install / uninstall result dialog: the app's name, the install packages of a newly installed
 * app (deleted: the app is on the phone now), the ad row (hidden: the ad layer has no fill) and
 * closing.
 */
public class AppInstallResultPresenter extends CleanPresenter<AppInstallResultView> {

    public final AppInstallResultView resultView;

    public AppInstallResultPresenter(AppInstallResultView view) {
        super(view);
        this.resultView = view;
    }

    public void init() {
        // No method in this presenter shows the ad row again.
        resultView.setAdVisible(false);
    }

    public void onInstall() {
        CleanStatistics.onEvent(resultView.getActivity(), 214001);
    }

    public void onUninstall() {
        CleanStatistics.onEvent(resultView.getActivity(), 211001);
    }

    /** Deletes, off the main thread, the install packages on storage of the given, now installed, app. */
    public void deleteDownloadedApks(final String packageName) {
        Activity activity = resultView.getActivity();
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        final android.content.Context app = activity.getApplicationContext();
        // Runs on its own thread because findApks walks all of external storage. The application
        // context is captured so the thread holds no activity, and delete results are not reported
        // back.
        new Thread(() -> {
            for (FileInfo info : AppPackageCleanPresenter.findApks(app)) {
                if (packageName.equals(info.getPackageName())) {
                    FileUtils.deleteFile(info.getFilePath());
                }
            }
        }, "apk-delete").start();
    }

    public String getAppName(String packageName) {
        Activity activity = resultView.getActivity();
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return "";
        }
        try {
            PackageManager pm = activity.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // Package not installed, as after an uninstall: use the registry's saved name, or an
            // empty string when it has none.
            String name = AppDataRegistry.appNames.get(packageName);
            return name == null ? "" : name;
        }
    }

    public void onPause() {
    }

    public void onFinish() {
    }

    public void onClose() {
        resultView.dismiss();
    }
}
