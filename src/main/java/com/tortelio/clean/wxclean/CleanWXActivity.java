/*
 * Scans four cleanable categories through DataCache and shows each one's size: a progress wheel is
 * replaced by a checkbox and size label as results come in. The user then picks categories and
 * starts a clean. initView wires the header, the Lottie cleaning animation and the confirm dialog,
 * then starts the scan once external-storage permissions are held. Scan callbacks post back to the
 * main thread, where updateCategory and loadSizes copy selected sizes into mCategorySizes and
 * mTotalBytes. Checkbox clicks write selection into DataCache through setCategoryChecked. agree
 * plays the animation whose start cleans the categories, and finishWithResult closes the page and
 * opens the result screen.
 */
package com.tortelio.clean.wxclean;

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
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.qqclean.CleanDeepActivity;
import com.tortelio.clean.qqclean.CleanDetailsActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.BasePresenter;
import com.wikiopen.obf.ChildItem;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanConfirmDialog;
import com.wikiopen.obf.CleanResult;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.DataCache;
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
 * 微信清理
 *
 */

public class CleanWXActivity extends BaseActivity implements CleanConfirmDialog.Callback {
    /**
     * Tag that onEvent matches against CleanResultEvent.getTag(), that finish sends in its
     * CleanCommandEvent, and that finishWithResult passes to PageNameUtils alongside the
     * "whereEnter" extra.
     */
    public static final String TAG = CleanWXActivity.class.getSimpleName();

    /**
     * Threshold of 10 * 1024 * 1024 = 10,485,760 bytes; once mTotalBytes exceeds it during or
     * after the scan, the background switches to danger_theme_bg.
     */
    public static final int DANGER_SIZE_BYTES = 10 * 1024 * 1024;
    @BindView(R.id.clean_wx_header)
    public HeaderView mHeaderView;
    @BindView(R.id.wait_clean_size)
    public RiseNumberTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;

    @BindView(R.id.clean_wx_rubbish_check)
    public CheckBox mRubbishCheck;
    @BindView(R.id.clean_wx_totals_check)
    public CheckBox mTotalCheckView;
    @BindView(R.id.clean_wx_cache_check)
    public CheckBox mCacheCheck;
    @BindView(R.id.clean_wx_other_check)
    public CheckBox mOtherCheck;
    @BindView(R.id.clean_wx_friend_check)
    public CheckBox mFriendCheck;

    @BindView(R.id.clean_wx_rubbish_size)
    public TextView mRubbishSize;
    @BindView(R.id.clean_wx_totals_size)
    public TextView mTotalSizeView;
    @BindView(R.id.clean_wx_cache_size)
    public TextView mCacheSize;
    @BindView(R.id.clean_wx_other_size)
    public TextView mOtherSize;
    @BindView(R.id.clean_wx_friend_size)
    public TextView mFriendSize;
    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;

    @BindView(R.id.clean_bg)
    public View mCleanBG;

