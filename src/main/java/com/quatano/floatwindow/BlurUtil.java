/*
 * Blurs cheaply by shrinking and re-enlarging, with no convolution pass. The source bitmap is
 * scaled down by the radius and back up with bilinear filtering. The result is then painted
 * through a clamped shader into a rounded rectangle on a fresh ARGB_8888 bitmap.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Blurs the bitmap an ImageView shows (shrinks it by the blur radius and scales it back with
 * filtering) and rounds its corners; null when the view shows no bitmap.
 */
public class BlurUtil {

    public static Bitmap blur(Context context, ImageView imageView, float radius, float cornerRadius) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int width = source.getWidth();
        int height = source.getHeight();
        // A radius below 1 would enlarge the bitmap, so the factor is at least 1. With radius 8, a
        // 400x300 source shrinks to 50x37 and is scaled back to 400x300.
        float scale = Math.max(1f, radius);
        // Math.max keeps each side at least one pixel, since createScaledBitmap rejects zero
        // sizes.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, (int) (width / scale)),
                Math.max(1, (int) (height / scale)), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The area outside the rounded corners is never drawn and stays transparent, which is why
        // the result needs an alpha channel.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return result;
    }
}
