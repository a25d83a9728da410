/*
 * Shows the cleanable items of one category and lets the user select, filter by age and delete
 * them. The data is a CleanResult shared through a static store: CacheManager when sourceType is
 * FROM_TYPE_QQ, otherwise DataCache, keyed by category. onAttach keeps the context and builds the
 * confirm dialog, onCreate builds the time options from that context, and onCreateView binds the
 * adapter and sets which views are visible. Selection changes write into the shared CleanResult
 * and then call updateSummary. Confirming the dialog calls agree, which cleans through the store,
 * rebinds the list and notifies the CleanCallback.
 */
package com.tortelio.clean.qqclean;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.tortelio.clean.R;
import com.wikiopen.obf.ChildItem;
import com.wikiopen.obf.CleanConfirmDialog;
import com.wikiopen.obf.CleanDetailAdapter;
import com.wikiopen.obf.CacheManager;
import com.wikiopen.obf.CleanResult;
import com.wikiopen.obf.DataCache;
import com.wikiopen.obf.DimensionUtils;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.GroupItem;
import com.wikiopen.obf.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the clean and select-all clicks, for checkbox changes passed to it
 * (also by the adapter, which is given this fragment), and for the confirm dialog.
 */
public class CleanContentFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CleanConfirmDialog.Listener {

    public static final int FROM_SIMPLE = 1;
    public static final int FROM_DEEP = 2;
    public static final int FROM_TYPE_QQ = 0;
    public static final int FROM_TYPE_WX = 1;

    public RecyclerView recyclerView;
    public CleanDetailAdapter cleanAdapter;
    public CleanCallback cleanCallback;
    public TextView cleanSizeButton;
    public View bottomView;
    public TextView selectTimeText;
    public Context context;
    /**
     * Labels in the same order as timeValues; selectedTimeIndex indexes both.
     */
    public String[] timeOptions;
    /**
     * Created lazily by showPopup on first use and then reused.
     */
    public ListPopupWindow popupWindow = null;
    public List<Integer> timeValues = new ArrayList<>();
    public int selectedTimeIndex = 0;
    public View contentView;
    public View emptyView;
    public CheckBox selectAllBox;
    public CleanConfirmDialog cleanDialog;
    @StringRes
    public int titleResId;
    /**
     * Key into the store's results and itemCounts.
     */
    public int category;
    public int sourceType;
    /**
     * Only used in agree, to pick which event is reported; 0 reports none.
     */
    public int fromMode = 0;

    /**
     * Sets the fields directly instead of through an arguments Bundle.
     */
    public static CleanContentFragment newInstance(Context context, int from, int pageType, @StringRes int titleResId,
                                                   int fromMode, CleanCallback cleanCallback) {
        CleanContentFragment f = new CleanContentFragment();
        f.fromMode = fromMode;
        f.sourceType = from;
        f.category = pageType;
        f.titleResId = titleResId;
        f.cleanCallback = cleanCallback;
        return f;
    }

