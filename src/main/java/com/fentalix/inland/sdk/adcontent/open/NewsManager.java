/*
 * Entry point for the news features: it sets up two news loaders, hands out NewsFragment instances
 * and fetches push news. The two fragment getters differ only in the boolean they pass to
 * NewsFragment.newInstance: true for getNewsFragment and false for getNewsListFragment. Push news
 * goes through the shared NewsApi from AdRequestManager. Each good reply is converted with
 * IAdContentPushNewsInfo.parse before it reaches the listener.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quatano.floatwindow.ResultCallback2;
import com.fentalix.inland.sdk.adcontent.fragment.NewsFragment;

import java.util.List;

public class NewsManager {

    /**
     * Creates a BaiduNewsLoader and calls its onStop, then creates a DpNewsLoader and initialises
     * its SDK with the given context; neither loader object is kept.
     */
    public void init(Context context) {
        BaiduNewsLoader baiduNewsLoader = new BaiduNewsLoader();
        baiduNewsLoader.onStop();
        DpNewsLoader dpNewsLoader = new DpNewsLoader();
        dpNewsLoader.initSdk(context);
    }

    public Fragment getNewsFragment(String sceneId, String action, String text) {
        return NewsFragment.newInstance(sceneId, action, text, true);
    }

    public Fragment getNewsListFragment(String sceneId, String action, String text) {
        return NewsFragment.newInstance(sceneId, action, text, false);
    }

    public void fetchPushNews(Context context, List<String> uniqueIds, final IAdContentListener.PushNewsListener pushListener) {
        AdRequestManager requestManager = AdRequestManager.getInstance();
        NewsApi newsApi = requestManager.getNewsApi();
        newsApi.fetchNewsItems(context, uniqueIds, new ResultCallback2<NewsItem>() {
            @Override
            public void onCallback(int code, String msg, NewsItem newsItem) {
                // Only a zero code with a non-null item is converted. Any other outcome reaches
                // the listener with a null info and the original code and message.
                if (code == 0 && newsItem != null) {
                    if (pushListener != null) {
                        // Conversion runs only when there is a listener to receive it.
                        IAdContentPushNewsInfo info = IAdContentPushNewsInfo.parse(newsItem);
                        pushListener.callback(code, msg, info);
                    }
                } else {
                    if (pushListener != null) {
                        pushListener.callback(code, msg, null);
                    }
                }
            }
        });
    }

    // The names the callers use.
    public Fragment loadNewsFragment(String sceneId, String action, String text) {
        // loadNewsFragment maps to the list variant, which passes false, while
        // loadSingleNewsFragment below maps to the single variant, which passes true.
        return getNewsListFragment(sceneId, action, text);
    }

    public Fragment loadSingleNewsFragment(String sceneId, String action, String text) {
        return getNewsFragment(sceneId, action, text);
    }

    public void requestPushNews(Context context, List<String> uniqueIds, IAdContentListener.PushNewsListener pushListener) {
        fetchPushNews(context, uniqueIds, pushListener);
    }
}
