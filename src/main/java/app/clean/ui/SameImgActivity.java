/*
 * Screen that shows groups of similar images in a three-column grid and lets the user pick which
 * ones to delete. Groups arrive through showData. The first result preselects every image not
 * marked best in its group, and an optional Lottie loading view is kept up for a minimum time. The
 * auto-select checkbox reapplies or clears that selection, and onCheckedChanged resyncs the
 * checkbox and clean button from the item states. The clean button counts the selection into the
 * delete dialog. Leaving returns RESULT_OK, with the cleaned size if the dialog reported
 * onDeleteBigFile, and cancels the scan.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.CleanEvent;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.SameImgAdapter;
import com.quatano.floatwindow.SameImgPresenter;
import com.quatano.floatwindow.SameImgView;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

import java.util.List;

public class SameImgActivity extends BaseActivity<SameImgPresenter> implements SameImgView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, CleanProgressDialog.CleanProgressDialogListener {
    public static final String TAG = SameImgActivity.class.getSimpleName();

    @BindView(R.id.shl_same_img) public StickyHeaderLayout shlSameImg;
    @BindView(R.id.rv_same_img) public RecyclerView rvSameImg;
    @BindView(R.id.iv_same_img_filter_checkbox) public CheckBox mAutoSelect;
    @BindView(R.id.btn_same_img_clean) public Button mCleanButton;
    @BindView(R.id.no_clean_data_view) public View mNoDataView;
    @BindView(R.id.header_same_img) public HeaderView headerView;

    @BindView(R.id.button_bottom) public View mButtonBottom;
    @BindView(R.id.ll_loading) public LinearLayout mLoadingLayout;
    @BindView(R.id.tv_loading_desc) public TextView mLoadingDescView;
    @BindView(R.id.lav_loading) public LottieAnimationView mLoadingAnimView;

    /**
     * One entry per group, whose childData holds its images. A group's select size is the sum of
     * its selected file sizes.
     */
    public List<CompressPictureItem> imageGroups;
    public SameImgAdapter adapter;
    /**
     * 是否有图片未被选中过，默认刚进来是没有选中过的
     */
    public boolean noneSelected = true;
    /**
     * Total file size of the selected images as last computed by countSelected; it is returned to
     * the caller on back.
     */
    public long selectedSize;
    /**
     * Created once in initView and reused for every clean request.
     */
    public CleanProgressDialog deleteDialog;
    /**
     * Set by onDeleteBigFile; it decides whether onBackPressed attaches the cleaned size.
     */
    public boolean deleteBigFile;
    /**
     * Read from the is_show_loading_anim extra. When it is false, showData skips hideLoadingView
     * and the presenter's onDataShown call inside it.
     */
    public boolean showLoading;

    //加载期间设置为透明状态栏，LoadingView消失设置为白色状态栏（与界面适配）
    public long startTime;//用于计算扫描时间
    /**
     * Measured in milliseconds; showData uses it to decide when to hide the loading view.
     */
    public final long minLoadingTime = 2000;//最短loading时间
    /**
     * Cleared after the first showData, so default selection and loading teardown run only once.
     */
    public boolean firstLoad = true;


    @Override
    public SameImgPresenter createPresenter() {
        return new SameImgPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_img;
    }

    @Override
    public void initView() {
        //获取是否需要显示扫描上的动画
        showLoading = getIntent().getBooleanExtra("is_show_loading_anim", false);
        startTime = System.currentTimeMillis();
        headerView.setup(R.string.header_same_img, this);
        setStatusBarColorRes(R.color.common_white);
        // The checkbox uses a click listener rather than a check listener, so setChecked calls in
        // code never re-enter onClick.
        mAutoSelect.setOnClickListener(this);
        mCleanButton.setOnClickListener(this);

        deleteDialog = new CleanProgressDialog(this, true);
        deleteDialog.setTitle(R.string.delete_camera, 0);
        deleteDialog.setListener(this);
    }

    @Override
    public void loadData() {
        // Reads showLoading, so initView must already have run.
        if (showLoading) {
            startLoadingAnim();
            showLoadingView();
        }
        adapter = new SameImgAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvSameImg.setLayoutManager(layoutManager);
        rvSameImg.addItemDecoration(new RubbishSpacingDecoration(this, this, 4));
        rvSameImg.setAdapter(adapter);
        presenter.scanImages();
    }

    private void startLoadingAnim() {
        // Only sets up the animation and its listener; showLoadingView starts playback.
        mLoadingAnimView.setAnimation("scan_loading/data.json");
        mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
        mLoadingAnimView.addAnimatorListener(new LoadingAnimListener2(SameImgActivity.this));
    }

    /**
     * 默认选中所有非最佳的图片
     */
    private void selectDefaultItems() {
        // With null data there is nothing to select, and the button state is left as it was.
        if (imageGroups == null) return;
        mAutoSelect.setChecked(true);
        // noneSelected is cleared for every group visited, whether or not any of its items got
        // selected; an empty list leaves it true.
        for (CompressPictureItem group : imageGroups) {
            group.setSelectSize(0);
            List<CompressPictureItem> items = group.childData;
            if (items != null) {
                for (CompressPictureItem item : items) {
                    // The best image of each group stays unselected. For example, a group holding
                    // a best 3 MB image and two 1 MB copies ends with a select size of 2 MB.
                    if (item.isBest) {
                        item.setSelect(false);
                        continue;
                    }
                    item.setSelect(true);
                    group.setSelectSize(group.getSelectSize() + item.getFileSize());
                }
            }
            noneSelected = false;
        }
        adapter.notifyDataSetChanged();
        mCleanButton.setBackgroundResource(noneSelected ? R.drawable.default_button_normal : R.drawable.default_button_press);
    }

    private void showLoadingView() {
        setStatusBarColorRes(R.color.common_transparent);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    private void hideLoadingView() {
        setStatusBarColorRes(R.color.common_white);
        if (mLoadingAnimView != null && mLoadingAnimView.isAnimating()) {
            mLoadingAnimView.cancelAnimation();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        // Reached only when showLoading is true.
        presenter.onDataShown(this);
    }

    @Override
    public List<CompressPictureItem> getData() {
        return imageGroups;
    }

    @Override
    public void showData(long previousSize, List<CompressPictureItem> mListImageGroup) {
        // Stored before the first-load steps because selectDefaultItems works on this field.
        this.imageGroups = mListImageGroup;
        if (firstLoad) {
            if (showLoading) {
                // Below the minimum, hiding waits a fixed minLoadingTime / 2 = 1000 ms from now,
                // not the time remaining. Data at 300 ms hides near 1300 ms, while data at 2500 ms
                // hides at once.
                if (System.currentTimeMillis() - startTime < minLoadingTime) {
                    new Handler().postDelayed(() -> hideLoadingView(), minLoadingTime / 2);
                } else {
                    hideLoadingView();
                }
            }
            // Runs before adapter.setData below, so the items already carry their selection when
            // the adapter receives them.
            selectDefaultItems();
            firstLoad = false;
        }
        // An empty result replaces the grid and bottom button with the no-data view.
        if (mListImageGroup == null || mListImageGroup.size() == 0) {
            shlSameImg.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
            mButtonBottom.setVisibility(View.GONE);
        } else {
            adapter.setData(imageGroups);
            adapter.notifyDataSetChanged();
            CleanStatistics.recordClick(SameImgActivity.this, 192005);
        }
    }

    @Override
    public void finish() {
        // Both back and the header taps end here, which releases the ad interval and cancels the
        // scan.
        super.finish();
        IAdSDK.Interval.destroy(SameImgActivity.this, "234002");
        CleanScanManager.getInstance().cancelScan(12);
    }

    @Override
    public void onBackPressed() {
        TimingAdManager.getInstance().post(new CleanEvent(1114));
        // The result code is always RESULT_OK. The extras carry the delete flag and selectedSize
        // only after onDeleteBigFile.
        if (deleteBigFile) {
            Intent data = new Intent();
            data.putExtra("is_delete_big_file", deleteBigFile);
            data.putExtra("extra_clean_data", selectedSize);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_OK);
        }
        // Calls finish directly instead of super.onBackPressed, so back always runs the cleanup in
        // finish.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                onBackPressed();
                break;
            case R.id.iv_same_img_filter_checkbox:
                if (imageGroups != null) {
                    // The checkbox has already flipped by the time its click listener runs, so
                    // isChecked gives the new state.
                    if (mAutoSelect.isChecked()) {
                        // Checked reapplies the default pattern: every non-best image is selected
                        // and group sizes are rebuilt from zero.
                        for (CompressPictureItem group : imageGroups) {
                            group.setSelectSize(0);
                            List<CompressPictureItem> items = group.childData;
                            if (items == null) continue;
                            for (CompressPictureItem item : items) {
                                if (item.isBest) {
                                    item.setSelect(false);
                                    continue;
                                }
                                item.setSelect(true);
                                group.setSelectSize(group.getSelectSize() + item.getFileSize());
                            }
                        }
                        noneSelected = false;
                    } else {
                        // Unchecked clears every item and zeroes each group's size.
                        for (CompressPictureItem group : imageGroups) {
                            group.setSelectSize(0);
                            List<CompressPictureItem> items = group.childData;
                            if (items == null) continue;
                            for (CompressPictureItem item : items) {
                                item.setSelect(false);
                            }
                        }
                        noneSelected = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs even when there is no data, keeping the button in step with noneSelected.
                mCleanButton.setBackgroundResource(noneSelected ? R.drawable.default_button_normal : R.drawable.default_button_press);
                break;
            case R.id.btn_same_img_clean:
                CleanStatistics.recordClick(this, 192006);
                // With nothing selected, the tap is still recorded but no dialog opens.
                if (noneSelected) return;
                // countSelected also refreshes selectedSize, which onBackPressed reports.
                deleteDialog.setSelectedCount(countSelected());
                deleteDialog.show();
                break;
        }
    }

    /**
     * 计算被选中的图片总数，同时计算出被选中图片的总大小
     * @return 被选中的图片总数
     */
    private int countSelected() {
        // For example, two selected images of 120 and 80 give a count of 2 and a selectedSize of
        // 200; best or unselected images add nothing.
        selectedSize = 0;
        int imgCount = 0;
        for (CompressPictureItem group : imageGroups) {
            List<CompressPictureItem> items = group.childData;
            if (items == null) continue;
            for (CompressPictureItem item : items) {
                if (item.isSelect()) {
                    selectedSize += item.fileSize;
                    imgCount++;
                }
            }
        }
        return imgCount;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (imageGroups == null) return;
        boolean allSelected = true;
        // This local flag shadows the field and is copied to it after the scan.
        boolean noneSelected = true;
        List<CompressPictureItem> items;
        for (CompressPictureItem group : imageGroups) {
            items = group.childData;
            // A group without items stops the whole scan: the checkbox will clear, and later
            // groups are not checked for select size.
            if (items == null){
                allSelected = false;
                break;
            }
            for (CompressPictureItem item : items) {
                // An item breaks the default pattern if it is best and selected, or not best and
                // unselected. One such item clears allSelected and ends that group's item loop.
                if (item.isBest && item.isSelect() || !item.isBest && !item.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
            // Uses the group's stored select size rather than the item flags, so that size must
            // already be current.
            if (group.getSelectSize() > 0) {
                noneSelected = false;
            }
        }
        this.noneSelected = noneSelected;
        // setChecked does not fire the checkbox's click listener, so this cannot loop back into
        // onClick.
        mAutoSelect.setChecked(allSelected);
        mCleanButton.setBackgroundResource(this.noneSelected ? R.drawable.default_button_normal : R.drawable.default_button_press);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the scan whenever the screen leaves the foreground.
        presenter.pauseScan();
    }

    @Override
    public void cancel() {}

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDeleteBigFile() {
        presenter.stopScan();
        deleteBigFile = true;
    }
}
