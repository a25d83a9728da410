/*
 * A Glide bitmap transformation that rounds the corners of a loaded image with a fixed pixel
 * radius. Glide compares transformations by equals and hashCode and keys its disk cache by
 * updateDiskCacheKey. All three are built from the radius, so images rounded with different radii
 * are cached apart.
 */
package com.quatano.floatwindow;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: rounded corners of the given radius in px.
 */
public class CornerTransform extends BitmapTransformation {

    private final int radius;

    public CornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The target size in outWidth and outHeight is ignored. The bitmap keeps its size and only
        // its corners are clipped, drawing into a bitmap from the pool when one fits.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("CornerTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the same string as hashCode; for example, radius 8 writes "CornerTransform8".
        messageDigest.update(("CornerTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
