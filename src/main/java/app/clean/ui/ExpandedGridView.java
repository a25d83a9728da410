/*
 * A GridView that reports a height tall enough for every row, so it never scrolls by itself and
 * shows all its items at once.
 */
package app.clean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 高度按 AT_MOST 最大值测量，使全部行都展开显示
 */
public class ExpandedGridView extends GridView {

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bound is shifted right by two because MeasureSpec keeps the mode in the top two
        // bits. AT_MOST with this very large bound lets GridView take the full height of all its
        // rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
