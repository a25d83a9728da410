/*
 * Receives scan results for the image-clean activity. A result is grouped into the activity's
 * static cleanData and the loaded flag is set. A list refresh is then posted to the main thread.
 * The other scan events do nothing.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;

import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanResult;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanListener;

import java.util.List;

public class ScanCallback implements ScanListener.Callback {

    public final WxImageCleanActivity activity;

    public ScanCallback(WxImageCleanActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemFound(int scanState, ScanItem item) {

    }

    @Override
    public void onScanResult(int scanId, List<ScanItem> items, long maxSize) {
        CleanScanResult data = new CleanScanResult(scanId, items, null);

        WxImageCleanActivity.setDataLoaded(activity, true);
        WxImageCleanActivity.cleanData = CleanItemFactory.buildGroupItem(data.items);
        // The refresh touches views, so it is posted to the main looper instead of running here.
        new Handler(Looper.getMainLooper()).post(new RefreshRunnable(this));
    }

    @Override
    public void onSizeChanged(int scanId, long currenTotalSize) {

    }

    @Override
    public void onFinish() {

    }

}
