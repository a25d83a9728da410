package app.clean.ui;

import com.quatano.floatwindow.ByteFormatter;

/**
 * Counts the waiting-to-clean size up from what is shown to the new total, formatted with its
 * unit, over the given duration (as TencentCleanFragment.animateSizeChange does).
 */
public class CountUpTask implements Runnable {
    public final WechatCleanFragment fragment;
    public final long size;
    public final long duration;

    public CountUpTask(WechatCleanFragment fragment, long size, long duration) {
        this.fragment = fragment;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (fragment.mWaitCleanSize == null) {
            return;
        }
        ByteFormatter.FormattedSize target = ByteFormatter.format(size);
        ByteFormatter.FormattedSize shown = ByteFormatter.format(fragment.displayedSize);
        fragment.mWaitCleanUnit.setText(target.unit.text);
        // As formatted: whole bytes, one decimal place in the larger units.
        fragment.mWaitCleanSize.setDecimalPlaces(target.unit == ByteFormatter.Unit.B ? 0 : 1);
        WechatCleanFragment.writeDisplayedSize(fragment, size);
        fragment.mWaitCleanSize.startRise(Float.parseFloat(shown.value), Float.parseFloat(target.value), duration, null);
    }
}
