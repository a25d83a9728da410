/*
 * Posts feedback text to the server on a new thread for each call and reports back on the main
 * thread. getUrl joins the stored base URL with "feedback", and submit builds a JSON POST with
 * OkHttp. The callback gets the HTTP code and message, or -1 and the exception's message when the
 * call fails.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fentalix.inland.sdk.iad.open.ResultCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the feedback JSON ({"content", "contact_info"}) by POST to <base>/feedback, where the base
 * URL is the app setting feedback_base_url (the SDK server address by default). The callback gets
 * true for a 2xx answer and false otherwise, on the main thread.
 */
public class FeedbackRequester {
    public static final String KEY_BASE_URL = "feedback_base_url";
    private static final FeedbackRequester INSTANCE = new FeedbackRequester();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client serves all submits; connecting and reading each give up after 10 seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static FeedbackRequester getInstance() {
        return INSTANCE;
    }

    public static String getUrl(Activity activity) {
        String base = PrefsUtil.getString(activity, KEY_BASE_URL, InitSdkConfig.DEFAULT_SDK_URL);
        // Exactly one slash goes between the parts: "base/" and "base" both become
        // "base/feedback".
        return base.endsWith("/") ? base + "feedback" : base + "/feedback";
    }

    public void submit(Activity activity, String json, ResultCallback<Boolean> callback) {
        String url = getUrl(activity);
        // The handler is bound to the main looper, so submit may be called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            int code;
            String message;
            try {
                Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
                // try-with-resources closes the response; only the status line is read.
                try (Response response = client.newCall(request).execute()) {
                    ok = response.isSuccessful();
                    code = response.code();
                    message = response.message();
                }
            } catch (Exception e) {
                ok = false;
                code = -1;
                // String.valueOf turns a null message into "null" instead of failing.
                message = String.valueOf(e.getMessage());
            }
            final boolean result = ok;
            final int resultCode = code;
            final String resultMessage = message;
            // callback must not be null; it runs on the main thread even when the request failed.
            main.post(() -> callback.onCallback(resultCode, resultMessage, result));
        }, "feedback").start();
    }
}
