/*
 * Fetches the lock configuration by posting to the config path with no JSON body and parsing the
 * reply into AdLockConfig. Gson exceptions are caught here. A malformed body therefore reaches the
 * caller as -991002 "parsing_error" instead of failing inside the HTTP callback. The server's code
 * and message are passed through when the reply is not parsed.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatano.floatwindow.ApiCallback;
import com.quatano.floatwindow.BaseHttpApi;

public class ConfigApi extends BaseHttpApi {

    private static final String URL_CONFIG = "/config/cn";

    public void fetchConfig(Context context, final ApiCallback<AdLockConfig> callback) {
        String url = defaultConnectionURL()+URL_CONFIG;

        post(context,url,new ApiCallback<String>() {
            @Override
            public void onCallback(int code, String message, String s) {
                if (callback == null) return;
                if (code == 0 && !TextUtils.isEmpty(s)) {
                    // Starts as null so a thrown parse exception and a null parse result both fall
                    // into the same parsing_error branch below.
                    AdLockConfig configResponse = null;
                    try {
                        Gson gson = new Gson();

                        configResponse = gson.fromJson(s, AdLockConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(configResponse==null){
                        callback.onCallback(-991002,"parsing_error",null);
                        return;
                    }
                    callback.onCallback(code,message,configResponse);
                    return;
                }
                callback.onCallback(code,message,null);
            }
        });
    }
    @Override
    @NonNull
    public String defaultConnectionURL() {
        // Taken from the same registry URL as AdApi, so both clients share one base address.
        return SdkRegistry.getInstance().getUrlConfig().getConnectionUrl();
    }



    /**
     * Forwards unchanged to fetchConfig.
     */
    public void requestLockConfig(Context context, ApiCallback<AdLockConfig> callback) {
        fetchConfig(context, callback);
    }
}
