/*
 * Runs a junk scan over four category type codes through CacheManager, shows a size and a checkbox
 * for each category and for the total, and lets the user change the selection before a one-tap
 * clean. Once storage permissions are granted, setContentFitsWindows starts the scan on a
 * background HandlerThread. Its callbacks post view updates to the main looper. When the scan
 * finishes, refreshSizes rebuilds every row from CacheManager. Confirming in the dialog plays a
 * Lottie animation: its start runs CacheManager.clean and its end opens the result page. The scan
 * callbacks, animation listeners and sticky event handler share categorySizes, totalSize,
 * progressBytes, scanFinished and destroyed.
 */
package com.tortelio.clean.qqclean;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.BasePresenter;
import com.wikiopen.obf.ChildItem;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanConfirmDialog;
import com.wikiopen.obf.CleanResult;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.CacheManager;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.GroupItem;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.PermissionUtils;
import com.wikiopen.obf.ScanCallbacks;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;

import java.util.List;

/**
 * QQ清理
 */
public class CleanQQActivity extends BaseActivity implements CleanConfirmDialog.Listener, Animator.AnimatorListener {

    /**
     * Used as the tag of the CleanCommandEvent posted on finish, as the filter for incoming
     * CleanResultEvent tags, and as the page part of the reported source.
     */
    public static final String TAG = CleanQQActivity.class.getSimpleName();

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; any running or final total above this switches the
     * background to the danger drawable.
     */
    public static final int DANGER_SIZE_BYTES = 10 * 1024 * 1024;

    @BindView(R.id.animation_view)
    public View mAnimationView;

    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;

    @BindView(R.id.clean_bg)
    public View mCleanBG;

    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;

    @BindView(R.id.wait_clean_size)
    public RiseNumberTextView mWaitCleanSize;

    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;

    @BindView(R.id.fast_clean)
    public View mFastClean;

    @BindView(R.id.clean_qq_rubbish_size)
    public TextView mRubbishSize;

    @BindView(R.id.clean_qq_totals_size)
    public TextView mTotalSizeView;

    @BindView(R.id.clean_qq_head_size)
    public TextView mHeadSize;

    @BindView(R.id.clean_qq_image_size)
    public TextView mImageSize;

    @BindView(R.id.clean_qq_video_size)
    public TextView mVideoSize;

    @BindView(R.id.clean_qq_rubbish_check)
    public CheckBox mRubbishCheck;

    @BindView(R.id.clean_qq_totals_check)
    public CheckBox mTotalCheckView;

    @BindView(R.id.clean_qq_head_check)
    public CheckBox mHeadCheck;

    @BindView(R.id.clean_qq_image_check)
    public CheckBox mImageCheck;

    @BindView(R.id.clean_qq_video_check)
    public CheckBox mVideoCheck;

    @BindView(R.id.clean_total_progress)
    public PWheel cleanTotalProgress;

    @BindView(R.id.clean_rubbish_progress)
    public PWheel cleanRubbishProgress;

    @BindView(R.id.clean_head_progress)
    public PWheel cleanHeadProgress;

    @BindView(R.id.clean_image_progress)
    public PWheel cleanImageProgress;

    @BindView(R.id.clean_video_progress)
    public PWheel cleanVideoProgress;

    @BindView(R.id.clean_qq_header)
    public HeaderView mHeaderView;

    /**
     * Holds the result of ButterKnife.bind in initView; onDestroy releases it only when it is
     * non-null.
     */
    public Unbinder unbinder;

    /**
     * This activity is its listener, so agree() starts the clean animation and cancel() does
     * nothing.
     */
    public CleanConfirmDialog fastCleanDialog;

    /**
     * Set in onDestroy; scan callbacks, animation listeners and the event handler check it so late
     * callbacks do not update or finish a screen that is gone.
     */
    public boolean destroyed = false;

