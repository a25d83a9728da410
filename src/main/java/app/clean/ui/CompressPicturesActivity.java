/*
 * Shows a grid of pictures that can be compressed, lets the user pick some, runs the compression
 * through CompressPresenter, then lets the user pick which compressed results to keep. loadData
 * builds the lists and animations, and initRecyclerView asks the presenter to load pictures. The
 * presenter answers through onPicturesLoaded, either with the source list or with a result list,
 * which switches inResultMode. Source mode uses pictureList and selectedList, result mode uses
 * resultList and selectedResultList, and the flags inResultMode, isNoneSelected, isAllSelected and
 * isCompressing steer the select-all checkbox, the compress button and back navigation. Presenter
 * callbacks (start, progress, done, failed, cancel, save complete) drive the loading, compressing
 * and saving overlays.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ClickGuard;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CompressEvent;
import com.quatano.floatwindow.CompressProgress;
import com.quatano.floatwindow.CompressView;
import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogHelper;
import com.quatano.floatwindow.ExitDialog;
import com.quatano.floatwindow.GridSpacingDecoration;
import com.quatano.floatwindow.ImageCompressUtils;
import com.quatano.floatwindow.ImageLoader;
import io.reactivex.schedulers.Schedulers;
import com.quatano.floatwindow.ItemSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quatano.floatwindow.PictureAdapter;
import com.quatano.floatwindow.CompressPresenter;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.WeChatCleaner;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RoundImageView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressPicturesActivity extends BaseActivity<CompressPresenter> implements CompressView
        , View.OnClickListener
        , CompoundButton.OnCheckedChangeListener
        , ImageCompressUtils.ProgressListener {
    public static final String TAG10 = CompressPicturesActivity.class.getName();
    public static final String TAG = TAG10;
    /**
     * onActivityResult restarts compression of selectedList whenever this request code comes back,
     * whatever the result code is.
     */
    public static final int REQUEST_CODE_CONTINUE = 10001;
    @BindView(R.id.shl_compress_pictures)
    public StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.tv_pictures_size)
    public TextView mPicturesView;
    @BindView(R.id.iv_filter_checkbox)
    public CheckBox mSelectImageCb;
    @BindView(R.id.tv_pictures_big_size)
    public TextView mBigPicturesView;
    @BindView(R.id.rv_compress_pictures)
    public RecyclerView mCompressPictureRv;
    @BindView(R.id.no_clean_data_view)
    public View mNoDataView;
    @BindView(R.id.view_compress_loading)
    public LinearLayout mCompressLayout;
    @BindView(R.id.lav_compress_loading)
    public LottieAnimationView mCompressAnim;
    @BindView(R.id.tv_compress_size)
    public TextView mCompressSizeView;
    @BindView(R.id.rv_content_iamge)
    public RoundImageView mContentImage;
    @BindView(R.id.fl_layout)
    public FrameLayout mSelectDescLayout;
    @BindView(R.id.tv_select_iamge_size)
    public TextView mSelectImageDataSizeView;
    @BindView(R.id.fl_save_result)
    public FrameLayout mCompressSaveLayout;
    @BindView(R.id.lav_save)
    public LottieAnimationView mSaveResultAnim;
    @BindView(R.id.ll_picture_result)
    public LinearLayout mCompressResultLayout;
    @BindView(R.id.tv_compress_result_num)
    public TextView mCompressResultNumView;
    @BindView(R.id.tv_compress_result_size)
    public TextView mCompressResultSizeView;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;
    @BindView(R.id.tv_loading_desc)
    public TextView mLoadingDescView;
    @BindView(R.id.header_compress_pictures)
    public HeaderView mHeaderView;
    @BindView(R.id.btn_compress_pictures)
    public Button mCompressBtn;
    @BindView(R.id.fl_compreess_loading)
    public View mCompressLoadingLayout;
    @BindView(R.id.ll_picture_num)
    public LinearLayout mCompressNumLayout;
    @BindView(R.id.tv_compress_desc)
    public TextView mCompressDescView;
    @BindView(R.id.ll_bottom_delete_hint)
    public LinearLayout mBottomResultHintView;
    @BindView(R.id.button_bottom)
    public View mButtonBottom;
    /**
     * Created in initRecyclerView. It also reports item check changes back to this activity.
     */
    public PictureAdapter adapter;
    /**
     * Source pictures left after dropping any path already recorded as compressed. It is cleared
     * and refilled on each non-result load.
     */
    public List<CompressPictureItem> pictureList;
    /**
     * Result items the user chose to keep. onSaveComplete still reads it, and refreshAfterCompress
     * clears it only after computing the saved size.
     */
    public List<CompressPictureItem> selectedResultList;
    /**
     * Mirrors the selected items of pictureList. onCheckedChanged rebuilds it from each item's
     * isSelect flag without adding duplicates.
     */
    public List<CompressPictureItem> selectedList;
    /**
     * Set to 40% of the total source size and compared against free storage before compressing.
     * For example, 50 MB of pictures requires 20 MB.
     */
    public long requiredSize;
    /**
     * Used only for the estimate text: 50 MB of pictures is shown as 40 MB.
     */
    public final double compressRatio = 0.8;
    public ConfirmDialog confirmDialog;
    /**
     * isFirstLoad limits the delayed hiding of the loading animation to the first load.
     * isCompressing is set by progress callbacks and changes what back does.
     */
    public boolean inResultMode, isAllSelected, isFirstLoad = true, isLoading, isCompressing;
    public List<CompressPictureItem> resultList;
    public ExitDialog exitDialog;
    /**
     * Set in initView, so onPicturesLoaded can keep the scan animation visible for a minimum time.
     */
    public long startTimeMillis;
    /**
     * Gates the compress button in source mode. It also decides whether checking select-all
     * replaces the whole selection.
     */
    public boolean isNoneSelected = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compress_pictures;
    }

    @Override
    public CompressPresenter createPresenter() {
        return new CompressPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void loadData() {
        pictureList = new ArrayList<>();
        selectedList = new ArrayList<>();
        selectedResultList = new ArrayList<>();
        initLoadingAnim();
        initCompressAnim();
        showLoadingAnim();
        initRecyclerView();
    }

    @Override
    public void initView() {
        mHeaderView.b(R.string.cp_title, this);
        startTimeMillis = System.currentTimeMillis();
        setStatusBarColorRes(R.color.common_transparent);
        mCompressBtn.setOnClickListener(this);
        // In result mode, checking select-all copies the whole resultList into selectedResultList.
        // Unchecking clears only if isAllSelected was true. onCheckedChanged sets isAllSelected to
        // false before unchecking the box itself, so deselecting one item does not wipe the rest.
        mSelectImageCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (inResultMode) {
                if (isChecked) {
                    if (adapter != null) {
                        adapter.selectAll(true);
                        selectedResultList.clear();
                        selectedResultList.addAll(resultList);
                        isAllSelected = true;
                    }
                } else {
                    if (isAllSelected) {
                        if (adapter != null) {
                            adapter.selectAll(false);
                            selectedResultList.clear();
                            isNoneSelected = true;
                            mCompressBtn.setBackgroundResource(R.drawable.default_button_bg);
                        }
                    }
                }
            } else {
                // In source mode, select-all applies only while nothing is selected. The delayed
                // re-check from onCheckedChanged with a partial selection therefore leaves that
                // selection as it is.
                if (isChecked) {
                    if (isNoneSelected) {
                        if (adapter != null) {
                            adapter.selectAll(true);
                            selectedList.clear();
                            selectedList.addAll(pictureList);
                        }
                    }
                } else {
                    if (adapter != null) {
                        adapter.selectAll(false);
                        selectedList.clear();
                        isNoneSelected = true;
                        mSelectImageDataSizeView.setText("0MB");
                        mCompressBtn.setBackgroundResource(R.drawable.default_button_bg);
                    }
                }

            }
        });
        // One dialog object is reused for the stop, exit and save-fail prompts.
        exitDialog = new ExitDialog(this);
    }


    private void initCompressAnim() {
        mCompressAnim.addAnimatorListener(new CompressAnimListener(this));
    }

    private void initLoadingAnim() {
        // The Lottie JSON and its images come from the same asset folder, so they must stay in
        // step.
        mLoadingAnimView.setAnimation("scan_loading/data.json");
        mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
        mLoadingAnimView.addAnimatorListener(new LoadingAnimListener(this));
    }

    private void initRecyclerView() {
        adapter = new PictureAdapter(this, this);
        // Three-column grid. The presenter load is started last, so the adapter is attached before
        // any callback arrives.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mCompressPictureRv.setLayoutManager(manager);
        mCompressPictureRv.addItemDecoration(new GridSpacingDecoration(this, 4));
        mCompressPictureRv.setAdapter(adapter);
        presenter.loadPictures();
    }

    @Override
    public void onPicturesLoaded(long bytes, List<CompressPictureItem> list, boolean isResultList) {
        // Every load sets the mode, so a source reload always leaves result mode.
        inResultMode = isResultList;
        if (!isResultList) {
            // Keeps the scan animation up for a short while. Data arriving 800 ms after initView
            // hides it at about 1800 ms, and data at 2500 ms hides it at once.
            if (isFirstLoad) {
                long current = System.currentTimeMillis();
                if (current - startTimeMillis < 2000) {
                    new Handler().postDelayed(() -> hideLoadingAnim(), 1000);
                } else {
                    hideLoadingAnim();
                }
                isFirstLoad = false;
            }
            mCompressDescView.setVisibility(View.VISIBLE);
            mBottomResultHintView.setVisibility(View.GONE);
            // A null or empty list shows the no-data view and a zero estimate, then returns before
            // pictureList is touched.
            if (list == null || list.size() == 0) {
                mStickyHeaderLayout.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
                mButtonBottom.setVisibility(View.GONE);
                mSelectDescLayout.setVisibility(View.GONE);
                mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, ByteFormatter.of(0).format()));
                mBigPicturesView.setText(String.valueOf(0));
                return;
            }
            pictureList.clear();
            long beforeSize = 0L;
            // Skips pictures whose path matches a name stored by addCompressedName and sums the
            // sizes of the rest.
            for (int i = 0; i < list.size(); i++) {
                CompressPictureItem item = list.get(i);
                String newName = item.mPath;
                if (ImageCompressUtils.containsCompressedName(this, newName)) {
                    continue;
                }
                beforeSize += item.getFileSize();
                pictureList.add(item);
            }
            // Every picture may already be compressed, leaving nothing to show, so the empty view
            // is shown again.
            if (pictureList.size() == 0) {
                mStickyHeaderLayout.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
                mButtonBottom.setVisibility(View.GONE);
                mSelectDescLayout.setVisibility(View.GONE);
                mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, ByteFormatter.of(0).format()));
                mBigPicturesView.setText(String.valueOf(0));
                return;
            }
            // For example, 100 MB of pictures gives a requiredSize of 40 MB and an estimate text
            // of 80 MB.
            requiredSize = (long) (beforeSize * 0.4);
            mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, ByteFormatter.of((long) (beforeSize * compressRatio)).format()));
            int count = pictureList.size();
            mPicturesView.setText(getResources().getString(R.string.cp_pictures_size, String.valueOf(count)));
            mCompressBtn.setText(getResources().getString(R.string.cp_to_compress));
            mBigPicturesView.setText(String.valueOf(count));
            // After the 500 ms delay, setChecked(true) fires the select-all listener, but only if
            // the box was unchecked. With isNoneSelected true, that selects all of pictureList.
            new Handler().postDelayed(() -> {
                adapter.setData(pictureList);
                mSelectImageCb.setChecked(true);
                adapter.notifyDataSetChanged();
            }, 500);
        } else {
            // Kept even when empty, because the select-all listener and onCheckedChanged read it
            // in result mode.
            resultList = list;
            if (list == null || list.size() == 0) {
                mStickyHeaderLayout.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
                mButtonBottom.setVisibility(View.GONE);
                mSelectDescLayout.setVisibility(View.GONE);
                return;
            }
            int count = list.size();
            mPicturesView.setText(getResources().getString(R.string.cp_compress_result_select, String.valueOf(count)));
            mSelectImageDataSizeView.setText(getResources().getString(R.string.clean_all_select));
            mCompressBtn.setText(getResources().getString(R.string.cp_compress_result_select_btn, String.valueOf(count)));
            adapter.setData(list);
            // Toggling off then on makes the listener fire even when the box was already checked,
            // so selectedResultList always starts as the full resultList.
            mSelectImageCb.setChecked(false);
            mSelectImageCb.setChecked(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPreviewNext(CompressProgress progress) {
        // progress.index is the item just handled, so the next item is index + 1, shown with a
        // 1-based number. Index 0 of 5 shows item 1 as 2 of 5. Nothing is shown after the last
        // item.
        int currentIndex = progress.index;
        int current = currentIndex + 1;
        int count = selectedList.size();
        if (current >= count) return;
        CompressPictureItem item = selectedList.get(current);
        showPictureInfo(item.mPath, current + 1, count, false);
    }

    @Override
    public void showItemSize(CompressPictureItem item, int position, int count) {
        showPictureInfo(item.mPath, position, count, true);
    }

    // Static entry points used by the listener classes of this package.
    public static void openPictureDialog(CompressPicturesActivity activity, CompressPictureItem compressPictureItem, CompressPictureItem compressPictureItem1) {
        activity.showPictureDialog(compressPictureItem, compressPictureItem1);
    }

    public static List<CompressPictureItem> getSelectedList(CompressPicturesActivity activity) {
        return activity.selectedList;
    }

    public static void resetSaveState(CompressPicturesActivity reference) {
        reference.resetSaveLayout();
    }


    @Override
    public void finish() {
        super.finish();
        // The step is reported after super.finish, so it is sent on every finish path.
        CleanScanManager.instance().reportStep(12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTINUE) {
            Log.e("onActivityResult", "继续压缩");
            presenter.startCompress(selectedList, this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // While compressing, confirming stops the presenter task and reloads the source list. In
        // result mode, confirming clears the cache and returns to the source view. Otherwise the
        // activity finishes with RESULT_OK.
        if (isCompressing) {
            exitDialog.createStopCompressDialog((DialogHelper.OnCancelListener) view -> {

            }, (DialogHelper.OnConfirmListener) view -> {
                // The cancelled flag is set before cancelTask, the same order used in
                // onCompressFailed and onCompressCancel.
                presenter.cancelled = true;
                presenter.cancelTask();
                hideCompressAnim();
                presenter.refreshList(pictureList, false);
                isCompressing = false;
            }).show();
        } else if (inResultMode) {
            exitDialog.createExitConfirmDialog(view -> {

            }, view -> {
                presenter.clearCache(this);
                presenter.refreshList(pictureList, false);
                mCompressNumLayout.setVisibility(View.VISIBLE);
                mCompressResultLayout.setVisibility(View.GONE);
                inResultMode = false;
            }).show();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (inResultMode) {
            if (resultList == null) return;
            int count = 0;
            boolean isSelectedNone = true;
            for (CompressPictureItem item : resultList) {
                if (item.isSelect()) {
                    if (!selectedResultList.contains(item)) {
                        selectedResultList.add(item);
                    }
                    count++;
                    isSelectedNone = false;
                } else {
                    selectedResultList.remove(item);
                }
            }
            isNoneSelected = isSelectedNone;
            if (count == resultList.size()) {
                mSelectImageCb.setChecked(true);
                isAllSelected = true;
            } else {
                isAllSelected = false;
                mSelectImageCb.setChecked(false);
            }
            mPicturesView.setText(getResources().getString(R.string.cp_compress_result_select, String.valueOf(count)));
            mCompressBtn.setText(getResources().getString(R.string.cp_compress_result_select_btn, String.valueOf(count)));
            mCompressBtn.setBackgroundResource(isNoneSelected ? R.drawable.default_button_bg : R.drawable.agree_button_bg);
        } else {
            // In source mode, the selected file sizes are summed for the size label, and the
            // button background shows whether anything is selected.
            if (pictureList == null) return;
            long beforeSize = 0L;
            boolean isSelectedNone = true;
            for (CompressPictureItem item : pictureList) {
                if (item.isSelect()) {
                    if (!selectedList.contains(item)) {
                        selectedList.add(item);
                    }
                    beforeSize += item.fileSize;
                    isSelectedNone = false;
                } else {
                    selectedList.remove(item);
                }
            }
            isNoneSelected = isSelectedNone;
            // The checkbox is synced after 500 ms. When nothing is selected, this unchecks it, and
            // the listener then clears selectedList again.
            new Handler().postDelayed(() -> {
                mSelectImageCb.setChecked(!isNoneSelected);
            }, 500);
            mSelectImageDataSizeView.setText(isSelectedNone ? "0MB" : ByteFormatter.of(beforeSize).format());
            mCompressBtn.setBackgroundResource(isSelectedNone ? R.drawable.default_button_bg : R.drawable.agree_button_bg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_compress_pictures:
                // Rapid repeat taps are ignored before any mode check.
                if (ClickGuard.isFastClick()) return;
                // Result mode needs at least one chosen result; source mode needs at least one
                // selected picture.
                if (inResultMode) {
                    if (selectedResultList.size() == 0) {
                        return;
                    }
                    startCompressResults();
                } else {
                    if (isNoneSelected) return;
                    compressSelected();
                }
                break;
            case R.id.header_left:
            case R.id.header_title:
                // The header acts as back only when WeChatCleaner.isWeChatReady returns true.
                if (!WeChatCleaner.isWeChatReady()) {
                    return;
                }
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSaveComplete() {
        showSaveAnim();
        presenter.clearCache(this);
        ImageCompressUtils.scanOldPictures(this, selectedResultList);
        refreshAfterCompress();
        TimingAdManager.instance().post(new CompressEvent(1118));
    }

    @Override
    public void onCompressStart() {
        showCompressAnim();
    }

    @Override
    public void onCompressDone() {
        hideCompressAnim();
        showCompressResult();
        presenter.notifyDone();
        isCompressing = false;
    }

    @Override
    public void onCompressProgress(CompressProgress progress) {
        showCompressAnim();
        CompressPictureItem item = progress.item;
        showPictureInfo(item.mPath, progress.index, selectedList.size(), false);
        isCompressing = true;
    }

    @Override
    public void onCompressError(Throwable e) {

    }

    @Override
    public void onCompressFailed(Throwable throwable) {
        hideCompressAnim();
        presenter.cancelled = true;
        presenter.cancelTask();
        isCompressing = false;
        Toast.makeText(this, "压缩图片失败，请重试...", Toast.LENGTH_SHORT).show();
    }

    /** Storage ran short during the compression (called from the compress thread). */
    @Override
    public void onProgress() {
        onCompressCancel();
    }

    @Override
    public void onCompressCancel() {
        presenter.cancelled = true;
        presenter.cancelTask();
        runOnUiThread(() -> showExitDialog(() -> onCompressDone()));
    }

    private void showExitDialog(CompressPresenter.ExitCallback callback) {
        // The callback is null when compressSelected finds storage short before any work has
        // started.
        exitDialog
                .createSaveFailDialog(new SettingsClickListener(this)
                        , new CallbackClickListener(this, callback))
                .show();
    }

    private void showPictureDialog(CompressPictureItem compressPictureItem, CompressPictureItem compressPictureItem1) {
        // The dialog is created once, and later calls only swap the two pictures. Confirming
        // reports an event and starts compression of the whole selectedList.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, compressPictureItem, compressPictureItem1, () -> {
                CleanStatistics.report(this, 192007);
                presenter.startCompress(selectedList, this, this);
            });
        } else {
            confirmDialog.setPictures(compressPictureItem, compressPictureItem1);
        }
        confirmDialog.show();
    }

    private void showPictureInfo(String path, int current, int count, boolean isShowProgress) {
        // An empty path skips the image load, but the counter text is still updated.
        if (!TextUtils.isEmpty(path)) {
            (ImageLoader.with(this)
                    .load(path)
                    .placeholder(R.drawable.default_clean_img))
                    .into(mContentImage);
        }
        // Preview uses the size-style string, and progress uses the plain counter string.
        mCompressSizeView.setText(getResources().getString(isShowProgress ? R.string.cp_compress_size_size : R.string.cp_compress_size, String.valueOf(current), String.valueOf(count)));
    }

    private void showCompressAnim() {
        mCompressLayout.setVisibility(View.VISIBLE);
        mCompressAnim.playAnimation();
    }

    private void showLoadingAnim() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    private void hideCompressAnim() {
        // Null checks keep these safe to call from delayed callbacks after views are unbound.
        if (mCompressAnim != null && mCompressAnim.isAnimating()) {
            mCompressAnim.cancelAnimation();
        }
        mCompressLayout.setVisibility(View.GONE);
    }

    private void hideLoadingAnim() {
        if (mLoadingAnimView != null && mLoadingAnimView.isAnimating()) {
            mLoadingAnimView.cancelAnimation();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    private void showSaveAnim() {
        // The compress-loading view is swapped for the save-result view. resetSaveLayout reverses
        // this.
        mCompressLoadingLayout.setVisibility(View.GONE);
        mCompressSaveLayout.setVisibility(View.VISIBLE);
        mSaveResultAnim.setAnimation("process_result/data.json");
        mSaveResultAnim.setImageAssetsFolder("process_result/images");
        mSaveResultAnim.addAnimatorListener(new SaveAnimListener(this));
        mSaveResultAnim.playAnimation();
    }

    /**
     * Restores the compress-loading view for the next run and hides the whole overlay.
     */
    private void resetSaveLayout() {
        if (mSaveResultAnim != null && mSaveResultAnim.isAnimating()) {
            mSaveResultAnim.cancelAnimation();
        }
        mCompressSaveLayout.setVisibility(View.GONE);
        mCompressLoadingLayout.setVisibility(View.VISIBLE);
        mCompressLayout.setVisibility(View.GONE);
    }

    private void compressSelected() {
        // If free storage is short for requiredSize, the save-fail dialog is shown instead.
        // Otherwise, on an io thread, the first selected picture whose file still exists is
        // compressed, and the outcome is delivered on the main thread to FileLoadCallback.
        if (isFinishing()) return;
        if (!ImageCompressUtils.isStorageShortFor(requiredSize)) {
            if (selectedList != null && selectedList.size() > 0) {
                ItemSource.create(emitter -> {
                    // This runs later on the io thread, so finishing is checked again, and the
                    // emitter returns without emitting anything.
                    if (isFinishing()) return;
                    CompressPictureItem item = null;
                    if (selectedList.size() > 0) {
                        for (CompressPictureItem selectedItem : selectedList) {
                            if (new File(selectedItem.mPath).exists()) {
                                item = selectedItem;
                                break;
                            }
                        }
                    }
                    // Every selected file may be gone from disk, which is reported through the
                    // same error as a failed compression.
                    if (item == null) {
                        emitter.onError(new Throwable("图片不存在，请刷新重试..."));
                        return;
                    }

                    CompressPictureItem compressed = ImageCompressUtils.compressPicture(item, this);
                    if (compressed == null) {
                        emitter.onError(new Throwable("图片不存在，请刷新重试..."));
                    } else {
                        emitter.onNext(compressed);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FileLoadCallback(this));
            }
        } else {
            showExitDialog(null);
        }
    }

    private void startCompressResults() {
        // The event is reported before asking the presenter to restore the chosen results.
        CleanStatistics.report(this, 192008);
        presenter.restoreSelected(this, selectedResultList);
    }

    private void showCompressResult() {
        mCompressNumLayout.setVisibility(View.GONE);
        mCompressDescView.setVisibility(View.GONE);
        mCompressResultLayout.setVisibility(View.VISIBLE);
        // The count and size come from the presenter, not from this activity's lists.
        mCompressResultNumView.setText(String.valueOf(presenter.getResultList().size()));
        mCompressResultSizeView.setText(getResources().getString(R.string.cp_compress_result_size, ByteFormatter.of(presenter.getResultSize()).format()));
        mBottomResultHintView.setVisibility(View.VISIBLE);
    }

    private void refreshAfterCompress() {
        long compressedSize = 0L;
        for (int i = 0; i < selectedResultList.size(); i++) {
            CompressPictureItem resultItem = selectedResultList.get(i);
            String resultPath = resultItem.mPath;
            // Matching uses the base name, with the directory and everything from the first dot
            // removed. For example, /a/IMG_1.jpg gives IMG_1, and /a/x.y.png gives x.
            String resultName = resultPath.substring(resultPath.lastIndexOf("/") + 1).split("\\.")[0];

            for (int j = 0; j < pictureList.size(); j++) {
                CompressPictureItem fileItem = pictureList.get(j);
                String fileName = fileItem.mPath;
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1).split("\\.")[0];

                // The first source match records the name as compressed, so the next load filters
                // it out, and adds the bytes saved. A 3 MB original with a 1 MB result adds 2 MB.
                if (fileName.equals(resultName)) {
                    ImageCompressUtils.addCompressedName(this, resultName);
                    compressedSize += fileItem.getFileSize() - resultItem.getFileSize();
                    break;
                }
            }
        }
        mCompressNumLayout.setVisibility(View.VISIBLE);
        presenter.setPictureList(pictureList);
        mCompressBtn.setText(getResources().getString(R.string.cp_to_compress));
        mCompressResultLayout.setVisibility(View.GONE);
        mCompressDescView.setVisibility(View.VISIBLE);
        mBottomResultHintView.setVisibility(View.GONE);
        // A result larger than its source can make the total negative, so it is shown as zero.
        if (compressedSize < 0L) compressedSize = 0L;
        mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc, String.valueOf(selectedResultList.size()), ByteFormatter.of(compressedSize).format()));
        // The lists are cleared only after the summary text has used selectedResultList's size.
        selectedResultList.clear();
        selectedList.clear();
        resultList.clear();
        isAllSelected = false;
        inResultMode = false;
    }
}
