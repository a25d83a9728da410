/*
 * Abstract base for lists of app rows bound to AppInfoHolder, with a no-argument callback for tick
 * changes.
 */
package com.quatano.floatwindow;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.AppInfoHolder;

/**
 * Base of the lists of app rows ({@link AppInfoHolder}).
 */
public abstract class AppInfoAdapter extends RecyclerView.Adapter<AppInfoHolder> {

    /** A row's tick was tapped. */
    public interface OnItemCheckListener {
        void onItemChecked();
    }
}
