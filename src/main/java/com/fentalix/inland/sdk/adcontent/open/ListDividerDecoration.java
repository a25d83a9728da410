/*
 * Draws a divider between the rows of a RecyclerView laid out by a LinearLayoutManager and adds
 * room for it below each item. The constructors choose the look: the theme's listDivider drawable,
 * a drawable resource whose own height sets the thickness, or a solid colour painted at a given
 * height. onDraw picks the drawing pass from the orientation checked in the constructor.
 * getItemOffsets adds dividerHeight pixels under every item.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration{

    /**
     * 数组中要获取对应位置属性的下标值，系统主题的listDivider属性正好是它的所引值
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Either or both of divider and dividerPaint can be set, and each non-null one is drawn at the
     * same bounds, the drawable first.
     */
    public Drawable divider; // 分隔线
    public Paint dividerPaint; // 画笔
    public int orientation; // 方向
    public int dividerHeight = 2; // 默认是2px

    public ListDividerDecoration(Context context, int orientation) {
        // Any other orientation fails here, before the theme is read, so an instance always holds
        // VERTICAL or HORIZONTAL.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // 获取系统属性
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // 从主题中获取默认的分割线
        this.divider = a.getDrawable(0);
        // 释放 TypedArray
        a.recycle();
    }

    /**
     * 设置分隔线资源图像文件
     *
     * @param context
     * @param orientation
     * @param drawableId
     */
    public ListDividerDecoration(Context context, int orientation, int drawableId) {
        // Replaces the theme drawable loaded by the chained constructor, and the thickness follows
        // the new drawable, e.g. a 1 px line resource gives 1 px strips and 1 px offsets.
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * 设置分隔线的高度和颜色
     *
     * @param context
     * @param orientation
     * @param dividerHeight
     * @param dividerColor
     */
    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // The chained constructor still loads the theme divider, so when the theme provides one,
        // both that drawable and the coloured rectangle are drawn, the rectangle on top.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Vertical strips for horizontal lists: each spans the parent's height inside its top and
     * bottom padding and starts just past the child's right margin. For example, a child with
     * right 200 and rightMargin 4 gets a strip from x 204 to 206 at the default height of 2.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        // 在每一项的右边绘制分隔线
        final int childCount = parent.getChildCount();
        // Only the children attached at this moment are visited, so the dividers are worked out
        // again on every draw as rows scroll.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Horizontal lines for vertical lists, drawn across the parent's width inside its padding. For
     * example, a child with bottom 300 and bottomMargin 8 gets a line from y 308 to 310 when
     * dividerHeight is 2.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        // 在每一项的底部绘制分隔线
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // A vertical list gets horizontal lines below its rows; the constructor leaves HORIZONTAL
        // as the only other possible value, which gets vertical strips right of its items.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(canvas, parent);
        } else {
            drawVerticalDividers(canvas, parent);
        }
    }

    /**
     * outRect.set replaces whatever the superclass wrote, so only the bottom offset remains, in
     * either orientation.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 每一项的底部留出分隔线的高度
        outRect.set(0, 0, 0, dividerHeight);
    }

}
