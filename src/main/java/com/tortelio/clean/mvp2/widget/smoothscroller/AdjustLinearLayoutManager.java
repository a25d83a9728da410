/*
 * Replaces LinearLayoutManager's default smooth scroll with an AdjustLinearSmoothScroller built
 * from this manager's scrollSpeed, scrollMode and optional callback. The setters only store values
 * in public fields, and smoothScrollToPosition reads them on each call, so set them before
 * requesting a scroll.
 */
package com.tortelio.clean.mvp2.widget.smoothscroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.AdjustLinearSmoothScroller;
import com.quatano.floatwindow.ScrollCallback;

/**
 * 控制RecyclerView平滑滚动的速度,基于AdjustLinearSmoothScroller实现
 */
public class AdjustLinearLayoutManager extends LinearLayoutManager {

    /**
     * Passed to AdjustLinearSmoothScroller.setSpeed before each smooth scroll.
     */
    public float scrollSpeed = 700f;

    public ScrollCallback callback;

    /**
     * Returns this so the call can be chained after construction; while the callback stays null,
     * the scroller gets none.
     */
    public AdjustLinearLayoutManager setCallback(ScrollCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Stays 0 until setScrollMode is called, and is passed as-is to the scroller's constructor.
     */
    public int scrollMode;
    public AdjustLinearLayoutManager(Context context) {
        super(context);
    }
    public AdjustLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    public AdjustLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * 使用自定义的滚动器按设定的速度和模式平滑滚动到目标位置
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The speed is set through the class, not through the new instance, so it is in place
        // before the scroller is built.
        AdjustLinearSmoothScroller.setSpeed(scrollSpeed);
        AdjustLinearSmoothScroller myScroller = new AdjustLinearSmoothScroller(recyclerView.getContext(),scrollMode);
        myScroller.setTargetPosition(position);
        if(callback != null){
            myScroller.setCallback(callback);
        }
        startSmoothScroll(myScroller);
    }

    /**
     * 设置平滑滚动的模式
     */
    public void setScrollMode(@AdjustLinearSmoothScroller.ScrollMode int mode){
        this.scrollMode = mode;
    }


}
