/*
 * Turns item clicks on an AutoCompleteTextView into an RxObservable of ItemClickEvent, rejecting a
 * null view before wrapping it in ItemClickObservable.
 */
package com.quatano.floatwindow;

import android.widget.AutoCompleteTextView;

import androidx.annotation.CheckResult;

public final class AutoCompleteTextViewEventsKt {
    @CheckResult
    @NotNull
    public static final RxObservable<ItemClickEvent> itemClickEvents(@NotNull AutoCompleteTextView $this$itemClickEvents) {
        Intrinsics.checkParameterIsNotNull($this$itemClickEvents, "$this$itemClickEvents");
        return new ItemClickObservable($this$itemClickEvents);
    }
}
