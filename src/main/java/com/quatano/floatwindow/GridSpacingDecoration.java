/*
 * Gives every cell of a RecyclerView grid the same margin on all four sides, converted from dp to
 * pixels once when the decoration is built.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The same spacing (in dp) around every cell of a picture grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(Context context, int spacingDp) {
        this.spacing = DensityUtil.dp2px(context, spacingDp);
    }

    /**
     * Each side gets the full spacing, so neighbouring cells end up twice as far apart. With 4 dp,
     * cells sit 8 dp from each other but 4 dp from the grid's edge.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
