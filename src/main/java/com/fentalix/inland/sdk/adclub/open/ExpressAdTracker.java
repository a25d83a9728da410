/*
 * Singleton HTTP client on BaseHttpClient that uploads ad data as gzip-compressed JSON. init
 * fetches a remote config, and its enable_log flag is stored in the secondary cache of
 * AdClubSingleton. sendLog checks that flag, pulls a JSON object out of an ad object through
 * SdkReflectionHelper, compresses its text and posts it. The ad managers call sendLog right after
 * an ad loads, so whether anything is uploaded depends on the flag fetchConfig last stored.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BaseHttpClient;
import com.quatano.floatwindow.ProtocolCrypto;
import com.quatano.floatwindow.ResultCallback2;
import com.quatano.floatwindow.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdTracker extends BaseHttpClient {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ExpressAdTracker INSTANCE;

    public static ExpressAdTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (ExpressAdTracker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ExpressAdTracker();
                }
            }
        }
        return INSTANCE;
    }

    public void fetchConfig(final Context context) {
        post(context, defaultConnectionURL() + "/media/config", new ResultCallback2<String>() {

            @Override
            public void onCallback(int code, String result, String arg) {
                // Any non-zero code leaves the stored flag unchanged. The JSON body is read from
                // the third callback argument, not the second.
                if (code != 0) {
                    return;
                }

                String msg = arg;
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(msg);
                    // A missing or non-boolean enable_log reads as false, which switches uploads
                    // off.
                    boolean enable = jsonObject.optBoolean("enable_log", false);
                    Logger2.log("AdLogUploadEnable=" + enable);

                    AdClubSingleton.getInstance().getSecondaryCache().setLogUploadEnabled(enable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void init(Context context) {
        fetchConfig(context);
    }

    public void track(Context context, Object proxy) {
        sendLog(context, proxy);
    }

    public void sendLog(final Context context, Object proxy) {

        if (!AdClubSingleton.getInstance().getSecondaryCache().isLogUploadEnabled()) {
            // 没打开上传日志开关不上传日志
            return;
        }

        JSONObject json = extractJson(proxy);

        // When the ad object yields no JSON, content is empty, compressGzip returns "" and postLog
        // returns before sending.
        String content;
        if (json != null) {
            content = json.toString();
        } else {
            content = "";
        }
        Logger2.log(content);
        postLog(context, compressGzip(content));
    }

    /**
     * post请求
     *
     * @param compress gzip压缩后的数据
     */
    private void postLog(final Context context, String compress) {
        if (TextUtils.isEmpty(compress)) {
            return;
        }

        String url = defaultConnectionURL() + "/media/log";
        // The response is ignored, and a failed upload is not retried.
        post(context, url, compress, new ResultCallback2<String>() {

            @Override
            public void onCallback(int code, String result, String arg) {
            }
        });
    }

    /**
     * 提取JsonObject
     */
    private JSONObject extractJson(Object proxy) {
        return SdkReflectionHelper.extractJson(proxy);
    }

    /** 使用gzip压缩字符串 */
    private String compressGzip(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gos = new GZIPOutputStream(out);
            gos.write(s.getBytes());
            gos.close();
            // ISO-8859-1 maps each byte to exactly one char, so the compressed bytes survive the
            // trip into a String one for one.
            return out.toString("ISO-8859-1");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @NonNull
    @Override
    public String defaultConnectionURL() {
        return "https://log-service.example";
    }
}
