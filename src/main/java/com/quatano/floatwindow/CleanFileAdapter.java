/*
 * Builds a sectioned RecyclerView list of cleanable files. setDataWithFilter flattens the groups
 * of a CleanGroupItem into one run of positions: each group gets a header row followed by its file
 * rows, and one footer row closes the list. sectionStarts maps each header position to its group
 * key, and onBindViewHolder uses it to turn a position back into a group and an index within it.
 * Each holder's checkbox clicks update file flags and the selected byte totals kept on the group
 * and sub-item, then refresh the list when a header's checked state must change.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.FileListActivity;

import com.tortelio.clean.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class CleanFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two MODE values are used both as display modes (MODE_SECONDARY shows the video tag and
     * makes a thumbnail click open the file) and as the default filter arguments passed by
     * setData.
     */
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;
    /**
     * View types returned by getItemViewType: TYPE_SELECT is a grid thumbnail cell, and TYPE_FILE
     * is a full-width list row used instead of it while selectMode is on.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_BOTTOM = 2;
    public static final int TYPE_FILE = 3;
    /**
     * Copied into each SelectItemHolder as its openMode, which decides what a click on the
     * thumbnail does.
     */
    public int displayMode;
    public CleanGroupItem groups;
    @StringRes
    public int titleResId;
    /**
     * Number of header rows plus file rows; the footer is not included, so getItemCount adds one
     * for it.
     */
    public int dataCount = 0;
    /**
     * Keys are adapter positions of header rows and values are the group keys of
     * CleanGroupItem.getSubItems(). Keys are appended in increasing order, so keyAt(i) ascends
     * with i.
     */
    public SparseIntArray sectionStarts = new SparseIntArray();
    public CompoundButton.OnCheckedChangeListener checkListener;
    public int columnCount;
    public int filterType;
    public int filterMode;
    public Context context;
    /**
     * Only hides or shows the footer's inner view; the footer row itself always stays in the item
     * count.
     */
    public boolean footerVisible = true;
    /**
     * Read by getItemViewType and the span lookup, so callers must refresh the list after changing
     * it for the new row type to take effect.
     */
    public boolean selectMode = false;

    public boolean isFooterVisible() {
        return footerVisible;
    }

    /**
     * When set, headers show its title for the group key and hide the summary date; when null, the
     * title is built from titleResId and the group's file count.
     */
    public TitleProvider titleProvider = null;

    public interface TitleProvider {
        String getTitle(int index);
    }

    /**
     * Leaves columnCount at 0, so SelectItemHolder instances get 0 as their fromDeep extra.
     */
    public CleanFileAdapter(Context context, @StringRes int titleResId, int displayMode, CompoundButton.OnCheckedChangeListener checkListener, TitleProvider titleProvider) {
        this.context = context;
        this.displayMode = displayMode;
        this.titleResId = titleResId;
        this.checkListener = checkListener;
        this.titleProvider = titleProvider;
    }

    /**
     * Leaves titleProvider null, so headers use the titleResId and date form.
     */
    public CleanFileAdapter(Context context, @StringRes int titleResId, int displayMode, int columnCount, CompoundButton.OnCheckedChangeListener checkListener) {
        this.context = context;
        this.displayMode = displayMode;
        this.titleResId = titleResId;
        this.columnCount = columnCount;
        this.checkListener = checkListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, which is always the last position.
        return dataCount + 1;
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so a position counts as a header only when
     * its stored group key is non-zero.
     */
    private boolean isHeaderPosition(int position) {
        return sectionStarts.get(position) != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check must come first, because the footer position is never a key in
        // sectionStarts.
        int count = getItemCount();
        if (position == count - 1) {
            return TYPE_BOTTOM;
        } else if (sectionStarts.get(position) != 0) {
            return TYPE_TITLE;
        } else {
            if (selectMode) {
                return TYPE_FILE;
            }
            return TYPE_SELECT;
        }
    }

    /**
     * Subtracts one header row per section from the combined row count.
     */
    public int getFileCount() {
        return dataCount - sectionStarts.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Assumes the RecyclerView uses a GridLayoutManager; the cast fails with any other layout
        // manager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers, the footer and every row in select mode take the full width; only grid
                // thumbnails take one column.
                if (selectMode || isHeaderPosition(position) || position == getItemCount() - 1) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int count = getItemCount();
        if (position == count - 1) {
            // The footer view is shown or hidden on each bind, so a change to footerVisible
            // appears once that row is rebound.
            BottomHolder.getBottomView((BottomHolder) holder).setVisibility(footerVisible ? View.VISIBLE : View.GONE);
        } else if (isHeaderPosition(position)) {
            TitleHolder titleHolder = (TitleHolder) holder;
            final int itemPosition = position;
            // Group key stored for this header; it is also the key of the group in getSubItems().
            int groupPosition = sectionStarts.get(position);
            if (titleProvider == null) {
                TitleHolder.getTitleView(titleHolder).setText(context.getString(titleResId, groups.getSubItems().get(groupPosition).getFiles().size()));
                // Group keys are times divided by 100000, so multiplying back gives a millisecond
                // timestamp for the date text.
                TitleHolder.getSummaryView(titleHolder).setText(TimeUtils.formatDate(groupPosition * 100000L));
            } else {
                TitleHolder.getTitleView(titleHolder).setText(titleProvider.getTitle(sectionStarts.get(position)));
                TitleHolder.getSummaryView(titleHolder).setVisibility(View.INVISIBLE);
            }
            // The divider line is hidden only for the header at the very top of the list.
            TitleHolder.getLineView(titleHolder).setVisibility(itemPosition != 0 ? View.VISIBLE : View.GONE);
            TitleHolder.bindItem(titleHolder, groups, groupPosition);
            // The header box is checked only when every byte of the group is selected, matching
            // the test the item holders use to decide when to refresh.
            TitleHolder.getSelectBox(titleHolder).setChecked(groups.getSubItems().get(groupPosition).getSelectedSize() == groups.getSubItems().get(groupPosition).getTotalSize());
        } else {
            // Finds the section that holds this position. Example: headers at 0 (3 files) and 4 (2
            // files). Position 2 breaks at i=1, giving the first group, pos 1 and itemPosition 1.
            // Position 6 breaks at i=0 through the last-section branch, giving the second group,
            // pos 1 and itemPosition 4.
            int type = getItemViewType(position);
            int groupPosition = 0;
            int pos = position;
            int itemPosition = 0;
            int count2 = 0;
            for (int i = 0; i < sectionStarts.size(); i++) {
                // keyAt(0) is always 0, so this test first holds at i of at least 1, which keeps i
                // - 1 in range.
                if (position < sectionStarts.keyAt(i)) {
                    groupPosition = sectionStarts.valueAt(i - 1);
                    pos = position - sectionStarts.keyAt(i - 1) - 1;
                    // count2 equals i here, so itemPosition is the position minus the headers
                    // above it, which is the file's index across all groups.
                    itemPosition = sectionStarts.keyAt(i - 1) + 1 - count2 + pos;
                    break;
                } else if (position > sectionStarts.keyAt(sectionStarts.size() - 1)) {
                    groupPosition = sectionStarts.valueAt(sectionStarts.size() - 1);
                    pos = position - sectionStarts.keyAt(sectionStarts.size() - 1) - 1;
                    itemPosition = sectionStarts.keyAt(sectionStarts.size() - 1) + 1 - sectionStarts.size() + pos;
                    break;
                } else {
                    itemPosition = ++count2;
                }
            }
            // pos is the zero-based index of the file within its group, counted from the row after
            // that group's header.
            final ScanFile file = groups.getSubItems().get(groupPosition).getFiles().get(pos);
            if (type == TYPE_FILE) {
                FileItemHolder itemHolder = (FileItemHolder) holder;
                FileItemHolder.getNameView(itemHolder).setText(file.getName());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(file.getTime());
                // The AM/PM word comes from the file's time, and the clock text comes from its
                // last-modified value.
                String span = context.getString(R.string.item_file_pm);
                if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                    span = context.getString(R.string.item_file_am);
                }
                FileItemHolder.getDescView(itemHolder).setText(
                        context.getString(R.string.item_file_description, span, TimeUtils.formatTime(file.getLastModified()), ByteFormatter.format(file.getFileSize()).toString()));
                FileItemHolder.getCheckBox(itemHolder).setChecked(file.isSelect());
                FileItemHolder.bindItem((FileItemHolder) holder, groups, groupPosition, file);
            } else {
                SelectItemHolder selectItemHolder = (SelectItemHolder) holder;
                // Reads the file bound on the previous use of this holder before bindItem replaces
                // it, so the thumbnail is reloaded only when the path changes.
                if (SelectItemHolder.getFile(selectItemHolder) == null || !SelectItemHolder.getFile(selectItemHolder).getPath().equals(file.getPath())) {
                    RequestBuilder builder = (RequestBuilder) RequestManager.with(context).load(file.getPath()).placeholder(R.drawable.default_clean_img);
                    builder.into(SelectItemHolder.getThumbView(selectItemHolder));
                }
                SelectItemHolder.getColorView(selectItemHolder).setVisibility(file.isSelect() ? View.VISIBLE : View.GONE);
                SelectItemHolder.getCheckBox(selectItemHolder).setChecked(file.isSelect());
                SelectItemHolder.getVideoTagView(selectItemHolder).setVisibility(displayMode == MODE_SECONDARY ? View.VISIBLE : View.GONE);
                // Must run after the checks above, because the comparison needs the holder's
                // previous file.
                SelectItemHolder.bindItem((SelectItemHolder) holder, groups, groupPosition, displayMode, file, itemPosition);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder sets its own click listener on the checkbox, and the shared checkListener is
        // added as the change listener, so both run for user changes.
        if (viewType == TYPE_FILE) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_file_item, parent, false);
            FileItemHolder holder = new FileItemHolder(view, this);
            FileItemHolder.getCheckBox(holder).setOnCheckedChangeListener(checkListener);
            return holder;
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycle_bottom, parent, false);
            return new BottomHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.clean_item_title, parent, false);
            TitleHolder holder = new TitleHolder(view, this);
            TitleHolder.getSelectBox(holder).setOnCheckedChangeListener(checkListener);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_select_item, parent, false);
            // filterType becomes the holder's qqWxType, filterMode its fileType, and columnCount
            // its fromDeep.
            SelectItemHolder holder = new SelectItemHolder(view, this, columnCount, filterType, filterMode);
            SelectItemHolder.getCheckBox(holder).setOnCheckedChangeListener(checkListener);
            return holder;
        }
    }

    public void setData(CleanGroupItem groups) {
        // Passes MODE_SECONDARY as the filter type and MODE_PRIMARY as the filter mode.
        setDataWithFilter(groups, MODE_SECONDARY, MODE_PRIMARY);
    }

    public void setDataWithFilter(CleanGroupItem groups, int type, int mode) {
        // A null argument leaves the old data and section map unchanged.
        if (groups == null) {
            return;
        }
        filterType = type;
        filterMode = mode;
        this.groups = groups;
        // Rebuilds the section map and count from scratch, so calling this again does not
        // duplicate sections.
        sectionStarts.clear();
        dataCount = 0;
        SparseArray<CleanSubItem> items = this.groups.getSubItems();
        // Walks the group keys from largest to smallest, so the newest group is placed first in
        // the list.
        for (int i = items.size() - 1; i >= 0; i--) {
            int key = items.keyAt(i);
            // A start day of -1 keeps only groups keyed before the start of today, in the same
            // time/100000 unit; otherwise groups keyed on or after the start day are kept.
            if (groups.getStartDay() == -1) {
                if (key < (int) (TimeUtils.getDayStart(System.currentTimeMillis()) / 100000L)) {
                    // Records the header at the current row count, then counts the header and its
                    // files. Example: groups with 3 and 2 files give headers at 0 and 4 and a
                    // count of 7.
                    sectionStarts.append(dataCount, key);
                    dataCount++;
                    List<ScanFile> files = items.valueAt(i).getFiles();
                    if (files != null) {
                        dataCount += files.size();
                    }
                }
            } else if (key >= groups.getStartDay()) {
                sectionStarts.append(dataCount, key);
                dataCount++;
                List<ScanFile> files = items.valueAt(i).getFiles();
                if (files != null) {
                    dataCount += files.size();
                }
            }
        }
    }

    /**
     * Header row holder; its checkbox selects or clears every file of one group.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CleanGroupItem group;
        public int groupPosition;
        public TextView summaryView;
        public TextView titleView;
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public View lineView;
        public CheckBox selectBox;

        public TitleHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView);
            this.adapter = adapter;
            lineView = itemView.findViewById(R.id.clean_title_line);
            titleView = itemView.findViewById(R.id.clean_item_title);
            summaryView = itemView.findViewById(R.id.clean_title);
            selectBox = itemView.findViewById(R.id.clean_item_title_select);
            selectBox.setOnClickListener(this);
        }

        private static CheckBox getSelectBox(TitleHolder holder) {
            return holder.selectBox;
        }

        private static TextView getTitleView(TitleHolder holder) {
            return holder.titleView;
        }

        private static TextView getSummaryView(TitleHolder holder) {
            return holder.summaryView;
        }

        private static View getLineView(TitleHolder holder) {
            return holder.lineView;
        }

        @Override
        public void onClick(View view) {
            // By the time the click arrives, the checkbox has already toggled, so isChecked gives
            // the new state.
            if (view.getId() == R.id.clean_item_title_select) {
                // group stays null until bindItem runs, and a click before then changes nothing.
                if (group != null) {
                    CleanSubItem item = group.getSubItems().get(groupPosition);
                    if (selectBox.isChecked()) {
                        // Adds only the part not yet selected. Example: total 500, selected 200
                        // and group selected 800 give a group selected total of 1100.
                        group.setSelectedSize(group.getSelectedSize() + item.getTotalSize() - item.getSelectedSize());
                        item.setSelectedSize(item.getTotalSize());
                    } else {
                        group.setSelectedSize(group.getSelectedSize() - item.getSelectedSize());
                        item.setSelectedSize(0);
                    }
                    for (ScanFile file : item.getFiles()) {
                        file.setSelect(selectBox.isChecked());
                    }
                    // Flipping twice leaves the state unchanged but fires the change listener on
                    // each flip, so checkListener sees the update.
                    selectBox.setChecked(!selectBox.isChecked());
                    selectBox.setChecked(!selectBox.isChecked());
                    // A full refresh is needed because every file row of the group has changed its
                    // checked state.
                    adapter.notifyDataSetChanged();
                }
            }
        }

        private static void bindItem(TitleHolder holder, CleanGroupItem group, int groupPosition) {
            holder.group = group;
            holder.groupPosition = groupPosition;
        }
    }

    public static class BottomHolder extends RecyclerView.ViewHolder {

        public View bottomView;

        public BottomHolder(@NonNull View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.recycle_bottom);
        }

        private static View getBottomView(BottomHolder holder) {
            return holder.bottomView;
        }
    }

    /**
     * List row holder used in select mode; its checkbox toggles one file and keeps the selected
     * byte totals in step.
     */
    public static class FileItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView descView;
        public CheckBox checkBox;
        public ScanFile file;
        public CleanGroupItem group;
        public int groupPosition;
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        public FileItemHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView);
            this.adapter = adapter;
            nameView = itemView.findViewById(R.id.item_file_name);
            descView = itemView.findViewById(R.id.item_description);
            checkBox = itemView.findViewById(R.id.select_check);
            checkBox.setOnClickListener(this);
        }

        private static CheckBox getCheckBox(FileItemHolder holder) {
            return holder.checkBox;
        }

        private static TextView getNameView(FileItemHolder holder) {
            return holder.nameView;
        }

        private static TextView getDescView(FileItemHolder holder) {
            return holder.descView;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.select_check) {
                boolean isGroupFullSelect = false;
                if (group != null) {
                    CleanSubItem item = group.getSubItems().get(groupPosition);
                    // On checking, fullness is tested after adding the size; on unchecking, it is
                    // tested before subtracting. A refresh therefore happens only when the group
                    // enters or leaves the fully selected state, which is when its header box
                    // changes. Example: total 300, selected 200, file 100 checked gives 300 and a
                    // refresh.
                    if (checkBox.isChecked()) {
                        group.setSelectedSize(group.getSelectedSize() + file.getFileSize());
                        item.setSelectedSize(item.getSelectedSize() + file.getFileSize());
                        isGroupFullSelect = item.getSelectedSize() == item.getTotalSize();
                    } else {
                        isGroupFullSelect = item.getSelectedSize() == item.getTotalSize();
                        group.setSelectedSize(group.getSelectedSize() - file.getFileSize());
                        item.setSelectedSize(item.getSelectedSize() - file.getFileSize());
                    }
                }
                if (file != null) {
                    file.setSelect(checkBox.isChecked());
                }
                // The double flip fires checkListener twice while keeping the state.
                checkBox.setChecked(!checkBox.isChecked());
                checkBox.setChecked(!checkBox.isChecked());
                if (isGroupFullSelect) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        private static void bindItem(FileItemHolder itemHolder, CleanGroupItem group, int groupPosition, ScanFile file) {
            itemHolder.group = group;
            itemHolder.groupPosition = groupPosition;
            itemHolder.file = file;
        }
    }

    /**
     * Grid cell holder: its checkbox toggles a file, and a click on the cell opens it.
     */
    public static class SelectItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbView;
        public View colorView;
        public CheckBox checkBox;
        public ScanFile file;
        public CleanGroupItem group;
        public int itemPosition;
        public int groupPosition;
        public int openMode;
        public ImageView videoTagView;
        public int qqWxType;
        public int fileType;
        public int fromDeep;
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        public SelectItemHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int columnCount, int qqWxType, int fileType) {
            super(itemView);
            this.qqWxType = qqWxType;
            this.fileType = fileType;
            // The column count given by the adapter is stored here and sent as the EXTRA_FROM_DEEP
            // extra.
            this.fromDeep = columnCount;
            this.adapter = adapter;
            thumbView = itemView.findViewById(R.id.select_item_img);
            colorView = itemView.findViewById(R.id.select_item_color);
            videoTagView = itemView.findViewById(R.id.select_video_tag);
            checkBox = itemView.findViewById(R.id.select_check);
            checkBox.setOnClickListener(this);
            itemView.findViewById(R.id.view_item).setOnClickListener(this);
        }

        private static ScanFile getFile(SelectItemHolder holder) {
            return holder.file;
        }

        private static ImageView getThumbView(SelectItemHolder holder) {
            return holder.thumbView;
        }

        private static View getColorView(SelectItemHolder holder) {
            return holder.colorView;
        }

        private static ImageView getVideoTagView(SelectItemHolder holder) {
            return holder.videoTagView;
        }

        private static CheckBox getCheckBox(SelectItemHolder holder) {
            return holder.checkBox;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.select_check) {
                boolean isGroupFullSelect = false;
                if (group != null) {
                    CleanSubItem item = group.getSubItems().get(groupPosition);
                    // Same ordering as in FileItemHolder: fullness is tested before the
                    // subtraction and after the addition, so a refresh follows only a change into
                    // or out of full selection.
                    if (!checkBox.isChecked()) {
                        isGroupFullSelect = item.getSelectedSize() == item.getTotalSize();
                        group.setSelectedSize(group.getSelectedSize() - file.getFileSize());
                        item.setSelectedSize(item.getSelectedSize() - file.getFileSize());
                    } else {
                        group.setSelectedSize(group.getSelectedSize() + file.getFileSize());
                        item.setSelectedSize(item.getSelectedSize() + file.getFileSize());
                        isGroupFullSelect = item.getSelectedSize() == item.getTotalSize();
                    }
                }
                if (file != null) {
                    file.setSelect(checkBox.isChecked());
                }
                // The colored overlay follows the file's new selected flag.
                colorView.setVisibility(file.isSelect() ? View.VISIBLE : View.GONE);
                checkBox.setChecked(!checkBox.isChecked());
                checkBox.setChecked(!checkBox.isChecked());
                if (isGroupFullSelect) {
                    adapter.notifyDataSetChanged();
                }
            } else if (id == R.id.view_item) {
                // openMode comes from the adapter's displayMode: MODE_PRIMARY opens a file list
                // screen at this file's overall index, and any other mode opens the file itself.
                if (openMode == MODE_PRIMARY) {
                    Intent intent = new Intent(view.getContext(), FileListActivity.class);
                    intent.putExtra("EXTRA_TYPE_QQ_WX", qqWxType);
                    intent.putExtra("EXTRA_FILE_TYPE", fileType);
                    intent.putExtra("EXTRA_FROM_DEEP", fromDeep);
                    intent.putExtra("EXTRA_POSITION", itemPosition);
                    view.getContext().startActivity(intent);
                } else {
                    FileOpener.open(view.getContext(), new File(file.getPath()));
                }
            }
        }

        /**
         * Called at the end of each bind, so the holder's file is the one shown until the next
         * bind.
         */
        private static void bindItem(SelectItemHolder holder, CleanGroupItem group, int groupPosition, int mode, ScanFile file, int itemPosition) {
            holder.openMode = mode;
            holder.group = group;
            holder.groupPosition = groupPosition;
            holder.file = file;
            holder.itemPosition = itemPosition;
        }
    }
}
