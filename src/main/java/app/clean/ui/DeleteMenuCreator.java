/*
 * Builds the swipe menu for every history row, whatever its view type: a single delete item with a
 * red background and white title on the right side. The left menu stays empty.
 */
package app.clean.ui;

import com.quatano.floatwindow.DensityUtil;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.quatano.floatwindow.SwipeMenuItem;
import com.tortelio.clean.R;

public class DeleteMenuCreator implements SwipeMenuCreator {
    public final RedPacketHistoryActivity activity;

    public DeleteMenuCreator(RedPacketHistoryActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getActivity());
        deleteItem.setTitle(activity.getResources().getString(R.string.delete));
        deleteItem.setBackground(activity.getResources().getColor(R.color.color_FF2D27));
        deleteItem.setIcon(-1);
        // The width is 60 dp converted to pixels for the current screen.
        deleteItem.setWidth(DensityUtil.dip2px(activity.getActivity(), 60));
        deleteItem.setTitleColor(activity.getResources().getColor(R.color.common_white));
        // Adding the item to rightMenu only is what makes the click listener's direction -1 check
        // match it.
        rightMenu.addMenuItem(deleteItem);
    }
}
