/*
 * Process-wide helper that owns the lazily made NewsSource, the small notification icon and the
 * lock screen's native ad. loadNews sends the ids of the cached news to IAdContentSDK and adds a
 * successful answer to that same cache. show loads the native ad of LockManager's lock unit into a
 * container and remembers the activity and unit in statics, which release uses later to destroy
 * it.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentalix.inland.sdk.adcontent.open.IAdContentListener;
import com.fentalix.inland.sdk.adcontent.open.IAdContentPushNewsInfo;
import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The middle layer's ad and push-news helper: the push news source and its refill, the
 * notification icon, and the native ad of the lock views.
 */
public class AdManager {

    private static AdManager instance;
    private static Activity lastActivity;
    /**
     * These statics track only the most recent show; a second show overwrites them, so release
     * then destroys only the later ad.
     */
    private static String lastUnitId;

    private NewsSource newsSource;
    /**
     * Defaults to a platform drawable until setSmallIconRes supplies an app icon; 0 is rejected
     * because it is never a valid resource id.
     */
    private int smallIconRes = android.R.drawable.stat_notify_more;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public synchronized NewsSource getNewsSource(Context context) {
        // Created once under the instance lock; later calls return the same source whatever
        // context is passed.
        if (newsSource == null) {
            newsSource = new NewsSource();
        }
        return newsSource;
    }

    public NewsReporter getNewsReporter(Context context) {
        return new NewsReporter(context);
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }

    public void setSmallIconRes(int smallIconRes) {
        if (smallIconRes != 0) {
            this.smallIconRes = smallIconRes;
        }
    }

    /**
     * Asks the push-news service for the next news (not one of those cached) and caches it.
     */
    public void loadNews(Context context) {
        final NewsCache cache = getNewsSource(context).getCache();
        List<String> ids = new ArrayList<>();
        for (NewsInfo info : cache.getAll()) {
            ids.add(info.getId());
        }
        IAdContentSDK.News.requestPushNewsInfo(context.getApplicationContext(), ids, new IAdContentListener.PushNewsListener() {
            @Override
            public void callback(int code, String msg, IAdContentPushNewsInfo info) {
                // Only code 0 with a non-null answer is cached; errors and empty answers are
                // dropped and not retried.
                if (code == 0 && info != null) {
                    cache.add(new NewsInfo(info.getId(), info.getTitle(), info.getDesc(), info.getImgUrl(), info.getDetailUrl()));
                }
            }
        });
    }

    /**
     * Loads the lock unit's native ad into the container (width in dp) and tells the callback.
     */
    public void show(Activity activity, final ViewGroup container, int width, final AdCallback callback) {
        final String unitId = LockManager.getInstance().getConfig().lockUnitId;
        // With no unit id the callback is told of failure at once and synchronously, and nothing
        // is remembered for release. The callback is used without a null check, so it must not be
        // null.
        if (unitId == null || unitId.isEmpty()) {
            callback.onResult(false);
            return;
        }
        // Stored before loading so that release can destroy the slot even if the load fails.
        lastActivity = activity;
        lastUnitId = unitId;
        IAdSDK.Native.load(activity, unitId, width, 0, new IAdListener.NativeAdListener() {
            @Override
            public void onLoaded(View view) {
                // The container is cleared first so that repeated loads leave only the newest ad
                // view.
                container.removeAllViews();
                container.addView(view);
                callback.onResult(true);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
                callback.onClick();
            }

            @Override
            public void onClosed() {
                callback.onClose();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                callback.onResult(false);
            }
        });
    }

    /**
     * Releases the native ad last loaded by {@link #show}.
     */
    public static void release() {
        if (lastActivity != null && lastUnitId != null) {
            IAdSDK.Native.destroy(lastActivity, lastUnitId);
        }
        lastActivity = null;
        lastUnitId = null;
    }

    public interface AdCallback {
        void onResult(boolean isSuccess);

        void onClose();

        void onClick();
    }
}
