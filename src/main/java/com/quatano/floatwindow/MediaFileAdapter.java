/*
 * Binds MediaFile rows through BaseRecyclerAdapter's convert and reports events to one
 * OnItemListener. Selection lives on the MediaFile objects themselves, so getSelectedItems,
 * isAllSelected, selectAll and unselectAll all read or write the shared data list. Every selection
 * change redraws through notifyDataSetChanged. An observer calls onListEmpty whenever a
 * full-change notification leaves the list empty.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the audio manager: icon, name, size and a tick. A tap on the row opens the file, a
 * tap on the tick flips it.
 */
public class MediaFileAdapter extends BaseRecyclerAdapter<MediaFile> {

    public interface OnItemListener {
        void onItemClick(MediaFile file);

        void onCheckedChanged(boolean checked);

        void onListEmpty();
    }

    private OnItemListener listener;

    public MediaFileAdapter(Context context, int layoutId, List<MediaFile> data) {
        super(context, layoutId, data);
        // Only onChanged is overridden, so item-range notifications such as notifyItemRemoved
        // never trigger onListEmpty. A removal must end with notifyDataSetChanged for the empty
        // state to be reported.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (listener != null && getItemCount() == 0) {
                    listener.onListEmpty();
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final MediaFile item, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.file_manager_voice_icon);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_size, SizeFormatter.format(item.getSize()).getText());
        ImageView tick = holder.getView(R.id.iv_select_item);
        tick.setSelected(item.isSelected());
        tick.setImageResource(item.isSelected() ? R.drawable.icon_select : R.drawable.icon_unselected);
        // The listeners are recreated on every bind and capture this row's item, so a recycled
        // holder always acts on the item it currently shows.
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                // Redrawing everything also runs the empty-list observer, which stays silent here
                // because the list is not empty.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCheckedChanged(item.isSelected());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public List<MediaFile> getSelectedItems() {
        List<MediaFile> selected = new ArrayList<>();
        for (MediaFile item : data) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** False for an empty list. */
    public boolean isAllSelected() {
        return !data.isEmpty() && getSelectedItems().size() == data.size();
    }

    public void selectAll() {
        setAll(true);
    }

    public void unselectAll() {
        setAll(false);
    }

    /**
     * Sets every flag first and then redraws once, rather than once per row.
     */
    private void setAll(boolean selected) {
        for (MediaFile item : data) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }
}
