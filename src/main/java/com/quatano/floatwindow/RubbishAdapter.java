/*
 * Flattens a list of RubbishGroup into RecyclerView rows. Each group gives one header row plus,
 * when expanded, one row per item, and locate maps a row position back to its group and item. A
 * tick changes the model objects directly, then the adapter redraws everything and tells the
 * selection listener, which can then read getSelectedSize.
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

/**
 * The junk groups as an expandable list: a header row per group (name, size, tick), and the
 * group's items under it while it is expanded. Ticking a header ticks all its items.
 */
public class RubbishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnHeaderClickListener {
        void onHeaderClick(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int groupPosition);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHILD = 1;

    public final Context context;
    /**
     * The adapter's own copy of the group list; the group and item objects in it are the same ones
     * the caller passed in.
     */
    public final List<RubbishGroup> groups = new ArrayList<>();
    public OnHeaderClickListener headerClickListener;
    public OnSelectChangedListener selectChangedListener;

    public RubbishAdapter(Context context) {
        this.context = context;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.selectChangedListener = listener;
    }

    public void setGroups(List<RubbishGroup> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        notifyDataSetChanged();
        // A new list changes the selected size too, so the selection listener is told as well.
        notifySelectChanged();
    }

    public List<RubbishGroup> getGroups() {
        return groups;
    }

    /**
     * These take a group index, not a row position.
     */
    public boolean isExpand(int groupPosition) {
        return groups.get(groupPosition).isExpanded();
    }

    public void expandGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(true);
        notifyDataSetChanged();
    }

    public void collapseGroup(int groupPosition) {
        groups.get(groupPosition).setExpanded(false);
        notifyDataSetChanged();
    }

    /**
     * Sums the ticked items of every group; a header tick adds nothing for a group without items.
     */
    public long getSelectedSize() {
        long size = 0;
        for (RubbishGroup group : groups) {
            size += group.getSelectedSize();
        }
        return size;
    }

    private void notifySelectChanged() {
        if (selectChangedListener != null) {
            selectChangedListener.onSelectChanged();
        }
    }

    /** {group, child} of a list position; child -1 for a header. */
    private int[] locate(int position) {
        // Walks the groups counting rows. With group 0 expanded with 2 items, group 1 collapsed
        // and group 2 last, positions 0 to 4 map to {0,-1}, {0,0}, {0,1}, {1,-1} and {2,-1}. For
        // position 4, the index passes 1, then 3 after group 0's children, then 4 at group 2's
        // header.
        int index = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (index == position) {
                return new int[]{g, -1};
            }
            index++;
            RubbishGroup group = groups.get(g);
            if (group.isExpanded()) {
                int count = group.getItems().size();
                if (position < index + count) {
                    return new int[]{g, position - index};
                }
                index += count;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RubbishGroup group : groups) {
            // Each group contributes its header plus its items only while expanded; the example in
            // locate gives 3 + 1 + 1 = 5.
            count += 1 + (group.isExpanded() ? group.getItems().size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row types use RowHolder, so both layouts must contain the three ids it looks up.
        int layout = viewType == TYPE_HEADER ? R.layout.item_rubbish_group : R.layout.item_rubbish_child;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        int[] at = locate(position);
        final RubbishGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            row.name.setText(group.getName());
            row.size.setText(SizeFormatter.formatSize(group.getSize()).toString());
            row.check.setImageResource(group.isChecked() ? R.drawable.check : R.drawable.uncheck);
            row.itemView.setOnClickListener(v -> {
                if (headerClickListener != null) {
                    // The group index is found at click time from the group object, not from the
                    // bound position.
                    headerClickListener.onHeaderClick(this, holder, groups.indexOf(group));
                }
            });
            row.check.setOnClickListener(v -> {
                group.setChecked(!group.isChecked());
                notifyDataSetChanged();
                notifySelectChanged();
            });
        } else {
            final RubbishItem item = group.getItems().get(at[1]);
            row.name.setText(item.getName());
            row.size.setText(SizeFormatter.formatSize(item.getSize()).toString());
            row.check.setImageResource(item.isChecked() ? R.drawable.check : R.drawable.uncheck);
            // Child rows respond only to their tick; the row itself gets no click handler.
            row.itemView.setOnClickListener(null);
            row.check.setOnClickListener(v -> {
                item.setChecked(!item.isChecked());
                // The header follows its items: it stays ticked while the ticked items add up to
                // more than zero bytes, or when the group has no items. For example, a ticked 10
                // KB item and an unticked 5 KB item keep it ticked; unticking the 10 KB item
                // clears it.
                group.checked = group.getSelectedSize() > 0 || group.getItems().isEmpty();
                // A full redraw is needed because the header row shows the group tick that this
                // child click just changed.
                notifyDataSetChanged();
                notifySelectChanged();
            });
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final ImageView check;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_rubbish_item_name);
            size = view.findViewById(R.id.tv_rubbish_item_size);
            check = view.findViewById(R.id.iv_rubbish_item_check);
        }
    }
}
