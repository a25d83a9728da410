/*
 * Receives scan events for the fragment. Each scanned file adds to a running extra size, which is
 * animated over 500 ms. Each finished type is grouped and handed to CleanDataUpdateTask on the
 * main thread. Once the fragment's needRefresh flag is set, finished results are dropped.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanResult;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanListener;

import java.util.List;

public class CleanDataCallback implements ScanListener.ScanCallback {
    public final WechatCleanFragment host;

    public CleanDataCallback(WechatCleanFragment wechatCleanFragment) {
        this.host = wechatCleanFragment;
    }

    @Override
    public void onProgress(int type, long size) {

    }

    @Override
    public void onFileScanned(int type, ScanItem item) {
        Log.d(WechatCleanFragment.TAG, "setSizeAnim onFileInfo: " + type);
        // Adds this file's size to the running extra size and animates the displayed value toward
        // the new sum.
        WechatCleanFragment.setExtraSize(host, WechatCleanFragment.getExtraSize(host) + item.getSize());
        WechatCleanFragment.updateWaitSizeOf(host, WechatCleanFragment.getExtraSize(host), 500L);
    }

    @Override
    public void onScanFinished(int type, List<ScanItem> list, long size) {
        CleanScanResult result = new CleanScanResult(type, list, null);
        // CleanDataUpdateTask sets this flag once every type is cached, so later results cannot
        // change the cache after that point.
        if (WechatCleanFragment.isNeedRefresh(host)) {
            return;
        }
        LogUtil.log(WechatCleanFragment.TAG, "subscribe cleanListData...." + result.type);
        CleanGroupItem info = CleanItemFactory.create(result.items);
        // Posted to the main looper because the task changes views and the shared static cache.
        new Handler(Looper.getMainLooper()).post(new CleanDataUpdateTask(this, type, info));
    }

    @Override
    public void onFinish() {

    }
}
