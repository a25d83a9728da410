/*
 * Static factory that returns Glide request options applying one bitmap transformation; the class
 * shares its simple name with Glide's own.
 */
package com.quatano.floatwindow;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Glide's RequestOptions.bitmapTransform under the name of().
 */
public final class RequestOptions {

    public static com.bumptech.glide.request.RequestOptions of(Transformation<Bitmap> transformation) {
        return com.bumptech.glide.request.RequestOptions.bitmapTransform(transformation);
    }
}
