/*
 * Binds the caller's FileInfo list by reference, so selection flags live on the items themselves
 * and removals change the caller's list. A row tap flips one item's flag and reports whether
 * anything is still selected. removeItems deletes by file path and reports when the list is empty.
 * Every checked-item query scans the whole list.
 */
package com.quatano.floatwindow;

import android.content.Context;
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

/**
 * The install packages found, one row each (name, version and size, tick), over the caller's
 * list.
 */
public class PackageCleanAdapter extends RecyclerView.Adapter<PackageCleanAdapter.Holder> {

    public interface Listener {
        void onSelectionChanged(boolean hasSelected);

        void onEmpty();
    }

    public final Context context;
    public final int layoutId;
    /**
     * This list is shared with the caller, not copied, and removeItems changes it in place.
     */
    public final List<FileInfo> items;
    public Listener listener;

    public PackageCleanAdapter(Context context, int layoutId, List<FileInfo> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list order, and getSelectedItems returns exactly this result.
     */
    public List<FileInfo> getCheckedItems() {
        List<FileInfo> checked = new ArrayList<>();
        for (FileInfo info : items) {
            if (info.isSelected()) {
                checked.add(info);
            }
        }
        return checked;
    }

    public List<FileInfo> getSelectedItems() {
        return getCheckedItems();
    }

    public boolean isAllSelected() {
        // An empty list counts as not all selected, so a select-all state stays off when there is
        // nothing to select.
        return !items.isEmpty() && getCheckedItems().size() == items.size();
    }

    public void selectAll() {
        setAll(true);
    }

    public void deselectAll() {
        setAll(false);
    }

    private void setAll(boolean selected) {
        for (FileInfo info : items) {
            info.setSelected(selected);
        }
        // Every row is redrawn because every flag may have changed.
        notifyDataSetChanged();
    }

    public void removeItems(HashSet<String> paths) {
        // Removing through the iterator avoids a ConcurrentModificationException while deleting
        // inside the loop.
        for (Iterator<FileInfo> it = items.iterator(); it.hasNext(); ) {
            if (paths.contains(it.next().getFilePath())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
        // Fires after any removeItems call that leaves the list empty, even when no path matched.
        // An adapter built over an empty list never reports it by itself.
        if (items.isEmpty() && listener != null) {
            listener.onEmpty();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final FileInfo info = items.get(position);
        // Falls back to the file name when the package has no app name.
        holder.name.setText(TextUtils.isEmpty(info.getAppName()) ? info.getFileName() : info.getAppName());
        String size = SizeFormatter.formatSize(info.getFileSize()).toString();
        // With a version, the line shows the version, two spaces, then the formatted size; without
        // a version, only the size.
        holder.size.setText(TextUtils.isEmpty(info.getVersionName()) ? size : info.getVersionName() + "  " + size);
        holder.check.setImageResource(info.isSelected() ? R.drawable.check : R.drawable.uncheck);
        // The click handler captures the item, not the position, so it flips exactly the item
        // bound here. The rebind that follows replaces the handler.
        holder.itemView.setOnClickListener(v -> {
            info.setSelected(!info.isSelected());
            notifyDataSetChanged();
            if (listener != null) {
                // Passes true while at least one item is still selected after the flip, so going
                // from one ticked row to none passes false.
                listener.onSelectionChanged(!getCheckedItems().isEmpty());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three row views once, when the row is inflated.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final ImageView check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            size = view.findViewById(R.id.tv_size);
            check = view.findViewById(R.id.iv_select_item);
        }
    }
}
