/*
 * Queues downloaded APKs and, on a repeating 20-second Handler timer, opens the system package
 * installer for at most one queued file per tick. Entries arrive through addPendingInstall and
 * leave through removePendingInstall or once a tick has handled them. A tick does nothing when the
 * queue is empty, when this app's LockActivity is in the foreground, or when the chosen entry was
 * queued less than 20 seconds ago. The queue is a concurrent map keyed by app name, shared by the
 * timer and by the callers that add or remove entries.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.StatReporter;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AppInstallManager {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    public volatile static AppInstallManager instance;
    /**
     * Serves both as the polling period and as the minimum age an entry must reach before its
     * installer opens: 20 * 1000 = 20000 ms.
     */
    public final long checkIntervalMillis = 20 * 1000;
    /**
     * Keyed by app name, so adding the same name again replaces the earlier entry and restarts its
     * cooling time.
     */
    public ConcurrentMap<String, PendingInstall> pendingInstalls = new ConcurrentHashMap<>();
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * creates the manager, and the polling runnable runs on that thread.
     */
    public Handler handler = new Handler();

    public AppInstallManager() {

    }

    public static AppInstallManager getInstance() {
        if (instance == null) {
            synchronized (AppInstallManager.class) {
                if (instance == null) {
                    instance = new AppInstallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call posts its own self-rescheduling runnable, and nothing here cancels it, so calling
     * this more than once starts additional independent loops.
     */
    public void startInstallPolling(Context context) {
        if (context == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //执行安装任务
                installNextPending(context);
                // Rescheduling after the work keeps the loop running whether or not anything was
                // installed on this tick.
                handler.postDelayed(this, checkIntervalMillis);
            }
        }, checkIntervalMillis);

    }

    private boolean isCooling(PendingInstall pending) {
        // Example: an entry queued at t=0 and checked at t=19000 is cooling (19000 < 20000); at
        // t=20000 it no longer is.
        long intervalTime = System.currentTimeMillis() - pending.getTime();
        return intervalTime < checkIntervalMillis;
    }

    private void installNextPending(Context context) {
        if (context == null) {
            return;
        }
        if (pendingInstalls == null || pendingInstalls.isEmpty()) {
            LogUtil.log("no app wait install");
            return;
        }
        if (!isLockerNotTop(context)) {
            LogUtil.log("locker show");
            return;
        }
        String pn = null;
        // Only the first key the iterator yields is taken; ConcurrentHashMap does not iterate in
        // insertion order, so which queued app comes first is not defined.
        Iterator<String> it = pendingInstalls.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof String) {
                pn = (String) obj;
            }
            break;
        }
        PendingInstall pending = pendingInstalls.get(pn);
        // A cooling entry stays queued and the tick ends, even when other entries are already old
        // enough.
        if (isCooling(pending)) {
            LogUtil.log("is cooling");
            return;
        }
        openApkInstaller(context, pending.getFilePath());
        // The entry is removed after openApkInstaller returns, including when it returned early on
        // a missing file or caught an exception.
        pendingInstalls.remove(pn);
    }

    /**
     * Returns false only when this app's own top activity is named exactly "LockActivity". The
     * name is compared against the last segment of getClassName. getRunningTasks(1) reads only the
     * foreground task.
     */
    private boolean isLockerNotTop(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> forgroundActivities = am.getRunningTasks(1);
        if (forgroundActivities != null && !forgroundActivities.isEmpty()) {
            ComponentName cn = forgroundActivities.get(0).topActivity;
            String currentPackageName = cn.getPackageName();
            String className = cn.getClassName().substring(cn.getClassName().lastIndexOf('.') + 1);
            if (context.getPackageName().equals(currentPackageName)) {
                if ("LockActivity".equals(className)) {
                    return false;
                }
            }

        }
        return true;
    }

    private void openApkInstaller(Context context, String filePath) {
        if (context == null) {
            return;
        }
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            Uri apkUri;
            // From Android N, file URIs passed to other apps are rejected, so the file goes
            // through a FileProvider whose authority is the package name plus ".TTFileProvider".
            // That provider has to cover the file's directory, otherwise getUriForFile throws and
            // the catch below handles it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = context.getApplicationContext().getPackageName();
                String authority = packageName + ".TTFileProvider";
                apkUri = FileProvider.getUriForFile(context, authority, file);
            } else {
                apkUri = Uri.fromFile(file);
            }
            // NEW_TASK is required because the context may not be an Activity; the read grant lets
            // the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授权文件
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
            // The stat event is reported only when startActivity returned without throwing.
            StatReporter.report(context, 22026, System.currentTimeMillis(), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPendingInstall(String name, String filePath) {
        if (pendingInstalls == null) {
            return;
        }
        PendingInstall pending = new PendingInstall();
        pending.setName(name);
        pending.setFilePath(filePath);
        pending.setTime(System.currentTimeMillis());
        pendingInstalls.put(name, pending);
    }

    public void removePendingInstall(String name) {
        if (pendingInstalls == null) {
            return;
        }
        pendingInstalls.remove(name);
    }

}