    /**
     * On each click the label's arrow turns up and the popup opens. Because showPopup builds the
     * popup only once, the adapter and listeners passed on the first click stay in use. The
     * highlight still follows the selection because getView reads getSelectedTimeIndex when it
     * draws a row.
     */
    private void bindSelectTimeClick() {
        selectTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectTimeView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                showPopup(getFragmentContext(), getSelectTimeView(), new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return getTimeOptions().length;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        View inflate = LayoutInflater.from(getFragmentContext()).inflate(R.layout.item_clean_type_option, parent, false);
                        TextView textView = inflate.findViewById(R.id.clean_type_text);
                        View lineView = inflate.findViewById(R.id.clean_type_line);
                        // The current option is drawn bold in text_select; the others are drawn in
                        // color_666666.
                        if (getSelectedTimeIndex() == position) {
                            textView.getPaint().setFakeBoldText(true);
                            textView.setTextColor(ContextCompat.getColor(getFragmentContext(), R.color.text_select));
                        } else {
                            textView.getPaint().setFakeBoldText(false);
                            textView.setTextColor(ContextCompat.getColor(getFragmentContext(), R.color.color_666666));
                        }
                        textView.setText(getTimeOptions()[position]);
                        // The divider is hidden only under the last row; with five options that is
                        // position 4.
                        if (position == getCount() - 1) {
                            lineView.setVisibility(View.GONE);
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                        }
                        return inflate;
                    }
                }, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The index must be stored before applyTimeFilter, which reads timeValues
                        // at selectedTimeIndex.
                        setSelectedTimeIndex(position);
                        getSelectTimeView().setText(getTimeOptions()[position]);
                        applyTimeFilter();
                        getPopupWindow().dismiss();
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        getSelectTimeView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    }
                });
            }
        });
    }

    /**
     * The select-all box gets both listeners. onClick applies the bulk selection, and
     * onCheckedChanged only refreshes the summary for this box.
     */
    private void initView(View view) {
        selectTimeText = view.findViewById(R.id.clean_select_time);
        cleanSizeButton = view.findViewById(R.id.clean_qq_list_button);
        cleanSizeButton.setOnClickListener(this);
        bottomView = view.findViewById(R.id.clean_qq_list_button_bottom);
        contentView = view.findViewById(R.id.clean_view);
        emptyView = view.findViewById(R.id.no_clean_data_view);
        selectAllBox = view.findViewById(R.id.clean_qq_details_pager_select);
        selectAllBox.setOnCheckedChangeListener(this);
        selectAllBox.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.qq_clean_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter's mode argument is 1 for categories 112, 107, 6 and 9, and 0 for all others.
        cleanAdapter = new CleanDetailAdapter(context, titleResId, category == 112
                || category == 107 || category == 6
                || category == 9 ? 1 : 0, this);
        // The list starts with the expanded flag set when the chosen store's itemCounts entry for
        // this category is 0.
        cleanAdapter.setExpandedFlag((sourceType == FROM_TYPE_QQ ? CacheManager.itemCounts : DataCache.itemCounts).get(category) == 0);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Each item gets 4dp on every side, so neighbouring items sit 8dp apart.
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 4));
        recyclerView.setAdapter(cleanAdapter);
    }

    @Override
    public void agree() {
        switch (fromMode) {
            case FROM_DEEP:
                EventReporter.report(context, sourceType == FROM_TYPE_QQ ? 106010 : 106005);
                break;
            case FROM_SIMPLE:
                EventReporter.report(context, sourceType == FROM_TYPE_QQ ? 106009 : 106004);
                break;
            default:
                break;
        }
        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        CleanResult result = dataSet.get(category);
        if (result != null) {
            if (sourceType == FROM_TYPE_QQ) {
                CacheManager.clean(result);
            } else {
                DataCache.clean(result);
            }
            cleanAdapter.setData(result, sourceType, category);
            updateSummary(result);
            if (cleanCallback != null) {
                cleanCallback.onCleanFinished();
            }
            cleanAdapter.notifyDataSetChanged();
            // Emptiness here is judged by the number of groups left, without the filter flag, so
            // the content view hides when no groups remain.
            updateEmptyState(result.getGroups().size(), false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        cleanDialog = new CleanConfirmDialog(this.context);
        cleanDialog.setListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        CleanResult result = dataSet.get(category);
        if (result == null) {
            return;
        }
        if (buttonView.getId() != R.id.clean_qq_details_pager_select) {
            selectAllBox.setChecked(result.getSelectedSize() == result.getTotalSize());
        }
        updateSummary(result);
    }

    @Override
    public void onClick(View v) {
        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        final CleanResult cleaResult = dataSet.get(category);
        switch (v.getId()) {
            case R.id.clean_qq_list_button:
                cleanDialog.setSelectedCount(countSelectedItems());
                cleanDialog.show();
                break;
            case R.id.clean_qq_details_pager_select:
                if (cleaResult == null) {
                    return;
                }
                if (selectAllBox.isChecked()) {
                    cleaResult.setSelectedSize(cleaResult.getTotalSize());
                } else {
                    cleaResult.setSelectedSize(0L);
                }
                // The sizes and flags of the result, of every group and of every child are all
                // set, so later checks of selected size against total size agree.
                for (int i = 0; i < cleaResult.getGroups().size(); i++) {
                    GroupItem group = cleaResult.getGroups().valueAt(i);

                    if (selectAllBox.isChecked()) {
                        group.setSelectedSize(group.getTotalSize());
                    } else {
                        group.setSelectedSize(0L);
                    }
                    List<ChildItem> children = group.getChildren();
                    if (children != null) {
                        for (ChildItem child : children) {
                            child.setSelected(selectAllBox.isChecked());
                        }
                    }
                }
                updateSummary(cleaResult);
                cleanAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time is captured once, so the cutoffs stay fixed for the fragment's lifetime rather
        // than being recomputed per filter.
        final long timeNow = System.currentTimeMillis();
        timeOptions = new String[]{context.getString(R.string.item_select_all), context.getString(R.string.item_select_seven_date),
                context.getString(R.string.item_select_last_month), context.getString(R.string.item_select_last_three_month),
                context.getString(R.string.item_select_three_month_ago)};
        // Values line up by position with timeOptions. The first label is paired with 0 and the
        // last with -1. Each cutoff from TimeFormatter is divided by 100000 and narrowed to int
        // before setTimeFilter receives it.
        timeValues.add(0);
        timeValues.add((int) (TimeFormatter.sevenDaysAgo(timeNow) / 100000));
        timeValues.add((int) (TimeFormatter.oneMonthAgo(timeNow) / 100000));
        timeValues.add((int) (TimeFormatter.threeMonthsAgo(timeNow) / 100000));
        timeValues.add(-1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are not applied.
        View root = inflater.inflate(R.layout.fragment_clean_qq_list, null);
        initView(root);

        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        final CleanResult result = dataSet.get(category);
        cleanAdapter.setData(result, sourceType, category);
        // The adapter's item count minus one is passed as the size, so an adapter count of 1
        // counts as empty. A time filter other than the first keeps the content view visible.
        updateEmptyState(cleanAdapter.getItemCount() - 1, selectedTimeIndex != 0);
        selectTimeText.setText(timeOptions[selectedTimeIndex]);

        boolean hasSomeClean = result != null && result.getSelectedSize() != 0;
        // This overrides the bottom visibility just set by updateEmptyState: the bar shows only
        // when something is selected, and never when the result is null.
        bottomView.setVisibility(hasSomeClean ? View.VISIBLE : View.GONE);
        if (result != null) {
            cleanSizeButton.setText(getString(R.string.fast_clean_size, FileSizeFormatter.format(result.getSelectedSize()).toString()));
        }
        if (hasSomeClean != cleanAdapter.isHasData()) {
            cleanAdapter.setHasData(hasSomeClean);
        }
        bindSelectTimeClick();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cleanAdapter != null) {
            cleanAdapter.notifyDataSetChanged();
        }
    }

    Context getFragmentContext() {
        return this.context;
    }

    TextView getSelectTimeView() {
        return this.selectTimeText;
    }

    String[] getTimeOptions() {
        return this.timeOptions;
    }

    int getSelectedTimeIndex() {
        return this.selectedTimeIndex;
    }

    /**
     * Returns the value just assigned.
     */
    int setSelectedTimeIndex(int index) {
        return this.selectedTimeIndex = index;
    }

    /**
     * setTimeFilter runs before setData so the adapter is bound to the filtered result. After that
     * all selection is cleared. Unchecking the select-all box calls onCheckedChanged, which only
     * refreshes the summary. The filter flag keeps the content view visible even when nothing
     * matches, so another range can still be picked.
     */
    private void applyTimeFilter() {
        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        CleanResult result = dataSet.get(category);
        if (result == null) {
            return;
        }
        result.setTimeFilter(timeValues.get(selectedTimeIndex));
        cleanAdapter.setData(result, sourceType, category);
        result.setSelectedSize(0L);
        for (int i = 0; i < result.getGroups().size(); i++) {
            GroupItem group = result.getGroups().valueAt(i);

            group.setSelectedSize(0L);
            List<ChildItem> children = group.getChildren();
            if (children != null) {
                for (ChildItem child : children) {
                    child.setSelected(false);
                }
            }
        }
        selectAllBox.setChecked(false);
        updateEmptyState(cleanAdapter.getItemCount() - 1, true);
        updateSummary(result);
        cleanAdapter.notifyDataSetChanged();
    }

    ListPopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    /**
     * Counts selected children across all groups. The reverse order does not change the count. A
     * missing result gives 0.
     */
    private int countSelectedItems() {
        final SparseArray<CleanResult> dataSet = sourceType == FROM_TYPE_QQ ? CacheManager.results : DataCache.results;
        CleanResult result = dataSet.get(category);
        int selectedItemCount = 0;
        if (result != null) {
            SparseArray<GroupItem> groups = result.getGroups();
            for (int j = groups.size() - 1; j >= 0; --j) {
                List<ChildItem> children = groups.valueAt(j).getChildren();
                if (children != null) {
                    for (ChildItem item : children) {
                        if (item.isSelected()) {
                            selectedItemCount++;
                        }
                    }
                }
            }
        }
        return selectedItemCount;
    }

    /**
     * Only the first call sets the adapter, 100dp width, background and listeners. Every call
     * reattaches the anchor and shows the popup.
     */
    private void showPopup(Context context, @NonNull View anchor, BaseAdapter adapter,
                   AdapterView.OnItemClickListener clickListener, PopupWindow.OnDismissListener dismissListener) {
        if (getPopupWindow() == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setAdapter(adapter);
            popupWindow.setWidth(ConvertUtils.dp2px(100));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_bg));
            popupWindow.setOnItemClickListener(clickListener);
            popupWindow.setOnDismissListener(dismissListener);
        }
        popupWindow.setAnchorView(anchor);
        popupWindow.show();
    }

    /**
     * An empty list shows the empty view and hides the bottom bar. The content view stays visible
     * if there are items or a filter is active; with size 0 and a filter, both views show.
     */
    private void updateEmptyState(int size, boolean addFilter) {
        boolean isEmpty = size == 0;
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        contentView.setVisibility(!isEmpty || addFilter ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The clean button text is always refreshed. The adapter's hasData flag is written only when
     * it differs from hasSomeClean.
     */
    private void updateSummary(CleanResult result) {
        boolean hasSomeClean = result.getSelectedSize() != 0;
        bottomView.setVisibility(hasSomeClean ? View.VISIBLE : View.GONE);
        cleanSizeButton.setText(getString(R.string.fast_clean_size, FileSizeFormatter.format(result.getSelectedSize()).toString()));
        if (hasSomeClean != cleanAdapter.isHasData()) {
            cleanAdapter.setHasData(hasSomeClean);
        }
    }

    /**
     * Converts the spacing from dp once, in the constructor, and applies the same offset on all
     * four sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpaceItemDecoration(Context context, int spacing) {
            this.spacing = DimensionUtils.dpToPx(context, spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }

    /**
     * Called from agree after the shared result has been cleaned and rebound.
     */
    public interface CleanCallback {
        void onCleanFinished();
    }

    /**
     * Declining the confirm dialog leaves the selection and data unchanged.
     */
    @Override
    public void cancel() {
    }
}
