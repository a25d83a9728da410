/*
 * Binds a caller-supplied list of FunctionItemBuilder entries to rows inflated from a layout the
 * caller chooses, which must contain the three ids the Holder looks up. Each bind sets the icon,
 * the name and a description that may start with a highlight. It also sets a click listener that
 * checks the shared ClickUtil timer before running the item's action.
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

import java.util.List;

/** The home tab's core feature grid: icon, name, description (with its figure); a tap runs the entry. */
public class CoreMenuAdapter extends RecyclerView.Adapter<CoreMenuAdapter.Holder> {
    public final Context context;
    public final int layoutId;
    /**
     * Held as given, not copied; changes to it must be followed by the adapter's notify calls.
     */
    public final List<FunctionItemBuilder> items;

    public CoreMenuAdapter(Context context, int layoutId, List<FunctionItemBuilder> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FunctionItemBuilder item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getName());
        // A description id of 0 gives an empty description instead of a resource lookup.
        String desc = item.getDescRes() != 0 ? context.getString(item.getDescRes()) : "";
        // The highlight comes first, followed by one space: highlight "3" and description "apps"
        // show "3 apps"; with a description id of 0 the row shows "3 ".
        holder.desc.setText(TextUtils.isEmpty(item.getHighlightText()) ? desc : item.getHighlightText() + " " + desc);
        // Set on every bind, so a recycled row runs the action of the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            // ClickUtil's timer is shared by every caller, so a tap within 500 ms of any other
            // guarded tap is dropped.
            if (ClickUtil.isFastClick()) return;
            // onAction always receives 0; an item without a listener ignores the tap.
            if (item.getListener() != null) item.getListener().onAction(0);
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

        public Holder(View itemView) {
            super(itemView);
            // These are null if the row layout lacks one of the ids.
            icon = itemView.findViewById(R.id.iv_core_menu_icon);
            name = itemView.findViewById(R.id.tv_core_menu_name);
            desc = itemView.findViewById(R.id.tv_core_menu_desc);
        }
    }
}
