/*
 * Hands out workers that run on threads from a ThreadFactory. The no-argument constructor uses one
 * shared named factory whose priority comes from a system property, and createWorker wraps the
 * chosen factory in a NewThreadWorker.
 */
package com.quatano.floatwindow;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler2 extends AbstractScheduler {

    public static final String THREAD_NAME = "RxNewThreadScheduler";

    public static final String PRIORITY_PROPERTY = "rx3.newthread-priority";

    public static final NamedThreadFactory THREAD_FACTORY;

    static {

        // Clamps the property into 1..10. For example, a value of 15 gives 10, and no property
        // gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(PRIORITY_PROPERTY, Thread.NORM_PRIORITY)));

        THREAD_FACTORY = new NamedThreadFactory(THREAD_NAME, priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler2() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler2(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @NonNull
    @Override
    public AbstractScheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }

}
