/*
 * A Glide Transformation that center-crops the source bitmap to the output's aspect ratio and
 * paints it into a rounded rectangle through a BitmapShader. setRoundedCorners can turn chosen
 * corners square. The crop keeps source resolution instead of scaling to outWidth by outHeight, so
 * the corner radius is scaled by the same factor. The result bitmap is reused from Glide's
 * BitmapPool when possible. updateDiskCacheKey folds the radius and the four corner flags into the
 * cache key.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

/**
 * 自定义的圆角转换，支持将特定的角绘制为直角。
 */
public class RoundedCornersTransform implements Transformation<Bitmap> {
    /**
     * 圆角半径。
     */
    public float radius;
    /**
     * 用于复用 Bitmap 资源的 BitmapPool。
     */
    public BitmapPool bitmapPool;

    /**
     * True makes that corner square. All four default to false, so every corner is rounded until
     * setRoundedCorners changes them.
     */
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    /**
     * 构造一个圆角转换对象。
     *
     * @param context 上下文对象。
     * @param radius  圆角半径。
     */
    public RoundedCornersTransform(final Context context, float radius) {
        // The pool is taken once from the Glide instance for this context and serves both the
        // output bitmap and the returned resource.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * 设置指定的角是否绘制为直角。
     *
     * @param topLeft     是否将左上角绘制为直角。
     * @param topRight    是否将右上角绘制为直角。
     * @param bottomLeft  是否将左下角绘制为直角。
     * @param bottomRight 是否将右下角绘制为直角。
     */
    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * 转换方法，根据不同情况调整 Bitmap 的大小和形状。
     *
     * @param context   上下文对象。
     * @param resource  输入的 Bitmap 资源。
     * @param outWidth  输出宽度。
     * @param outHeight 输出高度。
     * @return 转换后的 Bitmap 资源。
     */
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int targetWidth, targetHeight;
        // For landscape output, keep the source width and derive the height. Example: output
        // 200x100 on a 400x300 source gives aspect 0.5, so the crop is 400x200.
        if (outWidth > outHeight) {
            // 横图
            float aspectRatio = outHeight / (float) outWidth;
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * aspectRatio);
            // If the derived height exceeds the source, fit to the height instead. Example: output
            // 200x100 on a 400x150 source gives 150 high and 150 * 2 = 300 wide.
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // 竖图
            float aspectRatio = outWidth / (float) outHeight;
            // Portrait mirrors the landscape branch. Keep the source height, derive the width, and
            // fall back to the source width if that overflows.
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * aspectRatio);
            if (targetWidth > source.getWidth()) {
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // 正方形图
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // Scales the radius from output pixels to the cropped source pixels, e.g. radius 10,
        // outHeight 100, targetHeight 300 gives 30. The scaled value is local to this call; the
        // field keeps the radius given.
        float radius = this.radius * ((float) targetHeight / outHeight);

        // 复用或创建目标 Bitmap
        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size and config, so one is created directly.
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        // 创建画布和画笔
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 创建 BitmapShader，配合平移实现居中裁剪
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 计算裁剪局部矩阵
        int dx = (source.getWidth() - targetWidth) / 2;
        // Half of the surplus on each axis centers the crop. Example: a 400x300 source cropped to
        // 400x200 gives dx 0 and dy 50, so the shader shifts up 50 pixels.
        int dy = (source.getHeight() - targetHeight) / 2;
        // With no surplus the shader needs no matrix, and the source is drawn unshifted.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        // CLAMP only matters outside the source bounds, and the centered crop never reaches them.
        paint.setShader(shader);

        paint.setAntiAlias(true);

        // 绘制整个图案的圆角矩形
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Paints the whole image with all four corners rounded. Squares drawn next fill back
        // chosen corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 将指定的角绘制为直角
        if (topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the bitmap to the pool when the resource is
        // recycled.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key uses the radius field as given, not the per-call scaled value. Instances
        // differing in radius or in any corner flag therefore cache separately.
        messageDigest.update((getClass().getName() + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(CHARSET));
    }
}
