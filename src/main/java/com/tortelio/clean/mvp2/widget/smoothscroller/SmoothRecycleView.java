/*
 * A RecyclerView that reports every touch event as handled, so user drags never scroll it and it
 * moves only when code scrolls it.
 */
package com.tortelio.clean.mvp2.widget.smoothscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 消费所有触摸事件但不做处理，用户无法手动滑动
 */
public class SmoothRecycleView extends RecyclerView {


    public SmoothRecycleView(@NonNull Context context) {
        this(context,null);
    }

    public SmoothRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SmoothRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true without calling super consumes the gesture, so RecyclerView's own drag
        // and fling handling never runs.
        return  true;
    }
}
