/*
 * Image view that feeds its touches to a pinch detector, only while zoomable, and always to a tap
 * detector. Pinches change one scale factor applied to the view itself through setScaleX and
 * setScaleY. Confirmed single taps go to the listener with the touch position in the view's own
 * coordinates.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.quatano.floatwindow.OnViewTapListener;

/**
 * A picture view that pinch-zooms and reports taps.
 */
public class PView extends AppCompatImageView {
    private boolean zoomable;
    private OnViewTapListener tapListener;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PView(Context context) {
        this(context, null);
    }

    public PView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1x through 4x: at 3.5, a pinch factor of 1.5 gives 5.25, which is
                // kept at 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onViewTap(PView.this, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zoom off, pinches are ignored but the last scale stays applied.
        if (zoomable) scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps receiving the rest of the gesture; a single
        // tap is reported only after the detector's double-tap wait has passed.
        return true;
    }
}
