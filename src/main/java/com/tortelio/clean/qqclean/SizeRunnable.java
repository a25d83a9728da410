/*
 * Animates the pending-clean size that CleanQQActivity shows, from the bytes already displayed up
 * to a new target, then keeps catching up to the activity's latest total. run starts an animation
 * only when none is running and the target differs from the activity's progress bytes, then
 * records the target as the new progress. RiseEndListener is attached on each start and, when the
 * animation ends, chains another animation toward getTotalSize. A run that lands during an
 * animation is dropped, and the end listener later brings the display to the current total.
 */
package com.tortelio.clean.qqclean;

import android.text.TextUtils;

import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.FileSizeFormatter;

/**
 * 作用：以数字动画刷新待清理大小
 */

public class SizeRunnable implements Runnable {

    public final CleanQQActivity cleanActivity;
    public final long duration;
    public final long endSize;

    public SizeRunnable(CleanQQActivity activity, long duration, long waitCleanSize) {
        cleanActivity = activity;
        this.duration = duration;
        endSize = waitCleanSize;
    }

    @Override
    public void run() {
        RiseNumberTextView riseNumberTextView = cleanActivity.mWaitCleanSize;
        // The field is null once the binding has been unbound, and in that case the runnable does
        // nothing.
        if (riseNumberTextView != null) {
            riseNumberTextView.setDuration(duration);
            // Skipping while an animation runs avoids restarting it midway; if progress already
            // equals the target, the shown number is already correct.
            if (!riseNumberTextView.isRunning() && CleanQQActivity.getProgressBytes(cleanActivity) != endSize) {
                FileSizeFormatter.FormattedSize endFormattedSize = FileSizeFormatter.format(endSize);
                FileSizeFormatter.FormattedSize startFormattedSize = FileSizeFormatter.format(CleanQQActivity.getProgressBytes(cleanActivity));
                // The start value is formatted from the bytes recorded by the previous animation,
                // so the count continues from the number last shown.
                cleanActivity.mWaitCleanSize.setFromNumber(Float.valueOf(startFormattedSize.value));
                //处理单位
                if (!cleanActivity.mWaitCleanUnit.getText().toString().equals(endFormattedSize.unit.label)) {
                    // Number type 0 is chosen only while the unit text is still empty; for
                    // example, the first run sees an empty label and passes 0, while later unit
                    // changes pass 1.
                    cleanActivity.mWaitCleanSize.setNumberType(TextUtils.isEmpty(cleanActivity.mWaitCleanUnit.getText().toString()) ? 0 : 1);
                    cleanActivity.mWaitCleanUnit.setText(endFormattedSize.unit.label);
                }
                cleanActivity.mWaitCleanSize.setText(endFormattedSize.value);
                cleanActivity.mWaitCleanSize.setToNumber(Float.valueOf(endFormattedSize.value));
                cleanActivity.mWaitCleanSize.setOnEnd(new RiseEndListener(this));
                // Progress is recorded as endSize right after the start, before the animation
                // finishes, so the next check in run or onEnd compares against the value this
                // animation is heading to.
                cleanActivity.mWaitCleanSize.start();
                //更新进度
                CleanQQActivity.setProgressBytes(cleanActivity, endSize);
            }
        }
    }

    /**
     * Attached on every start; onProgress is left empty, and only onEnd acts.
     */
    public class RiseEndListener implements RiseNumberTextView.OnEndListener {

        public final SizeRunnable sizeRunnable;

        public RiseEndListener(SizeRunnable sizeRunnable) {
            this.sizeRunnable = sizeRunnable;
        }

        @Override
        public void onProgress(float v, float v1) {

        }

        @Override
        public void onEnd(float v) {
            // Stops once the activity reports itself destroyed, so no further animation is chained
            // onto a finished screen.
            if (CleanQQActivity.isDestroyed(cleanActivity)) {
                return;
            }
            // If the total changed while the last animation ran, a new animation runs from the
            // recorded progress to the total; if they are equal, the chain stops here.
            if (CleanQQActivity.getProgressBytes(cleanActivity) != CleanQQActivity.getTotalSize(cleanActivity)) {
                FileSizeFormatter.FormattedSize totalFormattedSize = FileSizeFormatter.format(CleanQQActivity.getTotalSize(cleanActivity));
                FileSizeFormatter.FormattedSize progressFormattedSize = FileSizeFormatter.format(CleanQQActivity.getProgressBytes(cleanActivity));
                cleanActivity.mWaitCleanSize.setFromNumber(Float.valueOf(progressFormattedSize.value));
                //处理单位
                if (!cleanActivity.mWaitCleanUnit.getText().toString().equals(totalFormattedSize.unit.label)) {
                    // Unlike run, a unit change here always uses number type 1.
                    cleanActivity.mWaitCleanSize.setNumberType(1);
                    cleanActivity.mWaitCleanUnit.setText(totalFormattedSize.unit.label);
                }
                cleanActivity.mWaitCleanSize.setText(totalFormattedSize.value);
                cleanActivity.mWaitCleanSize.setToNumber(Float.valueOf(totalFormattedSize.value));
                // Reuses the duration of the runnable that created this listener.
                sizeRunnable.cleanActivity.mWaitCleanSize.setDuration(sizeRunnable.duration);

                cleanActivity.mWaitCleanSize.start();
                //更新进度
                CleanQQActivity.setProgressBytes(cleanActivity, CleanQQActivity.getTotalSize(cleanActivity));
            }
        }
    }
}
