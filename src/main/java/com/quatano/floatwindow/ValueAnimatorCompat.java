/*
 * Wraps a framework ValueAnimator of int values, and its setters pass straight through. Update
 * listeners receive this wrapper, so they read the value through getAnimatedValue. Only
 * setDuration returns the wrapper for chaining.
 */
package com.quatano.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** A value animator (hands on to the framework's ValueAnimator) whose update listener is told this wrapper. */
public class ValueAnimatorCompat {

    public interface UpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animation);
    }

    private final ValueAnimator animator;

    private ValueAnimatorCompat(ValueAnimator animator) {
        this.animator = animator;
    }

    public static ValueAnimatorCompat ofInt(int[] values) {
        // Values are animated in the order given; for example, {0, 100} counts up from 0 to 100.
        return new ValueAnimatorCompat(ValueAnimator.ofInt(values));
    }

    public ValueAnimatorCompat setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addUpdateListener(final UpdateListener listener) {
        // The framework's animator argument is not passed on; the listener gets this wrapper
        // instead.
        animator.addUpdateListener(animation -> listener.onAnimationUpdate(ValueAnimatorCompat.this));
    }

    public void addListener(AnimatorCompat.Listener listener) {
        if (listener != null) {
            // The listener type must be a framework Animator listener for this call to compile. A
            // null listener is ignored.
            animator.addListener(listener);
        }
    }

    public Object getAnimatedValue() {
        // An Integer for animators built by ofInt, taken from the latest frame.
        return animator.getAnimatedValue();
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        // The framework calls the cancel callback and then the end callback of each added
        // listener.
        animator.cancel();
    }
}
