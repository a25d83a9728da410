/*
 * Counts the text from fromNumber to toNumber with a ValueAnimator and reports each frame and the
 * end to one Listener. The startRise variants, rise, riseTo and animateTo all set the range,
 * duration and listener, then call start. The plain setters only store values for the next start
 * or format. Each frame writes the formatted value and calls every progress callback. The natural
 * end writes the exact target and calls every end callback, in a fixed order.
 */
package com.tortelio.clean.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that counts from one number to another over a duration and reports progress and end
 * to its listener.
 */
public class RiseNumberTextView extends TextView {

    /**
     * The count listener. Callers name its end callback (float) and its progress callback
     * (float, float) in several ways; the view calls every name, each defaults to nothing.
     */
    public interface Listener {
        /**
         * Called after the natural end with the target, like every method down to onValueChanged,
         * including onRise(float) and onNumberUpdate(float), whose two-argument forms below are
         * per-frame callbacks instead.
         */
        default void onEnd(float number) {}
        default void onEnd(float from, float to) {}
        default void onFinish(float number) {}
        default void onEndFinish(float number) {}
        default void onRise(float number) {}
        default void onRiseEnd(float number) {}
        default void onRiseFinish(float from, float to) {}
        default void onNumberUpdate(float number) {}
        default void onValueChanged(float number) {}

        /**
         * Called on every frame with the current value and the animator's current fraction, from 0
         * to 1; onUpdate(float) and onRiseUpdate(float) receive only the value.
         */
        default void onProgress(float number, float fraction) {}
        default void onUpdate(float number) {}
        default void onUpdate(float number, float fraction) {}
        default void onRise(float number, float fraction) {}
        default void onRiseUpdate(float number) {}
        default void onRiseUpdate(float number, float fraction) {}
        default void onRiseProgress(float number, float fraction) {}
        default void onRiseRange(float number, float fraction) {}
        default void onRiseChanged(float number, float fraction) {}
        default void onNumberChange(float number, float fraction) {}
        default void onNumberUpdate(float number, float fraction) {}
        default void onRangeChanged(float number, float fraction) {}
    }

    /**
     * Same callbacks under other names; any of these can be passed where a Listener is expected.
     */
    public interface RiseNumberListener extends Listener {}

    public interface NumberListener extends Listener {}

    public interface OnRiseListener extends Listener {}

    public interface RiseListener extends Listener {}

    public interface EndListener extends Listener {}

    public interface OnEndListener extends Listener {}

    public interface OnNumberChangeListener extends Listener {}

    private float fromNumber;
    private float toNumber;
    private long duration = 1000L;
    /**
     * -1 lets format choose: whole numbers when both ends of the range are whole, otherwise one
     * decimal.
     */
    private int decimalPlaces = -1;
    private Listener listener;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startRise(float from, float to, Listener listener) {
        startRise(from, to, duration, listener);
    }

    public void startRise(float from, float to, long duration, Listener listener) {
        this.fromNumber = from;
        this.toNumber = to;
        this.duration = duration;
        this.listener = listener;
        start();
    }

    public void riseTo(float from, float to, Listener listener) {
        startRise(from, to, duration, listener);
    }

    public void animateTo(float from, float to, long duration, Listener listener) {
        startRise(from, to, duration, listener);
    }

    /**
     * Sets only the target and returns this for chaining; nothing counts until start runs.
     */
    public RiseNumberTextView withNumber(float number) {
        this.toNumber = number;
        return this;
    }

    /** Shows the number at once, with no count. */
    public void setNumber(float number) {
        fromNumber = number;
        toNumber = number;
        // Both ends are set first, so with automatic places 12.0 shows as 12.
        setText(format(number));
    }

    public void setFromNumber(float number) {
        this.fromNumber = number;
    }

    public void setToNumber(float number) {
        this.toNumber = number;
    }

    public void setStartValue(float number) {
        this.fromNumber = number;
    }

    public void setEndValue(float number) {
        this.toNumber = number;
    }

    /** The name the WeChat page gives the count's duration, in milliseconds. */
    public void setTargetNumber(float duration) {
        setDuration((long) duration);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setOnEnd(Listener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** The names the authorization screen uses. */
    public boolean isRising() {
        return isRunning();
    }

    public void rise(float from, float to, Listener listener) {
        startRise(from, to, listener);
    }

    public void start() {
        if (animator != null) {
            // Listeners come off before cancel, because cancel ends the animator and would
            // otherwise fire the old end callbacks and write the old target over the new count.
            animator.removeAllListeners();
            animator.cancel();
        }
        final float from = fromNumber;
        // Copied so that the end callback reports this run's range even if the setters change the
        // fields during the count.
        final float to = toNumber;
        animator = ValueAnimator.ofFloat(from, to);
        // Negative durations become 0, which ends the count on its first frame.
        animator.setDuration(Math.max(duration, 0));
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            setText(format(value));
            // The listener field is read live on each frame and at the end, so setOnEnd during a
            // run takes effect at once.
            if (listener != null) {
                float fraction = animation.getAnimatedFraction();
                listener.onProgress(value, fraction);
                listener.onUpdate(value);
                listener.onUpdate(value, fraction);
                listener.onRise(value, fraction);
                listener.onRiseUpdate(value);
                listener.onRiseUpdate(value, fraction);
                listener.onRiseProgress(value, fraction);
                listener.onRiseRange(value, fraction);
                listener.onRiseChanged(value, fraction);
                listener.onNumberChange(value, fraction);
                listener.onNumberUpdate(value, fraction);
                listener.onRangeChanged(value, fraction);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact target is written before the end callbacks run, so they see the final
                // text.
                setText(format(to));
                Listener l = listener;
                if (l != null) {
                    l.onEnd(to);
                    l.onEnd(from, to);
                    l.onFinish(to);
                    l.onEndFinish(to);
                    l.onRise(to);
                    l.onRiseEnd(to);
                    l.onRiseFinish(from, to);
                    l.onNumberUpdate(to);
                    l.onValueChanged(to);
                }
            }
        });
        animator.start();
    }

    private String format(float value) {
        int places = decimalPlaces;
        if (places < 0) {
            // Example: a count from 0 to 100 shows whole numbers (37), while one from 0 to 2.5
            // shows one decimal (1.3). The fields are read on every call, so changing the range
            // mid-count can switch the format.
            places = (fromNumber == (int) fromNumber && toNumber == (int) toNumber) ? 0 : 1;
        }
        if (places == 0) {
            // Math.round on a float gives an int, so 36.6 shows as 37.
            return String.valueOf(Math.round(value));
        }
        // Locale.US keeps a dot as the separator; with 2 places, 3.14159 shows as 3.14.
        return String.format(Locale.US, "%." + places + "f", value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Listeners are removed before cancelling, so a view leaving the window gets no end
            // callbacks and its text stays at the last frame.
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
