/*
 * Gives every grid cell the same inset on all four sides, with the spacing converted from dp to
 * pixels once, when the decoration is built.
 */
package app.clean.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.DensityUtil;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public final WxImageCleanActivity activity;

    public GridSpacingDecoration(WxImageCleanActivity activity, Context context, int spacing) {
        this.activity = activity;
        this.spacing = DensityUtil.dp2px(context, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add this inset, so the gap between two cells is twice the gap at
        // the list edge; 4 dp gives 8 dp between cells.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
