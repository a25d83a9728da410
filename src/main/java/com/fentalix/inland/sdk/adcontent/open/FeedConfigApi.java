/*
 * Requests the feed configuration for a unit id from the server's /config/feed endpoint and turns
 * the reply into a VideoAdResponse. fetchFeedConfig builds the JSON body with RequestJsonBuilder,
 * posts it through BaseHttpClient.post and parses the returned string with Gson inside the
 * callback. loadConfig is only an alias for fetchFeedConfig. The base URL comes from the app
 * config held by ConfigRegistry.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.BaseHttpClient;
import com.quatano.floatwindow.ResultCallback2;

public class FeedConfigApi extends BaseHttpClient {

    public void fetchFeedConfig(Context context, String unitId, final ResultCallback2<VideoAdResponse> callback) {
        String connection = defaultConnectionURL() + "/config/feed";
        String requestJson = RequestJsonBuilder.buildFeedIdJson(unitId);
        post(context, connection, requestJson, new ResultCallback2<String>() {

            @Override
            public void onCallback(int code, String msg, String adResponse) {

                // A null callback drops the reply; the request has already been sent by this
                // point.
                if (callback == null) {
                    return;
                }

                // A nonzero code or an empty body reaches the caller with the server's own code
                // and message and a null result.
                if (code != 0 || TextUtils.isEmpty(adResponse)) {
                    callback.onCallback(code, msg, null);
                    return;
                }
                VideoAdResponse obj = null;
                try {
                    obj = new Gson().fromJson(adResponse, VideoAdResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A Gson exception and a body that parses to null, such as the literal null, both
                // end here as -991002 "parsing_error".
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
        // The server URL is read on every call, so a change in the registry applies to the next
        // request.
        CacheConfig config = ConfigRegistry.getInstance().getAppConfig();
        return config.getServerUrl();
    }

    // The name the content fragments call.
    public void loadConfig(Context context, String unitId, ResultCallback2<VideoAdResponse> callback) {
        fetchFeedConfig(context, unitId, callback);
    }
}
