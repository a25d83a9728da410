/*
 * Binds PictureFolder entries to grid cells built from the given layout. Each cell gets the
 * folder's name, its count and a cover loaded with Glide. A tap reports the folder's path and name
 * to the listener set through setOnFolderClickListener.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortelio.clean.R;

import java.util.ArrayList;

/**
 * The grid of picture folders: cover, name and count; a tap opens the folder.
 */
public class FolderGridAdapter extends ArrayAdapter<PictureFolder> {

    public interface OnFolderClickListener {
        void onFolderClick(String dirPath, String dirName);
    }

    /**
     * Used for new cells; the layout must contain tv_folder_name, tv_folder_count and
     * iv_folder_cover.
     */
    private final int layoutId;
    private OnFolderClickListener listener;

    public FolderGridAdapter(Context context, int layoutId, ArrayList<PictureFolder> list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given, so every field of the cell, the click listener
        // included, is set again for the new position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        final PictureFolder folder = getItem(position);
        ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folder.getName());
        ((TextView) view.findViewById(R.id.tv_folder_count)).setText(String.valueOf(folder.getCount()));
        // Glide shows default_clean_img until the cover loads; on a recycled cell it drops the
        // request made for the previous folder.
        Glide.with(getContext()).load(folder.getCoverPath()).placeholder(R.drawable.default_clean_img)
                .into((ImageView) view.findViewById(R.id.iv_folder_cover));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set, a tap does nothing.
                if (listener != null) listener.onFolderClick(folder.getPath(), folder.getName());
            }
        });
        return view;
    }
}
