/*
 * Binds video rows with a name, a formatted size and a tick, and keeps the ticks on the items
 * themselves. A tap on a row flips its item, redraws every row and reports the new selection state
 * to the listener. selectAll and deselectAll set every item and redraw, but do not call the
 * listener.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the video manager: icon, name, size and a tick. A tap on a row flips its tick.
 */
public class VideoListAdapter extends BaseRecyclerAdapter<VideoItem> {

    public interface SelectionListener {
        void onSelectionChanged(SelectionState state);
    }

    /**
     * Optional: taps still flip ticks when it is null.
     */
    private SelectionListener selectionListener;

    public VideoListAdapter(Context context, int layoutId, List<VideoItem> data) {
        super(context, layoutId, data);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final VideoItem item, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.file_manager_video_icon);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_size, SizeFormatter.format(item.getSize()).getText());
        ImageView tick = holder.getView(R.id.iv_select_item);
        // Both the tick's selected state and its image are set, so each follows the item.
        tick.setSelected(item.isSelected());
        tick.setImageResource(item.isSelected() ? R.drawable.icon_select : R.drawable.icon_unselected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                // Redraws every row, not only the tapped one.
                notifyDataSetChanged();
                if (selectionListener != null) {
                    boolean any = !getSelected().isEmpty();
                    // The first two arguments both carry whether anything is ticked. Example: 2 of
                    // 3 rows ticked gives true, true, false.
                    selectionListener.onSelectionChanged(new SelectionState(any, any, isAllSelected()));
                }
            }
        });
    }

    public List<VideoItem> getSelected() {
        List<VideoItem> selected = new ArrayList<>();
        for (VideoItem item : data) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** False for an empty list. */
    public boolean isAllSelected() {
        // Example: 3 rows, all ticked, give true.
        return !data.isEmpty() && getSelected().size() == data.size();
    }

    public void selectAll() {
        setAll(true);
    }

    public void deselectAll() {
        setAll(false);
    }

    private void setAll(boolean selected) {
        for (VideoItem item : data) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }
}
