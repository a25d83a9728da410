/*
 * Animates a bitmap bursting into dots: the bitmap is sampled on a square grid into particles, and
 * over a 500 ms run of values from 0 to 1 each drawn frame jitters every particle at random while
 * shrinking its radius to zero. The view is held weakly; each update invalidates it, or cancels
 * the animation once it is gone or not shown, and onExplosionEnd is called on it when the
 * animation ends.
 */
package com.quatano.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Random;

public class PixelExplosionAnimator extends ValueAnimator {
    public Particle[][] particles;
    /**
     * Weak so a running animation doesn't keep the view in memory.
     */
    public WeakReference<ExplosionView> viewRef;

    public PixelExplosionAnimator(Bitmap bmp, PointF pointF, ExplosionView view) {
        viewRef = new WeakReference<>(view);
        setFloatValues(0f, 1f);
        setDuration(500);
        // createParticles recycles the bitmap, so the caller must not use it after construction.
        particles = createParticles(bmp, pointF);

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final View view = viewRef.get();
                if (view == null || !view.isShown()) {
                    // On Android cancel also fires onAnimationEnd, so a hidden view that is still
                    // reachable still gets onExplosionEnd.
                    cancel();
                } else {
                    view.invalidate();
                }
            }
        });

        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final ExplosionView view = viewRef.get();
                if (view != null) {
                    view.onExplosionEnd();
                }
            }
        });
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    private Particle[][] createParticles(Bitmap bitmap, PointF pointF) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Cell size is a sixth of the shorter side; e.g. a 120 x 60 bitmap gives part 10 and a 6 x
        // 12 grid of 72 particles, each of radius 10 with range 120.
        final float part = Math.min(width, height) / 6.0f;

        final float left = pointF.x - bitmap.getWidth() / 2.0f;
        final float top = pointF.y - bitmap.getHeight() / 2.0f;

        Particle[][] particles = new Particle[(int) (height / part)][(int) (width / part)];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle particle = new Particle();
                // Each particle takes the colour of its cell's top-left pixel.
                particle.color = bitmap.getPixel((int) (j * part), (int) (i * part));
                particle.posX = j * part + left;
                particle.posY = i * part + top;
                particle.radius = part;
                particle.range = Math.max(width, height);
                particles[i][j] = particle;
            }
        }
        bitmap.recycle();
        return particles;
    }

    public class Particle {
        public int color;
        public float posX;
        public float posY;
        public float radius;
        public int range;

        public Paint paint = new Paint();
        public Random random;

        public Particle() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void draw(float progress, Canvas canvas) {
            paint.setColor(color);
            // Positions move on every draw call, so the scatter grows with the number of frames
            // drawn; each step is under range * 0.05, so under 6 px for range 120.
            posX += (random.nextInt(range) * 0.1f * (random.nextFloat() - 0.5f));
            posY += (random.nextInt(range) * 0.1f * (random.nextFloat() - 0.5f));
            // Radius falls linearly, e.g. progress 0.5 draws half the cell size.
            canvas.drawCircle(posX, posY, radius - progress * radius, paint);
        }
    }
}
