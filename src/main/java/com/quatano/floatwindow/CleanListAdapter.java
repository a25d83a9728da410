/*
 * Presents scan results as a grid list of sections: one title row per sub-item of a
 * CleanGroupItem, then that sub-item's files, and a single footer row at the end. Files appear as
 * thumbnail cells, or as full-width file rows when showFiles is set. bindData or refreshRows
 * flattens the groups into positions by recording each title's position in groupStartPositions,
 * and onBindViewHolder reverses that map to find a row's group and file. The adapter and all three
 * selectable holders share one CleanGroupItem, whose selected-size totals the holders update
 * directly before asking the adapter to redraw.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.FileListActivity;
import com.tortelio.clean.R;

import java.io.File;
import java.util.List;

public class CleanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than title, bottom or file inflates the TYPE_ITEM thumbnail layout.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = TYPE_TITLE + 1;
    public static final int TYPE_BOTTOM = TYPE_ITEM + 1;
    public static final int TYPE_FILE = TYPE_BOTTOM + 1;
    /**
     * viewMode values: under MODE_NORMAL a thumbnail tap opens the file list screen, while
     * MODE_SELECT shows the video tag and makes a tap open the file itself.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    /**
     * Maps the adapter position of each title row to the sub-item key it shows, with positions
     * appended in increasing order. A missing position reads back as 0, so a sub-item key of 0
     * would not be recognised as a title.
     */
    public SparseIntArray groupStartPositions = new SparseIntArray();
    /**
     * Flag per sub-item key; while it is true, refreshRows leaves that group's files out of the
     * row count and the title shows the up arrow.
     */
    public SparseBooleanArray expandedGroups = new SparseBooleanArray();
    public Context context;
    public CompoundButton.OnCheckedChangeListener checkListener;
    public CleanGroupItem cleanGroups;
    /**
     * Number of title rows plus visible file rows, not counting the footer that getItemCount adds.
     */
    public int contentCount = 0;
    public int viewMode;
    public int category;
    public int fileType;
    public boolean showFiles = false;

    private boolean isSectionHeader(int position) {
        return groupStartPositions.get(position) != 0;
    }

    public void setShowFiles(boolean showFiles) {
        this.showFiles = showFiles;
    }

    /**
     * An absent key reads as false, so the first toggle stores true; append replaces an existing
     * entry. The visible rows change only once refreshRows runs.
     */
    public void toggleGroupExpanded(int index) {
        boolean isExpanded = expandedGroups.get(index);
        expandedGroups.append(index, !isExpanded);
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer, which is always last.
        return contentCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: the last position is always the footer, then titles, then file rows
        // whose layout depends on showFiles.
        int total = getItemCount();
        if (position == total - 1) {
            return TYPE_BOTTOM;
        } else if (groupStartPositions.get(position) != 0) {
            return TYPE_TITLE;
        } else {
            return showFiles ? TYPE_FILE : TYPE_ITEM;
        }
    }

    /**
     * Rebuilds the position map from the current groups while keeping expandedGroups, then redraws
     * everything. Sub-items are walked from the last index to the first, so the highest key comes
     * first: key 3 holding 2 files and key 2 holding 4 give title 3 at 0, its files at 1 and 2,
     * title 2 at 3, its files at 4 to 7, contentCount 8 and the footer at 8.
     */
    public void refreshRows() {
        contentCount = 0;
        this.groupStartPositions.clear();
        SparseArray<CleanSubItem> subItems = this.cleanGroups.getSubItems();
        for (int i = subItems.size() - 1; i >= 0; i--) {
            int item = subItems.keyAt(i);
            this.groupStartPositions.append(this.contentCount, item);
            ++this.contentCount;
            List<ScanFile> detail = subItems.valueAt(i).getFiles();
            // A null file list adds only the title row, and a flagged group adds no file rows
            // either.
            if (detail != null && !this.expandedGroups.get(item)) {
                this.contentCount += detail.size();
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to use a GridLayoutManager; any other manager makes
        // this line throw.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only thumbnail cells take one span; titles, the footer and every row in file
                // mode fill the full width.
                return !showFiles && !isSectionHeader(position) && position != getItemCount() - 1 ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed, and the row keeps whatever it showed before.
        try {
            int total = getItemCount();
            if (position == total - 1) {
                ((BottomViewHolder) holder).getBottomView().setVisibility(View.VISIBLE);
                return;
            }
            if (!isSectionHeader(position)) {
                int type = this.getItemViewType(position);
                // Map the adapter position to its group key and the index inside that group
                int relative = position;
                int fileIdx = 0;
                int groupKey = 0;
                // The loop looks for the first title position beyond this row, and the title
                // before it owns the row. relative is the offset inside that group's file list,
                // and fileIdx counts files across all groups by removing the i titles above. With
                // titles at 0 and 4, position 2 stops at i=1, giving relative 1 and fileIdx
                // 0+1-1+1=1.
                for (int i = 0; i < this.groupStartPositions.size(); i++) {
                    if (position < this.groupStartPositions.keyAt(i)) {
                        groupKey = this.groupStartPositions.valueAt(i - 1);
                        relative = position - this.groupStartPositions.keyAt(i - 1) - 1;
                        fileIdx = this.groupStartPositions.keyAt(i - 1) + 1 - i + relative;
                        break;
                    }
                    // Rows after the last title can never meet the test above, so this branch
                    // takes them on the first pass: with titles at 0 and 4, position 5 gives
                    // relative 0 and fileIdx 4+1-2+0=3.
                    if (position > this.groupStartPositions.keyAt(this.groupStartPositions.size() - 1)) {
                        int size = this.groupStartPositions.size();
                        groupKey = this.groupStartPositions.valueAt(this.groupStartPositions.size() - 1);
                        relative = position - this.groupStartPositions.keyAt(this.groupStartPositions.size() - 1) - 1;
                        fileIdx = this.groupStartPositions.keyAt(this.groupStartPositions.size() - 1) + 1 - size + relative;
                        break;
                    }
                }
                ScanFile fileInfo = this.cleanGroups.getSubItems().get(groupKey).getFiles().get(relative);
                if (type == TYPE_FILE) {
                    ((FileViewHolder) holder).getNameView().setText(fileInfo.getName());
                    ((FileViewHolder) holder).getDescView().setText(R.string.clean_file_desc);
                    ((FileViewHolder) holder).getCheckBox().setChecked(fileInfo.isSelect());
                    ((FileViewHolder) holder).bindFile(this.cleanGroups, groupKey, fileInfo);
                    return;
                }

                // The holder still carries the file from its previous binding, because bindFile
                // runs below; comparing paths avoids reloading the thumbnail when the same file is
                // rebound.
                ScanFile file = ((SelectItemViewHolder) holder).getFileInfo();
                if (file == null || !file.getPath().equals(fileInfo.getPath())) {
                    ImageLoader.with(context)
                            .load(fileInfo.getPath())
                            .placeholder(R.drawable.default_clean_img)
                            .into(((SelectItemViewHolder) holder).getImageView());

                }
                ((SelectItemViewHolder) holder).getColorView().setVisibility(fileInfo.isSelect() ? View.VISIBLE : View.GONE);
                ((SelectItemViewHolder) holder).getCheckBox().setChecked(fileInfo.isSelect());
                ((SelectItemViewHolder) holder).getVideoTagView().setVisibility(viewMode == MODE_SELECT ? View.VISIBLE : View.GONE);
                ((SelectItemViewHolder) holder).bindFile(this.cleanGroups, groupKey, viewMode, fileInfo, fileIdx);
                return;
            }
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            // For a title row the stored value is the sub-item key; subtracting
            // CleanConstants.SIZE_TAG_OFFSET turns it into an index into the file_size_tag string
            // array.
            int titleId = this.groupStartPositions.get(position);
            int titleIdx = titleId - CleanConstants.SIZE_TAG_OFFSET;
            holder1.getTitleView().setText(this.context.getResources().getStringArray(R.array.file_size_tag)[titleIdx]);
            long total2 = this.cleanGroups.getSubItems().get(titleId).getTotalSize();
            ((TitleViewHolder) holder).getSizeView().setText(SizeFormatter.format(total2).toString());
            ((TitleViewHolder) holder).getLineView().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ((TitleViewHolder) holder).bindGroup(this.cleanGroups, titleId);
            ((TitleViewHolder) holder).getCheckBox().setChecked(this.cleanGroups.getSubItems().get(titleId).getSelectedSize() == this.cleanGroups.getSubItems().get(titleId).getTotalSize());
            ((TitleViewHolder) holder).getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, this.expandedGroups.get(titleId) ? R.drawable.up : R.drawable.down, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each selectable holder's checkbox also gets the shared checkListener, while the holder's
        // own click handler updates the size totals.
        View view;
        if (viewType == TYPE_FILE) {
            view = LayoutInflater.from(context).inflate(R.layout.view_file_item, parent, false);
            FileViewHolder viewHolder = new FileViewHolder(view, this);
            viewHolder.getCheckBox().setOnCheckedChangeListener(checkListener);
            return viewHolder;
        }

        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.clean_item_title, parent, false);
            TitleViewHolder viewHolder = new TitleViewHolder(view, this);
            viewHolder.getCheckBox().setOnCheckedChangeListener(checkListener);
            return viewHolder;
        }
        if (viewType == TYPE_BOTTOM) {
            view = LayoutInflater.from(context).inflate(R.layout.recycle_bottom, parent, false);
            return new BottomViewHolder(view);
        }
        view = LayoutInflater.from(context).inflate(R.layout.view_select_item, parent, false);
        SelectItemViewHolder viewHolder = new SelectItemViewHolder(view, this, category, fileType);
        viewHolder.getCheckBox().setOnCheckedChangeListener(checkListener);
        return viewHolder;
    }

    /**
     * These static accessors let code outside the adapter read the private header test and the
     * showFiles flag.
     */
    public static boolean isHeaderPosition(CleanListAdapter cleanListAdapter, int i) {
        return cleanListAdapter.isSectionHeader(i);
    }

    public static boolean isShowingFiles(CleanListAdapter cleanListAdapter) {
        return cleanListAdapter.showFiles;
    }

    /**
     * groupIndex is the sub-item key stored by bindGroup; group stays null until the first bind,
     * and until then a checkbox click changes nothing.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CleanListAdapter adapter;
        public TextView titleView;
        public TextView sizeView;
        public View lineView;
        public CheckBox checkBox;
        public CleanGroupItem group;
        public int groupIndex;

        public TitleViewHolder(@NonNull View itemView, CleanListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.lineView = itemView.findViewById(R.id.clean_title_line);
            this.titleView = itemView.findViewById(R.id.clean_item_title);
            this.titleView.setOnClickListener(this);
            this.sizeView = itemView.findViewById(R.id.clean_title);
            this.checkBox = itemView.findViewById(R.id.clean_item_title_select);
            this.checkBox.setOnClickListener(this);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getTitleView() {
            return this.titleView;
        }

        public TextView getSizeView() {
            return this.sizeView;
        }

        public View getLineView() {
            return this.lineView;
        }

        @Override
        public void onClick(View v) {
            // A title tap toggles the group's flag and rebuilds the rows, while a checkbox tap
            // selects or clears the whole group.
            switch (v.getId()) {
                case R.id.clean_item_title:
                    adapter.toggleGroupExpanded(groupIndex);
                    adapter.refreshRows();
                    break;
                case R.id.clean_item_title_select:
                    if (group != null) {
                        CleanSubItem subItem = group.getSubItems().get(groupIndex);
                        // CheckBox toggles itself before its click listener runs, so isChecked is
                        // already the new state. Clearing removes the sub-item's selected bytes
                        // from the group total; selecting adds only the still unselected part, so
                        // a total of 100 with 30 selected adds 70 to the group.
                        if (!checkBox.isChecked()) { //不选
                            group.setSelectedSize(group.getSelectedSize() - subItem.getSelectedSize());
                            subItem.setSelectedSize(0L);
                        } else {//选择
                            group.setSelectedSize(group.getSelectedSize() + (subItem.getTotalSize() - subItem.getSelectedSize()));
                            subItem.setSelectedSize(subItem.getTotalSize());
                        }
                        List<ScanFile> files = subItem.getFiles();
                        // Every file of the sub-item takes the group's new state.
                        for (ScanFile scanFile : files) {
                            scanFile.setSelect(checkBox.isChecked());
                        }
                        // Flipping twice leaves the state unchanged but fires checkListener twice,
                        // the second time with the current state.
                        checkBox.setChecked(!checkBox.isChecked());
                        checkBox.setChecked(!checkBox.isChecked());
                        // A full redraw so that every file row and the title show the group's new
                        // selection.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        public void bindGroup(CleanGroupItem group, int groupIndex) {
            this.setGroupInfo(group, groupIndex);
        }

        private void setGroupInfo(CleanGroupItem group, int groupIndex) {
            this.group = group;
            this.groupIndex = groupIndex;
        }
    }

    /**
     * bindFile stores the group, the sub-item key, the view mode, the file and its index across
     * all groups, and the click handler reads all of them.
     */
    public static class SelectItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public ImageView imageView;
        public View colorView;
        public ImageView videoTagView;
        public CheckBox checkBox;
        public CleanGroupItem group;
        public int groupIndex;
        public ScanFile fileInfo;
        public int mode;
        public int position;
        public int category;
        public int fileType;

        public SelectItemViewHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int type, int fileType) {
            super(itemView);
            this.fileType = fileType;
            this.category = type;
            this.adapter = adapter;
            imageView = itemView.findViewById(R.id.select_item_img);
            colorView = itemView.findViewById(R.id.select_item_color);
            videoTagView = itemView.findViewById(R.id.select_video_tag);
            checkBox = itemView.findViewById(R.id.select_check);
            checkBox.setOnClickListener(this);
            View view = itemView.findViewById(R.id.view_item);
            view.setOnClickListener(this);
        }

        public ScanFile getFileInfo() {
            return fileInfo;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public View getColorView() {
            return colorView;
        }

        public ImageView getVideoTagView() {
            return videoTagView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_item:
                    // In normal mode a tap opens FileListActivity with the category and the
                    // cross-group file index; in any other mode it opens the file itself.
                    if (mode == MODE_NORMAL) {
                        Intent intent = new Intent(v.getContext(), FileListActivity.class);
                        intent.putExtra("EXTRA_TYPE_QQ_WX", 1);
                        intent.putExtra("EXTRA_FILE_TYPE", category);
                        intent.putExtra("extra_sort", 1);
                        intent.putExtra("EXTRA_POSITION", position);
                        v.getContext().startActivity(intent);
                    } else {
                        AppUtils.openFile(v.getContext(), new File(fileInfo.getPath()));
                    }
                    break;
                case R.id.select_check:
                    boolean refresh = false;
                    if (group != null) {
                        CleanSubItem subItem = group.getSubItems().get(groupIndex);
                        if (!checkBox.isChecked()) { //不选
                            // When deselecting, refresh is read before subtracting, so it is true
                            // only when the group was fully selected and its title checkbox must
                            // clear.
                            refresh = subItem.getSelectedSize() == subItem.getTotalSize();
                            group.setSelectedSize(group.getSelectedSize() - fileInfo.getFileSize());
                            subItem.setSelectedSize(subItem.getSelectedSize() - fileInfo.getFileSize());
                        } else {//选择
                            group.setSelectedSize(group.getSelectedSize() + fileInfo.getFileSize());
                            subItem.setSelectedSize(subItem.getSelectedSize() + fileInfo.getFileSize());
                            // When selecting, refresh is read after adding, so it is true only
                            // when this file completes the group.
                            refresh = subItem.getSelectedSize() == subItem.getTotalSize();
                        }
                    }
                    if (fileInfo != null) {
                        fileInfo.setSelect(checkBox.isChecked());
                        // The selection overlay is updated in place; the full redraw below happens
                        // only when the title's all-selected state changes.
                        colorView.setVisibility(fileInfo.isSelect() ? View.VISIBLE : View.GONE);
                    }
                    checkBox.setChecked(!checkBox.isChecked());
                    checkBox.setChecked(!checkBox.isChecked());
                    if (refresh) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        public void bindFile(CleanGroupItem group, int groupIndex, int type, ScanFile fileInfo, int position) {
            this.setFileInfo(group, groupIndex, type, fileInfo, position);
        }

        private void setFileInfo(CleanGroupItem group, int groupIndex, int type, ScanFile fileInfo, int position) {
            this.mode = type;
            this.group = group;
            this.groupIndex = groupIndex;
            this.fileInfo = fileInfo;
            this.position = position;
        }
    }

    /**
     * Full-width file row holder; its checkbox handling follows the thumbnail holder's, without
     * the selection overlay.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public TextView nameView;
        public TextView descView;
        public CheckBox checkBox;
        public CleanGroupItem group;
        public int groupIndex;
        public ScanFile fileInfo;

        public FileViewHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView);
            this.adapter = adapter;
            nameView = itemView.findViewById(R.id.item_file_name);
            descView = itemView.findViewById(R.id.item_description);
            checkBox = itemView.findViewById(R.id.select_check);
            checkBox.setOnClickListener(this);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getDescView() {
            return descView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_check:
                    boolean refresh = false;
                    if (group != null) {
                        CleanSubItem subItem = group.getSubItems().get(groupIndex);
                        // Same refresh rule as the thumbnail holder: measured after adding when
                        // selecting and before subtracting when deselecting, so only a change in
                        // the group's all-selected state redraws the list.
                        if (checkBox.isChecked()) { //选择
                            group.setSelectedSize(group.getSelectedSize() + fileInfo.getFileSize());
                            subItem.setSelectedSize(subItem.getSelectedSize() + fileInfo.getFileSize());
                            refresh = subItem.getSelectedSize() == subItem.getTotalSize();
                        } else {//不选
                            refresh = subItem.getSelectedSize() == subItem.getTotalSize();
                            group.setSelectedSize(group.getSelectedSize() - fileInfo.getFileSize());
                            subItem.setSelectedSize(subItem.getSelectedSize() - fileInfo.getFileSize());
                        }
                    }
                    if (fileInfo != null) {
                        fileInfo.setSelect(checkBox.isChecked());
                    }
                    checkBox.setChecked(!checkBox.isChecked());
                    checkBox.setChecked(!checkBox.isChecked());
                    if (refresh) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        public void bindFile(CleanGroupItem group, int groupIndex, ScanFile fileInfo) {
            this.setFileInfo(group, groupIndex, fileInfo);
        }

        private void setFileInfo(CleanGroupItem group, int groupIndex, ScanFile fileInfo) {
            this.group = group;
            this.groupIndex = groupIndex;
            this.fileInfo = fileInfo;
        }
    }

    /**
     * onBindViewHolder sets this footer view visible on every bind.
     */
    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public View bottomView;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.recycle_bottom);
        }

        public View getBottomView() {
            return bottomView;
        }
    }

    /**
     * Replaces the model, resets every flag to false and builds the same position map as
     * refreshRows, but does not call notifyDataSetChanged. A null argument keeps the previous
     * data, and only groups with a file list get a flag entry.
     */
    public void bindData(CleanGroupItem data, int fileType, int category) {
        if (data == null)
            return;
        this.groupStartPositions.clear();
        this.expandedGroups.clear();
        this.category = category;
        this.fileType = fileType;
        this.cleanGroups = data;
        contentCount = 0;
        SparseArray<CleanSubItem> sparseArray = this.cleanGroups.getSubItems();
        for (int i = sparseArray.size() - 1; i >= 0; i--) {
            int indexTitle = sparseArray.keyAt(i);
            groupStartPositions.append(contentCount, indexTitle);
            contentCount++;
            List<ScanFile> detail = sparseArray.valueAt(i).getFiles();
            if (detail != null) {
                contentCount += detail.size();
                expandedGroups.append(indexTitle, false);
            }
        }
    }

    /**
     * viewMode is fixed here, while category and fileType arrive later through bindData and are
     * handed to thumbnail holders as they are created.
     */
    public CleanListAdapter(Context context, int viewMode, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.viewMode = viewMode;
        this.checkListener = listener;
    }
}
