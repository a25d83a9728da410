/*
 * Serves two roles from one class. The shared instance from get(Context) stores job completion
 * times in the private "clean_state" preferences and exposes them through CleanState, together
 * with the fixed answers of Config and the inert Loader. with, getInstance and the many getter
 * aliases all lead to these same three objects. An instance made with new AdLoader() is only a
 * banner loader, whose load always reports no ad asynchronously on the main thread.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * The clean-state store: when each job last finished (a job done within {@link #VALID_MS} shows
 * its "best state"), the home menu config, and the end-ad requests of the clean pages, which
 * never fill here. Reached as {@code get(ctx)} and {@code getInstance(ctx)} under several views.
 * A plain {@code new AdLoader()} is the banner loader of the manager pages: it answers "no fill".
 */
public class AdLoader {
    /** How long a finished job counts as done. */
    public static final long VALID_MS = 3 * 60 * 1000L;
    private static final String PREFS = "clean_state";
    /**
     * Created lazily by get under the class lock; the first caller's context fixes the preferences
     * file for the whole process.
     */
    private static AdLoader instance;

    private final SharedPreferences prefs;
    private final CleanState cleanState = new CleanState();
    private final Config config = new Config();
    private final Loader loader = new Loader();

    private AdLoader(Context context) {
        // Using the application context keeps the singleton from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A banner loader; it keeps no clean state. */
    public AdLoader() {
        // CleanState reads prefs, which only the instance built by get(Context) sets, so job state
        // must be read through get.
        prefs = null;
    }

    /** What a banner load reports: whether an ad is shown, and its click and close. */
    public interface Callback {
        void onResult(boolean hasAd);

        void onClick();

        void onClose();
    }

    public interface Listener extends Callback {
    }

    /** Loads a banner into {@code container}: none fills, so {@code onResult(false)} follows. */
    public void load(Activity activity, ViewGroup container, final Callback callback) {
        if (callback != null) {
            // Posting instead of calling directly means onResult(false) always arrives after load
            // returns and on the main thread, even when load is called from that thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(false));
        }
    }

    public void load(Activity activity, ViewGroup container, String positionId, Callback callback) {
        // This overload behaves exactly like the three-argument load.
        load(activity, container, callback);
    }

    public static void destroy(Activity activity, String positionId) {
    }

    /**
     * synchronized so two threads cannot both create an instance; once it exists, the context
     * argument of later calls makes no difference.
     */
    public static synchronized AdLoader get(Context context) {
        if (instance == null) {
            instance = new AdLoader(context);
        }
        return instance;
    }

    public static AdLoader getInstance(Context context) {
        return get(context);
    }

    public static AdLoader with(Context context) {
        return get(context);
    }

    public CleanState getCleanState() {
        return cleanState;
    }

    /**
     * getCleanState, getPreferences and getPrefs all return the one CleanState; the Loader getters
     * below likewise all return the one Loader.
     */
    public CleanState getPreferences() {
        return cleanState;
    }

    public CleanState getPrefs() {
        return cleanState;
    }

    public Config getConfig() {
        return config;
    }

    public Loader getStatus() {
        return loader;
    }

    public Loader getLoader() {
        return loader;
    }

    public Loader getController() {
        return loader;
    }

    public Loader getRequest() {
        return loader;
    }

    public Loader getAdBuilder() {
        return loader;
    }

    public Loader getManager() {
        return loader;
    }

    /** When each job last finished. */
    public class CleanState {
        /**
         * A job counts as recent when a time was stored and less than VALID_MS (180,000 ms) has
         * passed. Marked at 10:00:00, it is recent at 10:02:59 and no longer at 10:03:00; a
         * missing key reads as 0, which never counts.
         */
        private boolean recent(String key) {
            long at = prefs.getLong(key, 0L);
            return at > 0 && System.currentTimeMillis() - at < VALID_MS;
        }

        private void mark(String key) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate recent() already sees the new time.
            prefs.edit().putLong(key, System.currentTimeMillis()).apply();
        }

        public boolean isRubbishCleaned() {
            return recent("rubbish");
        }

        public void markRubbishCleaned() {
            mark("rubbish");
        }

        public boolean isMemoryCleaned() {
            return recent("memory");
        }

        public void markMemoryCleaned() {
            mark("memory");
        }

        public boolean isAccelerated() {
            return recent("accelerate");
        }

        public void markAccelerated() {
            mark("accelerate");
        }

        public boolean isWxCleaned() {
            return recent("wx");
        }

        public void markWxCleaned() {
            mark("wx");
        }

        public boolean isShortVideoCleaned() {
            return recent("short_video");
        }

        public void markShortVideoCleaned() {
            mark("short_video");
        }

        public boolean isNetOptimized() {
            return recent("network");
        }

        public boolean isBoostedRecently() {
            // Boost and network optimisation share the "network" key, so marking either one makes
            // both report recent.
            return isNetOptimized();
        }

        public void markBoosted() {
            markNetOptimized();
        }

        public void markNetOptimized() {
            mark("network");
        }

        public boolean isBatterySaved() {
            return recent("battery");
        }

        public void markBatteryCleaned() {
            mark("battery");
        }

        public boolean isCpuCooled() {
            return recent("cpu");
        }

        public void markCpuCooled() {
            mark("cpu");
        }

        public boolean isDeepCleaned() {
            return recent("deep");
        }

        public void markDeepCleaned() {
            mark("deep");
        }

        public boolean isBigFileCleaned() {
            return recent("big_file");
        }

        public void markBigFileCleaned() {
            mark("big_file");
        }

        /** True while the result page of the last rubbish clean has been shown. */
        public boolean isResultShown() {
            return recent("result_shown");
        }

        public void markResultShown() {
            mark("result_shown");
        }

        /** The home page's rubbish estimate is drawn again once it is older than the valid time. */
        public boolean shouldRefreshRubbishSize() {
            // The inverse of recent: true on first use, when nothing is stored, and true again
            // three minutes after markRubbishSizeRefreshed.
            return !recent("rubbish_size");
        }

        public void markRubbishSizeRefreshed() {
            mark("rubbish_size");
        }
    }

    /** The home menu settings. */
    public class Config {
        /** The home menus are always ready to show. */
        public Boolean getMenuState() {
            return Boolean.TRUE;
        }

        /** The locked function card (id 11) is open to everyone. */
        public boolean isUnlocked() {
            return true;
        }

        /** A second network boost within the valid time is a continued one. */
        public boolean isContinuousClean() {
            // True for three minutes after markNetOptimized or markBoosted, since both write the
            // key read here.
            return cleanState.isNetOptimized();
        }
    }

    /** The clean pages' end-ad requests: nothing loads ("no fill"), nothing is ever active. */
    public class Loader {
        public void load() {
        }

        public void preload() {
        }

        /**
         * update only calls load, which does nothing, so isLoaded never turns true.
         */
        public void update() {
            load();
        }

        public boolean isLoaded() {
            return false;
        }

        public boolean isActive() {
            return false;
        }
    }
}
