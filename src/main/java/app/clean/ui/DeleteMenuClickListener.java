/*
 * Handles taps on a history row's swipe menu. It first closes the menu, then for the first item of
 * the right-side menu it prepares a single-record delete and shows the confirmation dialog.
 */
package app.clean.ui;

import com.quatano.floatwindow.MenuBridge;
import com.quatano.floatwindow.OnItemMenuClickListener;
import com.tortelio.clean.R;

public class DeleteMenuClickListener implements OnItemMenuClickListener {
    public final RedPacketHistoryActivity activity;

    public DeleteMenuClickListener(RedPacketHistoryActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(MenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int index = menuBridge.getPosition();
        // -1 表示右侧菜单
        if (direction == -1) {
            // Index 0 is the only item the menu creator adds. The row position is stored so the
            // dialog callback can pick the record.
            if (index == 0) {
                activity.deleting = true;
                activity.pendingPosition = position;
                activity.deleteDialog.setContent(R.string.qhb_history_delete_one_confirm, 0);
                activity.deleteDialog.show();
            }
        }
    }
}
