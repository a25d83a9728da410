/*
 * Splits a source stream into overlapping windows. Each item from a boundary source opens a new
 * UnicastStreamSubject window that is emitted downstream, and the source the selector returns for
 * that item closes it. Source items, open requests and close requests all pass through one MPSC
 * queue and a single drain loop, so changes to the window list and the fan-out of items happen one
 * at a time. windowCount starts at one for the main subscription and gains one per open window,
 * and resources are released when it falls to zero. Errors from the boundary or from any closing
 * source end everything through errorMain.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** 观察者窗口，由边界源开启新窗口，由选择器返回的源关闭窗口，分段推送数据 */
public final class BoundaryWindowOperator<T, B, V> extends AbstractObservableOperator<T, AbstractObservable<T>> {
    /** Observable发射通知来开始一个新的观察窗口 */
    public final StreamSource<B> boundary;

    /**
     * Maps each boundary value to the source whose first item or completion closes the window
     * opened for that value.
     */
    public final ObservableFunction<? super B, ? extends StreamSource<V>> boundarySelector;
    /** 每个观察窗口的缓冲大小 */
    public final int bufferSize;

    /**
     * @param source            被订阅的目标源
     * @param boundary          Observable发射通知来开始一个新的观察窗口
     * @param boundarySelector  根据边界值返回用于关闭对应窗口的源
     * @param bufferSize        每个观察窗口的缓冲大小
     */
    public BoundaryWindowOperator(StreamSource<T> source, StreamSource<B> boundary, ObservableFunction<? super B, ? extends StreamSource<V>> boundarySelector, int bufferSize) {
        super(source);
        this.boundary = boundary;
        this.boundarySelector = boundarySelector;
        this.bufferSize = bufferSize;
    }

    /**
     * 当观察者订阅Observable的时候会调用这个方法
     */
    @Override
    public void subscribeActual(ObservableObserver<? super AbstractObservable<T>> t) {
        // Downstream is wrapped in a SerializedStreamObserver because window emissions and
        // terminal events can arrive from the main, boundary or closing-source callbacks.
        ObservableHooks.subscribe(new WindowMainObserver<T, B, V>(new SerializedStreamObserver<>(t), boundary, boundarySelector, bufferSize));
    }

    /**
     * Main-source observer that also owns the window list, the boundary subscription and the set
     * of close observers; the window list only changes inside drainLoop or the fastEnter path,
     * both of which hold drain ownership.
     */
    public static final class WindowMainObserver<T, B, V> extends QueueDrainStreamObserver<T, Object, AbstractObservable<T>> implements Disposable2 {
        /**
         * Holds the boundary observer; installed once in onSubscribe and disposed on dispose or
         * when the stream finishes.
         */
        public final AtomicReference<Disposable2>  boundaryRef;
        public final int bufferSize;
        /**
         * Close observers of the currently open windows; disposing the set stops every pending
         * close signal.
         */
        public final DisposableSet observers;
        public final StreamSource<B> boundarySource;

        public Disposable2 upstream;

        /**
         * One for the main subscription plus one per open window; whichever path brings it to zero
         * releases the remaining resources.
         */
        public final AtomicLong windowCount;

        public final AtomicBoolean cancelled;

        /**
         * Open windows; read and changed only by the thread that holds drain ownership, so a plain
         * ArrayList is used.
         */
        public final List<UnicastStreamSubject<T>> windows;

        public final ObservableFunction<? super B, ? extends StreamSource<V>> windowSelector;
        public WindowMainObserver(ObservableObserver<? super AbstractObservable<T>> actual,
                           StreamSource<B> boundarySource, ObservableFunction<? super B, ? extends StreamSource<V>> windowSelector, int bufferSize) {
            super(actual, new LinkedMpscQueue<Object>());
            this.boundaryRef = new AtomicReference<Disposable2>();
            this.windowCount = new AtomicLong();
            this.cancelled = new AtomicBoolean();
            this.boundarySource = boundarySource;
            this.windowSelector = windowSelector;
            this.bufferSize = bufferSize;
            this.observers = new DisposableSet();
            this.windows = new ArrayList<UnicastStreamSubject<T>>();
            // Starts at one for the main subscription itself, so closing every window cannot reach
            // zero while the main source is still live.
            this.windowCount.lazySet(1L);
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableUtils.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this observer as its disposable before the boundary is
                // subscribed, so it may dispose at once; the cancelled check then skips the
                // boundary subscription.
                downstream.onSubscribe(this);

                if (cancelled.get()) {
                    return;
                }

                WindowBoundaryObserver<T, B> bs = new WindowBoundaryObserver<T, B>(this);
                // The boundary is subscribed only when no boundary observer is held yet, so a
                // repeated onSubscribe cannot start a second one.
                if (boundaryRef.compareAndSet(null, bs)) {
                    boundarySource.subscribe(bs);
                }
            }
        }

