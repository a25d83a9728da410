/*
 * Sends a shown event for a push news through EventReporter with the news id and the current time,
 * then tells the callback it succeeded.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.HashMap;

/**
 * Reports that a push news was shown.
 */
public class NewsReporter {

    public static final int EVENT_PUSH_NEWS_SHOW = 60001;

    private final Context context;

    public NewsReporter(Context context) {
        // The application context is kept, so a reporter that outlives a screen holds no reference
        // to it.
        this.context = context.getApplicationContext();
    }

    public void report(String newsId, ReportCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null id into the text "null" instead of failing.
        params.put("news_id", String.valueOf(newsId));
        EventReporter.report(context, EVENT_PUSH_NEWS_SHOW, System.currentTimeMillis(), params);
        if (callback != null) {
            // The callback always receives true, whatever EventReporter did.
            callback.onResult(true);
        }
    }

    public interface ReportCallback {
        void onResult(boolean result);
    }
}
