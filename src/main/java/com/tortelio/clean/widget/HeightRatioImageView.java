/*
 * Image view whose measured size keeps a proportion read from XML. When widthRatio is set, the
 * height follows the width; otherwise, when heightRatio is set, the width follows the height.
 * Otherwise both sides come straight from the measure specs.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.clean.ui.StyleableAttrs;

/**
 * <p>
 * 高度比例ImageView
 * <p>
 */
public class HeightRatioImageView extends AppCompatImageView {
    /**
     * -1 means unset. Any value above -1, including 0, counts as set.
     */
    public float widthRatio = -1, heightRatio = -1;

    public HeightRatioImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public HeightRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public HeightRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray attributeSet = context.obtainStyledAttributes(attrs, StyleableAttrs.HeightRatioImageView);
        // Attribute index 0 feeds widthRatio and index 1 feeds heightRatio. Each keeps -1 when the
        // attribute is absent or attrs is null.
        widthRatio = attributeSet.getFloat(0, widthRatio);
        heightRatio = attributeSet.getFloat(1, heightRatio);
        attributeSet.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent measures first, and setMeasuredDimension below then replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth, measuredHeight;
        // widthRatio takes priority. For example, a spec width of 300 and widthRatio 0.5 give
        // height 150. The cast truncates, so 0.33 on 100 gives 33.
        if (widthRatio > -1) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = (int) (measuredWidth * widthRatio);
        } else if (heightRatio > -1) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            measuredWidth = (int) (measuredHeight * heightRatio);
        } else {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
