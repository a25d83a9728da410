/*
 * Gives every item in a RecyclerView the same inset on all four sides, so neighbouring items sit
 * twice that distance apart.
 */
package app.clean.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.DensityUtil;

public class RubbishSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public final SameImgActivity host;

    public RubbishSpacingDecoration(SameImgActivity host, Context context, int spacing) {
        super();
        this.host = host;
        // Converted from dp to pixels once here, and getItemOffsets reuses the pixel value.
        this.spacing = DensityUtil.dp2px(context, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
