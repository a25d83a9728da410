/*
 * Shows the caller's entries as tickable rows and edits that same list in place when rows are
 * removed. The list shown holds the rows on screen and is rebuilt from entries after each filter
 * or removal. Selection always looks at every entry, whether the filter hides it or not. Each
 * change redraws all rows and then tells the listener, if one is set, which kind of change
 * happened.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The installed apps as a list of rows (icon, name, size, tick), over the caller's list.
 * A search filter narrows the rows shown.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    /**
     * Called after the adapter has already changed: a tick change, a single-package removal or a
     * set removal.
     */
    public interface Listener {
        void onSelectionChanged();

        void onItemRemoved();

        void onItemsCleared();
    }

    public final Context context;
    public final int layoutId;
    /**
     * The caller's list, not a copy, so removals here change it for the caller too.
     */
    public final List<CacheEntry> entries;
    /**
     * Rows that pass the filter, in entries order; adapter positions index this list.
     */
    public final List<CacheEntry> shown = new ArrayList<>();
    public String filterText = "";
    public Listener listener;

    public AppListAdapter(Context context, int layoutId, List<CacheEntry> entries) {
        this.context = context;
        this.layoutId = layoutId;
        this.entries = entries;
        // Fills shown before the first bind; with the empty filter it holds every entry.
        refresh();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void filter(String text) {
        // A null text clears the filter. "Cache" becomes "cache" and matches a row named "Photo
        // Cache".
        filterText = text == null ? "" : text.toLowerCase(Locale.getDefault());
        refresh();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds shown from scratch. A null name counts as empty, so such a row shows only while the
     * filter is empty.
     */
    private void refresh() {
        shown.clear();
        for (CacheEntry entry : entries) {
            String name = entry.getName() == null ? "" : entry.getName().toLowerCase(Locale.getDefault());
            if (TextUtils.isEmpty(filterText) || name.contains(filterText)) {
                shown.add(entry);
            }
        }
    }

    /**
     * Reads entries, not shown, so a ticked row hidden by the filter still counts.
     */
    public List<CacheEntry> getSelectedItems() {
        List<CacheEntry> selected = new ArrayList<>();
        for (CacheEntry entry : entries) {
            if (entry.isSelected()) {
                selected.add(entry);
            }
        }
        return selected;
    }

    /** The first ticked package, or "" when none is ticked. */
    public String getSelectedPackage() {
        for (CacheEntry entry : entries) {
            if (entry.isSelected()) {
                return entry.getPackageName();
            }
        }
        return "";
    }

    public boolean isAllSelected() {
        // An empty list is never all selected; with 3 entries, all 3 must be ticked.
        return !entries.isEmpty() && getSelectedItems().size() == entries.size();
    }

    public void selectAll() {
        setAll(true);
    }

    public void deselectAll() {
        setAll(false);
    }

    /**
     * Ticks or clears every entry, including rows the filter hides, then redraws and reports a
     * single selection change.
     */
    private void setAll(boolean selected) {
        for (CacheEntry entry : entries) {
            entry.setSelected(selected);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /** Removes the rows of the given packages. */
    public void removeItems(HashSet<String> packages) {
        // Removes through the iterator so the list can shrink during the walk. A package that
        // appears in several entries loses all of them.
        for (Iterator<CacheEntry> it = entries.iterator(); it.hasNext(); ) {
            if (packages.contains(it.next().getPackageName())) {
                it.remove();
            }
        }
        refresh();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemsCleared();
        }
    }

    public void removeItem(String packageName) {
        for (Iterator<CacheEntry> it = entries.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(packageName, it.next().getPackageName())) {
                it.remove();
            }
        }
        refresh();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemRemoved();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final CacheEntry entry = shown.get(position);
        holder.name.setText(entry.getName());
        holder.size.setText(SizeFormatter.formatSize(entry.getSize()).toString());
        try {
            // An app that is no longer installed has no icon. The recycled row is then cleared
            // rather than left showing a previous icon.
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(entry.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageDrawable(null);
        }
        holder.check.setImageResource(entry.isSelected() ? R.drawable.check : R.drawable.uncheck);
        // Tapping anywhere on the row flips that entry's tick, redraws every row and reports a
        // selection change.
        holder.itemView.setOnClickListener(v -> {
            entry.setSelected(!entry.isSelected());
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Finds its four views by id in the inflated layoutId, which must contain all of them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final ImageView check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
            size = view.findViewById(R.id.tv_app_size);
            check = view.findViewById(R.id.iv_app_check);
        }
    }
}
