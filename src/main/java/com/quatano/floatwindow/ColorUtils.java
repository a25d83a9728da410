/*
 * Integer ARGB colour helpers that either swap in a new alpha or lay an overlay colour over a base
 * colour, weighting each channel by both alphas.
 */
package com.quatano.floatwindow;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public final class ColorUtils {
    public static int blendAlpha(int i, int i2) {
        // The result is 255 whenever either input is 255; e.g. 128 and 128 give 255 - (127 * 127)
        // / 255 = 255 - 63 = 192.
        return 255 - (((255 - i2) * (255 - i)) / 255);
    }

    public static int blendColors(@ColorInt int overLayColor, @ColorInt int baseColor) {
        int baseColorAlpha = Color.alpha(baseColor);
        int overLayColorAlpha = Color.alpha(overLayColor);
        int a = blendAlpha(overLayColorAlpha, baseColorAlpha);
        return Color.argb(a,
                blendChannel(Color.red(overLayColor), overLayColorAlpha, Color.red(baseColor), baseColorAlpha, a),
                blendChannel(Color.green(overLayColor), overLayColorAlpha, Color.green(baseColor), baseColorAlpha, a),
                blendChannel(Color.blue(overLayColor), overLayColorAlpha, Color.blue(baseColor), baseColorAlpha, a));
    }

    @ColorInt
    public static int withAlpha(@ColorInt int i, @IntRange(from = 0, to = 255) int i2) {
        if (i2 < 0 || i2 > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // 16777215 is 0xFFFFFF, so the RGB bits are kept and the old alpha byte is replaced by i2
        // shifted into the top byte.
        return (i & 16777215) | (i2 << 24);
    }

    public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
        // A fully transparent result has no defined channel, and returning 0 avoids dividing by
        // zero.
        if (i5 == 0) {
            return 0;
        }
        // e.g. an opaque overlay (i2 = 255, so i5 = 255) gives (0 + i * 255 * 255) / (255 * 255) =
        // i, hiding the base channel.
        return (((i3 * (255 - i2)) * i4) + ((i * 255) * i2)) / ((i5) * 255);
    }
}
