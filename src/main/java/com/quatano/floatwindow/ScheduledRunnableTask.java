/*
 * Runs a Runnable as a Callable, recording the running thread and marking the task FINISHED
 * afterwards even when the runnable throws; failures are reported and rethrown.
 */
package com.quatano.floatwindow;

import java.util.concurrent.Callable;

public final class ScheduledRunnableTask extends BaseDirectTask implements Callable<Void> {
    public static final long SERIAL_VERSION_UID = 1811839108042568751L;

    public ScheduledRunnableTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            try {
                runnable.run();
            } finally {
                // Runs before the outer catch, so the task is already FINISHED and runner cleared
                // when an error is reported.
                lazySet(FINISHED);
                runner = null;
            }
        } catch (Throwable ex) {
            // report the failure, then hand it on to the caller
            ErrorPlugins.onError(ex);
            // Only unchecked throwables can reach here, so the precise rethrow needs no throws
            // clause.
            throw ex;
        }
        return null;
    }
}
