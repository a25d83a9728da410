/*
 * Draws a circular gauge made of two offset, scrolling quadratic waves clipped to a circle, with a
 * centred percentage on top. startWaveAnimation starts an endless phase animator that slides the
 * two waves in opposite directions, and 300 ms later a progress animator from 0 to the target that
 * raises the wave baseline. Each animator update writes its value into fields and calls
 * postInvalidate; onDraw then rebuilds the wave and mask bitmaps from those fields. viewSize,
 * viewWidth and waveCount are set only in onSizeChanged, and the paints and paths are created only
 * in the two-argument constructor.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.quatano.floatwindow.AnimatorCompat;
import com.quatano.floatwindow.ValueAnimatorCompat;
import com.tortelio.clean.R;

import app.clean.ui.StyleableAttrs;

public class BSView extends View {

    public Path frontWavePath;
    public Path backWavePath;
    public Paint frontWavePaint;
    public Paint backWavePaint;
    public Paint maskPaint;
    public Paint innerCirclePaint;
    public Paint outerCirclePaint;
    /**
     * Wave period in px once the constructor converts it from 200 dp; also the upper end of the
     * phase animator's range.
     */
    public int waveWidth = 200;
    /**
     * Y of the wave midline; Integer.MAX_VALUE puts both waves far below the bitmap, so nothing
     * shows until the progress animator sets it.
     */
    public int waveBaseline = Integer.MAX_VALUE;
    public ValueAnimatorCompat phaseAnimator;
    public ValueAnimatorCompat progressAnimator;
    /**
     * Percentage the progress animator climbs to; it also scales that animator's duration.
     */
    public int targetProgress = 1;
    /**
     * Shift applied to the front wave; always waveWidth minus phaseOffset, so it moves opposite to
     * the back wave.
     */
    public int waveOffset;
    public Bitmap maskBitmap;
    public Bitmap waveBitmap;
    /**
     * Shift applied to the back wave, taken straight from the phase animator.
     */
    public int phaseOffset;
    public LinearGradient waveShader; // 颜色渐变
    public int viewSize; // 视图大小
    public int waveCount; // 波浪数量
    public int viewWidth;
    public boolean normalState = true;
    public Paint textPaint;
    /**
     * Current animated percentage, drawn as text and used to compute waveBaseline.
     */
    public int progress = 0;
    public Context context;

    public BSView(Context context) {
        super(context);
    }

    public BSView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is read as the text colour (default -1, opaque white) and index 1 as the text
        // size (default 50 dp, truncated to whole px).
        TypedArray cif = context.obtainStyledAttributes(attrs, StyleableAttrs.BSView);

        this.context = context;

        // 初始化波浪绘制工具
        backWavePath = new Path();
        backWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backWavePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        frontWavePath = new Path();
        frontWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontWavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 单位换算
        waveWidth = ConvertUtils.dp2px(waveWidth);

        // 初始化遮罩层画笔
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setFilterBitmap(true);

        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setColor(ContextCompat.getColor(context, R.color.function_battery_inner_circle));
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setStrokeWidth(ConvertUtils.dp2px(10));


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textColor = cif.getColor(0, -1);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        float textSize = cif.getDimensionPixelOffset(1, ConvertUtils.dp2px(50));
        textPaint.setTextSize(textSize);

        // 初始化外层圈画笔
        outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCirclePaint.setColor(ContextCompat.getColor(context, R.color.function_battery_outer_circle));
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        outerCirclePaint.setStrokeWidth(ConvertUtils.dp2px(14));

    }

    public BSView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * new Handler() binds to the calling thread's Looper, so call this from a thread that has one,
     * such as the main thread.
     */
    public void startWaveAnimation(int progress, boolean isnormal, final AnimatorCompat.Listener animation) {
        normalState = isnormal;
        targetProgress = progress;
        // Dropping the cached gradient makes createWaveBitmap rebuild it with the colours for the
        // new normalState.
        waveShader = null;
        backWavePaint.setShader(null);

        // 波浪相位动画，无限往复
        if (phaseAnimator != null) {
            // Cancelling first stops a second call from leaving two phase animators both writing
            // phaseOffset.
            phaseAnimator.cancel();
        }
        phaseAnimator = ValueAnimatorCompat.ofInt(new int[]{0, waveWidth});
        phaseAnimator.setDuration(6000L);

        phaseAnimator.setRepeatCount(-1);
        phaseAnimator.setRepeatMode(2);
        phaseAnimator.setInterpolator(new LinearInterpolator());
        phaseAnimator.addUpdateListener(new ValueAnimatorCompat.UpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimatorCompat animation) {
                // 在这里为相位赋值
                phaseOffset = (int) animation.getAnimatedValue();
                // Example: at phaseOffset 0 the front wave is shifted by a full waveWidth, and at
                // waveWidth it is shifted by 0.
                waveOffset = waveWidth - phaseOffset;
                // 通知系统重绘View，但并不一定会立即重绘，调用onDraw()
                postInvalidate();
            }
        });
        phaseAnimator.start();
        // 延时进行高度动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The progress animator starts 300 ms after the phase animator.
                runProgressAnimation(animation);
            }
        }, 300);
    }

    // 启动高度动画，进度映射为波浪基线位置
    private void runProgressAnimation(final AnimatorCompat.Listener animation) {
        // The usable rise is viewSize minus 19 dp. Example: viewSize 600 with 19 dp = 57 px gives
        // 543, so progress 50 sets the baseline to 600 - 543*50/100 = 600 - 271 = 329.
        int waveRealLine = viewSize - ConvertUtils.dp2px(19);
        progressAnimator = ValueAnimatorCompat.ofInt(new int[]{0, targetProgress});
        // Integer math: a target of 80 gives 5000*80/100 = 4000 ms, and a target of 0 gives 0 ms.
        progressAnimator.setDuration(5000 * targetProgress / 100);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimatorCompat.UpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimatorCompat animation) {
                // 赋值给成员变量
                progress = (int) animation.getAnimatedValue();
                waveBaseline = viewSize - waveRealLine * progress / 100;
                postInvalidate();
            }
        });
        // The caller's listener is attached only here, after the delay, so it hears only the
        // progress animator's events.
        progressAnimator.addListener(animation);
        progressAnimator.start();

    }


    /**
     * Reuses one square bitmap with side viewSize, clears it, draws the front wave in a solid
     * colour, then draws the gradient back wave over it.
     */
    private Bitmap createWaveBitmap() {
        if (waveBitmap == null) {
            waveBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888);
        }
        waveBitmap.eraseColor(Color.argb(0, 0, 0, 0));

        Canvas bitmapCanvas = new Canvas(waveBitmap);
        frontWavePath.reset();
        backWavePath.reset();
        frontWavePath.moveTo(0, waveBaseline);
        backWavePath.moveTo(0, waveBaseline);
        for (int i = 0; i < waveCount; i++) {

            // 前波浪
            from(waveBaseline, i);
            // 后波浪
            to(waveBaseline, i);
        }
        // 封闭多边形
        frontWavePath.lineTo(viewWidth, viewSize);
        frontWavePath.lineTo(0, viewSize);
        frontWavePath.close();
        // The colour is looked up every frame from normalState; only the back wave's gradient is
        // cached.
        frontWavePaint.setColor(ContextCompat.getColor(context, normalState ? R.color.function_battery_normal_wave : R.color.function_battery_over_wave));
        bitmapCanvas.drawPath(frontWavePath, frontWavePaint);

        backWavePath.lineTo(viewWidth, viewSize);
        backWavePath.lineTo(0, viewSize);
        backWavePath.close();
        // 设置渐变色
        if (waveShader == null) {
            // The gradient runs from half height to the bottom, and CLAMP fills everything above
            // mid-height with the start colour.
            waveShader = new LinearGradient(0, viewSize / 2f, 0, viewSize, ContextCompat.getColor(context, normalState ? R.color.function_battery_normal_start : R.color.function_battery_over_start), ContextCompat.getColor(context, normalState ? R.color.function_battery_normal_end : R.color.function_battery_over_end), Shader.TileMode.CLAMP);
        }
        backWavePaint.setShader(waveShader);
        bitmapCanvas.drawPath(backWavePath, backWavePaint);
        return waveBitmap;
    }

    /**
     * Adds one period of the back wave as two quadratic halves, first dipping and then rising,
     * with control points 40 + 6i px off the baseline, so period 0 uses 40 and period 2 uses 52.
     */
    private void to(int baseLine, int i) {
        backWavePath.quadTo(i * waveWidth - waveWidth * 3 / 4f + phaseOffset, baseLine + (i * 6 + 40f), i * waveWidth - waveWidth / 2f + phaseOffset, baseLine);
        backWavePath.quadTo(i * waveWidth - waveWidth / 4f + phaseOffset, baseLine - (i * 6 + 40f), i * waveWidth + phaseOffset, baseLine);
    }

    /**
     * Mirrors the back wave (rises first, then dips) and is shifted by waveOffset instead of
     * phaseOffset, so the two waves cross as they move.
     */
    private void from(int baseLine, int i) {
        frontWavePath.quadTo(i * waveWidth - waveWidth * 3 / 4f + waveOffset, baseLine - (i * 6 + 40f), i * waveWidth - waveWidth / 2f + waveOffset, baseLine);
        frontWavePath.quadTo(i * waveWidth - waveWidth / 4f + waveOffset, baseLine + (i * 6 + 40f), i * waveWidth + waveOffset, baseLine);
    }


    /**
     * Draws an opaque circle of radius viewSize/2 - 20 dp, then draws the wave bitmap over it with
     * SRC_IN, so only wave pixels inside the circle survive.
     */
    private Bitmap createMaskBitmap() {

        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888);
        }
        maskBitmap.eraseColor(Color.argb(0, 0, 0, 0));
        Canvas maskBitmapCanvas = new Canvas(maskBitmap);

        // The paint still holds SRC_IN from the previous frame; drawn onto the cleared bitmap, the
        // circle would leave nothing.
        maskPaint.setXfermode(null);
        maskPaint.setStrokeWidth(3);
        maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskBitmapCanvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - ConvertUtils.dp2px(20), maskPaint);
        maskPaint.setStrokeWidth(1);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskBitmapCanvas.drawBitmap(createWaveBitmap(), 0, 0, maskPaint);
        return maskBitmap;

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Height is used as the side of both square bitmaps; width only sets how far the wave
        // paths reach.
        viewSize = h;
        viewWidth = w;
        // viewWidth / waveWidth is integer division. Example: width 900 and waveWidth 600 give
        // round(1 + 1.5) = 3 periods, the last ending at x = 1200 + offset, past the right edge.
        waveCount = (int) Math.round(viewWidth / waveWidth + 1.5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both bitmaps are rebuilt on every frame. The text is then centred on the square: x takes
        // away the measured width, and y uses (viewSize - descent - ascent) / 2, since ascent is
        // negative.
        canvas.drawBitmap(createMaskBitmap(), 0, 0, null);

        // 绘制文字
        canvas.drawText(progress + "%", (viewSize - textPaint.measureText(progress + "%")) / 2f, (viewSize - textPaint.descent() - textPaint.ascent()) / 2f, textPaint);
    }

    public void reset() {
        if (phaseAnimator != null) {
            phaseAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Dropping the bitmaps makes the next draw allocate new ones at the current viewSize.
        maskBitmap = waveBitmap = null;
    }
}
