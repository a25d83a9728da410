/*
 * Receives ButterKnife's debounced clicks in doClick and forwards them to onViewClick, so a
 * subclass may override either one; onViewClick does nothing by default.
 */
package com.quatano.floatwindow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener of the hand-written view bindings: ButterKnife's debouncing listener. */
public abstract class ViewClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    /** The name some bindings implement instead of doClick. */
    public void onViewClick(View v) {
    }
}
