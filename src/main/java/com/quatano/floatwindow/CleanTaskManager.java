/*
 * One eager singleton holds two pieces of shared state: a weak reference to the host activity set
 * by attach, and an ordered set of page tags. canShow and show both ask IAdSDK.Interval whether
 * the slot has an ad loaded for a live host. show also drops the page's tag whatever the outcome,
 * and release clears both.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import com.fentalix.inland.sdk.iad.open.IAdSDK;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps track of the feature pages that are open (by tag) and of the home activity, and shows the
 * interstitial a page may show when it is left (slot 235002). Without a loaded ad, canShow is
 * false and show reports a failure, so the page just finishes.
 */
public class CleanTaskManager {

    /**
     * Receives the outcome of show: show and then close both run as soon as the SDK reports the ad
     * shown; otherwise fail runs with code -1.
     */
    public interface DialogCallback {
        void show();

        void close();

        void fail(int code, String msg);
    }

    private static final CleanTaskManager INSTANCE = new CleanTaskManager();
    private static final String UNIT_ID = "235002";

    /**
     * Weak, so holding the manager does not stop a finished activity from being collected.
     */
    public WeakReference<Activity> host;
    /**
     * Stored by attach; nothing in this class reads it.
     */
    public boolean preload;
    /**
     * Kept in insertion order with no duplicates: a tag recorded twice is one entry, and one
     * removal clears it.
     */
    public final Set<String> tasks = new LinkedHashSet<>();

    public static CleanTaskManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, boolean preload) {
        this.host = new WeakReference<>(activity);
        this.preload = preload;
    }

    public void release() {
        host = null;
        tasks.clear();
    }

    public void record(String tag) {
        tasks.add(tag);
    }

    public void prepare(String tag) {
        tasks.add(tag);
    }

    public void cancel(String tag) {
        tasks.remove(tag);
    }

    public void remove(String tag) {
        tasks.remove(tag);
    }

    public void removeTask(String tag) {
        tasks.remove(tag);
    }

    private Activity hostActivity() {
        Activity activity = host == null ? null : host.get();
        // Null when attach was never called, after release, once the activity has been collected,
        // or while it is finishing.
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public boolean canShow() {
        Activity activity = hostActivity();
        return activity != null && IAdSDK.Interval.isLoaded(activity, UNIT_ID);
    }

    public void show(DialogCallback callback, String tag) {
        tasks.remove(tag);
        Activity activity = hostActivity();
        // Short-circuits: Interval.show is called only when a live host exists and the ad is
        // loaded, and a false return from it also leads to fail.
        if (activity != null && IAdSDK.Interval.isLoaded(activity, UNIT_ID) && IAdSDK.Interval.show(activity, UNIT_ID)) {
            callback.show();
            callback.close();
        } else {
            callback.fail(-1, "no ad");
        }
    }
}
