/*
 * Flattens a CleanGroupItem into two parallel lists: the files, and the CleanSubItem each one came
 * from. This lets a row update its day bucket when its tick changes. setData rebuilds both lists
 * and refreshes the whole grid. Binding shows the name and formatted size, loads a Glide thumbnail
 * only for picture types and rewires the checkbox. The listener is called after the sizes are
 * updated, so it reads fresh totals.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortelio.clean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of one clean group, newest day first: a picture thumbnail (or the file's name) with
 * its size and a tick. A tick change updates the day's and the group's ticked sizes, then tells
 * the listener.
 */
public class CleanImageAdapter extends RecyclerView.Adapter<CleanImageAdapter.Holder> {
    private final Context context;
    private final int itemType;
    private final CompoundButton.OnCheckedChangeListener listener;
    private final List<ScanFile> files = new ArrayList<>();
    /**
     * Same length and order as files: owners.get(i) is the day bucket holding files.get(i).
     */
    private final List<CleanSubItem> owners = new ArrayList<>();
    /**
     * Kept so that tick changes can also update the group's ticked total. It may be null, which
     * shows an empty list.
     */
    private CleanGroupItem group;
    private boolean imageType;

    public CleanImageAdapter(Context context, int itemType, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.itemType = itemType;
        this.listener = listener;
    }

    /** True where the files are pictures, shown as thumbnails. */
    public void setTypeFlag(boolean imageType) {
        this.imageType = imageType;
    }

    /**
     * Both lists are cleared before they are refilled, so calling this again after a delete shows
     * only the files that are left.
     */
    public void setData(CleanGroupItem group, int mode, int type) {
        this.group = group;
        files.clear();
        owners.clear();
        if (group != null) {
            SparseArray<CleanSubItem> subItems = group.getSubItems();
            for (int i = 0; i < subItems.size(); i++) {
                CleanSubItem subItem = subItems.valueAt(i);
                for (ScanFile file : subItem.getFiles()) {
                    files.add(file);
                    owners.add(subItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    public ScanFile getItem(int position) {
        return files.get(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_clean_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ScanFile file = files.get(position);
        final CleanSubItem owner = owners.get(position);
        holder.name.setText(file.getName());
        holder.size.setText(SizeFormatter.format(file.getFileSize()).toString());
        // Only picture types load a thumbnail. For the rest the view is hidden, so a recycled row
        // does not keep an old picture.
        if (imageType && itemType == 0) {
            holder.thumb.setVisibility(View.VISIBLE);
            Glide.with(context).load(new File(file.getPath())).into(holder.thumb);
        } else {
            holder.thumb.setVisibility(View.GONE);
        }
        // The old listener is detached before setChecked. Otherwise restoring a recycled row's
        // tick would fire the previous file's handler and change its sizes.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(file.isSelect());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A call that matches the stored state is ignored, so a size is never counted
                // twice.
                if (file.isSelect() == isChecked) {
                    return;
                }
                file.setSelect(isChecked);
                // Ticking a 2,048-byte file adds 2,048 to its day's and its group's ticked totals;
                // unticking it subtracts the same.
                long delta = isChecked ? file.getFileSize() : -file.getFileSize();
                owner.setSelectedSize(owner.getSelectedSize() + delta);
                if (group != null) {
                    group.setSelectedSize(group.getSelectedSize() + delta);
                }
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    /**
     * Caches the four views of item_clean_image so binding does no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView size;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.clean_image_thumb);
            name = itemView.findViewById(R.id.clean_image_name);
            size = itemView.findViewById(R.id.clean_image_size);
            check = itemView.findViewById(R.id.clean_image_check);
        }
    }
}
