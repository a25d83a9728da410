/*
 * Wraps OkHttp for a server whose responses arrive encrypted. The short get, post and postFile
 * overloads fill in nulls and fall through to the full versions. Those stamp one
 * System.currentTimeMillis() value into the common headers from the AppConfig params builder,
 * build or pass on the body, log, then hand off to requestGet, requestPost or requestUploadFile.
 * Those three only assemble an okhttp3 request and enqueue it, so every call returns at once and
 * the result comes later through OkHttpCallback. The full versions wrap the caller's callback so
 * that a successful body is decrypted with getProtocolKey before it is passed on.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * @description: 网络请求封装
 * 回调统一返回数据：response为解密后的json数据，code不等于0表示请求失败
 */

public abstract class BaseHttpClient {

    /**
     * Content type of every JSON body built in requestPost; the charset tells the server that the
     * String is sent as UTF-8.
     */
    public final String MEDIA_TYPE = "application/json; charset=utf-8";
    /**
     * One client serves all requests from this instance, so they share its connection pool and
     * dispatcher; it is public and non-final, so it can be replaced before requests are made.
     */
    public OkHttpClient okHttpClient = new OkHttpClient();

    @NonNull
    public abstract String defaultConnectionURL();

    public BaseHttpClient() {
    }

    /**
     * Both the header map and the query map are null, so headers come only from
     * buildParams(context, curTime) and the URL gets no query pairs.
     */
    public void get(Context context, @NonNull String url, RequestCallback<String> callback) {
        get(context, url, null, null, callback);
    }


    public void post(Context context, @NonNull String url, RequestCallback<String> callback) {
        // With null headers and null JSON, the body comes from the no-argument buildJson(), not
        // from business parameters.
        post(context, url, null, null, callback);
    }

    public void postFile(Context context, @NonNull String url, String filePath,
                         File file, RequestCallback<String> callback) {
        // filePath becomes the multipart file name sent to the server, while file supplies the
        // bytes.
        postFile(context, url, null, filePath, file, callback);
    }

    public void get(Context context, @NonNull String url, Map<String, String> bizParams,
                    RequestCallback<String> callback) {
        get(context, url, null, bizParams, callback);
    }

    /**
     * json字符串post请求
     */
    public void post(Context context, @NonNull String url, String bizJsonParams,
                     RequestCallback<String> callback) {
        // Null headers mean the default header set from buildParams(context, curTime) is used.
        post(context, url, null, bizJsonParams, callback);
    }


    public void postFile(Context context, @NonNull String url, Map<String, String> bizHeaders,
                         String bizFilePath, File uploadFile, RequestCallback<String> callback) {
        // Read once and passed to buildParams; in post the same value also goes to buildJson, so
        // header and body carry one timestamp.
        final long curTime = System.currentTimeMillis();
        RequestParamsBuilder paramsBuilder = AppConfig
                .getInstance()
                .getParamsBuilder();
        Map<String, String> headers;
        // An empty map is handled like null, so {} and null both take the two-argument
        // buildParams.
        if (bizHeaders != null && !bizHeaders.isEmpty()) {
            headers = paramsBuilder.buildParams(context, bizHeaders, curTime);
        } else {
            headers = paramsBuilder.buildParams(context, curTime);
        }
        requestUploadFile(context, url, headers, bizFilePath, uploadFile,
                new RequestCallback<String>() {
            @Override
            public void onCallback(int statusCode, String errorMsg, String bizResponse) {
                // Any non-zero status is passed on with a null body and skips decryption; the
                // error text from the lower callback goes through unchanged.
                if(statusCode != 0){
                    if (callback != null) {
                        callback.onCallback(statusCode, errorMsg, null);
                    }
                    return;
                }
                // A success with a null or empty body reaches the caller as "", which callers can
                // tell apart from the null sent on failure.
                String responseJson = "";
                if (!TextUtils.isEmpty(bizResponse)) {
                    // The key is rebuilt from preferences on every response, so a changed APP_ID
                    // or APP_KEY takes effect on the next reply.
                    responseJson = CryptoHelper.decrypt(getProtocolKey(context), bizResponse);
                }
                if (callback != null) {
                    callback.onCallback(statusCode, errorMsg, responseJson);
                }
            }
        });
    }


    /**
     * 获取加解密的key
     */
    public String getProtocolKey(Context context) {
        ConfigReader preferences = AppConfig
                .getInstance()
                .getPreferences();
        // The stored int is widened to long here and narrowed back below, which gives back the
        // same value, e.g. 1234 → 1234L → 1234.
        long appID = preferences.getInt("APP_ID");
        String key = preferences.getString("APP_KEY");
        return CryptoHelper.buildKey(Long.valueOf(appID).intValue(), key);
    }

    /**
     * get请求
     */
    public void get(Context context, @NonNull String url, Map<String, String> bizHeaders,
                    Map<String, String> bizParams, RequestCallback<String> callback) {
        final long curTime = System.currentTimeMillis();
        RequestParamsBuilder paramsBuilder = AppConfig
                .getInstance()
                .getParamsBuilder();
        Map<String, String> headers;
        if (bizHeaders != null && !bizHeaders.isEmpty()) {
            headers = paramsBuilder.buildParams(context, bizHeaders, curTime);
        } else {
            headers = paramsBuilder.buildParams(context, curTime);
        }

        // Logs bizHeaders, the caller's extra headers, not the merged headers map that is actually
        // sent.
        ThreadLog
                .getLogger("HttpHelper")
                .log("Request get\nurl=%s\nheader=%s\nparams=%s", url, bizHeaders, bizParams);
        requestGet(context, url, headers, bizParams, new RequestCallback<String>() {
            @Override
            public void onCallback(int statusCode, String errorMsg, String bizResponse) {
                //请求失败
                if(statusCode != 0){
                    if (callback != null) {
                        callback.onCallback(statusCode, errorMsg, null);
                    }
                    return;
                }

                //空数据
                String responseJson = "";
                if (!TextUtils.isEmpty(bizResponse)) {
                    responseJson = CryptoHelper.decrypt(getProtocolKey(context), bizResponse);
                }

                ThreadLog
                        .getLogger("HttpHelper")
                        .log("Response get\nurl=%s\n加密数据=%s\n解密数据=%s",
                                url, bizResponse, responseJson);
                if (callback != null) {
                    callback.onCallback(statusCode, errorMsg, responseJson);
                }
            }
        });
    }

