/*
 * Reacts when a RiseNumberTextView count animation ends: if the activity's total byte count moved
 * on during the animation, it starts another from the last shown size to the current total. It
 * reads its activity and duration from the TotalUpdateRunnable that created it. It shares the
 * activity's last-size record with that runnable through CleanWXActivity's static accessors. The
 * chain stops once the recorded last size equals the total.
 */
package com.tortelio.clean.wxclean;

import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.FileSizeFormatter;

public class RiseListener implements RiseNumberTextView.EndListener{

    /**
     * Source of the activity and of the animation duration (its value field), shared with the
     * update that started the first animation.
     */
    public final TotalUpdateRunnable runnable;

    public RiseListener(TotalUpdateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onEnd(float toFloat) {
        // Once the activity is destroyed its views may be unbound, so no further animation is
        // started.
        if(CleanWXActivity.isDestroyed(runnable.activity)){
            return;
        }
        // The total changed while animating: animate again from the last shown size to the current total
        if(CleanWXActivity.getLastSize(runnable.activity) != CleanWXActivity.getTotalBytes(runnable.activity)){
            // Each format gives a value string and a unit; the new total decides the unit label,
            // while the start number comes from the last shown size.
            final FileSizeFormatter.FormattedSize totalFormat = FileSizeFormatter.format(CleanWXActivity.getTotalBytes(runnable.activity));
            final FileSizeFormatter.FormattedSize lastFormat = FileSizeFormatter.format(CleanWXActivity.getLastSize(runnable.activity));
            runnable.activity.mWaitCleanSize.setFromNumber(Float.valueOf(lastFormat.value));
            if(!runnable.activity.mWaitCleanUnit.getText().toString().equals(totalFormat.unit.symbol)){
                // The unit label already exists here because an earlier animation set it, so a
                // unit change always switches to one decimal place.
                runnable.activity.mWaitCleanSize.setDecimals(1);
                runnable.activity.mWaitCleanUnit.setText(totalFormat.unit.symbol);
            }
            runnable.activity.mWaitCleanSize.setText(totalFormat.value);
            runnable.activity.mWaitCleanSize.setToNumber(Float.valueOf(totalFormat.value));
            // Reuses the duration of the update that first started the chain.
            runnable.activity.mWaitCleanSize.setDuration(runnable.value);
            runnable.activity.mWaitCleanSize.start();
            // Recording the total here means a later onEnd compares against it, and no new
            // animation starts unless the total has changed again.
            CleanWXActivity.setLastSize(runnable.activity, CleanWXActivity.getTotalBytes(runnable.activity));
        }
    }

    @Override
    public void onUpdate(float forwardTime, float networkLoadDuration) {

    }
}
