/*
 * Adapter for the leftover-apps list, backed by its own copy of the items. Rows show the name and
 * formatted size. Their tick stays disabled until finishScan is called; after that, a tap flips
 * the item's checked state, redraws the list, and tells the listener the new value.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The residue list: one row per uninstalled app (name, size, tick). A tap on the tick tells the
 * listener.
 */
public class ResidualListAdapter extends BaseAdapter {

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isCheck);
    }

    public final Context context;
    public final OnItemCheckListener listener;
    public final List<ResidualItem> data = new ArrayList<>();
    public boolean scanFinished;

    public ResidualListAdapter(Context context, OnItemCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, with null meaning empty. It does not
     * notify, so the list redraws on the next notifyDataSetChanged, for example from finishScan.
     */
    public void setData(List<ResidualItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    /** The scan is over: the ticks can be used. */
    public void finishScan() {
        scanFinished = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ResidualItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are rebound in full, including the click listener, so no row keeps a stale
        // item.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_residual_app, parent, false);
        final ResidualItem item = data.get(position);
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_app_size)).setText(SizeFormatter.formatSize(item.getSize()).toString());
        ImageView check = view.findViewById(R.id.cb_residual_check);
        check.setImageResource(item.isChecked() ? R.drawable.check : R.drawable.uncheck);
        check.setEnabled(scanFinished);
        check.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            notifyDataSetChanged();
            if (listener != null) {
                // The listener receives the value after the flip.
                listener.onItemChecked(position, item.isChecked());
            }
        });
        return view;
    }
}
