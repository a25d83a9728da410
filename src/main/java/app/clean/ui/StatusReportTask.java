/*
 * Collects five permission and setting states for PermissionRepairActivity as "true"/"false"
 * strings. It logs them as one statistics event with parameters, then asks the activity's
 * ResultCallback to refresh.
 */
package app.clean.ui;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.SettingsLauncher;

import java.util.HashMap;

public class StatusReportTask implements Runnable {
    public final PermissionRepairActivity service;

    public StatusReportTask(PermissionRepairActivity service) {
        this.service = service;
    }

    @Override
    public void run() {
        HashMap<String, String> param = new HashMap<>();
        param.put("floatview", String.valueOf(SettingsLauncher.hasFloatViewPermission((Context) service)));
        param.put("start_in_background", String.valueOf(SettingsLauncher.isBackgroundPopupAllowed(service)));
        param.put("floatview_in_desk", String.valueOf(SettingsLauncher.hasUsageStatsPermission(service)));
        // Auto start is read from the "USER_AUTO_ENABLE" preference, defaulting to false, rather
        // than queried from the system like the other entries.
        param.put("auto_start", String.valueOf(PrefsUtil.getBoolean(service, "USER_AUTO_ENABLE", false)));
        param.put("notification", String.valueOf(NotificationManagerCompat.from(service).areNotificationsEnabled()));
        CleanStatistics.onEventWithParams(service, 110009, param);
        // The callback comes from PermissionRepairActivity.getResultCallback, which
        // ServiceCallback.onConnected sets.
        PermissionRepairActivity.getResultCallback(service).refresh();
    }
}