    public void post(Context context, @NonNull String url, Map<String, String> bizHeaders, String
            bizJsonParams, RequestCallback<String> callback) {
        final long curTime = System.currentTimeMillis();
        RequestParamsBuilder paramsBuilder = AppConfig
                .getInstance()
                .getParamsBuilder();
        Map<String, String> headers;
        if (bizHeaders != null && !bizHeaders.isEmpty()) {
            headers = paramsBuilder.buildParams(context, bizHeaders, curTime);
        } else {
            headers = paramsBuilder.buildParams(context, curTime);
        }
        RequestBodyBuilder bodyBuilder = new RequestBodyBuilder();
        String requestBodyJson;
        // Non-empty JSON goes through the three-argument buildJson with the shared timestamp; null
        // or "" uses the no-argument form.
        if (!TextUtils.isEmpty(bizJsonParams)) {
            //含有业务参数
            requestBodyJson = bodyBuilder.buildJson(context, bizJsonParams, curTime);
        } else {
            //不含有业务参数
            requestBodyJson = bodyBuilder.buildJson();
        }
        // The log shows both the caller's raw JSON and the body that will be sent.
        ThreadLog
                .getLogger("HttpHelper")
                .log("Request post\nurl=%s\nheader=%s\nparamsJson=%s\n加密后数据=%s",
                        url, bizHeaders, bizJsonParams, requestBodyJson);
        // The server receives requestBodyJson, not bizJsonParams.
        requestPost(context, url, headers, requestBodyJson, new RequestCallback<String>() {
            @Override
            public void onCallback(int statusCode, String errorMsg, String bizResponse) {
                if(statusCode != 0){
                    if (callback != null) {
                        callback.onCallback(statusCode, errorMsg, null);
                    }
                    return;
                }
                String responseJson = "";
                if (!TextUtils.isEmpty(bizResponse)) {
                    responseJson = CryptoHelper.decrypt(getProtocolKey(context), bizResponse);
                }
                ThreadLog
                        .getLogger("HttpHelper")
                        .log("Response post\nurl=%s\n加密数据=%s\n解密数据=%s",
                                url, bizResponse, responseJson);
                if (callback != null) {
                    callback.onCallback(statusCode, errorMsg, responseJson);
                }
            }
        });
    }

    public void requestGet(Context context, @NonNull String url,
                            Map<String, String> headers, Map<String, String> bizParams, RequestCallback<String> callback) {

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry entry : headers.entrySet()) {
                // header() replaces any earlier value with the same name, so each key ends up with
                // one value; the parameter type makes every key and value a String, so the casts
                // hold.
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Entries are joined with "&" in map iteration order, for example {a=1, b=2} gives
        // "url?a=1&b=2". Keys and values are URL-encoded as UTF-8.
        StringBuffer values = new StringBuffer();
        if (bizParams != null && !bizParams.isEmpty()) {
            // index only marks the first pass, so "&" is put before each later pair.
            int index = 0;
            for (Map.Entry entry : bizParams.entrySet()) {
                if (index == 0) {
                    index++;
                } else {
                    values.append("&");
                }

                // String.valueOf turns a null key or value into the text "null", so {q=null}
                // becomes "q=null".
                values.append(encodeQuery(String.valueOf(entry.getKey())))
                        .append("=")
                        .append(encodeQuery(String.valueOf(entry.getValue())));
            }
        }

        builder.url(url + "?" + values.toString());


        builder.get();
        okhttp3.Request request = builder.build();

        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's dispatcher threads and returns at once; OkHttpCallback
        // receives the response together with the context and callback.
        call.enqueue(new OkHttpCallback(context, callback));
    }

    /**
     * Form-style encoding: a space becomes "+" and reserved characters become %XX, e.g. "a b&c"
     * gives "a+b%26c".
     */
    private static String encodeQuery(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public void requestPost(Context context, @NonNull String url,
                             Map<String, String> headers, String jsonParams, RequestCallback<String> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);

        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry entry : headers.entrySet()) {
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // The whole jsonParams string is the body, and OkHttp encodes it in the charset named by
        // MEDIA_TYPE.
        RequestBody body = RequestBody.create(MediaType.parse(MEDIA_TYPE), jsonParams);
        builder.post(body);

        okhttp3.Request request = builder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new OkHttpCallback(context, callback));
    }

    public void requestUploadFile(Context context, @NonNull String url,
                                   Map<String, String> headers, String fileName, File file, RequestCallback<String> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);

        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry entry : headers.entrySet()) {
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Builds one form part named "file", with fileName as its filename and the file's bytes
        // typed application/octet-stream; the file is read when the request body is written, not
        // here.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse
                        ("application/octet-stream"), file))
                .build();

        builder.post(body);

        okhttp3.Request request = builder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new OkHttpCallback(context, callback));
    }
}
