/*
 * Screen that scans pictures through a presenter, lists those not yet recorded as compressed in a
 * three-column grid, lets the user select them and compresses the selection. Control runs from
 * loadData through initCompressList to presenter.scanPictures, whose answer arrives in
 * onDataLoaded; that fills pictureList and checks the select-all box. onCheckedChanged rebuilds
 * selectedList from each item's select flag. The compress button calls startCompress, which
 * compresses one picture in the background so CompressObserver can open the replace dialog.
 * Confirming that dialog hands selectedList to the presenter, and the activity, passed as
 * listener, then gets the onCompress callbacks that drive the progress overlay and the result
 * fragment. The flags noneSelected, compressing and showingResult are shared by the UI handlers
 * and onBackPressed.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AsyncStream;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ClickUtils;
import com.quatano.floatwindow.CompressCallbacks;
import com.quatano.floatwindow.CompressPicturesAdapter;
import com.quatano.floatwindow.CompressPicturesPresenter;
import com.quatano.floatwindow.CompressPicturesView;
import com.quatano.floatwindow.CompressProgress;
import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.ConfirmDialogBase;
import com.quatano.floatwindow.GridSpacingDecoration;
import com.quatano.floatwindow.ImageCompressUtils;
import com.quatano.floatwindow.ImageLoader;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quatano.floatwindow.ReplaceDialog;
import com.quatano.floatwindow.StreamSource;
import com.quatano.floatwindow.WeChatCleaner;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RoundImageView;
import com.tortelio.clean.widget.group.StickyHeaderLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 */
public class CompressPicturesActivity2 extends BaseActivity implements CompressPicturesView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ImageCompressUtils.ProgressListener {

