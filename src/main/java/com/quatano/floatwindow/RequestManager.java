/*
 * Static shortcut that returns Glide.with(context), Glide's request manager bound to that
 * context's lifecycle.
 */
package com.quatano.floatwindow;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide's entry point under another name: with(context) gives Glide's RequestManager.
 */
public final class RequestManager {

    public static com.bumptech.glide.RequestManager with(Context context) {
        return Glide.with(context);
    }
}
