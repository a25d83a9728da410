/*
 * Shows FunctionItemBuilder rows in the home tab's "more" list, inflating item_home_more_menu for
 * each row. setItems copies the given list into the adapter's own list, treating null as empty,
 * and then redraws everything. Taps go to one FunctionItemDialog.OnActionListener with the
 * activity, 0 and the row's item; fast repeat taps are dropped, and with no listener set a tap
 * does nothing.
 */
package com.quatano.floatwindow;

import android.app.Activity;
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

/** The home tab's "more" list: one row per feature with its button; a tap reports the entry. */
public class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.Holder> {
    public final Activity activity;
    public final List<FunctionItemBuilder> items = new ArrayList<>();
    public FunctionItemDialog.OnActionListener listener;

    public MoreMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<FunctionItemBuilder> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(FunctionItemDialog.OnActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_home_more_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FunctionItemBuilder item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
        // A zero id is skipped, since setText with resource 0 would throw
        // Resources.NotFoundException.
        if (item.getDescRes() != 0) holder.desc.setText(item.getDescRes());
        // The same zero check as the description: 0 means no text resource, so setText is not
        // called.
        if (item.getNextTextRes() != 0) holder.next.setText(item.getNextTextRes());
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            // The 0 passed as the second argument is the same on every row; the listener tells
            // rows apart only by the item.
            if (listener != null) listener.onAction(activity, 0, item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView desc;
        public final TextView next;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_more_menu_icon);
            name = itemView.findViewById(R.id.tv_more_menu_name);
            desc = itemView.findViewById(R.id.tv_more_menu_desc);
            next = itemView.findViewById(R.id.tv_more_menu_next);
        }
    }
}
