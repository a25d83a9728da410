/*
 * Collects the results of the header-triggered scan. Each finished type is grouped into
 * WechatCleanFragment.pendingInfos and its scan is stopped. Once every requested type has
 * reported, CleanResultActivity is opened with a source extra of 1.
 */
package app.clean.ui;

import android.content.Intent;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanScanResult;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanListener;

import java.util.List;

public class CleanTypeCallback implements ScanListener.ScanCallback {
    public final CleanClickListener owner;
    /**
     * The full list of requested type ids, shared by all callbacks of one round; only its length
     * is read, as the completion target.
     */
    public final int[] typeIds;

    public CleanTypeCallback(CleanClickListener cleanClickListener, int[] typeIds) {
        this.owner = cleanClickListener;
        this.typeIds = typeIds;
    }

    @Override
    public void onProgress(int type, long size) {

    }

    @Override
    public void onFileScanned(int type, ScanItem item) {

    }

    @Override
    public void onScanFinished(int type, List<ScanItem> list, long size) {
        CleanScanResult result = new CleanScanResult(type, list, null);
        CleanGroupItem item = CleanItemFactory.create(result.items);
        // The map is keyed by type, so a repeated type replaces its entry and does not advance the
        // count.
        WechatCleanFragment.pendingInfos.append(result.type, item);
        // every requested type has reported back: open the result page
        if (WechatCleanFragment.pendingInfos.size() == typeIds.length) {
            Intent intent = new Intent(owner.host.getContext(), CleanResultActivity.class);
            intent.putExtra("extra_from_type", 1);
            owner.host.startActivity(intent);
        }
        // The stop comes after the check, so the last type's scan is also stopped once the result
        // page has been requested.
        CleanScanManager.getInstance().stop(type);
    }

    @Override
    public void onFinish() {

    }
}
