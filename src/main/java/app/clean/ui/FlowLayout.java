/*
 * Lays out children left to right and starts a new row when the next child, margins included,
 * would pass the inner width. onMeasure sizes the view from the widest row and the sum of row
 * heights, except along an EXACTLY dimension. onLayout rebuilds the rows from the measured sizes
 * and places each child. The rows are kept in mAllViews, with heights at the same index in
 * mLineHeight. Child layout params must be LinearLayout.LayoutParams, which onMeasure casts to.
 */
package app.clean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlowLayout extends LinearLayout {


    // 整合所有的子View
    public List<List<View>> mAllViews = new ArrayList<List<View>>();

    // 每一行的高度
    public List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    public void onLayout(boolean arg0, int arg1, int arg2, int arg3,
                            int arg4) {
        // Both lists are cleared first, so rows from an earlier pass do not pile up.
        mAllViews.clear();
        mLineHeight.clear();

        // 当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        // 存储每一行所有的childView
        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();

        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // 如果需要换行
            if (cWidth + lp.leftMargin + lp.rightMargin + lineWidth > width - getPaddingLeft() - getPaddingRight()) {
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);
                // 重置行的宽高
                lineWidth = 0;
                // The new row starts at this child's height. The max on the next lines then keeps
                // it unless a taller child follows.
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                // 重置View的集合
                lineViews = new ArrayList<View>();
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // 处理最后一行
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = mAllViews.size();

        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children still took part in row breaking above with their measured size,
                // but they are never placed.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                // Advances past this child's width and both horizontal margins. left is reset to
                // the left padding at each new row.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Row height already includes the tallest child's vertical margins.
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int arg0, int arg1) {
        int widthMode = View.MeasureSpec.getMode(arg0);

        int widthVal = View.MeasureSpec.getSize(arg0);
        int heightMode = View.MeasureSpec.getMode(arg1);
        int heightVal = View.MeasureSpec.getSize(arg1);

        // 存放ChildView中最宽的View
        int width = 0;
        // 当前活动行的总宽
        int lineWidth = 0;

        // 所有行的总高
        int height = 0;
        // 当前活动行的总高
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            // The parent's specs are passed on unchanged. measureChild takes this view's padding
            // off them.
            measureChild(childView, arg0, arg1);
            LinearLayout.LayoutParams lp = (LayoutParams) childView.getLayoutParams();
            int cw = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The wrap test matches onLayout's. Here, though, a child too wide for an empty line
            // only adds 0 to height, with no extra empty row.
            if(lineWidth + cw > widthVal - getPaddingLeft() - getPaddingRight()) {
                // 记录最大的行宽
                width = Math.max(width, lineWidth);
                // 重置行的宽
                lineWidth = cw;
                // 将当前child的总高记录为下一行的行高
                height += lineHeight;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }

            // 最后一个子View时计入最后一行
            if(i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // For AT_MOST and UNSPECIFIED the content size plus padding is used. It is not capped at
        // the size given in the spec.
        if(widthMode != View.MeasureSpec.EXACTLY) {
            widthVal = width + getPaddingLeft() + getPaddingRight();
        }
        if(heightMode != View.MeasureSpec.EXACTLY) {
            heightVal = height + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthVal, heightVal);
    }
}
