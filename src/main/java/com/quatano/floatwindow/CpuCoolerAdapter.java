/*
 * Holds the running apps shown by the CPU cooler and the checked state of each. setItems copies
 * the caller's list into the adapter's own, and the selection queries read the AppInfo checked
 * flags. Each row binding hands the listener to the holder, so a tick on a row comes back as
 * onSelectionChanged.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.clean.ui.AppInfoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The CPU cooler's list of running apps, each with a tick.
 */
public class CpuCoolerAdapter extends AppInfoAdapter {

    /**
     * Turns the base adapter's per-item check callback into a single selection-changed call, so a
     * page only has to implement onSelectionChanged.
     */
    public interface Listener extends AppInfoAdapter.OnItemCheckListener {
        void onSelectionChanged();

        @Override
        default void onItemChecked() {
            onSelectionChanged();
        }
    }

    public final Context context;
    public final List<AppInfo> items = new ArrayList<>();
    public Listener listener;

    public CpuCoolerAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AppInfo> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null list leaves it empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isAllSelected() {
        for (AppInfo info : items) {
            if (!info.isChecked()) {
                return false;
            }
        }
        // An empty list counts as not all selected, so a "select all" box stays unticked when
        // there is nothing to show.
        return !items.isEmpty();
    }

    public boolean hasSelected() {
        for (AppInfo info : items) {
            if (info.isChecked()) {
                return true;
            }
        }
        return false;
    }

    public void setAllSelected(boolean selected) {
        for (AppInfo info : items) {
            // This changes the shared AppInfo objects, so any caller holding them sees the new
            // state too.
            info.setChecked(selected);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AppInfoHolder.newInstance(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AppInfoHolder holder, int position) {
        // listener is still null here if setListener has not been called.
        holder.bind(context, items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
