/*
 * loadData runs ShortVideoPresenter's scan, groups the result into one AppCache per app key, and
 * shows them in a list where tapping a row toggles its tick. Delete walks the ticked apps, deletes
 * each file by path, then reruns loadData so the list reflects what remains. Ticks live on the
 * AppCache objects, so every reload starts with all apps ticked again.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.BaseRecyclerAdapter;
import com.quatano.floatwindow.RecyclerViewHolder;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ShortVideoPresenter;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The short-video caches by app, each ticked; delete removes the ticked apps' cache files.
 */
public class ShortVideoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created with a null argument; startScan and getAppFiles are the only calls made on it here.
     */
    public final ShortVideoPresenter scanner = new ShortVideoPresenter(null);
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    public final List<AppCache> apps = new ArrayList<>();
    public HeaderView headerView;
    public RecyclerView rvContent;
    public TextView tvDelete;
    public BaseRecyclerAdapter<AppCache> adapter;

    /** One app's cache files and its tick. */
    public static class AppCache {
        public final String name;
        public final List<ScanItem> files;
        /**
         * New entries start ticked, so a delete covers every app unless the user unticks some.
         */
        public boolean selected = true;

        public AppCache(String name, List<ScanItem> files) {
            this.name = name;
            this.files = files;
        }

        /**
         * Sums the file sizes on every call with no caching, and it is called each time a row is
         * bound.
         */
        public long getSize() {
            long size = 0;
            for (ScanItem file : files) {
                size += file.getSize();
            }
            return size;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    @Override
    public void initView() {
        headerView = findViewById(R.id.short_video_header);
        rvContent = findViewById(R.id.rv_content);
        tvDelete = findViewById(R.id.delete);
        headerView.setup(R.string.shortvideo, this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<AppCache>(this, R.layout.video_audio_list_item, apps) {
            @Override
            public void convert(RecyclerViewHolder holder, final AppCache item, int position) {
                holder.setImageResource(R.id.iv_icon, R.drawable.file_manager_video_icon);
                holder.setText(R.id.tv_name, item.name);
                holder.setText(R.id.tv_size, SizeFormatter.format(item.getSize()).getText());
                ImageView tick = holder.getView(R.id.iv_select_item);
                tick.setImageResource(item.selected ? R.drawable.icon_select : R.drawable.icon_unselected);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips this row's tick and rebinds the whole list; the listener captures
                        // its own item, so recycled rows still toggle the right app.
                        item.selected = !item.selected;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rvContent.setAdapter(adapter);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // getAppFiles is read right after startScan returns, on the same thread.
        scanner.startScan();
        apps.clear();
        // One row per map key, in the map's iteration order.
        for (Map.Entry<String, List<ScanItem>> entry : scanner.getAppFiles().entrySet()) {
            apps.add(new AppCache(entry.getKey(), entry.getValue()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            finish();
        } else if (view.getId() == R.id.delete) {
            for (AppCache app : apps) {
                if (app.selected) {
                    for (ScanItem file : app.files) {
                        // The boolean result of File.delete is not checked; a file that is still
                        // present shows up again after the rescan below.
                        new java.io.File(file.getPath()).delete();
                    }
                }
            }
            // Rescans so that the rows and sizes come from disk, which also resets every tick to
            // on.
            loadData();
        }
    }
}
