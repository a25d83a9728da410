package com.quatano.floatwindow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener of the hand-written view bindings (short name): ButterKnife's debouncing listener. */
public abstract class q1 extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
