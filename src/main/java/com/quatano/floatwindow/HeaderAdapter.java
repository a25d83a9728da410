/*
 * Presents the header views followed by the wrapped adapter's rows as one list. Positions below
 * headers.size() are headers. Every later position is shifted down by that count before it is
 * handed to the inner adapter, so the inner adapter never sees header positions. Each header gets
 * its own view type, and its holder simply wraps the stored header view.
 */
package com.quatano.floatwindow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and puts header views above its rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // A header's view type is this base plus the header's index. The inner adapter's own view
    // types must stay below it, or onCreateViewHolder would treat them as headers.
    private static final int TYPE_HEADER_BASE = 100000;

    public final RecyclerView.Adapter inner;
    public final List<View> headers = new ArrayList<>();

    public HeaderAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    // Adding a header shifts every inner row down one position, hence the full refresh. Views put
    // straight into headers are not announced.
    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        // With two headers, position 5 becomes inner position 3.
        return inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE) {
            // The view type gives back the header index, so 100001 is headers.get(1). The header
            // view is used as it is, with no inflation.
            return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER_BASE)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers are fixed views and get no binding.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }
}
