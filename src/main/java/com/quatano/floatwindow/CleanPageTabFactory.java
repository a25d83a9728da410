/*
 * A page fragment that looks up its group in static maps on other fragments every time it needs
 * it, instead of holding a reference. onCreateView builds the grid and the delete dialog. refresh
 * then syncs the empty view, the select-all box and the delete button with the group's totals. The
 * adapter reports tick changes through onCheckedChanged. A confirmed delete arrives as
 * onCleanDone, which drops the ticked files and passes their rows to the scan manager's
 * removeItems.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.ui.QqCleanFragment;
import app.clean.ui.TencentCleanFragment;
import app.clean.ui.WechatCleanFragment;

import com.tortelio.clean.R;

import java.util.List;

/**
 * One page of the WeChat/QQ detail and deep-clean pagers: the files of one scan type, with
 * select-all and a delete button. Deleting removes the ticked files and their rows, then tells
 * the page's count listener.
 */
public class CleanPageTabFactory extends Fragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, CleanProgressDialog.CleanProgressDialogListener {

    public interface PageCountListener {
        void refreshCount();
    }

    public int fromType;
    public int type;
    public int titleRes;
    public int cols;
    /**
     * Set only by create and not stored in the arguments bundle; onCleanDone checks it for null.
     */
    public PageCountListener countListener;

    private CleanImageAdapter adapter;
    private CheckBox selectAll;
    private TextView deleteButton;
    private View emptyView;
    private RecyclerView listView;
    private CleanProgressDialog deleteDialog;

    /**
     * Sets the fields directly and also stores the four ints as arguments. onCreate reads them
     * back, so a page the system recreates keeps its type, title and column count.
     */
    public static CleanPageTabFactory create(Activity activity, int fromType, int type, int titleRes, int cols,
                                             PageCountListener countListener) {
        CleanPageTabFactory page = new CleanPageTabFactory();
        page.fromType = fromType;
        page.type = type;
        page.titleRes = titleRes;
        page.cols = cols;
        page.countListener = countListener;
        Bundle args = new Bundle();
        args.putInt("fromType", fromType);
        args.putInt("type", type);
        args.putInt("titleRes", titleRes);
        args.putInt("cols", cols);
        page.setArguments(args);
        return page;
    }

    /** The scanned group of a type: the deep scan's, the quick scan's, or the shared page's. */
    @SuppressWarnings("unchecked")
    public static CleanGroupItem groupOf(int fromType, int type) {
        // fromType 0 searches the QqCleanFragment maps and any other value the WechatCleanFragment
        // maps, in each case before the shared scanResults. The first map in the listed order that
        // has an entry for the type wins.
        SparseArray<CleanGroupItem>[] maps = fromType == 0
                ? new SparseArray[]{QqCleanFragment.categoryMapBackup, QqCleanFragment.categoryMap, TencentCleanFragment.scanResults}
                : new SparseArray[]{WechatCleanFragment.pendingInfos, WechatCleanFragment.cacheInfos, TencentCleanFragment.scanResults};
        for (SparseArray<CleanGroupItem> map : maps) {
            if (map != null && map.get(type) != null) {
                return map.get(type);
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults, so a missing key keeps what create set.
            fromType = args.getInt("fromType", fromType);
            type = args.getInt("type", type);
            titleRes = args.getInt("titleRes", titleRes);
            cols = args.getInt("cols", cols);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clean_page, container, false);
        ((TextView) root.findViewById(R.id.clean_page_title)).setText(titleRes);
        selectAll = root.findViewById(R.id.clean_page_select_all);
        deleteButton = root.findViewById(R.id.clean_page_button);
        emptyView = root.findViewById(R.id.clean_page_empty);
        listView = root.findViewById(R.id.clean_page_list);
        // Types absent from typeFlags default to 1, meaning plain rows; only flag 0 gets itemType
        // 0 and thumbnails.
        adapter = new CleanImageAdapter(getContext(), CleanItemFactory.typeFlags.get(type, 1) == 0 ? 0 : 1, this);
        adapter.setTypeFlag(CleanItemFactory.typeFlags.get(type, 1) == 0);
        // GridLayoutManager rejects a span count below 1, so a cols of 0 or less becomes one
        // column.
        listView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, cols)));
        listView.setAdapter(adapter);
        selectAll.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // true puts the dialog in delete mode, so confirming it calls onDeleteBigFile and then
        // onCleanDone on this page.
        deleteDialog = new CleanProgressDialog(getContext(), true);
        deleteDialog.setListener(this);
        refresh();
        return root;
    }

    /**
     * Also runs after select-all and after a delete, because the group may have changed or gone.
     */
    private void refresh() {
        CleanGroupItem group = groupOf(fromType, type);
        adapter.setData(group, 1, type);
        boolean empty = group == null || group.getSubItems().size() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The !empty test comes first, so a null group never reaches the getters. With 10-, 20-
        // and 30-byte files all ticked, 60 of 60 checks the box; unticking the 10-byte file leaves
        // 50 of 60 and clears it.
        selectAll.setChecked(!empty && group.getSelectedSize() == group.getTotalSize());
        deleteButton.setEnabled(group != null && group.getSelectedSize() > 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CleanGroupItem group = groupOf(fromType, type);
        if (group != null) {
            selectAll.setChecked(group.getSelectedSize() == group.getTotalSize());
            deleteButton.setEnabled(group.getSelectedSize() > 0);
        }
    }

    @Override
    public void onClick(View v) {
        CleanGroupItem group = groupOf(fromType, type);
        if (group == null) {
            return;
        }
        if (v.getId() == R.id.clean_page_select_all) {
            // The box has already toggled by the time the click arrives, so its new state is what
            // gets applied to every file.
            boolean checked = selectAll.isChecked();
            group.setSelectedSize(checked ? group.getTotalSize() : 0);
            for (int i = 0; i < group.getSubItems().size(); i++) {
                CleanSubItem subItem = group.getSubItems().valueAt(i);
                subItem.setSelectedSize(checked ? subItem.getTotalSize() : 0);
                for (ScanFile file : subItem.getFiles()) {
                    file.setSelect(checked);
                }
            }
            refresh();
        } else if (v.getId() == R.id.clean_page_button && group.getSelectedSize() > 0) {
            deleteDialog.setCount(CleanItemFactory.getSelectedItems(group).size());
            deleteDialog.show();
        }
    }

    @Override
    public void onCleanDone() {
        CleanGroupItem group = groupOf(fromType, type);
        if (group == null) {
            return;
        }
        // removeSelected lowers the group's sizes and drops emptied days before the rows go to the
        // scan manager and the page redraws.
        List<ScanItem> removed = group.removeSelected();
        CleanScanManager.getInstance().removeItems(removed, type);
        refresh();
        // Lets the owner update its tab counts once the files are gone.
        if (countListener != null) {
            countListener.refreshCount();
        }
    }
}
