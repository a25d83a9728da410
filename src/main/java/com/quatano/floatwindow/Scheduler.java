package com.quatano.floatwindow;

import java.util.concurrent.TimeUnit;

/**
 * Base class for schedulers that run work through {@link Worker}s.
 */

public abstract class Scheduler {
  /**
   * Tolerated clock drift in nanoseconds, read in minutes from the
   * {@code rx2.scheduler.drift-tolerance} system property (15 by default).
   */
  public static final long DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(
      Long.getLong("rx2.scheduler.drift-tolerance", 15));

  /**
   * Read once at class load; changing the system property later has no effect.
   */
  public static long driftToleranceNanos() {
    return DRIFT_TOLERANCE_NANOS;
  }

  /**
   * Creates a new {@link Scheduler.Worker} that represents serial execution of actions.
   * @return a Worker representing a serial queue of actions to be executed
   */
  @RxNonNull
  public abstract Worker createWorker();

  /**
   * Returns the 'current time' of the Scheduler.
   * <p>
   * The default implementation returns the {@link System#currentTimeMillis()}.
   * @param unit the time unit
   * @return the 'current time' in the internal time unit
   */
  public long now(@RxNonNull TimeUnit unit) {
    // Wall-clock based, so the value can jump when the device clock is changed. PeriodicTask
    // tolerates this through DRIFT_TOLERANCE_NANOS.
    return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
  }

  /**
   * Starts the Scheduler. Does nothing by default.
   */
  public void start() {
    // default no-op
  }

  /**
   * Shuts the Scheduler down. Does nothing by default.
   */
  public void shutdown() {
    // default no-op
  }

  /**
   * Schedules a Runnable for execution without any time delay.
   * <p>
   * This method has the same behavior as {@link #scheduleDirect(Runnable, long, TimeUnit)} with a delay of 0 TimeUnit.NANOSECONDS.
   * @param run the Runnable to schedule, not null
   * @see #scheduleDirect(Runnable, long, TimeUnit)
   */
  @RxNonNull
  public Disposable2 scheduleDirect(@RxNonNull Runnable run) {
    return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
  }

  /**
   * Schedules a Runnable for execution with the specified time delay.
   * <p>
   * The implementation creates a Worker and schedules the given Runnable on it with the specified
   * time delay and disposes the Worker.
   * @param run the Runnable to schedule, not null
   * @param delay the time to wait before executing the Runnable
   * @param unit the time unit
   * @return the disposable representing the schedule
   */
  @RxNonNull
  public Disposable2 scheduleDirect(@RxNonNull final Runnable run, final long delay, @RxNonNull final TimeUnit unit) {
    // Each direct call creates its own Worker, which ScheduledRunnable disposes after its single
    // run.
    final Worker w = createWorker();

    // The wrapper holds the decorated runnable, not the one passed in.
    final Runnable decoratedRun = RxPlugins.onSchedule(run);

    ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);

    w.scheduleDelayed(task, delay, unit);

