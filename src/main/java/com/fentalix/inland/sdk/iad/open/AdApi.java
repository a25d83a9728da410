/*
 * Posts a JSON body built from an ad position or unit id to the registry's connection URL plus a
 * fixed path, then parses the string reply with Gson into a typed config for the caller's
 * callback. The three fetch methods follow the same rules. A code of 0 with a non-empty body is
 * parsed, and a null parse result becomes -991002 "parsing_error". Any other reply passes the
 * server's code and message on with null data. The four methods at the end all call fetchAdGroup.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.ApiCallback;
import com.quatano.floatwindow.BaseHttpApi;

public class AdApi extends BaseHttpApi{

    private static final String URL_AD = "/ad/info";

    private static final String URL_GROUP = "/ad/group";

    /**
     * The request is sent even when callback is null; only the reply is dropped in that case.
     */
    public void fetchAdInfo(Context context, String adPosition,final ApiCallback<AdUnitConfig> callback) {
        String json = RequestBodyBuilder.buildConfigJson(adPosition);
        String url = defaultConnectionURL()+URL_AD;
        post(context,url,json,new ApiCallback<String>() {
            @Override
            public void onCallback(int code, String message, String s) {
                if (callback == null) return;
                // A non-zero code, or code 0 with an empty body, skips parsing and passes the
                // server's code and message on with null data.
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    // Gson returns null for a non-empty body such as the JSON literal null, and
                    // the next check turns that into the local parse error.
                    AdUnitConfig unitConfig = gson.fromJson(s, AdUnitConfig.class);
                    if(unitConfig==null){
                        callback.onCallback(-991002,"parsing_error",null);
                        return;
                    }
                    callback.onCallback(code,message,unitConfig);
                    return;
                }
                callback.onCallback(code,message,null);
            }
        });
    }

    /**
     * Builds the same kind of body as fetchAdInfo; only the path differs, so the server tells the
     * two requests apart by URL.
     */
    public void fetchAdGroup(Context context, String adUnitId,final ApiCallback<AdConfigResponse> callback) {
        String json = RequestBodyBuilder.buildConfigJson(adUnitId);
        String url = defaultConnectionURL()+URL_GROUP;
        post(context,url,json,new ApiCallback<String>() {
            @Override
            public void onCallback(int code, String message, String s) {
                if (callback == null) return;
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    AdConfigResponse unitConfig = gson.fromJson(s, AdConfigResponse.class);
                    if(unitConfig==null){
                        callback.onCallback(-991002,"parsing_error",null);
                        return;
                    }
                    callback.onCallback(code,message,unitConfig);
                    return;
                }
                callback.onCallback(code,message,null);
            }
        });
    }
    @Override
    @NonNull
    public String defaultConnectionURL() {
        return SdkRegistry.getInstance().getUrlConfig().getConnectionUrl();
    }
    /**
     * Posts to the same path as fetchAdInfo but parses the reply as AdUnitIndexConfig, so one
     * server reply can be read as either shape.
     */
    public void fetchAdInfoResult(Context context, String adPosition, final ApiCallback<AdUnitIndexConfig> callback) {

        String json = RequestBodyBuilder.buildConfigJson(adPosition);
        String url = defaultConnectionURL()+URL_AD;
        post(context,url,json,new ApiCallback<String>() {
            @Override
            public void onCallback(int code, String message, String s) {
                if (callback == null) return;
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    AdUnitIndexConfig response = gson.fromJson(s, AdUnitIndexConfig.class);
                    if(response==null){
                        callback.onCallback(-991002,"parsing_error",null);
                        return;
                    }
                    callback.onCallback(code,message,response);
                    return;
                }
                callback.onCallback(code,message,null);
            }
        });
    }


    /**
     * Forwards unchanged to fetchAdGroup, as loadConfig, fetchAdConfig and requestAdConfig below
     * also do.
     */
    public void requestConfig(Context context, String adUnitId, ApiCallback<AdConfigResponse> callback) {
        fetchAdGroup(context, adUnitId, callback);
    }

    public void loadConfig(Context context, String adUnitId, ApiCallback<AdConfigResponse> callback) {
        fetchAdGroup(context, adUnitId, callback);
    }

    public void fetchAdConfig(Context context, String adUnitId, ApiCallback<AdConfigResponse> callback) {
        fetchAdGroup(context, adUnitId, callback);
    }

    public void requestAdConfig(Context context, String adUnitId, ApiCallback<AdConfigResponse> callback) {
        fetchAdGroup(context, adUnitId, callback);
    }
}