    /**
     * Position i in this array is the index used in categorySizes and by updateCategorySize: 0 is
     * the rubbish row, 1 the head row, 2 the image row and 3 the video row, matching the
     * type-to-row mapping in showCategoryViews.
     */
    public int[] categoryTypes = new int[]{101, 103, 104, 112};

    /*Whether scan finished*/
    public boolean scanFinished = false;
    /*Subtotals of garbage*/
    public long[] categorySizes;
    /*Total junk size*/
    public long totalSize;
    /*Bytes in progress*/
    public long progressBytes = 0;

    /**
     * Chooses the no-data or freed message when the sticky result event opens the result page; set
     * true only when a scan or cached categories show zero junk.
     */
    public boolean noJunkFound = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_qq_clean;
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The left header button closes the screen. The right one scans a second set of type codes
        // and opens CleanDeepActivity with extra_from_type 0 when that scan finishes.
        mHeaderView.setup(R.string.clean_qq, R.string.clean_deep_qq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.header_left:
                        finish();
                        break;
                    case R.id.header_right:
                        CacheManager.scan(new int[]{106, 107, 111, 108},
                                new ScanCallbacks.ScanCallback() {

                                    @Override
                                    public void onScanFinished() {
                                        // The scan may finish after the screen is destroyed; in
                                        // that case no report is sent and no activity is started.
                                        if (destroyed) {
                                            return;
                                        }
                                        EventReporter.report(CleanQQActivity.this, 106008);
                                        Intent intent = new Intent(CleanQQActivity.this, CleanDeepActivity.class);
                                        intent.putExtra("extra_from_type", 0);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCategoryScanned(int type, int index) {

                                    }

                                    @Override
                                    public void onCategoryProgress(int index, long size) {

                                    }

                                    @Override
                                    public void onSizeFound(long value) {

                                    }
                                });
                        break;
                }
            }
        });
        unbinder = ButterKnife.bind(this);
        // Loads the clean animation from an asset JSON and its image folder, and registers this
        // activity as its Animator listener so that onAnimationStart and onAnimationEnd drive the
        // clean and the result page.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(this);
        fastCleanDialog = new CleanConfirmDialog(this);
        fastCleanDialog.setListener(this);
        // Passing false shows the progress wheels and hides every size and checkbox until scan
        // results arrive.
        setScanningViews(false);
        // Starts the infinitely repeating spinner; its listener hides it at the first repeat after
        // scanFinished becomes true.
        startAnim(mAnimImage, R.anim.clean_anim);
        // Without both storage permissions the request goes out with code 1001, and
        // onRequestPermissionsResult starts the scan later. With them, the scan starts at once.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else {
            setContentFitsWindows();
        }
        // Registering after the setup above matters because the CleanResultEvent subscription is
        // sticky: an event posted before this point is still delivered, and it may call
        // showResultPage straight away.
        EventBus.getDefault().register(this);
    }

    private void emptyHook() {

    }

    @Override
    public void finish() {
        // Every way of closing, including showResultPage and the header back button, goes through
        // here, so a CleanCommandEvent with code 1 and this TAG is always posted before the
        // activity finishes.
        EventBus.getDefault().post(new CleanCommandEvent(1, TAG));
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Clearing the end listener stops a pending count-down from restarting the counter after
        // the screen is torn down.
        if (mWaitCleanSize != null) {
            mWaitCleanSize.setOnEnd(null);
        }
        super.onDestroy();
        destroyed = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Because it is sticky, it also receives a result that was posted
     * before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CleanResultEvent event) {
        String eventTag = event.getTag();
        // Ignores results posted for other tags and results arriving after destruction; such
        // events are also not removed here.
        if (!destroyed && TAG.equals(eventTag)) {
            int resultCode = event.getCode();
            // Only codes 0, 2, 3 and -1 open the result page; any other matching code is just
            // consumed.
            if (resultCode == 0 || 3 == resultCode || 2 == resultCode || -1 == resultCode) {
                showResultPage(noJunkFound);
            }
            // Removing the sticky event stops it being delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    /**
     * Only recolours the size text for the changed box. Sizes and selection are updated in
     * onViewClicked. The totals row passes nodata false, so when unchecked it always gets the
     * darker colour and never the light one.
     */
    @OnCheckedChanged({R.id.clean_qq_head_check, R.id.clean_qq_image_check, R.id.clean_qq_rubbish_check,
            R.id.clean_qq_totals_check, R.id.clean_qq_video_check})
    public void OnCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button == null) {
            return;
        }
        switch (button.getId()) {
            case R.id.clean_qq_head_check:
                setSizeColor(mHeadSize, isChecked, categorySizes[1] == 0);
                break;
            case R.id.clean_qq_image_check:
                setSizeColor(mImageSize, isChecked, categorySizes[2] == 0);
                break;
            case R.id.clean_qq_rubbish_check:
                setSizeColor(mRubbishSize, isChecked, categorySizes[0] == 0);
                break;
            case R.id.clean_qq_totals_check:
                setSizeColor(mTotalSizeView, isChecked, false);
                break;
            case R.id.clean_qq_video_check:
                setSizeColor(mVideoSize, isChecked, categorySizes[3] == 0);
                break;
            default:
                break;
        }
    }

    /**
     * Handles both row taps, which open CleanDetailsActivity, and checkbox clicks. A click arrives
     * after the box has toggled, so isChecked() already reads the new state.
     */
    @OnClick({R.id.qq_clean_head, R.id.qq_clean_image, R.id.qq_clean_video, R.id.clean_qq_head_check,
            R.id.clean_qq_image_check, R.id.clean_qq_video_check, R.id.clean_qq_rubbish_check,
            R.id.clean_qq_totals_check, R.id.fast_clean, 2131296296})
    public void onViewClicked(View view) {
        // The intent is built for every click but started only in the three row cases.
        Intent intent = new Intent(this, CleanDetailsActivity.class);
        switch (view.getId()) {
            case R.id.qq_clean_head: {
                EventReporter.report(this, 106007);
                // extra_index follows the detail rows: 0 head, 1 image, 2 video. These differ from
                // the categoryTypes positions used by categorySizes.
                intent.putExtra("extra_from_type", 0);
                intent.putExtra("extra_index", 0);
                startActivity(intent);
                break;
            }
            case R.id.qq_clean_image: {
                EventReporter.report(this, 106007);
                intent.putExtra("extra_from_type", 0);
                intent.putExtra("extra_index", 1);
                startActivity(intent);
                break;
            }
            case R.id.qq_clean_video: {
                EventReporter.report(this, 106007);
                intent.putExtra("extra_from_type", 0);
                intent.putExtra("extra_index", 2);
                startActivity(intent);
                break;
            }
            case R.id.clean_qq_head_check: {
                boolean isChecked = mHeadCheck.isChecked();
                // Adds or removes this category from the running total. For example, a 5 MB total
                // with 2 MB of head junk becomes 7 MB when checked and 3 MB when unchecked. After
                // the scan, setCategoryChecked below calls refreshSizes, which recomputes
                // totalSize from CacheManager anyway.
                totalSize += isChecked ? categorySizes[1] : -categorySizes[1];
                mTotalSizeView.setText(FileSizeFormatter.format(totalSize).toString());
                // Checks this box's new state together with the other three category boxes.
                // setFastCleanEnabled also sets the totals box to match.
                boolean isAllUnselected = !isChecked && !mRubbishCheck.isChecked() && !mImageCheck.isChecked()
                        && !mVideoCheck.isChecked();
                setFastCleanEnabled(!isAllUnselected);
                // Writes the selection into the CacheManager category, its groups and its
                // children, so the clean and the detail screens see it.
                setCategoryChecked(103, isChecked);

                break;
            }
            case R.id.clean_qq_image_check: {
                boolean isChecked = mImageCheck.isChecked();
                totalSize += isChecked ? categorySizes[2] : -categorySizes[2];
                mTotalSizeView.setText(FileSizeFormatter.format(totalSize).toString());
                boolean isAllUnselected = !isChecked && !mHeadCheck.isChecked() && !mRubbishCheck.isChecked()
                        && !mVideoCheck.isChecked();
                setFastCleanEnabled(!isAllUnselected);
                setCategoryChecked(104, isChecked);
                break;
            }
            case R.id.clean_qq_video_check: {
                boolean isChecked = mVideoCheck.isChecked();
                totalSize += isChecked ? categorySizes[3] : -categorySizes[3];
                mTotalSizeView.setText(FileSizeFormatter.format(totalSize).toString());
                boolean isAllUnselected = !isChecked && !mHeadCheck.isChecked() && !mImageCheck.isChecked()
                        && !mRubbishCheck.isChecked();
                setFastCleanEnabled(!isAllUnselected);
                setCategoryChecked(112, isChecked);
                break;
            }
            case R.id.clean_qq_rubbish_check: {
                boolean isChecked = mRubbishCheck.isChecked();
                totalSize += isChecked ? categorySizes[0] : -categorySizes[0];
                mTotalSizeView.setText(FileSizeFormatter.format(totalSize).toString());
                boolean isAllUnselected = !isChecked && !mHeadCheck.isChecked() && !mImageCheck.isChecked()
                        && !mVideoCheck.isChecked();
                setFastCleanEnabled(!isAllUnselected);
                setCategoryChecked(101, isChecked);
                break;
            }
            case R.id.clean_qq_totals_check: {
                boolean isChecked = mTotalCheckView.isChecked();
                // When checked, adds only the categories whose boxes were off. For example, with
                // rubbish already on and a 4 MB total, and head, image and video off at 1, 2 and 3
                // MB, the total becomes 10 MB. When unchecked, the total is reset to zero.
                if (isChecked) {
                    totalSize += mRubbishCheck.isChecked() ? 0 : categorySizes[0];
                    totalSize += mHeadCheck.isChecked() ? 0 : categorySizes[1];
                    totalSize += mImageCheck.isChecked() ? 0 : categorySizes[2];
                    totalSize += mVideoCheck.isChecked() ? 0 : categorySizes[3];
                } else {
                    totalSize = 0;
                }
                mTotalSizeView.setText(FileSizeFormatter.format(totalSize).toString());
                // Calling setChecked on code fires OnCheckedChanged, which recolours the rows, but
                // not the click handler, so the per-category click cases are not re-entered.
                mRubbishCheck.setChecked(isChecked);
                mHeadCheck.setChecked(isChecked);
                mImageCheck.setChecked(isChecked);
                mVideoCheck.setChecked(isChecked);
                setFastCleanEnabled(isChecked);
                setCategoryChecked(101, isChecked);
                setCategoryChecked(103, isChecked);
                setCategoryChecked(104, isChecked);
                setCategoryChecked(112, isChecked);

                break;
            }
            case R.id.fast_clean: {
                // The dialog only opens while the totals box is checked, and it receives the
                // number of selected child items.
                if (mTotalCheckView.isChecked()) {
                    fastCleanDialog.setSelectedCount(setTransparentStatusBar());
                    fastCleanDialog.show();
                }
                break;
            }
        }
    }

    /**
     * Counts selected ChildItems across the four categories. Missing categories and groups with
     * null children add nothing. An exception is printed and the count reached so far is returned.
     * The backward group loop does not change the count.
     */
    private int setTransparentStatusBar() {
        int selectedCount = 0;
        try {
            for (int i = 0; i < categoryTypes.length; i++) {
                CleanResult category = CacheManager.categories.get(categoryTypes[i]);
                if (null != category) {
                    SparseArray<GroupItem> groupArray = category.getGroups();
                    for (int j = groupArray.size() - 1; j >= 0; j--) {
                        GroupItem item = groupArray.valueAt(j);
                        List<ChildItem> childrenArray = item.getChildren();
                        if (childrenArray != null) {
                            for (ChildItem child : childrenArray) {
                                if (child.isSelected()) {
                                    selectedCount++;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedCount;
    }

    /**
     * Cleaning starts when the confirmed animation begins and runs once for each category type.
     * The value passed is whatever CacheManager.categories holds for that type.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        for (int i = 0; i < categoryTypes.length; i++) {
            CacheManager
                    .clean(CacheManager.categories.get(categoryTypes[i]));
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Reached from the confirm dialog: reports the event, shows the overlay that holds the Lottie
     * view, then plays it, which triggers onAnimationStart.
     */
    @Override
    public void agree() {
        EventReporter.report(this, 106006);
        mAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.playAnimation();
    }

    /**
     * After the animation, always shows the freed message rather than the no-data one.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (destroyed) {
            return;
        }
        showResultPage(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Recomputes sizes on each return, so selection changes made to CacheManager while another
     * screen was open show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSizes();
    }

    /**
     * Does nothing before scanFinished. It rebuilds categorySizes and totalSize from each
     * category's selected size, so CacheManager must hold all four types by then.
     */
    private void refreshSizes() {
        if (!scanFinished) {
            return;
        }
        totalSize = 0;
        for (int i = 0; i < categoryTypes.length; i++) {
            categorySizes[i] = CacheManager
                    .categories.get(categoryTypes[i]).getSelectedSize();
            totalSize += categorySizes[i];
        }
        FileSizeFormatter.FormattedSize f = FileSizeFormatter.format(totalSize);
        mTotalSizeView.setText(f.toString());
        // A row shows its selected size, or the category's full size when none is selected. For
        // example, image junk with 0 selected out of 30 MB shows 30 MB in the light colour with
        // its box unchecked.
        mRubbishSize.setText(FileSizeFormatter.format((categorySizes[0] == 0 ? CacheManager.categories
                .get(categoryTypes[0]).getTotalSize() : categorySizes[0])).toString());
        mHeadSize.setText(FileSizeFormatter.format((categorySizes[1] == 0 ? CacheManager.categories
                .get(categoryTypes[1]).getTotalSize() : categorySizes[1])).toString());
        mImageSize.setText(FileSizeFormatter.format((categorySizes[2] == 0 ? CacheManager.categories
                .get(categoryTypes[2]).getTotalSize() : categorySizes[2])).toString());
        mVideoSize.setText(FileSizeFormatter.format((categorySizes[3] == 0 ? CacheManager.categories
                .get(categoryTypes[3]).getTotalSize() : categorySizes[3])).toString());
        mTotalCheckView.setChecked(totalSize > 0);
        mRubbishCheck.setChecked(categorySizes[0] > 0);
        mHeadCheck.setChecked(categorySizes[1] > 0);
        mImageCheck.setChecked(categorySizes[2] > 0);
        mVideoCheck.setChecked(categorySizes[3] > 0);
        setSizeColor(mRubbishSize, categorySizes[0] > 0, categorySizes[0] == 0);
        setSizeColor(mHeadSize, categorySizes[1] > 0, categorySizes[1] == 0);
        setSizeColor(mImageSize, categorySizes[2] > 0, categorySizes[2] == 0);
        setSizeColor(mVideoSize, categorySizes[3] > 0, categorySizes[3] == 0);
        // A zero total disables fast clean and unchecks the totals box through
        // setFastCleanEnabled.
        boolean isAllUnSelected = totalSize <= 0;
        setFastCleanEnabled(!isAllUnSelected);
    }

    /**
     * Resets and allocates categorySizes, then decides whether to scan. If every type is already
     * present in CacheManager with a total of zero, it shows the no-junk result at once. Otherwise
     * it scans on a new HandlerThread.
     */
    private void setContentFitsWindows() {
        //如果之前在后台扫描, 这里检查是否有垃圾
        noJunkFound = false;
        int size = categoryTypes.length;
        this.categorySizes = new long[size];
        totalSize = 0;
        boolean noJunkCategory = true;
        for (int i = 0; i < categoryTypes.length; i++) {
            int type = categoryTypes[i];
            CleanResult tempCategory = CacheManager.categories.get
                    (type, null);
            // A type not yet in CacheManager counts as needing a scan, just like one with a
            // nonzero total.
            if (null == tempCategory || tempCategory.getTotalSize() != 0) {
                noJunkCategory = false;
            }
        }
        if (!noJunkCategory) {
            // Runs both scan calls on this thread. quitSafely after they return lets any messages
            // already queued on its looper finish first.
            HandlerThread handlerThread = new HandlerThread("init");
            handlerThread.start();
            new Handler(handlerThread.getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    CacheManager
                            .scan(categoryTypes, new ScanCallbacks.ScanCallback() {

                                @Override
                                public void onCategoryScanned(int type, final int index) {
                                    if (destroyed) {
                                        return;
                                    }
                                    // Takes the running total on the callback's thread, before
                                    // posting, and passes it into updateCategorySize as the base
                                    // for the totals row.
                                    final long scanedTotalSize = totalSize;
                                    new Handler(getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showCategoryViews(type);
                                            updateCategorySize(index, scanedTotalSize);
                                            if (totalSize > DANGER_SIZE_BYTES) { // Set a dangerous bg for big file
                                                mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                                            }
                                            // Animates the counter toward the latest total, which
                                            // onSizeFound may have raised since the snapshot was
                                            // taken.
                                            postProgressUpdate(totalSize, 2000);
                                        }
                                    });

                                }

                                @Override
                                public void onScanFinished() {
                                    if (destroyed) {
                                        return;
                                    }
                                    // Set before posting, so refreshSizes in the posted runnable
                                    // runs fully, the spinner stops at its next repeat, and the
                                    // counter gets its count-down listener.
                                    scanFinished = true;
                                    new Handler(getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Passing true reveals every size and checkbox and
                                            // hides the progress wheels.
                                            setScanningViews(true);
                                            refreshSizes();
                                            if (totalSize > DANGER_SIZE_BYTES) { // Set a dangerous bg for big file
                                                mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                                            }
                                            postProgressUpdate(totalSize, 2000);
                                            // A zero total after refreshSizes means nothing to
                                            // clean, so the no-data result page opens and the
                                            // screen closes.
                                            if (totalSize == 0) {
                                                noJunkFound = true;
                                                showResultPage(true);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onCategoryProgress(int index, long size) {

                                }

                                @Override
                                public void onSizeFound(long bytes) {
                                    // Adds the found bytes to the shared total during scanning and
                                    // posts a counter update. refreshSizes later replaces this
                                    // total with the selected sizes.
                                    totalSize += bytes;
                                    postProgressUpdate(totalSize, 500);
                                }
                            });
                    // A second scan with no callback, using the same type codes as the header's
                    // right button.
                    CacheManager.scan(new int[]{106, 107, 111, 108},
                            null);
                    handlerThread.quitSafely();
                }
            });
        } else {
            noJunkFound = true;
            showResultPage(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                boolean permit = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        permit = false;
                        break;
                    }
                }
                if (!permit) {
                    finish();
                } else {
                    setContentFitsWindows();
                }
                break;
            default:
                break;
        }
    }

    // 显示结果页面
    private void showResultPage(boolean noJunkFound) {
        // Reports the page event with a source built from the whereEnter extra and TAG. It then
        // finishes, which posts the CleanCommandEvent, and starts CleanResultActivity with the
        // message chosen by noJunkFound.
        EventReporter.report(this, 106015,
                PageNameUtils.buildSource(getIntent().getStringExtra("whereEnter"), TAG));
        finish();
        CleanResultActivity.startActivity(this, R.string.clean_qq, R.drawable.completed,
                getString(noJunkFound ? R.string.shortvideo_nodata : R.string.freed));
    }

    /**
     * Reveals the size and checkbox for one scanned type and hides its progress wheel. Type codes
     * outside the four listed are ignored.
     */
    private void showCategoryViews(int type) {
        switch (type) {
            case 103: {
                mHeadSize.setVisibility(View.VISIBLE);
                mHeadCheck.setVisibility(View.VISIBLE);
                cleanHeadProgress.setVisibility(View.GONE);
                break;
            }
            case 104: {
                mImageSize.setVisibility(View.VISIBLE);
                mImageCheck.setVisibility(View.VISIBLE);
                cleanImageProgress.setVisibility(View.GONE);
                break;
            }
            case 101: {
                mRubbishSize.setVisibility(View.VISIBLE);
                mRubbishCheck.setVisibility(View.VISIBLE);
                cleanRubbishProgress.setVisibility(View.GONE);
                break;
            }
            case 112: {
                mVideoSize.setVisibility(View.VISIBLE);
                mVideoCheck.setVisibility(View.VISIBLE);
                cleanVideoProgress.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Stores the category's selected size in categorySizes[index] and updates that row with the
     * same fallback and colour rules as refreshSizes. Only index 0 adds its size to the passed
     * total. If the category is missing, the row is left alone but the totals row is still set
     * from tempTotalSize.
     */
    private void updateCategorySize(int index, long tempTotalSize) {
        CleanResult category = CacheManager.categories.get(categoryTypes[index]);
        if (null != category) {
            categorySizes[index] = category.getSelectedSize();
            switch (index) {
                case 0: {
                    tempTotalSize += categorySizes[0];
                    mRubbishSize.setText(FileSizeFormatter.format((categorySizes[index] == 0
                            ? category.getTotalSize() : categorySizes[index])).toString());
                    setSizeColor(mRubbishSize, categorySizes[index] > 0, categorySizes[index] == 0);
                    mRubbishCheck.setChecked(categorySizes[index] > 0);
                    break;
                }
                case 1: {
                    mHeadSize.setText(FileSizeFormatter.format((categorySizes[index] == 0
                            ? category.getTotalSize() : categorySizes[index])).toString());
                    setSizeColor(mHeadSize, categorySizes[index] > 0, categorySizes[index] == 0);
                    mHeadCheck.setChecked(categorySizes[index] > 0);
                    break;
                }
                case 2: {
                    mImageSize.setText(FileSizeFormatter.format((categorySizes[index] == 0
                            ? category.getTotalSize() : categorySizes[index])).toString());
                    setSizeColor(mImageSize, categorySizes[index] > 0, categorySizes[index] == 0);
                    mImageCheck.setChecked(categorySizes[index] > 0);
                    break;
                }
                case 3: {
                    mVideoSize.setText(FileSizeFormatter.format((categorySizes[index] == 0
                            ? category.getTotalSize() : categorySizes[index])).toString());
                    setSizeColor(mVideoSize, categorySizes[index] > 0, categorySizes[index] == 0);
                    mVideoCheck.setChecked(categorySizes[index] > 0);
                    break;
                }
            }
        }
        FileSizeFormatter.FormattedSize f = FileSizeFormatter.format(tempTotalSize);
        mTotalSizeView.setText(f.toString());
        mTotalCheckView.setChecked(tempTotalSize > 0);
        boolean isAllUnSelected = tempTotalSize <= 0;
        setFastCleanEnabled(!isAllUnSelected);
    }

    /**
     * The counter always rises: the target is at least progressBytes + 2. For example, with
     * progressBytes 100 and totalSize 50, the target is 102. After scanFinished, the end listener
     * makes the counter fall to 0 over 300 ms once the rise ends, then removes itself so the
     * count-down runs once.
     */
    private void postProgressUpdate(long totalSize, long sleep) {
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                long target = Math.max(progressBytes + 2, totalSize);
                mWaitCleanSize.withNumber(target).start();
                progressBytes = target;
                if (scanFinished) {
                    mWaitCleanSize.setOnEnd(new RiseNumberTextView.EndListener() {
                        @Override
                        public void onEnd(RiseNumberTextView v) {
                            mWaitCleanSize.setOnEnd(null);
                            mWaitCleanSize.setRiseDuration(300);
                            mWaitCleanSize.withNumber(0).start();
                        }
                    });
                }
            }
        });
    }

    /**
     * Checked rows use text_select. Unchecked rows use text_light when the category has no data,
     * and color_666666 otherwise.
     */
    private void setSizeColor(TextView itemSize, boolean selected, boolean nodata) {
        int colorId;
        if (selected) {
            colorId = R.color.text_select;
        } else {
            colorId = nodata ? R.color.text_light : R.color.color_666666;
        }
        itemSize.setTextColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * Selects a whole category or clears it: the category and each group get their total or zero
     * as the selected size, and every child's flag is set to match. It then refreshes the rows. A
     * type missing from CacheManager returns early with no refresh.
     */
    private void setCategoryChecked(int type, boolean isChecked) {
        CleanResult category = CacheManager.categories.get(type);
        if (null == category) {
            return;
        }
        if (isChecked) {
            category.setSelectedSize(category.getTotalSize());
        } else {
            category.setSelectedSize(0);
        }
        for (int i = 0; i < category.getGroups().size(); i++) {
            GroupItem item = category.getGroups().valueAt(i);
            if (isChecked) {
                item.setSelectedSize(item.getTotalSize());
            } else {
                item.setSelectedSize(0);
            }
            List<ChildItem> children = item.getChildren();
            if (children != null) {
                for (ChildItem child : children) {
                    child.setSelected(isChecked);
                }
            }
        }
        refreshSizes();
    }

    /**
     * Keeps the totals checkbox in step with the button state, so enabling fast clean also checks
     * the totals box and disabling it unchecks the box.
     */
    private void setFastCleanEnabled(boolean enabled) {
        if (enabled) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    /**
     * Shows the view and runs the animation with a linear interpolator and infinite repeats. The
     * listener cancels and hides it at the first repeat after scanFinished, unless the screen is
     * already destroyed.
     */
    public void startAnim(final View view, int animId) {
        view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, animId);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (destroyed) {
                    return;
                }
                if (scanFinished) {
                    animation.cancel();
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * true shows the size text and checkbox of all five rows and hides their progress wheels;
     * false does the reverse. It is called with false during setup and with true once the scan
     * finishes.
     */
    private void setScanningViews(boolean scanning) {
        mRubbishSize.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mRubbishCheck.setVisibility(scanning ? View.VISIBLE : View.GONE);
        cleanRubbishProgress.setVisibility(scanning ? View.GONE : View.VISIBLE);
        mTotalSizeView.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(scanning ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(scanning ? View.GONE : View.VISIBLE);
        mHeadSize.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mHeadCheck.setVisibility(scanning ? View.VISIBLE : View.GONE);
        cleanHeadProgress.setVisibility(scanning ? View.GONE : View.VISIBLE);
        mImageSize.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mImageCheck.setVisibility(scanning ? View.VISIBLE : View.GONE);
        cleanImageProgress.setVisibility(scanning ? View.GONE : View.VISIBLE);
        mVideoSize.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mVideoCheck.setVisibility(scanning ? View.VISIBLE : View.GONE);
        cleanVideoProgress.setVisibility(scanning ? View.GONE : View.VISIBLE);
    }
}
