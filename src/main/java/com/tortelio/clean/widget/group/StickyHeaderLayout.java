/*
 * FrameLayout with only the code and layout-inflation constructors, so it lays out its children
 * exactly as a FrameLayout does.
 */
package com.tortelio.clean.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the grouped picture lists; the pages only show or hide it.
 */
public class StickyHeaderLayout extends FrameLayout {
    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
