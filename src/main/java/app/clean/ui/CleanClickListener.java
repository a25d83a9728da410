/*
 * Handles the fragment's header clicks. The back items close the activity, and the right item
 * starts a new scan of four types whose combined results open CleanResultActivity.
 */
package app.clean.ui;

import android.util.SparseArray;
import android.view.View;

import com.quatano.floatwindow.CleanScanManager;
import com.tortelio.clean.R;

public class CleanClickListener implements View.OnClickListener {
    public final WechatCleanFragment host;

    public CleanClickListener(WechatCleanFragment wechatCleanFragment) {
        host = wechatCleanFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                // Runs the fragment's exit hook before closing the hosting activity.
                host.canExit();
                host.getActivity().finish();
                break;
            case R.id.header_right:
                int[] typeIds = new int[]{6, 7, 9, 11};
                // A new map is installed before any scan starts, so CleanTypeCallback counts only
                // this round's results toward the four it expects.
                WechatCleanFragment.pendingInfos = new SparseArray<>();
                for (int typeId : typeIds) {
                    CleanScanManager.getInstance().scan(typeId, new CleanTypeCallback(this, typeIds));
                }
                break;
            default:
                break;
        }
    }
}
