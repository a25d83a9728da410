/*
 * A single worker thread for the whole process. Tasks run one at a time in the order given, so a
 * slow task delays every later one.
 */
package com.quatano.floatwindow;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on one background thread.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    /**
     * Nothing here shuts it down, so the thread lives as long as the process.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
