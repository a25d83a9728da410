/*
 * A RelativeLayout that tells an optional listener each time it is asked whether to intercept a
 * touch event, while leaving the interception decision to RelativeLayout.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public OnInterceptTouchListener listener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener gets no event details and cannot change the result, which always comes from
        // the superclass.
        if (listener != null) {
            listener.onInterceptTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchListener onInterceptTouchEventListener) {
        this.listener = onInterceptTouchEventListener;

    }

    public interface OnInterceptTouchListener {
        void onInterceptTouch();
    }
}
