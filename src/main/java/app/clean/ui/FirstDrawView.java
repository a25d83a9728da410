/*
 * A plain view that reports its first draw exactly once. onDraw sets mIsDrawn and then calls the
 * listener given to setFirstDrawListener, if one is set.
 */
package app.clean.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载首帧展示工具
 */
public class FirstDrawView extends View {

    /**
     * 监听
     */
    public OnFirstDrawListener firstDrawListener;

    /**
     * 是否加载  默认-no
     */
    public boolean mIsDrawn = false;

    public FirstDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 如果未绘制，设置已绘制并调用回调
        if (!mIsDrawn) {
            mIsDrawn = true;
            /*
             * 回调监听
             */
            if (firstDrawListener != null)
                firstDrawListener.onFirstDraw();
        }
    }

    public void setFirstDrawListener(OnFirstDrawListener firstDrawListener) {
        this.firstDrawListener = firstDrawListener;
    }
}
