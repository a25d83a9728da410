/*
 * Binds each picture's thumbnail through Glide and its tick to the ImageItem's selected flag.
 * After every change (a tick, select all, unselect all, or a removal) it recounts the ticked
 * pictures. The count and total size go to the hosting context when that context is a
 * PictureShowView. The select-all listener learns whether every picture is now ticked.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The grid of one folder's pictures with a tick each. Tick changes are reported to the page
 * (a PictureShowView) and to the select-all listener.
 */
public class ImageGridAdapter extends ArrayAdapter<ImageItem> {

    public interface OnSelectAllListener {
        void onSelectAllChanged(boolean selected);
    }

    private final int layoutId;
    /**
     * This is the very list given to the ArrayAdapter base, so edits here are edits to the
     * adapter's data.
     */
    private final List<ImageItem> items;
    private OnSelectAllListener selectAllListener;

    public ImageGridAdapter(Context context, int layoutId, List<ImageItem> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
        this.items = list;
    }

    public void setOnSelectAllListener(OnSelectAllListener listener) {
        this.selectAllListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound instead of being inflated again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        final ImageItem item = getItem(position);
        Glide.with(getContext()).load(item.getPath()).placeholder(R.drawable.default_clean_img)
                .into((ImageView) view.findViewById(R.id.iv_image));
        final CheckBox check = view.findViewById(R.id.cb_image_select);
        // The recycled cell's old listener points at another item, so it is cleared before the
        // tick is set from this item.
        check.setOnClickListener(null);
        check.setChecked(item.isSelected());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so its state is the user's
                // choice.
                item.setSelected(check.isChecked());
                selectionChanged();
            }
        });
        return view;
    }

    /**
     * Returns a set, so pictures that share a path appear once.
     */
    public HashSet<String> getSelectedPaths() {
        HashSet<String> paths = new HashSet<>();
        for (ImageItem item : items) {
            if (item.isSelected()) paths.add(item.getPath());
        }
        return paths;
    }

    public void selectAll() {
        setAll(true);
    }

    public void unselectAll() {
        setAll(false);
    }

    private void setAll(boolean selected) {
        for (ImageItem item : items) {
            item.setSelected(selected);
        }
        selectionChanged();
    }

    public void removeItems(HashSet<String> paths) {
        Iterator<ImageItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            if (paths.contains(iterator.next().getPath())) iterator.remove();
        }
        notifyDataSetChanged();
        // The removed pictures may have been ticked, so the counts are recalculated.
        selectionChanged();
    }

    private void selectionChanged() {
        int count = 0;
        // Sizes are summed as a long. Two ticked pictures of 1000 and 2500 bytes give a count of 2
        // and a size of 3500.
        long size = 0;
        for (ImageItem item : items) {
            if (item.isSelected()) {
                count++;
                size += item.getSize();
            }
        }
        // Only a PictureShowView host hears of the counts; any other context gets nothing.
        if (getContext() instanceof PictureShowView) {
            ((PictureShowView) getContext()).onSelectionChanged(new SelectionInfo(count, size));
        }
        if (selectAllListener != null) {
            // An empty grid never reports all selected, even though its count of 0 equals its
            // size.
            selectAllListener.onSelectAllChanged(!items.isEmpty() && count == items.size());
        }
    }
}
