/*
 * Creates workers that get their threads from a ThreadFactory. By default this is a
 * PriorityThreadFactory whose priority comes from the rx2.newthread-priority system property, and
 * createWorker wraps the factory in a new ThreadWorker on each call.
 */
package com.quatano.floatwindow;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    public static final String THREAD_NAME = "RxNewThreadScheduler";

    public static final String PRIORITY_PROPERTY = "rx2.newthread-priority";

    public static final PriorityThreadFactory DEFAULT_FACTORY;

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    static {
        // An absent or non-numeric property gives NORM_PRIORITY, and other values are clamped to
        // 1..10, so 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(
                Thread.MIN_PRIORITY,
                Math.min(
                        Thread.MAX_PRIORITY,
                        Integer.getInteger(PRIORITY_PROPERTY, Thread.NORM_PRIORITY)
                )
        );
        DEFAULT_FACTORY = new PriorityThreadFactory(THREAD_NAME, priority);
    }

    @Override
    @NonNullResult
    public Scheduler.Worker createWorker() {
        return new ThreadWorker(threadFactory);
    }
}