        /**
         * Used for boundary and closing-source errors: it cancels the main source and all close
         * observers, then terminates through onError so open windows and downstream both get the
         * error.
         */
        public void errorMain(Throwable e) {
            upstream.dispose();
            observers.dispose();
            onError(e);
        }

        @Override
        public void onNext(T t) {
            // fastEnter succeeds only when no drain is running, so the item goes straight to every
            // open window without being wrapped; leave(-1) then shows whether other work was
            // queued in the meantime and must be drained.
            if (fastEnter()) {
                for (UnicastStreamSubject<T> w : windows) {
                    w.onNext(t);
                }

                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // Otherwise the item is wrapped so the drain loop can tell it apart from
                // WindowItem control entries.
                queue.offer(NotificationCodec.wrapNext(t));
                if (!enter()) {
                    return;
                }
            }
            drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal event goes to the global handler instead of reaching downstream
            // twice.
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }
            error = t;
            done = true;
            // If this thread wins drain ownership, queued items are flushed and every open window
            // is terminated before downstream hears the error; otherwise the running drain does
            // that.
            if (enter()) {
                drainLoop();
            }
            // Drops the main subscription's share of windowCount; zero means no window is open, so
            // the close observers are disposed.
            if (windowCount.decrementAndGet() == 0) {
                observers.dispose();
            }
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            if (enter()) {
                drainLoop();
            }
            if (windowCount.decrementAndGet() == 0) {
                observers.dispose();
            }
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return cancelled.get();
        }

        @Override
        public void dispose() {
            // Only the first dispose acts. The boundary stops at once, but upstream is cancelled
            // here only if the count reaches zero, so windows that are already open keep receiving
            // items until they close.
            if (cancelled.compareAndSet(false, true)) {
                DisposableUtils.dispose(boundaryRef);

                if ( windowCount.decrementAndGet() == 0) {
                    upstream.dispose();
                }
            }
        }

        /**
         * Stops both window-opening and window-closing signals; called once the stream has
         * finished or the last window has closed.
         */
        public void disposeBoundary() {
            observers.dispose();
            DisposableUtils.dispose(boundaryRef);
        }

        /**
         * Serial worker for all queued work: a wrapped item fans out to every window, a WindowItem
         * with a window closes it, and a WindowItem without one opens a new window. missed counts
         * work signals that arrive during the loop, so none is lost.
         */
        public void drainLoop() {
            final LinkedMpscQueue<Object> q = (LinkedMpscQueue<Object>) queue;
            final ObservableObserver<? super AbstractObservable<T>> actual = downstream;
            final List<UnicastStreamSubject<T>> ws = windows;

            int missed = 1;

            for (;;) {

                boolean d = done;
                Object o = q.poll();
                boolean empty = o == null;

                // Windows are terminated only once done is set and the queue is empty, so items
                // queued before the terminal event still reach them.
                if (d && empty) {
                    disposeBoundary();

                    Throwable e = error;
                    if (e != null) {
                        for (UnicastStreamSubject<T> w : ws) {
                            w.onError(e);
                        }
                    } else {
                        for (UnicastStreamSubject<T> w : ws) {
                            w.onComplete();
                        }
                    }
                    ws.clear();
                    return;
                }

                if (empty) {
                    // leave subtracts the work already handled; a non-zero result means more was
                    // signalled, so the loop polls again.
                    missed = leave(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                if (o instanceof WindowItem) {
                    @SuppressWarnings("unchecked")
                    WindowItem<T, B> wi = (WindowItem<T, B>)o;

                    UnicastStreamSubject<T> w = wi.window;
                    if (w != null) {
                        // remove returns false if the window was already closed, so a duplicate
                        // close signal neither completes it twice nor decrements windowCount
                        // again.
                        if (ws.remove(wi.window)) {
                            wi.window.onComplete();

                            // Example: count 1, one window opens (2), dispose is called (1), then
                            // this close brings it to 0, so the boundary and close observers are
                            // released and draining stops.
                            if (windowCount.decrementAndGet() == 0) {
                                disposeBoundary();
                                return;
                            }
                        }
                    } else if (!cancelled.get()) {

                        // A boundary value opens a window only while not disposed; the window is
                        // added and emitted downstream before its closing source is requested from
                        // the selector.
                        w = UnicastStreamSubject.create(bufferSize);

                        ws.add(w);

                        actual.onNext(w);

                        StreamSource<V> p;

                        try {
                            p = NullGuard.requireNonNull(windowSelector.apply(wi.value), "The ObservableSource supplied is null");
                        } catch (Throwable ex) {
                            FatalErrors.throwIfFatal(ex);
                            // A failing selector stops further windows from opening and errors
                            // downstream, and the loop continues with any remaining queued work.
                            cancelled.set(true);
                            actual.onError(ex);
                            continue;
                        }

                        WindowEndObserver<T, V> endObserver = new WindowEndObserver<T, V>(this, w);
                        // windowCount grows and the closing source is subscribed only when the set
                        // accepts the new observer.
                        if (observers.add(endObserver)) {
                            windowCount.getAndIncrement();

                            p.subscribe(endObserver);
                        }
                    }
                } else {
                    // Any other entry is a wrapped source item, which is unwrapped and sent to
                    // every open window.
                    for (UnicastStreamSubject<T> w : ws) {
                        w.onNext(NotificationCodec.getValue(o));
                    }
                }
            }
        }

        /**
         * Called by the boundary observer; the open request is queued so that window creation
         * keeps its order relative to the queued items.
         */
        public void onBoundaryNext(B b) {
            queue.offer(new WindowItem<T, B>(null, b));
            if (enter()) {
                drainLoop();
            }
        }

        /**
         * The finished close observer leaves the set before the close is queued, so the drain loop
         * completes the window in order with the items still pending.
         */
        public void onWindowClose(WindowEndObserver<T, V> w) {
            observers.delete(w);
            queue.offer(new WindowItem<T, B>(w.window, null));
            if (enter()) {
                drainLoop();
            }
        }

        /**
         * Left empty; windows are sent to downstream directly from drainLoop.
         */
        @Override
        public void accept(ObservableObserver<? super AbstractObservable<T>> observer, Object v) {

        }
    }

    /**
     * Forwards boundary values as window-open requests; a boundary error ends the whole operator
     * through errorMain, and boundary completion completes the main observer.
     */
    public static final class WindowBoundaryObserver<T, B> extends DisposableStreamObserver<B> {
        public final WindowMainObserver<T, B, ?> parent;

        public WindowBoundaryObserver(WindowMainObserver<T, B, ?> parent) {
            this.parent = parent;
        }

        @Override
        public void onNext(B t) {
            parent.onBoundaryNext(t);
        }

        @Override
        public void onError(Throwable t) {
            parent.errorMain(t);
        }

        @Override
        public void onComplete() {
            parent.onComplete();
        }
    }

    /**
     * Watches one window's closing source; the first item or completion closes the window, and
     * done keeps a second close or a late error from reaching the parent.
     */
    public static final class WindowEndObserver<T, V> extends DisposableStreamObserver<V> {
        public final WindowMainObserver<T, ?, V> parent;
        public final UnicastStreamSubject<T> window;

        public boolean done;

        public WindowEndObserver(WindowMainObserver<T, ?, V> parent, UnicastStreamSubject<T> window) {
            this.parent = parent;
            this.window = window;
        }

        @Override
        public void onNext(V t) {
            // Disposing first stops further items from the closing source; onComplete then
            // performs the single close.
            dispose();
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                GlobalErrorHandler.onError(t);
                return;
            }
            done = true;
            parent.errorMain(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            parent.onWindowClose(this);
        }
    }

    /**
     * Queue entry for window control: a non-null window means close that window, and a null window
     * with a value means open a new window for that value.
     */
    public static final class WindowItem<T, B> {
        public final UnicastStreamSubject<T> window;

        public final B value;

        public WindowItem(UnicastStreamSubject<T> window, B value) {
            this.window = window;
            this.value = value;
        }
    }
}
