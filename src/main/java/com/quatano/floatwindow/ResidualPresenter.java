/*
 * Gets storage permission, then scans off the main thread for leftover folders of apps in
 * AppDataRegistry that are no longer installed. Each app with at least one existing folder is
 * posted to the view as a ResidualItem through the main-thread handler, and onScanFinished is
 * posted last. The view must be a Fragment; otherwise no activity is found and nothing starts.
 */
package com.quatano.floatwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Uninstall residue: once storage may be read (asked with request code 1001 through the host,
 * which hands the answer to the fragment), finds the folders of {@link AppDataRegistry} whose
 * app is not installed and reports each app's folders and size.
 */
public class ResidualPresenter extends BasePresenter<ResidualView> {

    public static final int REQUEST_STORAGE = 1001;
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final ResidualView residualView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResidualPresenter(ResidualView view) {
        super(view);
        this.residualView = view;
        // The fragment asks nothing of its presenter until the storage answer: start once its
        // set-up is over.
        mainHandler.post(this::requestStorage);
    }

    /**
     * Only a Fragment view can yield an activity. Any other view, or a detached fragment, gives
     * null, which stops both the permission request and the scan.
     */
    private Activity activity() {
        return residualView instanceof Fragment ? ((Fragment) residualView).getActivity() : null;
    }

    private void requestStorage() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // One missing permission is enough to request the whole array and return; the scan then
        // waits until startScan is called.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_STORAGE);
                return;
            }
        }
        startScan();
    }

    public void startScan() {
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        // The thread captures the application context rather than the activity, so it does not
        // keep the screen alive while it walks storage.
        final Context context = activity.getApplicationContext();
        new Thread(() -> scan(context), "residual-scan").start();
    }

    private void scan(Context context) {
        File root = Environment.getExternalStorageDirectory();
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, List<String>> entry : AppDataRegistry.cachePaths.entrySet()) {
            String packageName = entry.getKey();
            if (isInstalled(pm, packageName) || root == null) {
                continue;
            }
            String name = AppDataRegistry.appNames.get(packageName);
            // Falls back to the package name when the registry has no display name for it.
            final ResidualItem item = new ResidualItem(packageName, name != null ? name : packageName);
            long size = 0;
            for (String path : entry.getValue()) {
                File dir = new File(root, path);
                if (dir.exists()) {
                    item.getPaths().add(dir.getAbsolutePath());
                    size += sizeOf(dir);
                }
            }
            // An app none of whose registered folders exist is skipped. With paths a and b and
            // only a present, the item gets one path and the size of a.
            if (!item.getPaths().isEmpty()) {
                item.setSize(size);
                mainHandler.post(() -> residualView.onResidualFound(item));
            }
        }
        // Posted after every item from this same thread, so the handler's queue delivers it last.
        mainHandler.post(residualView::onScanFinished);
    }

    private static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long sizeOf(File file) {
        return ImageCompressUtils.getFolderSize(file);
    }
}