    return task;
  }

  /**
   * Schedules a Runnable for periodic execution at a fixed rate with starting a Worker directly.
   * <p>
   * This method has the same behavior as {@link Worker#schedulePeriodically(Runnable, long, long, TimeUnit)}.
   * @param run the Runnable to schedule, not null
   * @param initialDelay the initial delay before the first execution
   * @param period the time between further executions
   * @param unit the time unit
   * @return the Disposable to cancel the periodic execution
   */
  @RxNonNull
  public Disposable2 schedulePeriodicallyDirect(@RxNonNull final Runnable run, final long initialDelay, final long period, @RxNonNull final TimeUnit unit) {
    final Worker w = createWorker();

    final Runnable decoratedRun = RxPlugins.onSchedule(run);

    DisposableRunnable task = new DisposableRunnable(decoratedRun, w);

    Disposable2 d = w.schedulePeriodically(task, initialDelay, period, unit);
    // If the worker refused periodic scheduling, the empty disposable is returned instead of the
    // task.
    if (d == EmptyDisposable.INSTANCE) {
      return d;
    }
    return task;
  }

  /**
   * Wraps this Scheduler together with the given conversion function.
   * @param <S> the Worker, Disposable and Scheduler type
   * @param convertor the conversion function, not null
   * @return the converted Scheduler
   */
  @RxNonNull
  @SuppressWarnings("unchecked")
  public <S extends Scheduler & Disposable2> S convert(@RxNonNull ObservableFunction<Publisher<Publisher<Request>>, Request> convertor) {
    return (S) new ConvertedScheduler(convertor, this);
  }

  /**
   * Represents an independent worker/thread/loop to execute actions non-concurrently.
   */
  public abstract static class Worker implements Disposable2 {
    /**
     * Schedules a Runnable to execute asap sequentially and returns a
     * Disposable to be able to cancel the task even if it is already running.
     * <p>
     * This method has the same behavior as {@link #scheduleDelayed(Runnable, long, TimeUnit)} with a delay of 0 TimeUnit.NANOSECONDS.
     * @param run the Runnable to schedule.
     * @return the Disposable that allows cancelling the execution of the Runnable.
     */
    @RxNonNull
    public Disposable2 schedule(@RxNonNull Runnable run) {
      return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules a Runnable to execute after a given delay and returns a
     * Disposable to be able to cancel the task even if it is already running.
     * @param run the Runnable to schedule
     * @param delay the time before executing the Runnable
     * @param unit the time unit
     * @return the Disposable that can be used for cancelling the Runnable
     */
    @RxNonNull
    public abstract Disposable2 scheduleDelayed(@RxNonNull Runnable run, long delay, @RxNonNull TimeUnit unit);

    /**
     * Schedules a Runnable for periodic execution at a fixed rate.
     * <p>
     * This default implementation schedules the recursive execution of
     * {@code run} and stores the returned {@code Disposable} state
     * in a {@code SequentialDisposable}.
     * <p>
     * If the {@code Worker}'s {@code scheduleDelayed} method returns {@code EmptyDisposable.INSTANCE},
     * the periodic scheduling is not in effect and the method returns such {@code EmptyDisposable} as well.
     * @param run the Runnable to schedule
     * @param initialDelay the initial delay before the first execution
     * @param period the time between further executions
     * @param unit the time unit
     * @return the Disposable to cancel the periodic execution
     */
    @RxNonNull
    public Disposable2 schedulePeriodically(@RxNonNull Runnable run, long initialDelay, long period, @RxNonNull TimeUnit unit) {
      // first is a placeholder inside sd until scheduleDelayed returns. After that, each tick
      // replaces sd's content with the next pending schedule.
      SequentialDisposable first = new SequentialDisposable();

      final SequentialDisposable sd = new SequentialDisposable(first);

      Runnable decoratedRun = RxPlugins.onSchedule(run);
      long periodInNanoseconds = unit.toNanos(period);
      final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
      // Absolute start on this worker's clock. Example: now 1,000 ns plus a 500 ns initial delay
      // gives 1,500 ns.
      final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

      PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);

      Disposable2 d = scheduleDelayed(periodicTask, initialDelay, unit);
      // Returned unchanged so callers can tell that nothing was scheduled.
      if (d == EmptyDisposable.INSTANCE) {
        return d;
      }
      // scheduleDelayed returned a real disposable, we can replace the empty disposable we
      // created above
      first.replace(d);

      return sd;
    }

    /**
     * Returns the 'current time' of the Scheduler.
     * <p>
     * The default implementation returns the {@link System#currentTimeMillis()}.
     * @param unit the time unit
     * @return the 'current time' in the internal time unit
     */
    public long now(@RxNonNull TimeUnit unit) {
      return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }


    public final class PeriodicTask implements Runnable, RunnableWrapper {
      @RxNonNull public final Runnable run;
      @RxNonNull public final SequentialDisposable sd;
      public final long periodInNanoseconds;

      /**
       * The time at which the run() method was called the last time, used together with
       * {@link #count} to detect when a hiccup in scheduling happened.
       */
      public long lastNowNanoseconds;

      /**
       * The time the first run of this task was called, the subsequent runs will be
       * calculated as an offset against this time.
       */
      public long startInNanoseconds;

      /**
       * The count of how many times the run method was called, used together with {@link #lastNowNanoseconds}
       * to calculate stable next run time.
       */
      public long count;

      public PeriodicTask(long firstStartInNanoseconds, @RxNonNull Runnable run, long firstNowNanoseconds,
          @RxNonNull SequentialDisposable sd, long periodInNanoseconds) {
        this.run = run;
        this.sd = sd;
        this.periodInNanoseconds = periodInNanoseconds;
        this.lastNowNanoseconds = firstNowNanoseconds;
        this.startInNanoseconds = firstStartInNanoseconds;
      }

      @Override
      public Runnable getWrappedRunnable() {
        return run;
      }

      @Override
      public void run() {
        // The task runs before the next tick is computed. If it throws, no further tick is
        // scheduled.
        run.run();

        if (!sd.isDisposed()) {
          long nextTick;

          long nowNanoseconds = now(TimeUnit.NANOSECONDS);
          // If the clock moved in a direction quite a bit, rebase the repetition period
          if (nowNanoseconds + DRIFT_TOLERANCE_NANOS < lastNowNanoseconds || nowNanoseconds >= lastNowNanoseconds + periodInNanoseconds + DRIFT_TOLERANCE_NANOS) {
              // Rebased ticks restart one period from now. The start is moved back so that start +
              // count × period still equals nextTick.
              nextTick = nowNanoseconds + periodInNanoseconds;
      /*
       * Shift the start point back by the drift as if the whole thing
       * started count periods ago.
       */
            startInNanoseconds = nextTick - (periodInNanoseconds * (++count));
          } else {
            // Next tick is an offset from the original start time
            nextTick = startInNanoseconds + (++count * periodInNanoseconds);
          }
          // Updated on every tick, so drift is judged against the previous run, not the first.
          lastNowNanoseconds = nowNanoseconds;

          // Zero or negative when the run took longer than its slot.
          long delay = nextTick - nowNanoseconds;

          // Replacing the disposable each tick lets one sd cancel whichever tick is currently
          // pending.
          sd.replace(Worker.this.scheduleDelayed(this, delay, TimeUnit.NANOSECONDS));
        }
      }
    }
  }

  /**
   * Runs the wrapped Runnable once and disposes its Worker afterwards.
   */
  public static final class ScheduledRunnable
