/*
 * Checks the system ANR traces file on a schedule and hands the result to an AnrReporter. The
 * constructor queues resetTask once and this runnable repeatedly on TaskScheduler. Each run
 * reports until one report succeeds; after that the volatile reported flag makes runs do nothing
 * until resetTask clears it.
 */
package com.quatano.floatwindow;

import java.io.File;

public class AnrMonitor implements Runnable {

    /**
     * Set only after reporter.report returns true, and cleared only by resetTask.
     */
    public volatile boolean reported = false;

    public long lastTracesModified;

    public Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            reported = false;
        }
    };

    public final AnrReporter reporter;

    public AnrMonitor(AnrReporter reporter) {
        this.reporter = reporter;
        lastTracesModified = getTracesLastModified();
        MonitorConfig.init(2L);
        TaskScheduler.getInstance().postDelayed(4500L, resetTask);
        TaskScheduler.getInstance().postRepeated(5000L, this, 40, 5000L);
    }

    private long getTracesLastModified() {
        File tracesFile = new File("/data/anr/traces.txt");
        if (tracesFile.exists()) {
            return tracesFile.lastModified();
        }
        // A missing traces file gives 0 rather than a timestamp.
        return 0;
    }

    private boolean tracesFileReadable() {
        File traceFile = new File("/data/anr/traces.txt");
        return traceFile.exists() && traceFile.canRead();
    }

    @Override
    public void run() {
        if (!reported) {
            String tracePath = null;
            // Without a readable traces file the report goes out with code 100 and a null path;
            // otherwise it goes out with 200 and the file's path.
            int code = 100;
            if (tracesFileReadable()) {
                code = 200;
                tracePath = "/data/anr/traces.txt";
            }
            boolean succ = reporter.report(code, tracePath, 25);
            if (succ) {
                reported = true;
            }
        }
    }

}
