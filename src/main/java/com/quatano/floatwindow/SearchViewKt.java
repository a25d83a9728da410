/*
 * Static helpers that wrap a SearchView as a query-text consumer, or as observables of its query
 * text and of its query-change events; each one delegates to the matching create factory.
 */
package com.quatano.floatwindow;

import android.widget.SearchView;

import androidx.annotation.CheckResult;

public final class SearchViewKt {
    @CheckResult
    @NonNull2
    public static final Consumer<? super CharSequence> queryTextChanges(
            @NonNull2 SearchView $this$queryTextChanges,
            boolean iconified) {
        // iconified is passed through to SearchViewQueryConsumer together with the view.
        return SearchViewQueryConsumer.create($this$queryTextChanges, iconified);
    }

    @CheckResult
    @NonNull2
    public static final ValueObservable<CharSequence> queryText(
            @NonNull2 SearchView $this$queryText) {
        return SearchViewQueryTextObservable.create($this$queryText);
    }

    @CheckResult
    @NonNull2
    public static final ValueObservable<QueryTextEvent> queryTextChangeEvents(
            @NonNull2 SearchView $this$queryTextChangeEvents) {
        return SearchViewQueryEventObservable.create($this$queryTextChangeEvents);
    }
}
