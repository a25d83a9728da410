package com.quatano.floatwindow;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Glide's CustomTarget under another name: callers give onResourceReady and onLoadCleared.
 */
public abstract class Target<T> extends CustomTarget<T> {
}
