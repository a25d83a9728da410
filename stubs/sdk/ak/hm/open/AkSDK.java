// Stand-in for the keep-alive SDK entry point (sdk.ak.hm.open.AkSDK), which no registry serves:
// keeps nothing alive, only runs the InitHelper callbacks so the app's own start-up still happens.
package sdk.ak.hm.open;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class AkSDK {

    public static void initApplicationAttachBaseContext(Context base, String secret) {
        // Nothing to set up before onCreate.
    }

    public static void initApplicationOnCreate(Application application, InitHelper helper) {
        if (helper == null) {
            return;
        }
        helper.initHopeSDK();
        if (isMainProcess(application)) {
            helper.initOtherSDK();
        } else {
            helper.initNewProcessSDK();
        }
    }

    // Unknown process names count as the main process, so the app's start-up is never skipped.
    private static boolean isMainProcess(Application application) {
        try {
            ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid && info.processName != null) {
                        return info.processName.equals(application.getPackageName());
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return true;
    }
}
