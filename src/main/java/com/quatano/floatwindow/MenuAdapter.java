/*
 * Inflates one cell per MenuItem from the given layout and binds the item's icon and title; a tap
 * runs the item's own action through MenuItem.run. The list is held by reference, not copied, so
 * callers who change it must notify the adapter themselves. ClickUtil.isFastClick filters out
 * rapid repeat taps before anything runs.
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

import java.util.List;

/** The toolkit's tool grid: icon and title; a tap runs the tool. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public final Context context;
    public final int layoutId;
    public final List<MenuItem> items;

    public MenuAdapter(Context context, int layoutId, List<MenuItem> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the cell take layout
        // parameters suited to the parent without being attached twice; the RecyclerView attaches
        // it later.
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            item.run();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_toolkit_menu_icon);
            title = itemView.findViewById(R.id.tv_toolkit_menu_title);
        }
    }
}
