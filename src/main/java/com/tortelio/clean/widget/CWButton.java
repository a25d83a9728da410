/*
 * Draws expanding, fading circles centred on the button while a repeating task runs. start() runs
 * repeatTask, which adds a Ripple at most once per interval and reposts itself while running.
 * drawRipples paints the live ripples, drops those that have reached duration, and redraws every
 * 10 ms while any remain. A click calls stop(), which clears the ripples, and then forwards the
 * click to the callback set with setClickCallback. Ripple reads the shared radii, duration and
 * interpolator on each draw, so changing them also changes ripples already on screen.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.clean.ui.res.attrs.values.Styleable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CWButton extends Button implements View.OnClickListener {

    public static final int DEFAULT_COLOR = 0xffff0000;

    public Interpolator interpolator = new AccelerateInterpolator();

    public float startRadius = 0;
    public float radiusScale = 0.95f;
    public float endRadius = 0;

    public Paint paint;

    public long duration = 2000;
    public int interval = 1000;

    public List<Ripple> ripples = new ArrayList<>();

    public long lastRippleTime;

    public boolean running;

    public View.OnClickListener clickListener;

    public CWButton(Context context) {
        this(context, null);
    }

    public CWButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The indices map as follows: 0 is the start radius, 1 the end radius, 2 the color, 3 the
        // duration and 4 the interval. Absent values give radii of 0, a duration and interval of
        // 2000 ms, and DEFAULT_COLOR.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.CWButton);
        endRadius = typedArray.getDimension(1, 0);
        startRadius = typedArray.getDimension(0, 0);
        duration = typedArray.getInt(3, 2000);
        interval = typedArray.getInt(4, 2000);
        paint.setColor(typedArray.getColor(2, DEFAULT_COLOR));
        typedArray.recycle();
        // The button listens to its own clicks, so outside code must use setClickCallback. A later
        // setOnClickListener call would replace this listener, and clicks would then no longer
        // stop the ripples.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        stop();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Ripples are painted before super.onDraw so the button text ends up on top of them.
        drawRipples(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A radius above 1 from attributes is kept. Otherwise the end radius is half of 95% of the
        // larger side: a 200 by 100 view gives 200 * 0.95 / 2 = 95.
        float maxSide = Math.max(getWidth(), getHeight()) * radiusScale;
        endRadius = endRadius > 1 ? endRadius : (maxSide / 2);
        startRadius = startRadius > 1 ? startRadius : 0;
    }

    public void setInterPolator(Interpolator interPolator) {
        this.interpolator = interPolator;
    }

    private void drawRipples(Canvas canvas) {
        Iterator<Ripple> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, ripple.getRadius(), paint);
            } else {
                iterator.remove();
            }
        }
        // Another frame is requested only while ripples remain, and that is what animates them.
        // Once the last ripple expires, the loop stops.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    private void addRipple() {
        long now = System.currentTimeMillis();
        if (now - lastRippleTime < interval) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = now;
    }

    // Adds a ripple and reschedules itself every interval while running.
    public Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addRipple();
                postDelayed(repeatTask, interval);
            }
        }
    };

    public void start() {
        if (!running) {
            running = true;
            repeatTask.run();
        }
    }

    public void stop() {
        running = false;
        ripples.clear();
    }

    public class Ripple {

        public long startTime = System.currentTimeMillis();

        public float getRadius() {
            // Progress runs from 0 to 1 over duration. With the default accelerating curve (t
            // squared), a start of 0, an end of 100 and 1000 of 2000 ms elapsed give 0.25 * 100 =
            // 25.
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return startRadius + (interpolator.getInterpolation(percent) * (endRadius - startRadius));
        }

        public int getAlpha() {
            // Progress is scaled to the range 0 to 0.3. With the default interpolator, 1000 of
            // 2000 ms gives 0.15, which is past 0.1, so alpha is 255 * (0.2 - 0.0225), about 45.
            float percent = (System.currentTimeMillis() - startTime) * 0.3f / duration;
            if (percent < 0.1f) {
                return (int) (255 * interpolator.getInterpolation(percent));
            }
            return (int) (255 * (0.2f - interpolator.getInterpolation(percent)));
        }
    }

    public void setClickCallback(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void reset() {
        stop();
        clickListener = null;
    }
}
