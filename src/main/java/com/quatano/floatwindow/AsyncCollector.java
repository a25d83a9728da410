package com.quatano.floatwindow;

import java.util.Collection;
import java.util.Iterator;

/**
 * Receives values one at a time or from an iterator inside a restricted suspending scope.
 *
 * @param <T> the type of the received values
 */
@SinceVersion(version = "1.3")
@RestrictsSuspension
public abstract class AsyncCollector<T> {

    /**
     * Returns the suspension marker when suspended, otherwise a result.
     */
    @Nullable2
    public abstract Object emit(T value, @NonNull2 Continuation<? super Unit> con);
    @Nullable2
    public abstract Object emitIterator(@NonNull2 Iterator<? extends T> it, @NonNull2 Continuation<? super Unit> con);
    @Nullable2
    public final Object emitAll(@NonNull2 Iterable<? extends T> it, @NonNull2 Continuation<? super Unit> con) {
        // An empty Collection returns at once without creating an iterator. Any other Iterable
        // goes to emitIterator even when it is empty.
        if (it instanceof Collection && ((Collection<?>) it).isEmpty()) return Unit.INSTANCE;
        Object res = emitIterator(it.iterator(), con);
        // pass the suspension marker through unchanged
        return res == CoroutineIntrinsics.getSuspendedMarker() ? res : Unit.INSTANCE;
    }
    @Nullable2
    public final Object emitFlow(@NonNull2 Sequence<? extends T> flow, @NonNull2 Continuation<? super Unit> con) {
        // Same result conversion as emitAll, without the empty-collection shortcut.
        Object res = emitIterator(flow.iterator(), con);
        return res == CoroutineIntrinsics.getSuspendedMarker() ? res : Unit.INSTANCE;
    }
}
