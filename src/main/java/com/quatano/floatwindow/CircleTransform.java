package com.quatano.floatwindow;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation: the image cropped to a circle.
 */
public class CircleTransform extends CircleCrop {
}
