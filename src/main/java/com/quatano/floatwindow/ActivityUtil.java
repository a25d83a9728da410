/*
 * Reads the top activity of the first task from ActivityManager.getAppTasks, which covers only
 * this app's own tasks. It returns "" whenever the application, the service, a task or its top
 * activity is missing.
 */
package com.quatano.floatwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.fentalix.sdk.join.BaseApplication;

import java.util.List;

/** The class name of the app's activity in front, or "" when none is known. */
public class ActivityUtil {

    public static String getCurrentActivity() {
        Context context = BaseApplication.getInstance();
        // RecentTaskInfo.topActivity exists only from API 23, so older systems get no answer.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "";
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null || tasks.isEmpty() || tasks.get(0).getTaskInfo().topActivity == null) {
            return "";
        }
        return tasks.get(0).getTaskInfo().topActivity.getClassName();
    }
}
