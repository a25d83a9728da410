/*
 * Shows groups of CompressPictureItem in a grid. Each group becomes a full-width date header
 * followed by one cell per child, and one full-width bottom item closes the list. setData flattens
 * the groups into adapter positions by recording each header's position in dateHeaders, and
 * onBindViewHolder maps a child position back to its group and offset. Selection is tracked as a
 * group's selectSize compared with its fileSize. Header and child clicks update those sizes and
 * the items' select flags, then redraw so the header and child checkboxes agree.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.CompressPictureItem;

import com.tortelio.clean.R;

import java.util.List;

/**
 * Text：本地媒体文件适配器
 * 功能：展示图片和视频
 * <p>
 */
public class CleanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Key is the adapter position of a group header and value is that group's createDate; keys
     * rise in the same order as items, so a key's index is the group's index in items.
     */
    public SparseLongArray dateHeaders = new SparseLongArray(); //日期
    public List<CompressPictureItem> items; //数据
    /**
     * Counts headers plus children over all groups; the bottom item is not included.
     */
    public int itemTotal = 0; //总数量
    /**
     * Set on every header and child checkbox in onCreateViewHolder, so it also hears the
     * programmatic setChecked calls made while binding and clicking.
     */
    public CompoundButton.OnCheckedChangeListener checkListener; //父监听
    public Context context;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_BOTTOM = 2;


    //构造方法
    public CleanItemAdapter(Context context, CompoundButton.OnCheckedChangeListener checkListener) {
        this.context = context;
        this.checkListener = checkListener;
    }

    /**
     * Header row for one group; clicking its checkbox selects or clears every child of that group.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int index;
        public TextView dateText; //日期
        public TextView selectAllText; //全选文字
        public CheckBox selectAllCheck; //全选
        public View titleLine; //标题行分割线
        public CleanItemAdapter adapter;
        public CompressPictureItem file;

        public TitleViewHolder(@NonNull View itemView, CleanItemAdapter selectItemAdapter) {
            super(itemView);
            this.adapter = selectItemAdapter;
            titleLine = itemView.findViewById(R.id.clean_title_line);
            dateText = itemView.findViewById(R.id.clean_item_title);
            dateText.setOnClickListener(this);
            selectAllText = itemView.findViewById(R.id.clean_title);
            selectAllCheck = itemView.findViewById(R.id.clean_item_title_select);
            selectAllCheck.setOnClickListener(this);
        }

        /**
         * Must run before the checkbox can act, since onClick does nothing while file is null.
         */
        private void bindFile(CompressPictureItem file) {
            this.file = file;
        }

        @Override
        public void onClick(View view) {
            // When the click arrives the checkbox already shows its new state, so isChecked()
            // tells whether to select all or clear all.
            if (view.getId() == R.id.clean_item_title_select) {
                if (file == null) return;
                if (selectAllCheck.isChecked()) { //全选
                    file.setSelectSize(file.fileSize);
                } else { //全不选
                    file.setSelectSize(0);
                }
                if (file.childData != null) {
                    for (CompressPictureItem child : file.childData) {
                        boolean isSelect = selectAllCheck.isChecked();
                        child.setSelect(isSelect);
                    }
                }
                // Flipping and flipping back leaves the checkbox as it was, but the checked-change
                // listener is called for each flip.
                selectAllCheck.setChecked(!selectAllCheck.isChecked());
                selectAllCheck.setChecked(!selectAllCheck.isChecked());
                // A full refresh rebinds every child cell so its checkbox and overlay pick up the
                // new select flags.
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Grid cell for one child; it keeps both the child and its group so that a toggle can adjust
     * the group's selected size.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View bestTag; //最佳标记
        public CheckBox checkBox; //选中
        public ImageView videoTag;  //视频超大标志
        public ImageView thumbImage; //缩略图
        public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        public View colorView; //取消选中遮挡
        public CompressPictureItem group; //范围
        public CompressPictureItem file; //当前数据单位

        public ChildViewHolder(@NonNull View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView);
            this.adapter = adapter;
            thumbImage = itemView.findViewById(R.id.select_item_img);
            colorView = itemView.findViewById(R.id.select_item_color);
            videoTag = itemView.findViewById(R.id.select_video_tag);
            checkBox = itemView.findViewById(R.id.select_check);
            bestTag = itemView.findViewById(R.id.best_tag);
            checkBox.setOnClickListener(this);// checkbox 要单独拉出来做事件处理
            itemView.findViewById(R.id.view_item).setOnClickListener(this);
        }

        private void setData(CompressPictureItem bestFile, CompressPictureItem file) {
            this.group = bestFile;
            this.file = file;
        }

        @Override
        public void onClick(View view) {
            // Only the checkbox changes selection; clicks on the rest of the cell reach here and
            // stop.
            if (view.getId() != R.id.select_check) return;
            // Set only when the toggle moves the group into or out of the fully selected state,
            // the case where the header checkbox must be redrawn.
            boolean isAllSelect = false; //子布局选中状态
            if (group != null) {
                if (!checkBox.isChecked()) { //取消选中
                    if (group.getSelectSize() == group.getFileSize()) {
                        isAllSelect = true; //父类之前选中 ==> 需要修改状态
                    }
                    // Example: fileSize 300 from three 100-byte children with selectSize 300;
                    // unchecking one sees 300 == 300, sets isAllSelect, then leaves selectSize at
                    // 200.
                    group.setSelectSize(group.getSelectSize() - file.getFileSize());
                } else { //选中
                    // Checking the last unselected child brings selectSize back to fileSize, for
                    // example 200 + 100 = 300, which also needs the header redrawn.
                    group.setSelectSize(group.selectSize + file.getFileSize());
                    if (group.getSelectSize() == group.getFileSize()) {
                        isAllSelect = true; //父类之前不选中 ==> 需要修改状态
                    }
                }
            }
            if (file != null) {
                file.setSelect(checkBox.isChecked());
                colorView.setVisibility(file.isSelect() ? View.VISIBLE : View.GONE);
            }
            // Same double flip as in the header: the state is unchanged and the listener is called
            // twice.
            checkBox.setChecked(!checkBox.isChecked());
            checkBox.setChecked(!checkBox.isChecked());
            // Refreshing only on a full-selection boundary avoids rebinding the whole list on
            // every toggle.
            if (isAllSelect) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list is ignored and the previous data stays. Example: groups with 3 and 2 children
     * give header keys 0 and 4, children at 1–3 and 5–6, and itemTotal 7.
     */
    public void setData(List<CompressPictureItem> chooseList) {
        if (chooseList == null) return;
        dateHeaders.clear();
        items = chooseList;
        itemTotal = 0;
        for (CompressPictureItem parent : chooseList) {
            long time = parent.createDate;
            // The header takes the position itemTotal has before its children are counted, so its
            // children follow it directly.
            dateHeaders.append(itemTotal, time);
            itemTotal++;

            List<CompressPictureItem> item = parent.childData;
            if (item != null) {
                itemTotal = itemTotal + item.size();
            }
        }

    }


    /**
     * The extra last position is always the bottom item, even when there is no data.
     */
    @Override
    public int getItemCount() {
        // 在最后添加一个底部 item
        return itemTotal + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        } else {
            if (isHeader(position)) {
                return TYPE_TITLE;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * SparseLongArray.get returns 0 for absent keys, so a position counts as a header only when a
     * nonzero date is stored at it.
     */
    private boolean isHeader(int position) {
        return dateHeaders.get(position) != 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The RecyclerView must use a GridLayoutManager, or this cast fails.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and the bottom item fill the whole row; each child takes one span.
                if (isHeader(position) || position == getItemCount() - 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TITLE) {
            // For a date header, inflate the title layout and attach the listener to its CheckBox
            final View v = LayoutInflater.from(context).inflate(
                    R.layout.clean_item_title, viewGroup, false);
            holder = new TitleViewHolder(v, this);
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.selectAllCheck.setOnCheckedChangeListener(checkListener);
        } else if (viewType == TYPE_BOTTOM) {
            // For the bottom item, inflate the bottom layout
            View view = LayoutInflater.from(context).inflate(
                    R.layout.recycle_bottom, viewGroup, false);
            holder = new BottomViewHolder(view);
        } else {
            // For a normal item, inflate our customized View
            View v = LayoutInflater.from(context).inflate(
                    R.layout.view_select_item, viewGroup, false);
            holder = new ChildViewHolder(v, this);
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.checkBox.setOnCheckedChangeListener(checkListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked before isHeader so that the last position is always bound as the bottom item.
        if (position == getItemCount() - 1) {
            ((BottomViewHolder) holder).bottomView.setVisibility(View.VISIBLE);
        } else {
            if (isHeader(position)) {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

                final long date = dateHeaders.get(position);
                int index = dateHeaders.indexOfKey(position);

                titleViewHolder.dateText.setText(TimeUtils.formatDate(date * 1000));
                titleViewHolder.selectAllText.setText(R.string.item_select_all);
                titleViewHolder.selectAllText.setTextColor(
                        ContextCompat.getColor(context, R.color.file_manager_title));
                titleViewHolder.titleLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Bound before setChecked so the click handler acts on the group shown now;
                // setChecked can also notify checkListener when the state changes.
                titleViewHolder.bindFile(items.get(index));
                titleViewHolder.selectAllCheck.setChecked(
                        items.get(index).getSelectSize() ==
                                items.get(index).getFileSize());
            } else {
                final ChildViewHolder itemViewHolder = ((ChildViewHolder) holder);
                //视图类型
                getItemViewType(position);
                int index = 0;
                CompressPictureItem mongolDates;
                // Finds the group header for the position: the first key greater than the position
                // means the previous key is its header, and a position past the last key belongs
                // to the last group. With keys 0 and 4, position 2 gives group 0, child 1, and
                // position 6 gives group 1, child 1.
                for (int i = 0; i < dateHeaders.size(); i++) {
                    if (position < dateHeaders.keyAt(i)) {
                        index = i - 1;
                        // Turns the adapter position into the child's offset within its group.
                        position = position - dateHeaders.keyAt(index) - 1;
                        final int previousHeaderPosition = dateHeaders.keyAt(index);//小于下标
                        break;
                    } else if (position > dateHeaders.keyAt(dateHeaders.size() - 1)) {
                        index = dateHeaders.size() - 1;
                        position = position - dateHeaders.keyAt(dateHeaders.size() - 1) - 1;
                        final int previousHeaderPosition = dateHeaders.keyAt(index);//小于下标
                        break;
                    }
                }
                mongolDates = items.get(index);
                //小图
                CompressPictureItem image = mongolDates.childData.get(position);
                // file still holds the child from this holder's previous binding, because setData
                // runs last, so the thumbnail reloads only when the path differs.
                CompressPictureItem lastImg = itemViewHolder.file;
                if (lastImg == null || !lastImg.mPath.equals(image.mPath)) {
                    //加载缩略图
                    ((ImageRequest) ImageLoader.with(context).load(image.mPath)
                            .placeholder(R.drawable.default_clean_img)).into(itemViewHolder.thumbImage);
                }
                int follow = image.isSelect() ? View.VISIBLE : View.GONE;
                //设置是否显示选中标志
                itemViewHolder.colorView.setVisibility(follow);
                follow = image.isBest ? View.VISIBLE : View.GONE;

                itemViewHolder.bestTag.setVisibility(follow); //最佳标志
                itemViewHolder.checkBox.setChecked(image.isSelect());//设置是否选中
                itemViewHolder.videoTag.setVisibility(View.GONE); //设置视频标志隐藏
                itemViewHolder.setData(mongolDates, image);
            }
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public View bottomView;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.recycle_bottom);
        }
    }

}
