package com.quatano.floatwindow;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's disk cache strategies under the name the picture page uses: b caches nothing.
 */
public class x6 {
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
