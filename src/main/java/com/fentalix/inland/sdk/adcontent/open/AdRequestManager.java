/*
 * Keeps one process-wide pair of config clients, a NewsApi and a FeedConfigApi, made with the
 * manager and never replaced. Each getter has an alias that returns the very same object, so
 * callers using either name share one client.
 */
package com.fentalix.inland.sdk.adcontent.open;

/**
 * Process-wide holder of the content config clients: news (/config/news, push news) and video (/config/feed).
 */
public class AdRequestManager {

    /**
     * volatile lets the double-checked read in getInstance see only a fully constructed manager.
     */
    private static volatile AdRequestManager instance;

    private final NewsApi newsApi = new NewsApi();
    private final FeedConfigApi feedConfigApi = new FeedConfigApi();

    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    public NewsApi getNewsApi() {
        return newsApi;
    }

    public NewsApi getNewsService() {
        return newsApi;
    }

    public FeedConfigApi getFeedConfigApi() {
        return feedConfigApi;
    }

    public FeedConfigApi getVideoService() {
        return feedConfigApi;
    }
}
