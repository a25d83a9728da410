/*
 * Adapts scanner callbacks to the fragment. A finished per-item list is wrapped in a
 * CleanScanResult and passed to onItemScanned. Each single file found adds its size to the
 * fragment's pending total and animates the shown size toward it over 500 ms. The progress and
 * finish callbacks do nothing.
 */
package app.clean.ui;

import android.util.Log;

import com.quatano.floatwindow.CleanScanResult;
import com.quatano.floatwindow.FileNode;
import com.quatano.floatwindow.ScanListener;

import java.util.List;

/**
 * 回调监听器
 */
public class ScanCallbackListener implements ScanListener.ScanCallback {

    public final TencentCleanFragment fragment;

    public ScanCallbackListener(TencentCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileInfoList(int itemId, final List<FileNode> cleanItemList, final long ssUpdTime) {
        Log.d(TencentCleanFragment.TAG, "setSizeAnim onFileInfoList: " + itemId);
        // The third argument is null, and ssUpdTime is not passed on.
        CleanScanResult result = new CleanScanResult(itemId, cleanItemList, null);
        fragment.onItemScanned(itemId, result);
    }

    @Override
    public void onFileInfo(final int itemId, final FileNode item) {
        Log.d(TencentCleanFragment.TAG, "setSizeAnim onFileInfo: " + itemId);

        // The pending total grows across all item ids. It is read again after being set, so the
        // target includes this file: a pending 2048 plus a 1024-byte file animates to 3072.
        TencentCleanFragment.setPendingSize(fragment, TencentCleanFragment.getPendingSize(fragment) + item.getSize());
        TencentCleanFragment.animateSizeChange(fragment, TencentCleanFragment.getPendingSize(fragment), 500L);
    }

    @Override
    public void onItemProgress(final int itemId, final long accurateModifyTime) {
    }

    @Override
    public void onFinish() {
    }
}
