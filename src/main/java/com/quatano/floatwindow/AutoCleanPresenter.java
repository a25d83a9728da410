/*
 * Drives the auto clean page in steps. After construction the presenter asks the view to start,
 * scanApps hands the view the app list, and startScan lets the host activity preload its end ad.
 * onCleanFinished stops each listed app's background processes and passes the cleaned count as
 * text to that end ad.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortelio.clean.R;

import java.util.ArrayList;

import app.clean.ui.AutoCleanFragment;
import app.clean.ui.BaseAdActivity;

/**
 * Auto clean: lists the user apps, stops their background processes when the clean animation is
 * over, and hands the result text ("N apps cleaned") to the host's end step.
 */
public class AutoCleanPresenter extends BasePresenter<AutoCleanView> {

    public final AutoCleanView autoCleanView;
    public Activity host;

    public AutoCleanPresenter(final AutoCleanView view) {
        super(view);
        this.autoCleanView = view;
        // The page asks nothing until it is started: start it once its set-up is over.
        new Handler(Looper.getMainLooper()).post(view::loadApps);
    }

    /** The page's host, for the end step. */
    public void attachView(Activity activity) {
        this.host = activity;
    }

    public void scanApps() {
        // context stays null when the view was a fragment not yet attached, and then no list is
        // loaded.
        if (context != null) {
            autoCleanView.onAppsLoaded(AppListLoader.loadEntries(context));
        }
    }

    /** The scan animation starts: the host prepares its end step. */
    public void startScan(Activity activity) {
        host = activity;
        // Only a BaseAdActivity that is still running preloads the end ad; other hosts are only
        // stored.
        if (activity instanceof BaseAdActivity && !activity.isFinishing()) {
            ((BaseAdActivity) activity).loadCleanEndAd();
        }
    }

    public void onCleanFinished(Activity activity) {
        // A gone or finishing host gets no kills and no end ad.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int count = 0;
        // Only an AutoCleanFragment view yields the list and the count; any other view kills
        // nothing and reports 0 apps.
        if (autoCleanView instanceof AutoCleanFragment) {
            AutoCleanFragment fragment = (AutoCleanFragment) autoCleanView;
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ArrayList<CacheEntry> apps = AutoCleanFragment.getAppList(fragment);
            if (am != null && apps != null) {
                for (CacheEntry entry : apps) {
                    am.killBackgroundProcesses(entry.getPackageName());
                }
            }
            // The count is read from the fragment and is not the size of the list walked above.
            count = AutoCleanFragment.getAppCount(fragment);
        }
        if (activity instanceof BaseAdActivity) {
            ((BaseAdActivity) activity).showCleanEndAd(
                    activity.getString(R.string.auto_clean_result_desc, String.valueOf(count)));
        }
    }
}
