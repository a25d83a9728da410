/*
 * Flattens groups of similar pictures into one row list for a RecyclerView. setData builds two
 * parallel lists, the rows and the group each row belongs to. Whether a row is a header or a
 * picture comes from comparing the two lists. When the adapter is attached to a grid, a span
 * lookup makes headers fill the whole row. Binding a picture wires its checkbox so that a click
 * updates the item's tick and its group's selected size before the outside listener runs, which
 * lets that listener read totals that are already current.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.CompressPictureItem;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of similar pictures: a full-width header row per group, then its pictures with ticks.
 * A tick updates the item and its group's selected size, then tells the listener.
 */
public class SameImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final CompoundButton.OnCheckedChangeListener listener;
    /**
     * Parallel to rowGroups: both lists always have the same length, and index i of each describes
     * the same row.
     */
    private final List<CompressPictureItem> rows = new ArrayList<>();
    /**
     * Holds each row's owning group. A header row stores the group itself, so that row and its
     * entry here are the same object.
     */
    private final List<CompressPictureItem> rowGroups = new ArrayList<>();

    public SameImgAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Example: group G with children a and b gives rows [G, a, b] and rowGroups [G, G, G]. A null
     * list, or a group whose childData is null, adds only what exists. No change notification is
     * raised here.
     */
    public void setData(List<CompressPictureItem> groups) {
        rows.clear();
        rowGroups.clear();
        if (groups != null) {
            for (CompressPictureItem group : groups) {
                rows.add(group);
                rowGroups.add(group);
                if (group.childData != null) {
                    for (CompressPictureItem child : group.childData) {
                        rows.add(child);
                        rowGroups.add(group);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Compares references, not equals(), so only the group object itself at its own position
        // counts as a header.
        return rows.get(position) == rowGroups.get(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a 4-column grid, a header gets span 4 and sits alone on its line, while
                    // each picture gets span 1. This only applies if a GridLayoutManager is
                    // already set when the adapter is attached.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_same_img_header, parent, false)) {
            };
        }
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_same_img, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CompressPictureItem item = rows.get(position);
        final CompressPictureItem group = rowGroups.get(position);
        // Header rows show only a title, the group's creation date, two spaces, then its formatted
        // size, and get no checkbox wiring.
        if (item == group) {
            TextView title = holder.itemView.findViewById(R.id.tv_same_img_group);
            title.setText(TimeUtils.formatTime(group.getCreateDate()) + "  "
                    + ByteFormatter.format(group.getFileSize()).getText());
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.iv_same_img);
        final CheckBox check = holder.itemView.findViewById(R.id.cb_same_img);
        View best = holder.itemView.findViewById(R.id.tv_same_img_best);
        ImageLoader.with(context).load(item.getBeanPath()).placeholder(R.drawable.default_clean_img).into(image);
        best.setVisibility(item.isBest ? View.VISIBLE : View.GONE);
        // This is set before the new click listener is attached. Because an OnClickListener does
        // not fire on setChecked, rebinding a recycled view never changes selection state.
        check.setChecked(item.isSelect());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = check.isChecked();
                // Guards the size bookkeeping so a click that leaves the item's state unchanged
                // cannot count its size twice.
                if (checked != item.isSelect()) {
                    item.setSelect(checked);
                    // Example: the group has 3 MB selected and a 1 MB picture is ticked, giving 4
                    // MB; unticking it brings the total back to 3 MB.
                    group.setSelectSize(group.getSelectSize() + (checked ? item.getFileSize() : -item.getFileSize()));
                }
                // Runs on every click, even when nothing changed, and passes the checkbox as the
                // button.
                listener.onCheckedChanged(check, checked);
            }
        });
    }
}
