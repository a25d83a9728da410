/*
 * Runnable posted to the main looper by AppManagerActivity.showAppList; it writes the formatted
 * total size into the activity's mTotalSize label.
 */
package app.clean.ui;

import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;

public class TotalSizeUpdater implements Runnable {
    public final AppManagerActivity activity;
    public final SizeFormatter.FormattedSize size;
    
    public TotalSizeUpdater(AppManagerActivity activity, SizeFormatter.FormattedSize size) {
        this.activity = activity;
        this.size = size;
    }
    
    @Override
    public void run() {
        // The size's toString output fills the placeholder of the app_uninstall_total_size string.
        activity.mTotalSize.setText(activity.getString(R.string.app_uninstall_total_size, size.toString()));
    }
}
