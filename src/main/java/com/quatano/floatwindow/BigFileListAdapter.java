/*
 * Keeps its own copy of the items. A row's checkbox writes the item's select flag and then tells
 * the listener, which can read getSelectedItems. removeItems drops the given items and redraws the
 * whole list.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/** Big files with name, size and a tick; none is ticked at first. */
public class BigFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private final Context context;
    private final OnSelectionChangedListener listener;
    private final List<ScanItem> items = new ArrayList<>();

    public BigFileListAdapter(Context context, OnSelectionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<ScanItem> list) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ScanItem> getSelectedItems() {
        // A fresh list is built on every call, in display order.
        List<ScanItem> selected = new ArrayList<>();
        for (ScanItem item : items) {
            if (item.isSelect()) selected.add(item);
        }
        return selected;
    }

    public void removeItems(List<ScanItem> removed) {
        // removeAll matches items by ScanItem.equals.
        items.removeAll(removed);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_big_file, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ScanItem item = items.get(position);
        TextView name = holder.itemView.findViewById(R.id.tv_big_file_name);
        TextView size = holder.itemView.findViewById(R.id.tv_big_file_size);
        final CheckBox check = holder.itemView.findViewById(R.id.cb_big_file);
        String path = item.getPath() == null ? "" : item.getPath();
        // The text after the last slash is shown: /sdcard/Movies/a.mp4 gives a.mp4. A path with no
        // slash gives lastIndexOf -1 and so the whole path.
        name.setText(path.substring(path.lastIndexOf('/') + 1));
        size.setText(ByteFormatter.format(item.getSize()).getText());
        check.setChecked(item.isSelect());
        // The listener is set on every bind, so a recycled row reports to the item it currently
        // shows.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs after the click has toggled the box, so isChecked is already the new
                // state.
                item.setSelect(check.isChecked());
                listener.onSelectionChanged();
            }
        });
    }
}
