/*
 * Shows scanned image files of one clean type in a three-column grid and lets the user select and
 * delete them. loadData starts a scan with a ScanCallback. That callback stores the grouped result
 * in the static cleanData, marks dataLoaded and posts updateCleanList to the main thread, and
 * onResume calls the same method. Selection lives in cleanData's group, sub-item and file objects,
 * and the select-all box and clean button are recomputed from its selected and total sizes.
 * Deleting goes through a progress dialog whose completion calls onCleanDone.
 */
package app.clean.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanImageAdapter;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

import java.util.List;

public class WxImageCleanActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener
        , CleanProgressDialog.CleanProgressDialogListener
{

    /**
     * Intent extra keys. initView takes the clean type from EXTRA_NEW_CLEAN_TYPE, and each read
     * defaults to 0 when the extra is absent.
     */
    public static final String EXTRA_CLEAN_TYPE = "extra_clean_type";   //清理类型
    public static final String EXTRA_NEW_CLEAN_TYPE = "extra_new_clean_type";   //清理类型
    public static final String EXTRA_ITEM_TYPE = "extra_item_type";
    public static final String EXTRA_TITLE = "extra_title";
    @BindView(R.id.clean_list)
    public RecyclerView mCleanListView;

    @BindView(R.id.select_all)
    public CheckBox mSelectAll;

    @BindView(R.id.select_all_layout)
    public View mSelectAllLayout;

    @BindView(R.id.button_bottom)
    public View mCleanBottom;

    @BindView(R.id.clean_button_tv)
    public TextView mCleanButton;

    public CleanImageAdapter cleanAdapter;

    @BindView(R.id.header)
    public HeaderView mHeaderView;

    @BindView(R.id.list_layout)
    public View mListLayout;

    @BindView(R.id.no_clean_data_view_rv)
    public View mNoDataView;

    /**
     * Static, so it is shared across instances and written by ScanCallback; loadData resets it to
     * null before each scan.
     */
    public static CleanGroupItem cleanData;

    //扫描结果是否已返回
    public boolean dataLoaded = false;

    /**
     * Read from intent extras in initView. cleanType picks what the scan manager scans and stops,
     * and it also picks the adapter's type flag.
     */
    public int itemType;
    public int cleanType;

    /**
     * Created once in initView with this activity as its listener.
     */
    public CleanProgressDialog deleteDialog;

    /**
     * Counts selected files across all sub items for the delete dialog, skipping sub items without
     * children. For example, two sub items with 3 and 2 selected files give 5. Returns 0 before a
     * result exists.
     */
    private int fitSystemWindows(){
        int selectCount = 0;
        if (cleanData != null) {
            SparseArray<CleanSubItem> subItemArray = cleanData.getSubItems();

            for (int i = subItemArray.size() - 1; i >= 0; --i) {
                List<ScanFile> children = subItemArray.valueAt(i).getChildren();
                if (children != null) {
                    for (ScanFile child : children) {
                        if (child.isSelect()) {
                            selectCount++;
                        }
                    }
                }
            }
        }
        return selectCount;
    }
    /**
     * Clearing the static result first means the new scan starts empty, so groups left from an
     * earlier scan are not kept.
     */
    @Override
    public void loadData() {

        cleanData = null;
        CleanScanManager.getInstance().startScan(cleanType, new ScanCallback(this));
    }

    /**
     * Does nothing until the scan result has arrived, so an early onResume leaves the layout
     * untouched and the refresh posted by ScanCallback fills it later.
     */
    private void updateCleanList() {
        if (isFinishing()) {
            return;
        }

        if (dataLoaded) {

            try {
                // Null data, null sub items and zero sub items all show the empty view and hide
                // the clean button bar.
                if (cleanData == null || cleanData.getSubItems() == null || cleanData.getSubItems().size() == 0) {
                    mListLayout.setVisibility(View.GONE);
                    mNoDataView.setVisibility(View.VISIBLE);
                    mCleanBottom.setVisibility(View.GONE);
                } else {
                    mListLayout.setVisibility(View.VISIBLE);
                    mNoDataView.setVisibility(View.GONE);
                    mCleanBottom.setVisibility(View.VISIBLE);
                    cleanAdapter.setData(cleanData, 1, cleanType);
                    cleanAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                // A failure while filling the list is printed and swallowed, so the refresh never
                // ends the activity.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_image_clean;
    }

    @Override
    public CleanPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        // Missing extras default to 0 for the item type, clean type and title id.
        itemType = getIntent().getIntExtra(EXTRA_ITEM_TYPE, 0);
        cleanType = getIntent().getIntExtra(EXTRA_NEW_CLEAN_TYPE, 0);

        int titleId = getIntent().getIntExtra(EXTRA_TITLE, 0);
        mHeaderView.setup(titleId, this);
        setStatusBarColorRes(R.color.common_white);

        cleanAdapter = new CleanImageAdapter(WxImageCleanActivity.this, itemType, this);
        // The adapter's type flag is true only when the flag stored for this cleanType equals 0.
        cleanAdapter.setTypeFlag(CleanItemFactory.typeFlags.get(cleanType) == 0);
        // Three columns, each cell inset by 4 dp on every side through GridSpacingDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mCleanListView.setLayoutManager(layoutManager);
        mCleanListView.addItemDecoration(new GridSpacingDecoration(this,this, 4));
        mCleanListView.setAdapter(cleanAdapter);


        mSelectAll.setOnClickListener(this);
        mCleanButton.setOnClickListener(this);
        mCleanBottom.setOnClickListener(this);

        deleteDialog = new CleanProgressDialog(this, true);
        deleteDialog.setListener(this);
    }

    @Override
    public void cancel() {

    }

    /**
     * The scan for this cleanType is stopped after finishing; a result posted after that is
     * dropped by RefreshRunnable's isFinishing check.
     */
    @Override
    public void finish() {
        super.finish();
        CleanScanManager.getInstance().stopScan(cleanType);
    }

    /**
     * Recomputes the select-all box and the clean button from sizes. For example, 30 of 30
     * selected ticks select-all, and 0 selected gives the normal button background. setChecked
     * here does not reach onClick, because mSelectAll has only a click listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (null == cleanData) {
            return;
        }
        mSelectAll.setChecked(cleanData.getSelectedSize() == cleanData.getTotalSize());
        mCleanButton.setBackgroundResource(cleanData.getSelectedSize() == 0 ? R.drawable.default_button_normal : R.drawable.default_button_press);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_button_tv:
                // Opens the delete dialog only when something is selected, passing it the number
                // of selected files.
                if (cleanData != null && cleanData.getSelectedSize() > 0) {
                    deleteDialog.setCount(fitSystemWindows());
                    deleteDialog.show();

                }
                break;
            case R.id.header_left:
            case R.id.header_title:
                finish();
                break;
            // By the time the click listener runs, the box has already toggled, so isChecked gives
            // the new state. The group, every sub item and every file are then set to all or
            // nothing to match.
            case R.id.select_all:
                if (cleanData == null) {
                    return;
                }
                if (mSelectAll.isChecked()) {
                    cleanData.setSelectedSize(cleanData.getTotalSize());
                } else {
                    cleanData.setSelectedSize(0);
                }

                for (int i = 0; i < cleanData.getSubItems().size(); i++) {
                    CleanSubItem subItem = cleanData.getSubItems().valueAt(i);
                    if (mSelectAll.isChecked()) {
                        subItem.setSelectedSize(subItem.getTotalSize());
                    } else {
                        subItem.setSelectedSize(0);
                    }
                    List<ScanFile> list = subItem.getChildren();
                    for (ScanFile item : list) {
                        item.setSelect(mSelectAll.isChecked());
                    }
                }
                mCleanButton.setBackgroundResource(cleanData.getSelectedSize() == 0 ? R.drawable.default_button_normal : R.drawable.default_button_press);
                cleanAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    /**
     * onResume and the posted refresh can come in either order; the list is filled only once
     * dataLoaded is true, so whichever comes later fills it.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCleanList();
    }

    @Override
    public void onCleanDone() {

        // Runs after the delete dialog completes. The selected items leave cleanData and the scan
        // manager, and the list is rebuilt from what is left.
        if (null != cleanData) {
            List<ScanItem> deleteItems = cleanData.removeSelected();
            CleanScanManager.getInstance().removeItems(deleteItems, cleanType);
            cleanAdapter.setData(cleanData, 1, cleanType);
            mCleanButton.setBackgroundResource(cleanData.getSelectedSize() == 0 ? R.drawable.default_button_normal : R.drawable.default_button_press);
            cleanAdapter.notifyDataSetChanged();
        }

        // With no scan result yet there is nothing to list either.
        if(cleanData == null || cleanData.getTotalSize() == 0){
            mListLayout.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
            mCleanBottom.setVisibility(View.GONE);
        }

        // Reported after every completed delete, even when cleanData was null.
        TimingAdManager.getInstance().onEvent("delete_big_file");
    }

    /**
     * Static entry points used by RefreshRunnable and ScanCallback; setDataLoaded returns the
     * value it stored.
     */
    public static void refresh(WxImageCleanActivity activity) {
        activity.updateCleanList();
    }

    public static boolean setDataLoaded(WxImageCleanActivity activity, boolean dataLoaded) {
        return activity.dataLoaded = dataLoaded;
    }
}
