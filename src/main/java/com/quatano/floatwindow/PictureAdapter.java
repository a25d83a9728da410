/*
 * Shows picture items in a RecyclerView, each row with a thumbnail, formatted size and checkbox. A
 * tick writes straight into the item and then reports to the listener. Select-all sets every item,
 * redraws the list and reports once with a null button.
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

import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.CompressPictureItem;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/** A grid of pictures with their sizes and ticks; a tick or select-all updates the items, then tells the listener. */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final CompoundButton.OnCheckedChangeListener listener;
    /**
     * Holds its own copy of the list, so later changes to the caller's list do not reach it.
     */
    private final List<CompressPictureItem> items = new ArrayList<>();

    public PictureAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not redraw; the rows change only once the adapter is notified.
     */
    public void setData(List<CompressPictureItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    public void selectAll(boolean select) {
        for (CompressPictureItem item : items) {
            // Writes into the shared item objects, so the caller's items see the new state too.
            item.setSelect(select);
        }
        notifyDataSetChanged();
        // Reports the change like a tick does, so the screen's selection follows.
        listener.onCheckedChanged(null, select);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_compress_picture, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CompressPictureItem item = items.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_compress_picture);
        TextView size = holder.itemView.findViewById(R.id.tv_compress_picture_size);
        final CheckBox check = holder.itemView.findViewById(R.id.cb_compress_picture);
        ImageLoader.with(context).load(item.mPath).placeholder(R.drawable.default_clean_img).into(image);
        size.setText(ByteFormatter.format(item.getFileSize()).getText());
        // Set before the click listener is attached. A click listener, not a checked-change one,
        // is used because setChecked on a recycled row does not fire it.
        check.setChecked(item.isSelect());
        // Replaced on every bind, so a recycled row always writes to the item now shown in it.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(check.isChecked());
                listener.onCheckedChanged(check, check.isChecked());
            }
        });
    }
}
