package app.clean.ui;

/**
 * Counts the waiting-to-clean size up from what is shown to the new total.
 */
public class CountUpTask implements Runnable {
    public final WechatCleanFragment fragment;
    public final long from;
    public final long to;

    public CountUpTask(WechatCleanFragment fragment, long from, long to) {
        this.fragment = fragment;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        if (fragment.mWaitCleanSize == null) {
            return;
        }
        WechatCleanFragment.writeDisplayedSize(fragment, from);
        fragment.mWaitCleanSize.startRise(fragment.displayedSize, to, null);
    }
}
