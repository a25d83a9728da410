/*
 * Runs a wrapped task while recording the running thread in runner. If the task throws, it clears
 * runner, cancels itself, reports the error to TaskPlugins and rethrows it.
 */
package com.quatano.floatwindow;

public final class ThreadTrackingRunnable extends TrackedTask implements Runnable {

    public static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingRunnable(Runnable actual) {
        super(actual);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            task.run();
            // runner is cleared on both paths, so it names a thread only while the task is
            // running.
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            cancel();
            TaskPlugins.onError(ex);
            throw ex;
        }
    }
}
