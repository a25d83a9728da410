/*
 * Carries a new byte total and an animation duration to the activity's counter view and animates
 * the shown size toward that total. It runs only when the view is still bound and idle. It starts
 * from the activity's last recorded size, switches the unit label when the unit changes, and
 * attaches a RiseListener. That listener catches totals that arrive while the animation is still
 * running. After starting, it records the total as the activity's last size.
 */
package com.tortelio.clean.wxclean;

import android.text.TextUtils;

import com.wikiopen.obf.FileSizeFormatter;

public class TotalUpdateRunnable implements Runnable{

    /**
     * Used as the counter animation's duration through setDuration, both here and by RiseListener.
     */
    public final long value;
    public final long total;
    public final CleanWXActivity activity;

    public TotalUpdateRunnable(CleanWXActivity activity, long value, long total) {
        this.activity = activity;
        this.value = value;
        this.total = total;
    }

    @Override
    public void run() {
        // mWaitCleanSize is null once the view binding has been cleared, so the update is dropped.
        if(activity.mWaitCleanSize != null) {
            activity.mWaitCleanSize.setDuration(value);
            // A running animation is left alone; its RiseListener compares the activity's total
            // bytes when it ends and animates on if they differ.
            if (!activity.mWaitCleanSize.isRunning()) {
                if(CleanWXActivity.getLastSize(activity) != total){
                    final FileSizeFormatter.FormattedSize totalFormat = FileSizeFormatter.format(total);
                    final FileSizeFormatter.FormattedSize lastFormat = FileSizeFormatter.format(CleanWXActivity.getLastSize(activity));
                    activity.mWaitCleanSize.setFromNumber(Float.valueOf(lastFormat.value));
                    if(!activity.mWaitCleanUnit.getText().toString().equals(totalFormat.unit.symbol)){
                        // An empty unit label means nothing has been shown yet, so the first
                        // display uses 0 decimals; a later unit change uses 1.
                        activity.mWaitCleanSize.setDecimals(!TextUtils.isEmpty(activity.mWaitCleanUnit.getText().toString()) ? 1 : 0);
                        activity.mWaitCleanUnit.setText(totalFormat.unit.symbol);
                    }
                    activity.mWaitCleanSize.setText(totalFormat.value);
                    activity.mWaitCleanSize.setToNumber(Float.valueOf(totalFormat.value));
                    // A new listener tied to this runnable, so a follow-up animation reuses this
                    // duration.
                    activity.mWaitCleanSize.setOnEnd(new RiseListener(TotalUpdateRunnable.this));
                    activity.mWaitCleanSize.start();
                    CleanWXActivity.setLastSize(activity, total);
                }
            }
        }
    }
}
