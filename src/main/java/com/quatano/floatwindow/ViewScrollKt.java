package com.quatano.floatwindow;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.RequiresApi;

public final class ViewScrollKt {
    /**
     * Create an observable which emits a {@link ScrollChangeEvent} when a scroll event
     * occurs on the specified view.
     * <p>API 23
     */
    @CheckResult
    @RequiresApi(23)
    @NonNull2
    public static final RxObservable<ScrollChangeEvent> scrollChangeEvents(@NonNull2 View $this$scrollChangeEvents) {
        // Rejects a null view before building the observable. Callers must ensure API level 23 or
        // higher.
        Intrinsics.checkParameterNotNull($this$scrollChangeEvents, "$this$scrollChangeEvents");
        return new ScrollChangeObservable($this$scrollChangeEvents);
    }
}