    @BindView(R.id.clean_rubbish_progress)
    public PWheel cleanRubbishProgress;
    @BindView(R.id.clean_total_progress)
    public PWheel cleanTotalProgress;
    @BindView(R.id.clean_cache_progress)
    public PWheel cleanCacheProgress;
    @BindView(R.id.clean_other_progress)
    public PWheel cleanOtherProgress;
    @BindView(R.id.clean_friend_progress)
    public PWheel cleanFriendProgress;
    @BindView(R.id.animation_view)
    public View mAnimationView;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.fast_clean)
    public View mFastClean;

    /**
     * Sum of the selected bytes shown in the totals row; scan callbacks add to it, checkbox clicks
     * adjust it, and loadSizes rebuilds it from DataCache.
     */
    public long mTotalBytes;
    /**
     * Selected size per category, indexed like mCategoryIds: 0 rubbish, 1 cache, 2 other, 3
     * friend. It is null until startScan allocates it.
     */
    public long[] mCategorySizes;
    public CleanConfirmDialog mConfirmDialog;
    /**
     * Set after super.onDestroy; callbacks that can outlive the page read it and return early.
     */
    public boolean mDestroyed = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_wx_clean;
    }

    @Override
    public void initData() {

    }

    /**
     * Category ids, in row order: index 0 is id 1 (rubbish), 1 is id 7 (cache), 2 is id 3 (other),
     * 3 is id 4 (friend). showCategory and setCategoryChecked take these ids, while updateCategory
     * and mCategorySizes use the index.
     */
    public int[] mCategoryIds = new int[]{1, 7, 3, 4};

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Left header button closes the page; the right one scans the categories {5, 6, 8, 10} and
        // opens CleanDeepActivity with extra_from_type 1 once that scan reports it finished.
        mHeaderView.setup(R.string.clean_wx, R.string.clean_deep_wx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.header_left:
                        finish();
                        break;
                    case R.id.header_right:
                        DataCache.scan(new int[]{5, 6, 8, 10}, new ScanCallbacks.ScanCallback() {
                            @Override
                            public void onTotal(long total) {

                            }

                            @Override
                            public void onProgress(int categoryId, int index) {

                            }

                            @Override
                            public void onCategory(int categoryId, long total) {

                            }

                            @Override
                            public void onFinished() {
                                // The scan can finish after the page is gone, so the deep-clean
                                // page is not opened from a destroyed activity.
                                if (mDestroyed)
                                    return;

                                EventReporter.report(CleanWXActivity.this, 106003);
                                Intent intent = new Intent(CleanWXActivity.this, CleanDeepActivity.class);
                                intent.putExtra("extra_from_type", 1);
                                startActivity(intent);
                            }
                        });

                        break;
                }
            }
        });


        // The animation and its images load from the assets folder; they are only played after
        // agree is called.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");

        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Cleaning is started when the animation begins, for every category in
                // mCategoryIds, so the animation runs while DataCache.clean works.
                for (int i = 0; i < mCategoryIds.length; i++) {
                    DataCache.clean(DataCache.categories.get(mCategoryIds[i]));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // false selects the "freed" message on the result screen.
                finishWithResult(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The dialog reports back through agree and cancel, because this activity registers itself
        // as its Callback.
        mConfirmDialog = new CleanConfirmDialog(this);
        mConfirmDialog.setCallback(this);

        // Rows start with their progress wheels visible and their size labels and checkboxes
        // hidden, until the scan reports.
        setProgressVisibility(false);
        startAnim(mAnimImage, R.anim.clean_anim);

        // Without both storage permissions the scan waits for onRequestPermissionsResult; with
        // them it starts at once.
        if (!PermissionUtils.hasPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
        } else {
            startScan();
        }

        // Registration is sticky-aware, so a CleanResultEvent posted before this point is still
        // delivered. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Clears the end listener on the rising-number view so it cannot call back into this
        // activity after it is torn down.
        if (mWaitCleanSize != null) {
            mWaitCleanSize.setOnEnd(null);
        }
        super.onDestroy();
        mDestroyed = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                // The result counts as granted unless some entry is PERMISSION_DENIED; an empty
                // grantResults array therefore also starts the scan.
                boolean hadPermission = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        hadPermission = false;
                        break;
                    }
                }
                if (hadPermission) {
                    startScan();
                } else {
                    // Any denial closes the page, since nothing can be scanned without storage
                    // access.
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted before registration still reaches
     * this page; only events whose tag equals TAG are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CleanResultEvent event) {
        String tag = event.getTag();
        if (!mDestroyed && TAG.equals(tag)) {
            int retCode = event.getCode();
            // Codes 0, 3, 2 and -1 close the page; other codes only clear the sticky event.
            // mResultShown is passed as noData, so the result screen shows the no-data message if
            // the empty-scan path already ran.
            if (0 == retCode
                    || 3 == retCode
                    || 2 == retCode
                    || -1 == retCode) {
                finishWithResult(mResultShown);
            }
            // Removing the sticky event stops it being delivered again to a later registration.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages opened from here can change the selection held in DataCache, so sizes and
        // checkboxes are rebuilt on every resume once the scan has finished; before that,
        // loadSizes returns at once.
        loadSizes(mScanDone);
    }

    @Override
    public void finish() {
        // Posts a command event tagged with this page, so other subscribers learn the page is
        // closing.
        CleanCommandEvent cce = new CleanCommandEvent(1, TAG);
        EventBus.getDefault().post(cce);
        super.finish();
    }

    @Override
    public void agree() {
        // The dialog was accepted; showing the overlay and playing the animation triggers the
        // clean in onAnimationStart and the result page in onAnimationEnd.
        EventReporter.report(CleanWXActivity.this, 106001);
        mAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.playAnimation();
    }

    @Override
    public void cancel() {

    }

    /**
     * Handles both the row taps that open CleanDetailsActivity and the checkbox clicks; a CheckBox
     * has already toggled itself when its click listener runs, so isChecked() reads the new state.
     */
    @OnClick({R.id.wx_clean_cache, R.id.wx_clean_friend, R.id.wx_clean_other
            , R.id.clean_wx_cache_check, R.id.clean_wx_rubbish_check, R.id.clean_wx_totals_check, R.id.clean_wx_friend_check, R.id.clean_wx_other_check, R.id.fast_clean, 2131296296})
    public void onViewClicked(View view) {
        // The intent is only started for the three row taps: extra_index 0 is cache, 1 is other, 2
        // is friend, all with extra_from_type 1.
        Intent intent = new Intent(this, CleanDetailsActivity.class);
        switch (view.getId()) {
            case R.id.wx_clean_cache:
                EventReporter.report(CleanWXActivity.this, 106002);
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 0);
                startActivity(intent);
                break;
            case R.id.wx_clean_other:
                EventReporter.report(CleanWXActivity.this, 106002);
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 1);
                startActivity(intent);
                break;
            case R.id.wx_clean_friend:
                EventReporter.report(CleanWXActivity.this, 106002);
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 2);
                startActivity(intent);
                break;
            case R.id.clean_wx_cache_check:
                boolean isCheckedCacheCheck = mCacheCheck.isChecked();
                // Adds or removes this category's bytes. For example, with rubbish at 3 MB and
                // cache at 5 MB the total is 8 MB; unchecking cache gives 3 MB. setCategoryChecked
                // then calls loadSizes, which recomputes every figure from DataCache.
                mTotalBytes += isCheckedCacheCheck ? mCategorySizes[1] : -mCategorySizes[1];
                mTotalSizeView.setText(FileSizeFormatter.format(mTotalBytes).toString());
                // The totals box stays checked while any single category is checked, and clears
                // only when all four are clear.
                setTotalChecked(isCheckedCacheCheck || mRubbishCheck.isChecked() || mOtherCheck.isChecked() || mFriendCheck.isChecked());
                setCategoryChecked(7, isCheckedCacheCheck);
                break;
            case R.id.clean_wx_rubbish_check:
                boolean isCheckedRubbishCheck = mRubbishCheck.isChecked();
                mTotalBytes += isCheckedRubbishCheck ? mCategorySizes[0] : -mCategorySizes[0];
                mTotalSizeView.setText(FileSizeFormatter.format(mTotalBytes).toString());
                setTotalChecked(isCheckedRubbishCheck || mCacheCheck.isChecked() || mOtherCheck.isChecked() || mFriendCheck.isChecked());
                setCategoryChecked(1, isCheckedRubbishCheck);
                break;
            case R.id.clean_wx_totals_check:
                // Checking the totals box adds only the categories not yet checked, so none is
                // counted twice; unchecking it drops the total to zero.
                boolean isCheckedTotalCheck = mTotalCheckView.isChecked();
                if (isCheckedTotalCheck) {
                    mTotalBytes += !mRubbishCheck.isChecked() ? mCategorySizes[0] : 0;
                    mTotalBytes += !mCacheCheck.isChecked() ? mCategorySizes[1] : 0;
                    mTotalBytes += !mOtherCheck.isChecked() ? mCategorySizes[2] : 0;
                    mTotalBytes += !mFriendCheck.isChecked() ? mCategorySizes[3] : 0;
                } else {
                    mTotalBytes = 0;
                }
                mTotalSizeView.setText(FileSizeFormatter.format(mTotalBytes).toString());
                // setChecked here fires OnCheckedChanged for the colours but not onViewClicked, so
                // the per-category size bookkeeping above runs only once.
                mRubbishCheck.setChecked(isCheckedTotalCheck);
                mCacheCheck.setChecked(isCheckedTotalCheck);
                mOtherCheck.setChecked(isCheckedTotalCheck);
                mFriendCheck.setChecked(isCheckedTotalCheck);
                setTotalChecked(isCheckedTotalCheck);
                // Each call rewrites that category's selection in DataCache and reloads every row,
                // so all four categories follow the totals box.
                setCategoryChecked(1, isCheckedTotalCheck);
                setCategoryChecked(7, isCheckedTotalCheck);
                setCategoryChecked(3, isCheckedTotalCheck);
                setCategoryChecked(4, isCheckedTotalCheck);
                break;
            case R.id.clean_wx_other_check:
                boolean isCheckedOtherCheck = mOtherCheck.isChecked();
                mTotalBytes += isCheckedOtherCheck ? mCategorySizes[2] : -mCategorySizes[2];
                mTotalSizeView.setText(FileSizeFormatter.format(mTotalBytes).toString());
                setTotalChecked(isCheckedOtherCheck || mCacheCheck.isChecked() || mRubbishCheck.isChecked() || mFriendCheck.isChecked());
                setCategoryChecked(3, isCheckedOtherCheck);
                break;
            case R.id.clean_wx_friend_check:
                boolean isCheckedFriendCheck = mFriendCheck.isChecked();
                mTotalBytes += isCheckedFriendCheck ? mCategorySizes[3] : -mCategorySizes[3];
                mTotalSizeView.setText(FileSizeFormatter.format(mTotalBytes).toString());
                setTotalChecked(isCheckedFriendCheck || mCacheCheck.isChecked() || mOtherCheck.isChecked() || mRubbishCheck.isChecked());
                setCategoryChecked(4, isCheckedFriendCheck);
                break;
            case R.id.fast_clean:
                // The dialog only opens while something is selected; its count is the number of
                // selected child items, not bytes.
                if (mTotalCheckView.isChecked()) {
                    int cleanItemCount = countSelected();
                    mConfirmDialog.setCount(cleanItemCount);
                    mConfirmDialog.show();
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.clean_wx_cache_check, R.id.clean_wx_rubbish_check, R.id.clean_wx_totals_check, R.id.clean_wx_friend_check, R.id.clean_wx_other_check})
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        // Runs for programmatic setChecked calls as well as taps, so the label colours follow
        // loadSizes and updateCategory too.
        if (view == null) return;
        switch (view.getId()) {
            case R.id.clean_wx_cache_check:
                setSizeColor(mCacheSize, isChecked, mCategorySizes[1] == 0);
                break;
            case R.id.clean_wx_rubbish_check:
                setSizeColor(mRubbishSize, isChecked, mCategorySizes[0] == 0);
                break;
            case R.id.clean_wx_totals_check:
                // The totals label is never treated as empty, so unchecked it uses color_666666
                // rather than text_light.
                setSizeColor(mTotalSizeView, isChecked, false);
                break;
            case R.id.clean_wx_friend_check:
                setSizeColor(mFriendSize, isChecked, mCategorySizes[3] == 0);
                break;
            case R.id.clean_wx_other_check:
                setSizeColor(mOtherSize, isChecked, mCategorySizes[2] == 0);
                break;
        }
    }

    public void startAnim(final View view, int anim) {
        view.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // A repeat count of -1 loops the spinner with no end; onAnimationRepeat stops it.
        animation.setRepeatCount(-1);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (mDestroyed)
                    return;

                // The spinner is checked once per cycle, so after the scan finishes it disappears
                // at the next cycle boundary rather than at once.
                if (mScanDone) {
                    animation.cancel();
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Set on the scan thread in onFinished before the main-thread refresh is posted; onResume and
     * the spinner read it to tell whether sizes can be shown.
     */
    public boolean mScanDone = false;
    public long mLastSize = 0;

    /**
     * Static accessors that take the activity explicitly; setLastSize returns the value it stored.
     */
    public static long getLastSize(CleanWXActivity activity) {
        return activity.mLastSize;
    }

    public static long setLastSize(CleanWXActivity activity, long size) {
        activity.mLastSize = size;
        return size;
    }

    private void setSizeColor(TextView textView, boolean isChecked, boolean isEmpty) {
        // A checked row uses text_select; an unchecked row uses text_light when its selected size
        // is zero, and color_666666 otherwise.
        int color = isChecked ? R.color.text_select : (isEmpty ? R.color.text_light : R.color.color_666666);
        textView.setTextColor(ContextCompat.getColor(this, color));

    }

    /**
     * Keeps the totals checkbox and the fast-clean button's pressed or normal background in step.
     */
    private void setTotalChecked(boolean isChecked) {
        if (isChecked) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    /**
     * For each of the five rows, true shows the size label and checkbox and hides the progress
     * wheel; false does the reverse.
     */
    private void setProgressVisibility(boolean isVisible) {
        mRubbishSize.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mRubbishCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cleanRubbishProgress.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        mTotalSizeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        mCacheSize.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mCacheCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cleanCacheProgress.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        mOtherSize.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mOtherCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cleanOtherProgress.setVisibility(isVisible ? View.GONE : View.VISIBLE);

        mFriendSize.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mFriendCheck.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cleanFriendProgress.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public boolean mResultShown = false;

    /**
     * Rebuilds mCategorySizes, mTotalBytes, labels, checkboxes and colours from DataCache. A
     * category missing from DataCache keeps its previous mCategorySizes entry, which still drives
     * its checkbox and colour below.
     */
    private void loadSizes(boolean scanDone) {
        if (!scanDone)
            return;

        mTotalBytes = 0;

        CleanResult rubbishResult = DataCache.categories.get(mCategoryIds[0]);
        if (rubbishResult != null) {
            mCategorySizes[0] = rubbishResult.getSize();
            mTotalBytes += mCategorySizes[0];
            // The label shows the selected size, or the category's full size when nothing is
            // selected. A cache category of 5 MB with nothing selected reads 5 MB, in text_light
            // and unchecked.
            mRubbishSize.setText(FileSizeFormatter.format(mCategorySizes[0] == 0 ? rubbishResult.getTotalSize() : mCategorySizes[0]).toString());
        }
        CleanResult cacheResult = DataCache.categories.get(mCategoryIds[1]);
        if (cacheResult != null) {
            mCategorySizes[1] = cacheResult.getSize();
            mTotalBytes += mCategorySizes[1];
            mCacheSize.setText(FileSizeFormatter.format(mCategorySizes[1] == 0 ? cacheResult.getTotalSize() : mCategorySizes[1]).toString());
        }
        CleanResult otherResult = DataCache.categories.get(mCategoryIds[2]);
        if (otherResult != null) {
            mCategorySizes[2] = otherResult.getSize();
            mTotalBytes += mCategorySizes[2];
            mOtherSize.setText(FileSizeFormatter.format(mCategorySizes[2] == 0 ? otherResult.getTotalSize() : mCategorySizes[2]).toString());
        }
        CleanResult friendResult = DataCache.categories.get(mCategoryIds[3]);
        if (friendResult != null) {
            mCategorySizes[3] = friendResult.getSize();
            mTotalBytes += mCategorySizes[3];
            mFriendSize.setText(FileSizeFormatter.format(mCategorySizes[3] == 0 ? friendResult.getTotalSize() : mCategorySizes[3]).toString());
        }

        FileSizeFormatter.FormattedSize totalFormattedSize = FileSizeFormatter.format(mTotalBytes);
        mTotalSizeView.setText(totalFormattedSize.toString());
        // Checkboxes are derived from sizes, so a category whose selected size is zero always
        // comes out unchecked here.
        mTotalCheckView.setChecked(mTotalBytes > 0);
        mRubbishCheck.setChecked(mCategorySizes[0] > 0);
        mCacheCheck.setChecked(mCategorySizes[1] > 0);
        mOtherCheck.setChecked(mCategorySizes[2] > 0);
        mFriendCheck.setChecked(mCategorySizes[3] > 0);
        setSizeColor(mRubbishSize, mCategorySizes[0] > 0, mCategorySizes[0] == 0);
        setSizeColor(mCacheSize, mCategorySizes[1] > 0, mCategorySizes[1] == 0);
        setSizeColor(mOtherSize, mCategorySizes[2] > 0, mCategorySizes[2] == 0);
        setSizeColor(mFriendSize, mCategorySizes[3] > 0, mCategorySizes[3] == 0);

        setTotalChecked(mTotalBytes > 0);
    }

    /**
     * Counts selected child items across every group of every category in mCategoryIds; categories
     * not in DataCache are skipped.
     */
    private int countSelected() {
        int count = 0;
        try {
            for (int i = 0; i < mCategoryIds.length; i++) {
                CleanResult result = DataCache.categories.get(mCategoryIds[i]);
                if (result == null)
                    continue;
                SparseArray<GroupItem> tempData = result.getGroups();
                // Groups are read by position from the SparseArray; a group whose children list is
                // null contributes nothing.
                for (int j = tempData.size() - 1; j >= 0; j--) {
                    List<ChildItem> children = tempData.valueAt(j).getChildren();
                    if (children != null) {
                        int size = children.size();
                        for (int k = 0; k < size; k++) {
                            ChildItem item = children.get(k);
                            if (item.isSelected()) {
                                count++;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception stops the count and returns how many items were counted up to that
            // point.
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Hands the total and an interval to TotalUpdateRunnable on a fresh main-looper Handler; it is
     * called from both the scan thread and the main thread.
     */
    private void postProgress(long totalBytes, long interval) {
        new Handler(getMainLooper()).post(new TotalUpdateRunnable(this, interval, totalBytes));
    }

    /**
     * Takes a category id, not an index, and reveals that row's size and checkbox in place of its
     * wheel; ids outside the four in mCategoryIds are ignored.
     */
    private void showCategory(int categoryId) {
        switch (categoryId) {
            case 1:
                mRubbishSize.setVisibility(View.VISIBLE);
                mRubbishCheck.setVisibility(View.VISIBLE);
                cleanRubbishProgress.setVisibility(View.GONE);
                break;
            case 7:
                mCacheSize.setVisibility(View.VISIBLE);
                mCacheCheck.setVisibility(View.VISIBLE);
                cleanCacheProgress.setVisibility(View.GONE);
                break;
            case 3:
                mOtherSize.setVisibility(View.VISIBLE);
                mOtherCheck.setVisibility(View.VISIBLE);
                cleanOtherProgress.setVisibility(View.GONE);
                break;
            case 4:
                mFriendSize.setVisibility(View.VISIBLE);
                mFriendCheck.setVisibility(View.VISIBLE);
                cleanFriendProgress.setVisibility(View.GONE);
                break;
        }
    }

    // index is the position in mCategoryIds, not the category id itself
    private void updateCategory(int index, long totalSize) {
        CleanResult categoryResult = DataCache.categories.get(mCategoryIds[index]);

        if (categoryResult != null) {
            // Stores the selected size for this index; the label falls back to the full size when
            // nothing is selected, as in loadSizes.
            mCategorySizes[index] = categoryResult.getSize();
            switch (index) {
                case 0:
                    totalSize += mCategorySizes[0];
                    mRubbishSize.setText(FileSizeFormatter.format(mCategorySizes[index] == 0 ? categoryResult.getTotalSize() : mCategorySizes[index]).toString());
                    setSizeColor(mRubbishSize, mCategorySizes[index] > 0, mCategorySizes[index] == 0);
                    mRubbishCheck.setChecked(mCategorySizes[index] > 0);
                    break;
                case 1:
                    mCacheSize.setText(FileSizeFormatter.format(mCategorySizes[index] == 0 ? categoryResult.getTotalSize() : mCategorySizes[index]).toString());
                    setSizeColor(mCacheSize, mCategorySizes[index] > 0, mCategorySizes[index] == 0);
                    mCacheCheck.setChecked(mCategorySizes[index] > 0);
                    break;
                case 2:
                    mOtherSize.setText(FileSizeFormatter.format(mCategorySizes[index] == 0 ? categoryResult.getTotalSize() : mCategorySizes[index]).toString());
                    setSizeColor(mOtherSize, mCategorySizes[index] > 0, mCategorySizes[index] == 0);
                    mOtherCheck.setChecked(mCategorySizes[index] > 0);
                    break;
                case 3:
                    mFriendSize.setText(FileSizeFormatter.format(mCategorySizes[index] == 0 ? categoryResult.getTotalSize() : mCategorySizes[index]).toString());
                    setSizeColor(mFriendSize, mCategorySizes[index] > 0, mCategorySizes[index] == 0);
                    mFriendCheck.setChecked(mCategorySizes[index] > 0);
                    break;
            }
        }

        // totalSize is the snapshot of mTotalBytes taken on the scan thread when the progress
        // callback fired, not the live field.
        FileSizeFormatter.FormattedSize totalFormattedSize = FileSizeFormatter.format(totalSize);
        mTotalSizeView.setText(totalFormattedSize.toString());
        mTotalCheckView.setChecked(totalSize > 0);
        setTotalChecked(totalSize > 0);

    }

    /**
     * noData true shows the no-data message and false the freed message; in both cases the page
     * closes first, posting its CleanCommandEvent.
     */
    private void finishWithResult(boolean noData) {
        EventReporter.report(this, 106015, PageNameUtils.getPageName(getIntent().getStringExtra("whereEnter"), TAG));
        finish();
        String message;
        if (noData) {
            message = getString(R.string.shortvideo_nodata);
        } else {
            message = getString(R.string.freed);
        }
        // The result screen is started from this activity after finish has been called; the
        // activity is still a usable context at this point.
        CleanResultActivity.startActivity(this,
                 R.string.clean_wx,
                R.drawable.completed,
                message);
    }

    /**
     * Takes a category id. Checking selects the whole category: its size, each group's size and
     * every child's selected flag follow the total. Unchecking sets sizes to zero and clears every
     * flag.
     */
    private void setCategoryChecked(int categoryId, boolean isChecked) {
        CleanResult data = DataCache.categories.get(categoryId);
        if (data == null) return;

        if (isChecked) {
            data.setSize(data.getTotalSize());
        } else {
            data.setSize(0);
        }
        // getGroups is tested each pass, so a category with null groups only gets its own size
        // changed.
        for (int j = 0; data.getGroups() != null && j < data.getGroups().size(); j++) {
            GroupItem groupItem = data.getGroups().valueAt(j);
            if (isChecked) {
                groupItem.setSize(groupItem.getTotalSize());
            } else {
                groupItem.setSize(0);
            }
            for (ChildItem childItem : groupItem.getChildren()) {
                childItem.setSelected(isChecked);
            }
        }

        // Reloads every row so labels, checkboxes and mTotalBytes reflect the new selection.
        loadSizes(true);
    }

    private void startScan() {
        mResultShown = false;
        // A fresh array, so sizes from an earlier scan cannot leak into the totals.
        mCategorySizes = new long[mCategoryIds.length];
        mTotalBytes = 0;

        // Scan unless every category is already cached and empty
        boolean hasData = false;
        for (int i = 0; i < mCategoryIds.length; i++) {
            int category = mCategoryIds[i];
            CleanResult result = DataCache.categories.get(category, null);
            // A category counts as having data if it is not cached yet or its cached total is
            // non-zero. If all four are cached with a total of zero, no scan runs and the no-data
            // result is shown directly.
            hasData |= result == null || result.getTotalSize() != 0;
        }

        if (hasData) {
            // The scan is posted to its own thread so the main thread stays free. The thread quits
            // once both scan calls have been made.
            HandlerThread initialThread = new HandlerThread("init");
            initialThread.start();
            // The 100 ms delay runs on the background looper, after initView has returned.
            new Handler(initialThread.getLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    DataCache.scan(mCategoryIds, new ScanCallbacks.ScanCallback() {
                        @Override
                        public void onTotal(long total) {
                            // onTotal does not check mDestroyed; the running total is still passed
                            // to TotalUpdateRunnable.
                            mTotalBytes += total;
                            postProgress(mTotalBytes, 500);

                        }

                        @Override
                        public void onProgress(final int categoryId, final int index) {
                            if (mDestroyed)
                                return;

                            // mTotalBytes is read on the scan thread before posting, so
                            // updateCategory shows the total as it stood when this callback fired.
                            final long mTempTotalByte = mTotalBytes;
                            new Handler(CleanWXActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showCategory(categoryId);
                                    updateCategory(index, mTempTotalByte);
                                    // Background turns to the danger theme as soon as the running
                                    // total passes 10,485,760 bytes; it is never switched back
                                    // here.
                                    if (mTotalBytes > DANGER_SIZE_BYTES) {
                                        mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                                    }
                                    postProgress(mTotalBytes, 2000);
                                }
                            });

                        }

                        @Override
                        public void onCategory(int categoryId, long total) {

                        }

                        @Override
                        public void onFinished() {
                            if (mDestroyed)
                                return;
                            // Set before the post, so a spinner repeat or onResume arriving first
                            // already sees the scan as done.
                            mScanDone = true;
                            new Handler(CleanWXActivity.this.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisibility(true);
                                    // The full reload replaces the running figures shown during
                                    // the scan with sizes read from DataCache.
                                    loadSizes(mScanDone);
                                    if (mTotalBytes > DANGER_SIZE_BYTES) {
                                        mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                                    }
                                    postProgress(mTotalBytes, 2000);
                                    // An empty result skips the selection screen; mResultShown is
                                    // set first, so a later CleanResultEvent also takes the
                                    // no-data path.
                                    if (mTotalBytes == 0) {
                                        mResultShown = true;
                                        finishWithResult(true);
                                    }
                                }
                            });
                        }
                    });
                    // The categories the header's deep-clean button uses are scanned here too,
                    // with no callback, before the thread is told to quit.
                    DataCache.scan(new int[]{5, 6, 8, 10}, null);
                    initialThread.quitSafely();
                }
            }, 100);
        } else {
            // Nothing to clean: the page closes straight to the no-data result, and mResultShown
            // then records that the result was shown.
            finishWithResult(true);
            mResultShown = true;
        }
    }

}
