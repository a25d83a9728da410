/*
 * Adds a 1dp bottom offset under every big-file list row except the last, which leaves a 1dp gap
 * between rows.
 */
package app.clean.ui;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.DensityUtil;

public class DividerDecoration2 extends RecyclerView.ItemDecoration
{
    public final ToolkitFragment fragment;

    public DividerDecoration2(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition,
            @NonNull RecyclerView parent)
    {
        super.getItemOffsets(outRect, itemPosition, parent);
        // Example: with 5 items, positions 0 to 3 get the gap and position 4 does not. An empty
        // list gives a bound of -1, so no row is offset.
        if (itemPosition < ToolkitFragment.getBigfileItems(fragment).size() - 1)
            outRect.bottom = DensityUtil.dp2px(fragment.getContext(), 1f);
    }
}
