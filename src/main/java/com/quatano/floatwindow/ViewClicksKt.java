/*
 * Null-checks a View and returns a ClickObservable for it, typed as an observable of UnitValue;
 * @CheckResult flags callers that discard the result.
 */
package com.quatano.floatwindow;

import android.view.View;

import androidx.annotation.CheckResult;

public final class ViewClicksKt {
    @CheckResult
    @NonNull2
    public static final RxObservable<UnitValue> clicks(@NonNull2 View $this$clicks) {
        ParamChecks.checkNotNullParam($this$clicks, "$this$clicks");
        return new ClickObservable($this$clicks);
    }
}
