/*
 * Lets a subscriber switch between successive upstream subscriptions while keeping one running
 * request count, so a new upstream is asked only for the demand not yet met. The AtomicInteger
 * value acts as a work-in-progress counter: a caller that raises it from zero updates the fields
 * directly, while the others park their subscription, request or produced amount in the pending
 * atomics for the owning thread to fold in through drainLoop. Upstream requests are issued after
 * the counter is released.
 */
package com.quatano.floatwindow;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** 在多个上游订阅之间切换，并协调请求量，利用原子对象的特性保证了原子性 */
public class RequestArbiter extends AtomicInteger implements UpstreamSubscription {
    /** 序列版本标识 */
    public static final long SERIAL_VERSION_UID = -2189523197179400958L;

    /** 替换上游订阅时是否取消旧的订阅 */
    public final boolean cancelOnReplace;

    /** 是否取消标识 */
    public volatile boolean cancelled;

    /** 等待替换的上游订阅 */
    public final AtomicReference<UpstreamSubscription> pendingUpstream;
    /** 未处理的请求项 */
    public final AtomicLong pendingRequest;
    /** 未处理的已发射数量 */
    public final AtomicLong pendingProduced;

    /**
     * Current upstream; replaced only by the thread that holds the counter.
     */
    public UpstreamSubscription upstream;

    /** 当前请求量 */
    public long requested;

    /** 请求边界标识 */
    public boolean unbounded;

    /**
     * 构造
     * @param cancelOnReplace 替换上游订阅时是否取消旧的订阅
     */
    public RequestArbiter(boolean cancelOnReplace) {
        this.cancelOnReplace = cancelOnReplace;
        this.pendingUpstream = new AtomicReference<>();
        this.pendingRequest = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    /**
     * 是否已取消
     */
    public final boolean isCancelled() {
        return cancelled;
    }

    /** 请求量是否已无上限 */
    public final boolean isUnbounded() {
        return unbounded;
    }

    /**
     * 设置新的上游订阅，已取消时直接取消传入的订阅
     * @param s 新的上游订阅
     */
    public final void setSubscription(UpstreamSubscription s) {
        if (cancelled) {
            s.cancel();
            return;
        }

        Objects.requireNonNull(s, "s is null");

        int c = get();
        // Fast path with no contention: the old upstream is cancelled if cancelOnReplace is set,
        // the new one is installed and the remaining demand is re-requested from it. For example,
        // with 8 requested and 3 produced, requested is 5, so the new upstream gets request(5).
        if (c == 0 && compareAndSet(0, 1)) {
            UpstreamSubscription a = upstream;
            if (a != null && cancelOnReplace) {
                a.cancel();
            }

            upstream = s;

            long r = requested;

            // Work parked by other threads while the fast path held the counter is folded in
            // before the request is made.
            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0L) {
                s.request(r);
            }

            return;
        }

        // Under contention the subscription is parked; when a newer one replaces a parked one, the
        // older is cancelled if cancelOnReplace is set.
        UpstreamSubscription a = pendingUpstream.getAndSet(s);
        if (a != null && cancelOnReplace) {
            a.cancel();

        }

        drain();
    }


    /**
     * 进入排空循环，已有线程在处理时直接返回
     */
    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }

        drainLoop();
    }

    /**
     * 处理等待中的订阅、请求量和已发射数量
     */
    public final void drainLoop() {
        // Each pass takes and clears the pending subscription, request and produced amounts, then
        // applies cancellation, the demand update and the upstream swap. Requests are only
        // accumulated in the loop and sent once after it, to the last upstream chosen.
        int missed = 1;

        long requestAmount = 0L;
        UpstreamSubscription requestTarget = null;

        for (;;) {
            UpstreamSubscription ps = pendingUpstream.get();
            if (ps != null) {
                ps = pendingUpstream.getAndSet(null);
            }

            long pr = pendingRequest.get();
            if (pr != 0L) {
                pr = pendingRequest.getAndSet(0L);
            }

            long pp = pendingProduced.get();
            if (pp != 0L) {
                pp = pendingProduced.getAndSet(0L);
            }

            UpstreamSubscription a = upstream;

            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    upstream = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = requested;
                // Demand becomes requested plus pending requests minus pending produced, capped at
                // Long.MAX_VALUE, and produced is not subtracted once the cap is hit. Example:
                // requested 10, pr 5 and pp 12 give 3; pp 20 would report overproduction and clamp
                // to 0.
                if (r != Long.MAX_VALUE) {
                    long u = RequestMath.addCap(r, pr);
                    if (u != Long.MAX_VALUE) {
                        u -= pp;
                        if (u < 0) {
                            RequestValidator.reportMoreProduced(u);
                            u = 0;
                        }
                    }
                    r = u;
                    requested = u;
                }

                // A newly installed upstream gets the whole remaining demand r, while an unchanged
                // upstream gets only the newly added pr because it already saw the earlier
                // requests.
                if (ps != null) {
                    if (a != null && cancelOnReplace) {
                        a.cancel();
                    }
                    upstream = ps;
                    if (r != 0) {
                        requestAmount = RequestMath.addCap(requestAmount, r);
                        requestTarget = ps;
                    }
                } else {
                    if (a != null && pr != 0) {
                        requestAmount = RequestMath.addCap(requestAmount, pr);
                        requestTarget = a;
                    }
                }
            }

            // missed counts signals that arrived during the pass; the loop repeats until all of
            // them are consumed.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }

        if (requestAmount != 0) {
            requestTarget.request(requestAmount);
        }
    }

    /** 取消 */
    @Override
    public void cancel() {
        // The flag is set before draining, so the drain loop cancels both the current and any
        // parked upstream; repeated calls do nothing.
        if (!cancelled) {
            cancelled = true;

            drain();
        }
    }

    /** 请求 */
    @Override
    public final void request(long n) {
        // Amounts rejected by RequestValidator are dropped, and once demand is unbounded further
        // requests are ignored.
        if (RequestValidator.validate(n)) {
            if (unbounded) {
                return;
            }

            if (get() == 0 && compareAndSet(0, 1)) {
                long r = requested;

                if (r != Long.MAX_VALUE) {
                    r = RequestMath.addCap(r, n);
                    requested = r;
                    // Reaching the cap marks the arbiter unbounded, after which both request and
                    // produced return at once.
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }

                UpstreamSubscription a = upstream;

                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                if (a != null) {
                    // The raw n is forwarded rather than the total, since the current upstream
                    // already holds the earlier demand.
                    a.request(n);
                }

                return;
            }

            RequestMath.add(pendingRequest, n);

            drain();
        }
    }

    /**
     * 从当前请求量中扣除已发射的数量
     * @param n 已发射的数量
     */
    public final void produced(long n) {
        // Nothing is counted while demand is unbounded. Otherwise n is subtracted, and producing
        // more than was requested is reported and clamped: 4 requested and 6 produced reports -2
        // and stores 0.
        if (unbounded) {
            return;
        }

        if (get() == 0 && compareAndSet(0, 1)) {
            long r = requested;

            if (r != Long.MAX_VALUE) {
                long u = r - n;
                if (u < 0) {
                    RequestValidator.reportMoreProduced(u);
                    u = 0;
                }
                requested = u;
            }

            if (decrementAndGet() == 0) {
                return;
            }

            drainLoop();

            return;
        }

        // Contended path: the amount is accumulated for the drain owner to subtract.
        RequestMath.add(pendingProduced, n);

        drain();
    }
}
