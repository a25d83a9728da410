/*
 * Puts a 10dp bottom gap under rows of the fragment's menu list.
 */
package app.clean.ui;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.DensityUtil;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final ToolkitFragment fragment;

    public ItemSpacingDecoration(ToolkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition,
            @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // No bottom spacing for the last four items
        if (itemPosition < ToolkitFragment.getMenuItems(fragment).size() - 4) {
            outRect.bottom = DensityUtil.dp2px(fragment.getContext(), 10f);
        }
    }
}
