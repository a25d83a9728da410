/*
 * Receives OkHttp's background callbacks, turns either outcome into a code, a message and a body,
 * and posts the call onto the main looper through a single shared handler.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands an OkHttp result to a {@link RequestCallback} on the main thread: code 0 and the body on
 * HTTP success, else the HTTP code (or -1 when the request failed) with a null body.
 */
public class OkHttpCallback implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestCallback<String> callback;

    /**
     * The context is not kept; only the callback is stored.
     */
    public OkHttpCallback(Context context, RequestCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf gives the text "null" when the exception has no message.
        deliver(-1, String.valueOf(e.getMessage()), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, including failed responses whose body
        // is never read.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                // The whole body is read here, on OkHttp's thread, before posting, because the
                // body is closed when the try block ends.
                deliver(0, response.message(), body == null ? "" : body.string());
            } else {
                deliver(response.code(), response.message(), null);
            }
        }
    }

    private void deliver(final int code, final String msg, final String data) {
        // With a null callback nothing is posted, but the response body has still been read and
        // closed.
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg, data);
            }
        });
    }
}
