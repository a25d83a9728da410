/*
 * Item decoration that leaves a 1 dp gap below every history row, and the gap serves as the
 * divider line.
 */
package app.clean.ui;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.DensityUtil;
import com.fentalix.sdk.join.BaseApplication;

/**
 * 线条
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final RedPacketHistoryActivity activity;

    public DividerDecoration(RedPacketHistoryActivity activity1) {
        activity = activity1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // Density comes from the application instance, not from the stored activity.
        outRect.bottom = DensityUtil.dip2px(BaseApplication.getInstance(), 1);
    }
}