    @BindView(R.id.header_compress_pictures)
    public HeaderView mHeaderView;
    @BindView(R.id.shl_compress_pictures)
    public StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.rv_compress_pictures)
    public RecyclerView mCompressPictureRv;
    @BindView(R.id.btn_compress_pictures)
    public Button mCompressBtn;
    @BindView(R.id.no_clean_data_view)
    public View mNoDataView;
    @BindView(R.id.button_bottom)
    public View mButtonBottom;


    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;

    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;


    @BindView(R.id.tv_pictures_size)
    public TextView mPicturesView;
    @BindView(R.id.tv_pictures_big_size)
    public TextView mBigPicturesView;
    @BindView(R.id.tv_select_iamge_size)
    public TextView mSelectImageDataSizeView;
    @BindView(R.id.iv_filter_checkbox)
    public CheckBox mSelectImageCb;

    @BindView(R.id.view_compress_loading)
    public LinearLayout mCompressLayout;
    @BindView(R.id.lav_compress_loading)
    public LottieAnimationView mCompressAnim;
    @BindView(R.id.rv_content_iamge)
    public RoundImageView mContentImage;
    @BindView(R.id.tv_compress_size)
    public TextView mCompressSizeView;
    @BindView(R.id.tv_compress_desc)
    public TextView mCompressDescView;
    @BindView(R.id.fl_compress_result)
    public FrameLayout mResultLayout;

    @BindView(R.id.ll_picture_num)
    public LinearLayout mCompressNumLayout;

    @BindView(R.id.fl_compreess_loading)
    public View mCompressLoadingLayout;

    /**
     * Passed to openStorageSettings; onActivityResult resumes compressing selectedList when this
     * code comes back, whatever the result code is.
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * Scanned pictures whose path is not recorded as compressed; it is rebuilt by each
     * onDataLoaded call that receives a non-empty list.
     */
    public List<CompressPictureItem> pictureList;
    /**
     * The selected subset of pictureList, with no duplicates; both compression paths read it.
     */
    public List<CompressPictureItem> selectedList;
    /**
     * Taken in initView so that onDataLoaded can keep the loading overlay up for at least about
     * one second.
     */
    public long startTime;
    /**
     * Used as the log tag and as the tag and back-stack name of the result fragment.
     */
    public static final String TAG11 = CompressPicturesActivity2.class.getName();


    public CompressPicturesAdapter adapter;
    public ReplaceDialog replaceDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Only the first onDataLoaded call hides the loading overlay.
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compress_image;
    }

    @Override
    public void loadData() {
        // The lists are created here, so onCheckedChanged returns early while pictureList is still
        // null.
        pictureList = new ArrayList<>();
        selectedList = new ArrayList<>();
        initLoadingAnimation();
        showLoading();
        initCompressList();
    }

    @Override
    public void initView() {
        mHeaderView.setup(R.string.cp_title, this);
        startTime = System.currentTimeMillis();
        setStatusBarColorRes(R.color.common_transparent);
        mCompressBtn.setOnClickListener(this);
        // A check selects every picture only while nothing is selected; if some pictures are
        // selected already, checking does nothing. Unchecking clears the selection, the size label
        // and the button background. For example, with 2 of 5 selected, the delayed
        // setChecked(true) from onCheckedChanged leaves those 2 as they are.
        mSelectImageCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (noneSelected && adapter != null) {
                    adapter.setAllSelected(true);
                    selectedList.clear();
                    selectedList.addAll(pictureList);
                }
            } else {
                if (adapter != null) {
                    adapter.setAllSelected(false);
                    selectedList.clear();
                    noneSelected = true;
                    mSelectImageDataSizeView.setText("0MB");
                    mCompressBtn.setBackgroundResource(R.drawable.default_button_bg);
                }
            }
        });

        confirmDialog = new ConfirmDialog(this);
    }

    /**
     * CleanScanManager is notified on every finish, including the one from onBackPressed.
     */
    @Override
    public void finish() {
        super.finish();
        CleanScanManager.getInstance().onFeatureExit(12);
    }

    @Override
    public CompressPicturesPresenter createPresenter() {
        return new CompressPicturesPresenter(this);
    }

    private void initLoadingAnimation() {
        mLoadingAnimView.setAnimation("scan_loading/data.json");
        mLoadingAnimView.setImageAssetsFolder("scan_loading/images");
    }


    private void initCompressList() {
        adapter = new CompressPicturesAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mCompressPictureRv.setLayoutManager(gridLayoutManager);
        mCompressPictureRv.addItemDecoration(new GridSpacingDecoration(this, 4));
        // Scanning starts only after the adapter is attached, so onDataLoaded always has an
        // adapter to fill.
        mCompressPictureRv.setAdapter(adapter);
        ((CompressPicturesPresenter) presenter).scanPictures();
    }

    /**
     * True while no picture is selected; it gates the compress button and the select-all listener.
     */
    public boolean noneSelected = true;
    /**
     * True while the result fragment is shown, or when onDataLoaded is called with
     * refreshCompressList; back press then asks before leaving.
     */
    public boolean showingResult;

    /**
     * Matches each compressed output to a listed original by file name, with the directory and
     * extension removed. "/a/IMG_1.jpg" and "/b/IMG_1.webp" both give "IMG_1"; split takes the
     * text before the first dot, so "a.b.jpg" gives "a". On the first match the name is recorded
     * as compressed and the original size minus the compressed size is added to saving.
     */
    public void refreshAfterCompress(List<CompressPictureItem> paths) {
        mResultLayout.setVisibility(View.GONE);
        if (resultFragment != null) {
            resultFragment = null;
        }
        long saving = 0;
        for (CompressPictureItem p : paths) {
            String temp = p.mPath;
            String fileName = temp.substring(temp.lastIndexOf("/") + 1).split("\\.")[0];
            for (CompressPictureItem ip : pictureList) {
                String t2 = ip.mPath;
                String name = t2.substring(t2.lastIndexOf("/") + 1).split("\\.")[0];
                if (name.equals(fileName)) {
                    ImageCompressUtils.addCompressedName(this, fileName);
                    saving += (ip.getFileSize() - p.getFileSize());
                    break;
                }
            }
        }
        ((CompressPicturesPresenter) presenter).updatePictures(pictureList);

        // A negative total, from outputs that are larger than their originals, is shown as zero.
        saving = saving >= 0 ? saving : 0;
        ByteFormatter.ByteWrapper savingSize = ByteFormatter.format(saving);
        // The count is paths.size(), so outputs that match no original are counted too.
        mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc, String.valueOf(paths.size()), savingSize.getText()));
        selectedList.clear();
        showingResult = false;
        // CompoundButton calls its listener only on a real change; when the box was checked, this
        // runs the uncheck branch above and resets the selection.
        mSelectImageCb.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so returning from the storage settings in any way resumes
        // compression.
        if (requestCode == REQUEST_CODE) {
            Log.e("onActivityResult", "继续压缩");
            ((CompressPicturesPresenter) presenter).compressPictures(selectedList, this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // The back press depends on the state: it asks to cancel while compressing, asks to leave
        // while a result shows, and otherwise finishes.
        if (compressing) {
            // The first listener does nothing. The second marks the presenter cancelled, stops it,
            // hides the progress and reloads the current list.
            confirmDialog.forCancelCompress((ConfirmDialogBase.OnNegativeListener) v -> {
            }, (ConfirmDialogBase.OnPositiveListener) v -> {
                ((CompressPicturesPresenter) presenter).cancelled = true;
                ((CompressPicturesPresenter) presenter).stopCompress();
                hideCompressProgress();

                ((CompressPicturesPresenter) presenter).reloadPictures(pictureList, false);
                compressing = false;
            }).show();
        } else if (showingResult) {
            // Leaving the result rescans and drops the result fragment, so the next result builds
            // a new one.
            confirmDialog.forLeaveResult(v -> {
            }, v -> {
                ((CompressPicturesPresenter) presenter).rescan(this);
                mResultLayout.setVisibility(View.GONE);
                resultFragment = null;
                showingResult = false;
            }).show();
        } else {
            // RESULT_OK is returned to the caller whenever the screen closes this way.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Guards against calls that come before loadData has created the lists.
        if (pictureList == null) return;
        long totalSize = 0;
        boolean tmp = true;
        // Rebuilds the selection from each item's flag and sums the sizes of the selected items.
        // For example, items of 2 MB and 3 MB give 5 MB, and noneSelected becomes false.
        for (CompressPictureItem item : pictureList) {
            if (item.isSelect()) {
                tmp = false;
                if (!selectedList.contains(item)) {
                    selectedList.add(item);
                }
                totalSize += item.fileSize;
            } else {
                selectedList.remove(item);
            }
        }
        noneSelected = tmp;
        // The box is synced 500 ms later and reads noneSelected when it runs. Because noneSelected
        // is already false when the box is checked, the select-all listener adds nothing.
        new Handler().postDelayed(() -> {
            mSelectImageCb.setChecked(!noneSelected);
        }, 500);
        ByteFormatter.ByteWrapper sizeWrapper = ByteFormatter.format(totalSize);
        // When nothing is selected, the fixed text "0MB" is shown instead of the formatted zero.
        mSelectImageDataSizeView.setText(tmp ? "0MB" : sizeWrapper.getText());
        mCompressBtn.setBackgroundResource(tmp ? R.drawable.default_button_bg : R.drawable.agree_button_bg);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_compress_pictures:
                // Compression starts only when the availability check passes and at least one
                // picture is selected; otherwise the click does nothing.
                if (!WeChatCleaner.isAvailable()) return;
                if (!noneSelected) {
                    startCompress();
                }
                break;
            case R.id.header_left:
            case R.id.header_title:
                // Rapid repeated taps are ignored before they reach onBackPressed.
                if (ClickUtils.isFastDoubleClick()) return;
                onBackPressed();
                break;
        }
    }

    public long estimatedSize;
    /**
     * Used only for the estimate shown before compressing. For example, 10 MB listed shows 8 MB
     * here, while estimatedSize becomes 4 MB.
     */
    public final double compressRatio = 0.8d;

    private void startCompress() {
        if (isFinishing()) return;
        // The code shows the storage settings dialog when isStorageShortFor returns true.
        // estimatedSize is 40% of the listed bytes, set in onDataLoaded.
        if (ImageCompressUtils.isStorageShortFor(estimatedSize)) {
            showStoragePermissionDialog(null);
            return;
        }

        // The stream is subscribed only when something is selected.
        if (selectedList != null && selectedList.size() > 0) {
            AsyncStream
                    .create((StreamSource<CompressPictureItem>) emitter -> {
                        if (isFinishing()) {
                            return;
                        }
                        CompressPictureItem tmp = null;
                        if (selectedList.size() > 0) {
                            for (CompressPictureItem item : selectedList) {
                                if (new File(item.mPath).exists()) {
                                    tmp = item;
                                    break;
                                }
                            }
                        }
                        if (tmp == null) {
                            emitter.onError(new Throwable("图片不存在，请刷新重试..."));
                        } else {
                            // The compressed item replaces tmp; a null result is reported with the
                            // same error as a missing file.
                            tmp = ImageCompressUtils.compressPicture(tmp, this);
                            if (tmp == null) {
                                emitter.onError(new Throwable("图片不存在，请刷新重试..."));
                            } else {
                                emitter.onNext(tmp);
                                emitter.onComplete();
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompressObserver(this));
        }
    }

    /**
     * The first listener opens the storage settings with REQUEST_CODE, so compression resumes in
     * onActivityResult. The second runs callback, which may be null.
     */
    private void showStoragePermissionDialog(CompressCallbacks.Action callback) {
        confirmDialog
                .forStorageSettings(v -> ImageCompressUtils.openStorageSettings(this, REQUEST_CODE),
                        v -> {
                            if (callback != null) {
                                callback.call();
                            }
                        }).show();
    }

    @Override
    public void onDataLoaded(long total, List<CompressPictureItem> paths, boolean refreshCompressList) {
        showingResult = refreshCompressList;
        if (firstLoad) {
            // If the scan returns within 2 s of initView, the overlay hides after 1 more second.
            // For example, an answer at 800 ms hides it at about 1800 ms.
            if (System.currentTimeMillis() - startTime < 2000L) {
                new Handler().postDelayed(this::hideLoading, 1000L);
            } else {
                hideLoading();
            }
            firstLoad = false;
        }
        mCompressDescView.setVisibility(View.VISIBLE);
        if (paths != null && paths.size() != 0) {
            pictureList.clear();
            long temp = 0;
            for (CompressPictureItem compressPictureItem : paths) {
                // Pictures whose path is recorded as compressed are left out of both the list and
                // the total.
                if (!ImageCompressUtils.containsCompressedName(this, compressPictureItem.mPath)) {
                    temp += compressPictureItem.getFileSize();
                    pictureList.add(compressPictureItem);
                }
            }
            // Everything was filtered out, so the same empty state as an empty scan is shown.
            if (pictureList.size() == 0) {
                //没有要清理的文件
                mStickyHeaderLayout.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
                mButtonBottom.setVisibility(View.GONE);
                ByteFormatter.ByteWrapper wrapper = ByteFormatter.format(0);
                mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, wrapper.getText()));
                mBigPicturesView.setText(String.valueOf(0));
                return;
            }
            // For example, 10 MB listed gives an estimatedSize of 4 MB and a displayed estimate of
            // 8 MB.
            estimatedSize = (long) (0.4 * temp);
            ByteFormatter.ByteWrapper wrapper = ByteFormatter.format((long) (temp * compressRatio));
            mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, wrapper.getText()));
            int pSize = pictureList.size();
            mPicturesView.setText(getResources().getString(R.string.cp_pictures_size, String.valueOf(pSize)));
            mCompressBtn.setText(getResources().getString(R.string.cp_to_compress));
            mBigPicturesView.setText(String.valueOf(pSize));
            // After 500 ms the adapter gets the list and the box is checked. While noneSelected is
            // true, that selects every picture through the listener in initView.
            new Handler().postDelayed(() -> {
                adapter.setData(pictureList);
                mSelectImageCb.setChecked(true);
                adapter.notifyDataSetChanged();
            }, 500);
        } else {
            //没有要清理的文件
            mStickyHeaderLayout.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
            mButtonBottom.setVisibility(View.GONE);
            ByteFormatter.ByteWrapper wrapper = ByteFormatter.format(0);
            mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, wrapper.getText()));
            mBigPicturesView.setText(String.valueOf(0));
        }
    }

    private void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    /**
     * Both views are null-checked because this can run from the delayed post in onDataLoaded.
     */
    private void hideLoading() {
        if (mLoadingAnimView != null && mLoadingAnimView.isAnimating()) {
            mLoadingAnimView.cancelAnimation();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Set by the first item callback and cleared on completion, error or cancel; back press reads
     * it.
     */
    public boolean compressing;

    @Override
    public void onCompressItem(CompressProgress result) {
        showCompressProgress();
        showPreview(result.item.mPath, result.index, selectedList.size());
        compressing = true;
    }


    @Override
    public void onCompressProgress(CompressProgress result) {
        // Previews the item after result.index and labels it index + 2. For example, with 3
        // selected, index 1 shows the third item as 3, and index 2 returns with nothing to show.
        if (result.index + 1 >= selectedList.size()) return;
        showPreview(selectedList.get(result.index + 1).mPath, result.index + 2, selectedList.size());
    }

    @Override
    public void onCompressComplete() {
        hideCompressProgress();
        compressing = false;
        showCompressResult();
    }

    @Override
    public void onLoadComplete() {
        ((CompressPicturesPresenter) presenter).cancelled = true;
        ((CompressPicturesPresenter) presenter).stopCompress();
        runOnUiThread(() -> showStoragePermissionDialog(this::onCompressComplete));
    }

    @Override
    public void onCompressError(Throwable e) {
        hideCompressProgress();
        ((CompressPicturesPresenter) presenter).cancelled = true;
        ((CompressPicturesPresenter) presenter).stopCompress();
        compressing = false;
        Toast.makeText(this, "压缩图片失败，请重试...", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog and its confirm callback are created once and later only get new pictures. The
     * callback reads selectedList when it runs, so confirming always compresses the current
     * selection. CompressObserver passes the selected original first and the compressed result
     * second.
     */
    private void showReplaceDialog(CompressPictureItem small, CompressPictureItem big) {
        if (replaceDialog == null) {
            replaceDialog = new ReplaceDialog(this, small, big, () -> {
                CleanStatistics.onEvent(this, 192007);
                ((CompressPicturesPresenter) presenter).compressPictures(selectedList, this, this);
            });
        } else {
            replaceDialog.setPictures(small, big);
        }
        replaceDialog.show();
    }

    /**
     * An empty path keeps the previous image, but the counter is always updated.
     */
    private void showPreview(String path, int current, int total) {
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.with(this).load(path).placeholder(R.drawable.default_clean_img).into(mContentImage);
        }
        mCompressSizeView.setText(getResources().getString(R.string.cp_compress_size, String.valueOf(current), String.valueOf(total)));
    }

    private void showCompressProgress() {
        mCompressLayout.setVisibility(View.VISIBLE);
        mCompressAnim.playAnimation();
    }

    private void hideCompressProgress() {
        if (mCompressAnim != null && mCompressAnim.isAnimating()) {
            mCompressAnim.cancelAnimation();
        }
        mCompressLayout.setVisibility(View.GONE);
    }

    // Gives CompressObserver access to the selection and the replace dialog
    public static List<CompressPictureItem> getSelectedPictures(CompressPicturesActivity2 activity) {
        return activity.selectedList;
    }

    /**
     * Exposes the private showReplaceDialog to CompressObserver.
     */
    public static void openReplaceDialog(CompressPicturesActivity2 activity, CompressPictureItem small, CompressPictureItem big) {
        activity.showReplaceDialog(small, big);
    }

    /**
     * Reused across results while added; onBackPressed and refreshAfterCompress set it to null.
     */
    public CompressResultFragment resultFragment;

    /**
     * The arguments are rebuilt on every show from the presenter's compressed list and saved size.
     */
    private void showCompressResult() {
        mResultLayout.setVisibility(View.VISIBLE);
        if (resultFragment == null) {
            resultFragment = new CompressResultFragment();
        }
        Bundle b = new Bundle();
        // The list is cast to Serializable, so the runtime list type must implement it.
        b.putSerializable("compress_image_list_key", (Serializable) ((CompressPicturesPresenter) presenter).getCompressedPictures());
        b.putLong("saving_data_size_key", ((CompressPicturesPresenter) presenter).getSavingSize());
        resultFragment.setArguments(b);
        switchFragment(R.id.fl_compress_result, null, resultFragment, TAG11);
        showingResult = true;
    }

    /**
     * Hides from when given, then adds toFragment or shows it if already added. Each call pushes a
     * back-stack entry. commitAllowingStateLoss does not throw after state is saved, but the
     * change can then be lost.
     */
    public void switchFragment(int containerId, Fragment from, Fragment toFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (!toFragment.isAdded()) {
            transaction.add(containerId, toFragment, tag);
        } else {
            transaction.show(toFragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
