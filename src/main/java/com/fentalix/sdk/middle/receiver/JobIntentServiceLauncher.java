/*
 * Lets a broadcast start work on one of this app's JobIntentServices. createIntent packs the
 * target component, job id, action and extras bundle into an intent addressed to this receiver.
 * onReceive unpacks them, checks that the component is in this package and that its class extends
 * JobIntentService, then builds a fresh intent and enqueues it. The EXTRA_ keys are the contract
 * between the two halves, so changing one on one side breaks delivery.
 */
package com.fentalix.sdk.middle.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class JobIntentServiceLauncher extends BroadcastReceiver {
    public static final String EXTRA_COMPONENT_NAME = "service_comp_name";
    public static final int JOB_ID = 14566665;
    public static final String EXTRA_JOB_ID = "job_id";
    public static final String EXTRA_INTENT_ACTION = "intent_action";
    public static final String EXTRA_INTENT_EXTRAS = "intent_extras";

    public static final String TAG = "JISL";

    /**
     * 通过广播启动jobintentservice
     *
     * @param context   上下文
     * @param clazz     启动的组件的类
     * @param jobId     需要运行的job的id
     * @param action    需要启动的service通过哪个action来执行
     * @param jobExtras 给jobintentservice额外传递的参数
     */
    public static Intent createIntent(Context context, Class<?> clazz,
                                      int jobId, String action, Bundle jobExtras) {
        ComponentName componentName = new ComponentName(context, clazz);
        // Builds the component from the context's package and the given class, then defers to the
        // ComponentName overload.
        return createIntent(context, componentName, jobId, action, jobExtras);
    }

    /**
     * 通过广播启动jobintentservice
     *
     * @param context       上下文
     * @param componentName 启动的服务的组件名
     * @param jobId         需要运行的job的id
     * @param action        需要启动的service通过哪个action来执行
     * @param jobExtras     给jobintentservice额外传递的参数
     */
    public static Intent createIntent(Context context, ComponentName componentName,
                                      int jobId, String action, Bundle jobExtras) {
        final Intent launcherIntent = new Intent(context, JobIntentServiceLauncher.class);

        launcherIntent.putExtra(EXTRA_COMPONENT_NAME, componentName);
        launcherIntent.putExtra(EXTRA_JOB_ID, jobId);
        launcherIntent.putExtra(EXTRA_INTENT_ACTION, action);
        // A null bundle is stored as a null extra; onReceive then skips putExtras.
        launcherIntent.putExtra(EXTRA_INTENT_EXTRAS, jobExtras);

        return launcherIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName componentName = intent.getParcelableExtra(EXTRA_COMPONENT_NAME);
        // A default of -1 marks a missing job id, so a caller that really uses -1 as an id is
        // rejected too.
        final int jobId = intent.getIntExtra(EXTRA_JOB_ID, -1);
        if (componentName == null || jobId == -1) {
            Log.e(TAG, "组件名或者任务id不存在");
            return;
        }
        // The package name is compared first, so a component from another package is refused
        // without loading any class.
        if (!context.getPackageName().equals(componentName.getPackageName())
                || !isJobIntentService(context, componentName)) {
            Log.e(TAG, "组件不是本应用的jobintentservice");
            return;
        }
        Bundle jobExtras = intent.getBundleExtra(EXTRA_INTENT_EXTRAS);
        // Only the component, the action, the ClipData and the bundle's extras are carried over;
        // other parts of the incoming intent are not copied.
        Intent handOffIntent = new Intent()
                .setComponent(componentName)
                .setAction(intent.getStringExtra(EXTRA_INTENT_ACTION));

        handOffIntent.setClipData(intent.getClipData());
        if (jobExtras != null) {
            handOffIntent.putExtras(jobExtras);
        }

        try {
            // Any exception, such as another job id being enqueued for a service that already has
            // work, is printed and dropped, and the broadcast ends normally.
            JobIntentService.enqueueWork(context, componentName, jobId, handOffIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isJobIntentService(Context context, ComponentName componentName) {
        try {
            // Loading with initialize set to false runs no static initializers of the target
            // class.
            Class<?> cls = Class.forName(componentName.getClassName(), false, context.getClassLoader());
            // True for JobIntentService itself or any subclass; a class that cannot be found
            // counts as false.
            return JobIntentService.class.isAssignableFrom(cls);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
