/*
 * Draws a quarter arc that advances 10 degrees per frame, scheduling its next frame from onDraw
 * for as long as the view is visible.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning progress wheel: an arc that turns while the view is shown.
 */
public class PWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public PWheel(Context context) {
        this(context, null);
    }

    public PWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF2E7DF6);
        // Six dp converted to pixels for the screen density.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the stroke, which straddles the arc's path, inside
        // the view's edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 90, false, paint);
        // Wraps at 360, so 350 becomes 0; at about 16 ms per frame, one turn takes 36 frames,
        // roughly 0.6 s.
        angle = (angle + 10) % 360;
        if (getVisibility() == VISIBLE) {
            // The loop stops once the view is hidden or gone; nothing here restarts it.
            postInvalidateDelayed(16);
        }
    }
}
