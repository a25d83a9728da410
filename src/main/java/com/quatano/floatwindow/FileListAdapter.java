/*
 * A RecyclerView adapter over BigFileItem rows, each showing a name, a formatted size and a check
 * mark. The list belongs to the caller and setData changes it in place. Tapping a row toggles its
 * item and reports the new state to the listener. Select all, unselect all and the selection
 * queries all work on the items' own selected flags.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/** A checkable list of files (name, size, check mark); tells its listener of each check change. */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {

    /** Check changes of the rows, and an empty list. */
    public interface Listener {
        void onCheckChanged(boolean checked);

        void onEmpty();
    }

    public final Context context;
    public final int layoutId;
    /**
     * This is the caller's list itself, not a copy, so setData clears and refills it and the
     * caller sees the change.
     */
    public final List<BigFileItem> items;
    public Listener listener;

    public FileListAdapter(Context context, int layoutId, List<BigFileItem> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setStateListener(Listener listener) {
        this.listener = listener;
    }

    /** Fills the list again (in place) with the given files, none selected. */
    public void setData(List<FileNode> nodes) {
        items.clear();
        if (nodes != null) {
            for (FileNode node : nodes) {
                items.add(BigFileItem.create(node));
            }
        }
        notifyDataSetChanged();
        // Runs after the refresh, so the listener can show an empty view over a list that is
        // already cleared. A null nodes list also counts as empty.
        if (items.isEmpty() && listener != null) {
            listener.onEmpty();
        }
    }

    public boolean isAllSelected() {
        // With no rows, the list never counts as all selected.
        if (items.isEmpty()) return false;
        for (BigFileItem item : items) {
            if (!item.isSelected()) return false;
        }
        return true;
    }

    public boolean isAnySelected() {
        for (BigFileItem item : items) {
            if (item.isSelected()) return true;
        }
        return false;
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void unselectAll() {
        setAllSelected(false);
    }

    private void setAllSelected(boolean selected) {
        for (BigFileItem item : items) {
            item.setSelected(selected);
        }
        // One full refresh redraws every check mark.
        notifyDataSetChanged();
    }

    public List<BigFileItem> getSelectedItems() {
        // Returns a new list in display order; the items in it are still shared with the adapter.
        List<BigFileItem> selected = new ArrayList<>();
        for (BigFileItem item : items) {
            if (item.isSelected()) selected.add(item);
        }
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BigFileItem item = items.get(position);
        holder.name.setText(item.getName());
        // SizeFormatter turns the item's file size into display text.
        holder.size.setText(SizeFormatter.format(item.getFileSize()).toText());
        holder.check.setSelected(item.isSelected());
        // The lambda captures this item and holder, and a recycled holder gets a new listener on
        // its next bind, so a tap always acts on the row currently bound.
        holder.itemView.setOnClickListener(v -> {
            // Toggles only this row and updates its check mark directly, without
            // notifyDataSetChanged, so the rest of the list is not redrawn.
            item.setSelected(!item.isSelected());
            holder.check.setSelected(item.isSelected());
            if (listener != null) {
                // Receives the row's new state, true when the row was just checked.
                listener.onCheckChanged(item.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up by the ids tv_bigfile_name, tv_bigfile_size and iv_bigfile_check, which every
         * layout passed to the adapter must contain.
         */
        public final TextView name;
        public final TextView size;
        public final ImageView check;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_bigfile_name);
            size = itemView.findViewById(R.id.tv_bigfile_size);
            check = itemView.findViewById(R.id.iv_bigfile_check);
        }
    }
}
