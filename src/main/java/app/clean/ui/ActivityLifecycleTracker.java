/*
 * Lifecycle callbacks that turn per-activity events into app-wide foreground and background
 * transitions. All counts are kept on the shared MainApplication through its static accessors. The
 * started count rising from 0 marks a return to the foreground, and falling back to 0 marks a move
 * to the background. A count of live exempt activities, kept by the create and destroy callbacks,
 * decides whether the last stopped activity ends its task.
 */
package app.clean.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.quatano.floatwindow.BackgroundAdHelper;
import com.quatano.floatwindow.ExitTimeStore;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.sdk.join.BaseApplication;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    
    /**
     * Owner of the counters, flags and main-thread handler these callbacks read and change; it is
     * the instance that registered this tracker in initLifecycleCallbacks.
     */
    public final MainApplication app;
    
    public ActivityLifecycleTracker(MainApplication app) {
        this.app = app;
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Created "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
        // Only exempt activities are counted, so unfinishedCount tells onActivityStopped whether
        // one of them is still alive.
        if (MainApplication.checkExemptActivity(app, activity)) {
            MainApplication.incrementUnfinishedCount(app);
        }
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Destroyed "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
        // Mirrors the increment in onActivityCreated, so the count holds the exempt activities alive.
        if (MainApplication.checkExemptActivity(app, activity)) {
            MainApplication.decrementUnfinishedCount(app);
        }
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
        // Written on every pause, not only when the whole app leaves the foreground, so the stored
        // time is that of the latest pause.
        SPUtils.getInstance().put("exitBackgroundTime", System.currentTimeMillis());
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Paused "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Resumed "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Started "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
        // Marks the home screen as seen in this foreground stretch; the background branch of
        // onActivityStopped reads and clears the flag.
        if (activity instanceof HomeActivity) {
            MainApplication.setHomeVisible(app, true);
        }
        // Checked before the increment: a count of 0 means nothing was started, so this start
        // brings the app back to the foreground. When moving from A to B inside the app, B starts
        // (1 to 2) before A stops (2 to 1), so the count never touches 0 and no transition fires.
        if (MainApplication.getStartedCount(app) == 0) {
            // 应用切到前台
            LogUtil.log(MainApplication.getTag(), ">>>>>>>>>>>>>>>>>>>App切到前台");
            ExitTimeStore.save(BaseApplication.getInstance(), 0L);
            BackgroundAdHelper.scheduleTask(app.mainHandler);
        }
        MainApplication.incrementStartedCount(app);
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.log(MainApplication.getTag(), activity.getLocalClassName() + " was Stoped "
                + "activity==null   " + (activity == null)
                + "     activity.isFinishing()   " + (activity.isFinishing())
                + "   activity.isDestroyed()  " + (activity.isDestroyed()));
        // Decremented before the check, so the branch below runs for the stop that takes the count
        // from 1 to 0.
        MainApplication.decrementStartedCount(app);
        if (MainApplication.getStartedCount(app) == 0) {
            // 应用切到后台
            LogUtil.log(MainApplication.getTag(), ">>>>>>>>>>>>>>>>>>>App切到后台");
            ExitTimeStore.save(BaseApplication.getInstance(),System.currentTimeMillis());
            // Clearing the flag here records the background time once per foreground stretch that
            // showed the home screen.
            if (MainApplication.getHomeVisible(app)) {
                MainApplication.setHomeVisible(app, false);
                BackgroundAdHelper.recordBackground(BaseApplication.getInstance(), System.currentTimeMillis());
            }
            app.backgroundCount = 0;
            // If an exempt activity is still alive and the activity that just stopped last is not
            // exempt, that activity's whole task is finished and removed from the recent-tasks
            // list.
            if (MainApplication.getUnfinishedCount(app) > 0 && !MainApplication.checkExemptActivity(app, activity)) {
                activity.finishAndRemoveTask();
            }
        }
    }
    
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    
    }
}
