/*
 * Static factory that wraps one bitmap transformation in Glide request options, the same as
 * RequestOptions.of in this package.
 */
package com.quatano.floatwindow;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions.bitmapTransform under the name transform().
 */
public final class RequestOptionsHelper {

    public static RequestOptions transform(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
