package com.wikiopen.obf;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener of the hand-written view bindings: ButterKnife's debouncing listener. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