implements Disposable2, Runnable, RunnableWrapper {
    @RxNonNull
    public final Runnable runnable;

    @RxNonNull
    public final Worker worker;

    @RxNullable
    public Thread thread;

    public ScheduledRunnable(@RxNonNull Runnable runnable, @RxNonNull Worker worker) {
      this.runnable = runnable;
      this.worker = worker;
    }

    @Override
    public void run() {
      // Recorded so dispose() can tell whether it is being called from inside the run.
      thread = Thread.currentThread();
      try {
        runnable.run();
      } finally {
        // The worker is disposed after the single run, even when the runnable throws.
        dispose();
        thread = null;
      }
    }

    @Override
    public void dispose() {
      // Called from the running thread, an InterruptibleWorker is interrupted rather than
      // disposed. From any other thread, the worker is disposed.
      if (thread == Thread.currentThread() && worker instanceof InterruptibleWorker) {
        ((InterruptibleWorker)worker).interrupt();
      } else {
        worker.dispose();
      }
    }

    @Override
    public boolean isDisposed() {
      return worker.isDisposed();
    }

    @Override
    public Runnable getWrappedRunnable() {
      return runnable;
    }
  }

  /**
   * Runs the wrapped Runnable until disposed; disposing it also disposes its Worker.
   */
  public static final class DisposableRunnable implements Disposable2, Runnable, RunnableWrapper {
    @RxNonNull
    public final Runnable runnable;

    @RxNonNull
    public final Worker worker;

    /**
     * volatile so a dispose from another thread is seen by the next run.
     */
    public volatile boolean disposed;

    public DisposableRunnable(@RxNonNull Runnable runnable, @RxNonNull Worker worker) {
      this.runnable = runnable;
      this.worker = worker;
    }

    @Override
    public void run() {
      if (!disposed) {
        try {
          runnable.run();
        } catch (Throwable ex) {
          // Fatal errors are rethrown at once. Others first dispose the worker, which stops
          // further runs, then propagate wrapped.
          Exceptions.throwIfFatal(ex);
          worker.dispose();
          throw ExceptionHelper.wrapOrThrow(ex);
        }
      }
    }

    @Override
    public void dispose() {
      // run() checks only this flag, so it is set before the worker is disposed.
      disposed = true;
      worker.dispose();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public Runnable getWrappedRunnable() {
      return runnable;
    }
  }
}
