/*
 * Makes two server calls for news. Each posts a JSON body through BaseHttpClient.post and parses
 * the string reply with Gson inside an anonymous callback. fetchNewsItems sends a list of ids to
 * the push-news URL from the app config and yields a NewsItem. fetchNewsConfig sends a unit id to
 * defaultConnectionURL plus /config/news and yields a NewsAdResponse; loadConfig is its alias.
 * Both pass a failed or empty reply on with the server's code and message, and report an
 * unparsable one as -991002 "parsing_error".
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.BaseHttpClient;
import com.quatano.floatwindow.ResultCallback2;

import java.util.List;

/**
 * 后台推push新闻等接口
 */

public class NewsApi extends BaseHttpClient {

    /**
     * Posts the id list to the push-news URL setting instead of defaultConnectionURL. A null callback ignores
     * the result.
     */
    public void fetchNewsItems(Context context, List<String> ids, final ResultCallback2<NewsItem> callback) {
        String connection = ConfigRegistry.getInstance().getAppConfig().getPushNewsUrl();
        // A null or empty list makes buildIdsJson return null, and post is still called with that
        // body.
        String requestJson = RequestJsonBuilder.buildIdsJson(ids);
        post(context, connection, requestJson, new ResultCallback2<String>() {

            @Override
            public void onCallback(int code, String msg, String newsItem) {

                if (callback == null) {
                    return;
                }

                // A nonzero code or an empty body is passed on unchanged, with a null item.
                if (code != 0 || TextUtils.isEmpty(newsItem)) {
                    callback.onCallback(code, msg, null);
                    return;
                }
                NewsItem obj = null;
                try {
                    obj = new Gson().fromJson(newsItem, NewsItem.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gson exceptions are printed and swallowed, so a malformed body and one that
                // parses to null both land here.
                if (obj == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }
                callback.onCallback(code, msg, obj);
            }
        });

    }

    @NonNull
    @Override
    public String defaultConnectionURL() {
        // Read on every call, so both the config request and subclasses see the current server
        // URL.
        CacheConfig config = ConfigRegistry.getInstance().getAppConfig();
        return config.getServerUrl();
    }

    /**
     * The callback must be non-null: every path of the reply handler calls it directly.
     */
    public void fetchNewsConfig(Context context, String unitId, final ResultCallback2<NewsAdResponse> callback) {
        String connection = defaultConnectionURL() + "/config/news";
        // A null or empty unitId makes buildUnitIdJson return null, and that null is posted as the
        // body.
        String requestJson = RequestJsonBuilder.buildUnitIdJson(unitId);
        post(context, connection, requestJson, new ResultCallback2<String>() {

            @Override
            public void onCallback(int code, String msg, String adResponse) {
                if (code != 0 || TextUtils.isEmpty(adResponse)) {
                    callback.onCallback(code, msg, null);
                    return;
                }
                NewsAdResponse obj = null;
                try {
                    obj = new Gson().fromJson(adResponse, NewsAdResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Covers both a Gson exception, printed above, and a body that parses to null.
                if (obj == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }
                callback.onCallback(code, msg, obj);

            }
        });
    }

    // The name the content fragments call.
    public void loadConfig(Context context, String unitId, ResultCallback2<NewsAdResponse> callback) {
        fetchNewsConfig(context, unitId, callback);
    }
}
