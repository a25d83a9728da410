/*
 * List adapter for image folders. Each row loads the folder's first image from a file URI into the
 * thumbnail view, shows the folder name and image count, and reports a click on the row root to
 * the registered listener with the folder path and name.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tortelio.clean.R;

import java.util.List;

public class DirectoryAdapter extends BaseItemAdapter<ImageFolder> {
    public OnDirectoryClickListener listener;

    public DirectoryAdapter(Context context, int layoutId, List<ImageFolder> datas) {
        super(context,layoutId, datas);
    }

    @Override
    public void bindView(ItemViewHolder holder, final ImageFolder item, int position) {
        ((ImageRequest) ImageLoader.with(this.context)
                .load("file://"+item.getFirstImagePath())
                .applyOptions())
                .into((ImageView) holder.getView(R.id.iv_firstImageView));
        holder.setText(R.id.tv_dir_name, item.getDirName());
        holder.setText(R.id.tv_count, item.getImageCount() + "");
        // The listener is read at click time, so setting it after binding still takes effect, and
        // clicks are ignored while it is null.
        holder.getView(com.kwad.sdk.R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDirectoryClick(item.getFolderPath(), item.getDirName());
                        }
                    }
                }
        );
    }


    public void setListener(OnDirectoryClickListener listener) {
        this.listener = listener;
    }


    public interface OnDirectoryClickListener {
        void onDirectoryClick(String folderPath, String dirName);
    }

}
