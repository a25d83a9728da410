package app.clean.ui;

import com.quatano.floatwindow.SizeFormatter;

/**
 * Counts the QQ page's wait size up from the size shown before to the new total.
 */
public class NumberRiseTask implements Runnable {
    public final QqCleanFragment host;
    public final long from;
    public final long to;

    public NumberRiseTask(QqCleanFragment host, long from, long to) {
        this.host = host;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        if (QqCleanFragment.isViewDestroyed(host) || host.mWaitCleanSize == null) {
            return;
        }
        SizeFormatter.FormattedSize target = SizeFormatter.format(to);
        float toValue = Float.parseFloat(target.value);
        float fromValue = to == 0 ? 0 : toValue * from / to;
        host.mWaitCleanUnit.setText(target.unit.text);
        host.mWaitCleanSize.startRise(fromValue, toValue, null);
    }
}
