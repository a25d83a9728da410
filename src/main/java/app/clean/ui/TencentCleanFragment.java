/*
 * Shows a deep-clean page that scans four groups of files, lets the user choose which groups to
 * clean, and then opens a cleaning dialog or a result page. initViews reads the clean type, which
 * picks one of two four-id lists and the matching texts, then either asks for storage permission
 * or starts scanning. Each scanned group arrives through onItemScanned, is stored in the static
 * scanResults under its id and fills one row; once every id has arrived, refreshSizes recomputes
 * all rows and totals. Rows are addressed by position: itemIds[i], sizes[i] and the i-th check
 * box, size label and progress wheel belong together. Listener objects built with this fragment
 * reach its state through the static accessors at the end.
 */
package app.clean.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.ScanHub;
import com.quatano.floatwindow.ScanResult;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.SizeAnimEndListener;
import com.quatano.floatwindow.StoragePermissions;
import com.quatano.floatwindow.TencentCleanPresenter;
import com.quatano.floatwindow.TencentCleanView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * Acts as the view for TencentCleanPresenter, which runs the second scan and builds the items to
 * clean. It also listens to the progress dialog created in initViews.
 */
public class TencentCleanFragment extends BaseMvpFragment<TencentCleanPresenter, TencentCleanView> implements TencentCleanView, CleanProgressDialog.Listener
{
    /**
     * Views bound by ButterKnife. Row 0 uses the rubbish views, row 1 the cache views, row 2 the
     * other views and row 3 the friend/last views. The "two", "three" and "four" header views are
     * the icon, title and description of rows 1 to 3, filled by bindItemViews.
     */
    @BindView(R.id.clean_bg)
    public View mCleanBG;
    @BindView(R.id.clean_tc_header)
    public HeaderView mHeaderView;
    @BindView(R.id.img_two_item_head)
    public ImageView mTwoItemImg;
    @BindView(R.id.tv_two_item_title)
    public TextView mTwoItemTitleView;
    @BindView(R.id.tv_two_item_content)
    public TextView mTwoItemContentView;
    @BindView(R.id.img_three_item_head)
    public ImageView mThreeItemImg;
    @BindView(R.id.tv_three_item_title)
    public TextView mThreeTitleView;
    @BindView(R.id.tv_three_item_content)
    public TextView mThreeContentView;
    @BindView(R.id.img_four_item_head)
    public ImageView mLastItemImg;
    @BindView(R.id.tv_four_item_title)
    public TextView mLastTitleView;
    @BindView(R.id.tv_four_item_content)
    public TextView mLastContentView;
    @BindView(R.id.fast_clean)
    public View mFastClean;
    @BindView(R.id.clean_tc_rubbish_size)
    public TextView mRubbishSize;
    @BindView(R.id.clean_tc_rubbish_check)
    public CheckBox mRubbishCheck;
    @BindView(R.id.clean_tc_totals_check)
    public CheckBox mTotalCheckView;
    @BindView(R.id.clean_tc_totals_size)
    public TextView mTotalSizeView;
    @BindView(R.id.clean_tc_cache_size)
    public TextView mCacheSize;
    @BindView(R.id.clean_tc_cache_check)
    public CheckBox mCacheCheck;
    @BindView(R.id.clean_last_check)
    public CheckBox mFriendCheck;
    @BindView(R.id.clean_last_size)
    public TextView mFriendSize;
    @BindView(R.id.clean_tc_other_size)
    public TextView mOtherSize;
    @BindView(R.id.clean_tc_other_check)
    public CheckBox mOtherCheck;
    /**
     * One spinning wheel for each row and one for the total. setProgressVisible shows them in
     * place of the size label and check box while a row has no result yet.
     */
    @BindView(R.id.clean_rubbish_progress)
    public PWheel cleanRubbishProgress;
    @BindView(R.id.clean_total_progress)
    public PWheel cleanTotalProgress;
    @BindView(R.id.clean_cache_progress)
    public PWheel cleanCacheProgress;
    @BindView(R.id.clean_other_progress)
    public PWheel cleanOtherProgress;
    @BindView(R.id.clean_last_progress)
    public PWheel cleanFriendProgress;
    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;

    @BindView(R.id.animation_view)
    public View mAnimationView;

    @BindView(R.id.lottie_animation_stars)
    public LottieAnimationView mLottieAnimationStars;

    /**
     * 10 * 1024 * 1024 = 10485760 bytes. onItemScanned switches to the danger background once the
     * running total passes this value.
     */
    public static final int DANGER_SIZE = 10 * 1024 * 1024;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.wait_clean_size)
    public RiseNumberTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;

    @BindView(R.id.clean_over_text)
    public TextView mCleanOverText;

    /**
     * Sum of the sizes currently selected for cleaning. Clicks adjust it step by step,
     * refreshSizes rebuilds it from the stored groups, and onItemScanned adds each group's full
     * size while scanning.
     */
    public long totalSize;
    public boolean destroyed = false;
    /**
     * Becomes true when every id in itemIds has a result. After that, further onItemScanned calls
     * are ignored and onResume refreshes the rows.
     */
    public boolean scanFinished = false;
    /**
     * Size last passed to the rising-number animation. It is used as the start value of the next
     * animation and to skip a repeat of the same target.
     */
    public long animatedSize = 0L;

    /**
     * Groups from the first scan, keyed by item id. The field is static, so every instance shares
     * it, and initViews replaces it on each view creation.
     */
    public static SparseArray<CleanGroupItem> scanResults;
    /**
     * Selected size of each row, indexed like itemIds. resetScan allocates it with itemIds.length
     * (4) entries, and the handlers index 0 to 3 directly.
     */
    public long[] sizes;
    public CleanProgressDialog cleanDialog;
    public static final String TAG = TencentCleanFragment.class.getSimpleName();
    public String cleanType;
    /**
     * Ids for the second scan started from the header's right button. They are set only by
     * loadTypeIds, and onItemLoaded compares the collected count with their length.
     */
    public int[] typeIds;
    /**
     * Set when a finished scan found 0 bytes, in which case the finish animation plays at once.
     */
    public boolean allClear = false;
    public long pendingSize;
    /**
     * Cleared while the finish animation plays. tryExit then refuses with a tip instead of
     * stopping the animation.
     */
    public boolean canGoBack = true;
    public boolean animationActive = true;
    public boolean isWeChat;

    /**
     * Groups from the second scan, keyed by the result's item id. The field is static, and the
     * header's right button resets it before each new scan.
     */
    public static SparseArray<CleanGroupItem> selectedResults;
    /**
     * The id list in use, taken from one of the two arrays below by readCleanType. The order fixes
     * which row each id fills: for wechatItemIds, 3 is the rubbish row, 8 cache, 4 other and 5
     * last.
     */
    public int[] itemIds;
    public final int[] wechatItemIds = new int[] { 3, 8, 4, 5 };
    public final int[] qqItemIds = new int[] { 13, 14, 15, 16 };
    public boolean paused = false;

    /**
     * Builds the fragment with no arguments. readCleanType calls getArguments().getString, so the
     * host has to attach a Bundle before the view is created.
     */
    public static TencentCleanFragment newInstance()
    {
        TencentCleanFragment fragment = new TencentCleanFragment();
        return fragment;
    }

    @Override public int getLayoutId()
    {
        return R.layout.fragment_tencent_clean;
    }

    @Override public TencentCleanPresenter createPresenter()
    {
        return new TencentCleanPresenter(this);
    }

    /**
     * The order matters: readCleanType must run first, because the header, the row texts and
     * resetScan all read isWeChat or itemIds. The progress wheels are shown before any scan
     * callback can reveal a row.
     */
    @Override public void initViews(View root)
    {
        readCleanType();
        scanResults = new SparseArray<>();
        selectedResults = new SparseArray<>();
        initHeader();
        bindItemViews();
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CleanHostActivity) {
            ((CleanHostActivity) getActivity()).resetAdIfNeeded();
        }
        initLottie();
        cleanDialog = new CleanProgressDialog(getContext(), false);
        cleanDialog.setListener(this);
        setProgressVisible(false);
        playRotation(mAnimImage, R.anim.clean_anim);
        if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
            // 0x03e9 is 1001 in decimal, the code that onRequestPermissionsResult handles. A grant
            // there starts the same resetScan.
            ActivityCompat.requestPermissions(getActivity(), StoragePermissions.PERMISSIONS, 0x03e9);
        } else {
            resetScan();
        }
    }

    /**
     * Clears the selection state and asks ScanHub for every id. The size array is rebuilt here
     * because scan callbacks write into it by row index.
     */
    private void resetScan()
    {
        allClear = false;
        sizes = new long[itemIds.length];
        totalSize = 0L;
        scanItems(itemIds);
    }

    private void initHeader()
    {
        // Title resources depend on isWeChat. The left button and the title leave the page, and
        // the right button clears selectedResults and starts the presenter's scan over typeIds,
        // whose results come back through onItemLoaded.
        mHeaderView.setTitles(isWeChat ? R.string.clean_wx : R.string.clean_qq, isWeChat ? R.string.clean_deep_wx : R.string.clean_deep_qq, new View.OnClickListener() {

            @Override public void onClick(View view)
            {
                switch (view.getId()) {
                    case R.id.header_left:
                    case R.id.header_title:
                        // finish() runs whatever tryExit returns. The call still shows the tip or
                        // cancels a running animation first.
                        tryExit();
                        getActivity().finish();
                        break;
                    case R.id.header_right:
                        selectedResults = new SparseArray<>();
                        presenter.startScan(typeIds);
                        break;
                }
            }
        });
    }

    /**
     * Fills the icons and texts of rows 1 to 3 for the current mode. Row 0 is left as the layout
     * defines it.
     */
    private void bindItemViews()
    {
        if (isWeChat) {
            mTwoItemImg.setImageResource(R.drawable.wx_emoji);
            mTwoItemTitleView.setText(getResources().getString(R.string.clean_wx_cache_title));
            mTwoItemContentView.setText(getResources().getString(R.string.clean_wx_cache_description));
            mThreeItemImg.setImageResource(R.drawable.wx_other);
            mThreeTitleView.setText(getResources().getString(R.string.clean_wx_other_title));
            mThreeContentView.setText(getResources().getString(R.string.clean_wx_other_description));
            mLastItemImg.setImageResource(R.drawable.wx_friend);
            mLastTitleView.setText(getResources().getString(R.string.clean_wx_friend_title));
            mLastContentView.setText(getResources().getString(R.string.clean_wx_friend_description));
        } else {
            mTwoItemImg.setImageResource(R.drawable.clean_qq_head);
            mTwoItemTitleView.setText(getResources().getString(R.string.clean_qq_head_title));
            mTwoItemContentView.setText(getResources().getString(R.string.clean_qq_head_description));
            mThreeItemImg.setImageResource(R.drawable.clean_qq_img);
            mThreeTitleView.setText(getResources().getString(R.string.clean_qq_img_title));
            mThreeContentView.setText(getResources().getString(R.string.clean_qq_img_description));
            mLastItemImg.setImageResource(R.drawable.clean_qq_video);
            mLastTitleView.setText(getResources().getString(R.string.clean_qq_video_title));
            mLastContentView.setText(getResources().getString(R.string.clean_qq_video_description));
        }
    }

    /**
     * The animation and its images are loaded from assets under "special/". The attached listener
     * receives this fragment so it can read and change its state through the static accessors.
     */
    private void initLottie()
    {
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(new LottieAnimatorListener(this));
    }

    /**
     * A missing or empty "clean_type" becomes "". Any value other than "WeChat" therefore selects
     * qqItemIds and the non-WeChat texts.
     */
    private void readCleanType()
    {
        Bundle extras = getArguments();
        cleanType = extras.getString("clean_type");
        if (TextUtils.isEmpty(cleanType)) {
            cleanType = "";
        }
        Log.e(TAG, "清理类型->" + cleanType);
        isWeChat = cleanType.equals("WeChat");
        itemIds = isWeChat ? wechatItemIds : qqItemIds;
    }

    /**
     * Returns the running selected total, not the full size found by the scan.
     */
    public long getTotalSize()
    {
        return totalSize;
    }

    /**
     * The two bare numbers in this list are used as ids as they stand; no case below matches them,
     * so clicks on them do nothing here.
     */
    @OnClick({ R.id.clean_tc_totals_check, R.id.clean_tc_rubbish_check, R.id.clean_tc_cache_check, R.id.clean_tc_other_check, R.id.clean_last_check, R.id.tc_clean_cache, R.id.tc_clean_other, R.id.ll_clean_last, R.id.fast_clean, 2131296350, 2131296434,
        R.id.clean_tc_totals_size, R.id.clean_tc_rubbish_size, R.id.clean_tc_cache_size, R.id.clean_tc_other_size, R.id.clean_last_size }) public void onViewClicked(View view)
    {
        Intent intent = null;
        switch (view.getId()) {
            // The three row bodies open the detail page with extra_index 0, 1 or 2 and a type of 1
            // in WeChat mode and 0 otherwise.
            case R.id.tc_clean_cache:
                intent = new Intent(getActivity(), CleanDetailActivity.class);
                intent.putExtra("extra_from_type", isWeChat ? 1 : 0);
                intent.putExtra("extra_index", 0);
                startActivity(intent);
                break;
            case R.id.tc_clean_other:
                intent = new Intent(getActivity(), CleanDetailActivity.class);
                intent.putExtra("extra_from_type", isWeChat ? 1 : 0);
                intent.putExtra("extra_index", 1);
                startActivity(intent);
                break;
            case R.id.ll_clean_last:
                intent = new Intent(getActivity(), CleanDetailActivity.class);
                intent.putExtra("extra_from_type", isWeChat ? 1 : 0);
                intent.putExtra("extra_index", 2);
                startActivity(intent);
                break;
            // a tap on a size label toggles its check box and then falls through to the check box handling
            case R.id.clean_tc_rubbish_size:
                mRubbishCheck.setChecked(!mRubbishCheck.isChecked());
            case R.id.clean_tc_rubbish_check:
                boolean isChecked = mRubbishCheck.isChecked();
                // Adds or subtracts the whole row size. For example, if sizes[0] is 300 and
                // totalSize is 500, unchecking gives 200. setItemSelected then calls refreshSizes,
                // which rebuilds totalSize from the groups' selected sizes.
                totalSize += isChecked ? sizes[0] : -sizes[0];
                mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
                // The total check stays on while any row is checked. The other check boxes are
                // read before setItemSelected changes any group.
                updateSelectAll(isChecked || mCacheCheck.isChecked() || mOtherCheck.isChecked() || mFriendCheck.isChecked());
                setItemSelected(itemIds[0], isChecked);
                break;
            case R.id.clean_tc_cache_size:
                mCacheCheck.setChecked(!mCacheCheck.isChecked());
            case R.id.clean_tc_cache_check:
                isChecked = mCacheCheck.isChecked();
                totalSize += isChecked ? sizes[1] : -sizes[1];
                mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
                updateSelectAll(isChecked || mRubbishCheck.isChecked() || mOtherCheck.isChecked() || mFriendCheck.isChecked());
                setItemSelected(itemIds[1], isChecked);
                break;
            case R.id.clean_tc_other_size:
                mOtherCheck.setChecked(!mOtherCheck.isChecked());
            case R.id.clean_tc_other_check:
                isChecked = mOtherCheck.isChecked();
                totalSize += isChecked ? sizes[2] : -sizes[2];
                mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
                updateSelectAll(isChecked || mCacheCheck.isChecked() || mRubbishCheck.isChecked() || mFriendCheck.isChecked());
                setItemSelected(itemIds[2], isChecked);
                break;
            case R.id.clean_last_size:
                mFriendCheck.setChecked(!mFriendCheck.isChecked());
            case R.id.clean_last_check:
                isChecked = mFriendCheck.isChecked();
                totalSize += isChecked ? sizes[3] : -sizes[3];
                mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
                updateSelectAll(isChecked || mCacheCheck.isChecked() || mOtherCheck.isChecked() || mRubbishCheck.isChecked());
                setItemSelected(itemIds[3], isChecked);
                break;
            case R.id.clean_tc_totals_size:
                mTotalCheckView.setChecked(!mTotalCheckView.isChecked());
            case R.id.clean_tc_totals_check:
                isChecked = mTotalCheckView.isChecked();
                // Only unchecked rows are added, so already selected rows are not counted twice.
                // With sizes {10, 20, 30, 40} and rows 0 and 1 checked, totalSize goes from 30 to
                // 100; unchecking the total sets it to 0.
                if (isChecked) {
                    totalSize += mRubbishCheck.isChecked() ? 0 : sizes[0];
                    totalSize += mCacheCheck.isChecked() ? 0 : sizes[1];
                    totalSize += mOtherCheck.isChecked() ? 0 : sizes[2];
                    totalSize += mFriendCheck.isChecked() ? 0 : sizes[3];
                } else {
                    totalSize = 0;
                }
                mTotalSizeView.setText(SizeFormatter.format(totalSize).toString());
                // setChecked on each row fires OnCheckedChanged for the rows whose state changes,
                // which recolors their labels. It does not fire onViewClicked, so the row handlers
                // above do not run again.
                mRubbishCheck.setChecked(isChecked);
                mCacheCheck.setChecked(isChecked);
                mOtherCheck.setChecked(isChecked);
                mFriendCheck.setChecked(isChecked);
                updateSelectAll(isChecked);
                // Each setItemSelected call ends in refreshSizes(true). After this loop, the
                // labels and checks follow the groups' selected sizes.
                for (int itemId : itemIds) {
                    setItemSelected(itemId, isChecked);
                }
                break;
            case R.id.fast_clean:
                // Cleaning starts only when something is selected. The presenter builds the
                // dialog's items from the shared scanResults, in itemIds order.
                if (mTotalCheckView.isChecked()) {
                    cleanDialog.setItems(presenter.buildCleanItems(itemIds, scanResults));
                    cleanDialog.show();
                }
                break;
        }
    }

    /**
     * Runs for user taps and for setChecked calls alike. It only recolors a row's size label,
     * passing whether that row's size is 0 so an empty row gets the lighter color.
     */
    @OnCheckedChanged({ R.id.clean_tc_rubbish_check, R.id.clean_tc_cache_check, R.id.clean_tc_other_check, R.id.clean_last_check, R.id.clean_tc_totals_check }) public void OnCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (compoundButton == null) return;
        switch (compoundButton.getId()) {
            case R.id.clean_tc_rubbish_check:
                setSizeTextColor(mRubbishSize, isChecked, sizes[0] == 0);
                break;
            case R.id.clean_tc_cache_check:
                setSizeTextColor(mCacheSize, isChecked, sizes[1] == 0);
                break;
            case R.id.clean_tc_other_check:
                setSizeTextColor(mOtherSize, isChecked, sizes[2] == 0);
                break;
            case R.id.clean_last_check:
                setSizeTextColor(mFriendSize, isChecked, sizes[3] == 0);
                break;
            case R.id.clean_tc_totals_check:
                setSizeTextColor(mTotalSizeView, isChecked, false);
                break;
        }
    }

    /**
     * The fast-clean button's background follows the total check: the pressed style when something
     * is selected, the normal style otherwise.
     */
    private void updateSelectAll(boolean selected)
    {
        if (selected) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    @Override public void onDestroyView()
    {
        // The end listener is cleared before the views are torn down, so a running number
        // animation does not call back into this fragment. destroyed is set afterwards for the
        // listeners to read.
        if (mWaitCleanSize != null) mWaitCleanSize.setOnEnd(null);
        super.onDestroyView();
        destroyed = true;
    }

    @Override public void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                boolean granted = true;
                // An empty grantResults array leaves granted true, which starts the scan. Any
                // single denial finishes the activity instead.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    resetScan();
                } else {
                    tryExit();
                    getActivity().finish();
                }
                break;
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        paused = false;
        // Once scanning has finished, each resume rereads the selected sizes from scanResults, so
        // selection changes stored in the groups while away show up here.
        refreshSizes(scanFinished);
    }

    /**
     * Returns false and shows a tip while canGoBack is false. Otherwise it stops a running finish
     * animation, marks it inactive and returns true.
     */
    public boolean tryExit()
    {
        if (!canGoBack) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
            animationActive = false;
            mLottieAnimationView.cancelAnimation();
        }
        return true;
    }

    @Override public void showCleanAnimation()
    {
        // Reports one of two event ids, chosen by isWeChat. It then shows the animation overlay
        // and blocks back navigation until the listeners change canGoBack.
        ClickTracker.report(getContext(), isWeChat ? 106001 : 106006);
        mAnimationView.setVisibility(View.VISIBLE);
        animationActive = true;
        mLottieAnimationView.playAnimation();
        canGoBack = false;
    }

    /**
     * Does nothing until the scan has finished. Each row's size is its group's selected size,
     * while the label falls back to the group's full size when nothing is selected. For example, a
     * 4 MB group with 0 selected shows 4 MB in the light color with its box unchecked.
     */
    private void refreshSizes(boolean scanFinished)
    {
        if (!scanFinished) {
            return;
        }
        try {
            // A missing group keeps its old sizes[i]. The rising number shows cleanSize, the full
            // size of all groups, rather than the selected total.
            totalSize = 0L;
            long cleanSize = 0L;
            for (int i = 0; i < itemIds.length; i++) {
                CleanGroupItem item = scanResults.get(itemIds[i]);
                if (item != null) {
                    sizes[i] = item.getSelectedSize();
                    cleanSize += item.getTotalSize();
                }
                totalSize += sizes[i];
            }
            CleanGroupItem item = scanResults.get(itemIds[0]);
            if (item != null) {
                mRubbishSize.setText(SizeFormatter.format(sizes[0] == 0L ? item.getTotalSize() : sizes[0]).toString());
            }
            item = scanResults.get(itemIds[1]);
            if (item != null) {
                mCacheSize.setText(SizeFormatter.format(sizes[1] == 0L ? item.getTotalSize() : sizes[1]).toString());
            }
            item = scanResults.get(itemIds[2]);
            if (item != null) {
                mOtherSize.setText(SizeFormatter.format(sizes[2] == 0L ? item.getTotalSize() : sizes[2]).toString());
            }
            item = scanResults.get(itemIds[3]);
            if (item != null) {
                mFriendSize.setText(SizeFormatter.format(sizes[3] == 0L ? item.getTotalSize() : sizes[3]).toString());
            }
            SizeFormatter.FormattedSize r = SizeFormatter.format(totalSize);
            mTotalSizeView.setText(r.toString());
            mTotalCheckView.setChecked(totalSize > 0L);
            mRubbishCheck.setChecked(sizes[0] > 0L);
            mCacheCheck.setChecked(sizes[1] > 0L);
            mOtherCheck.setChecked(sizes[2] > 0L);
            mFriendCheck.setChecked(sizes[3] > 0L);
            setSizeTextColor(mRubbishSize, sizes[0] > 0L, sizes[0] == 0);
            setSizeTextColor(mCacheSize, sizes[1] > 0L, sizes[1] == 0);
            setSizeTextColor(mOtherSize, sizes[2] > 0L, sizes[2] == 0);
            setSizeTextColor(mFriendSize, sizes[3] > 0L, sizes[3] == 0);
            updateSelectAll(totalSize > 0L);
            r = SizeFormatter.format(cleanSize);
            mWaitCleanSize.setText(r.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the highlight color when checked. An unchecked row gets text_light if its size is 0 and
     * color_666666 otherwise.
     */
    private void setSizeTextColor(TextView textView, boolean checked, boolean zeroSize)
    {
        textView.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.common_highlight_text_color : (zeroSize ? R.color.text_light : R.color.color_666666)));
    }

    /**
     * true shows every size label and check box and hides the wheels; false does the reverse. The
     * final call after a scan passes totalSize != 0, so an empty result keeps the wheels.
     */
    private void setProgressVisible(boolean needRubbish)
    {
        mRubbishSize.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        mRubbishCheck.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        cleanRubbishProgress.setVisibility(needRubbish ? View.GONE : View.VISIBLE);
        mTotalSizeView.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(needRubbish ? View.GONE : View.VISIBLE);
        mCacheSize.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        mCacheCheck.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        cleanCacheProgress.setVisibility(needRubbish ? View.GONE : View.VISIBLE);
        mOtherSize.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        mOtherCheck.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        cleanOtherProgress.setVisibility(needRubbish ? View.GONE : View.VISIBLE);
        mFriendSize.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        mFriendCheck.setVisibility(needRubbish ? View.VISIBLE : View.GONE);
        cleanFriendProgress.setVisibility(needRubbish ? View.GONE : View.VISIBLE);
    }

    /**
     * The group is built on the calling thread and the UI work is posted to the main looper.
     * Callbacks that arrive after scanFinished are dropped, as are those that run while the
     * activity is gone or finishing.
     */
    @Override public void onItemScanned(final int itemId, ScanResult result)
    {

        if (!scanFinished) {
            final CleanGroupItem cleanItem = CleanItemFactory.create(result.data);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run()
                {
                    if (getActivity() != null && !getActivity().isFinishing()) {

                        // append with an id already present replaces its entry, so a repeated id
                        // does not raise the count checked below.
                        scanResults.append(itemId, cleanItem);
                        totalSize += cleanItem.getTotalSize();
                        showItemViews(itemId);
                        // Passes the group's full size as the sum to show. See updateItemSize for
                        // how that value reaches the total label.
                        updateItemSize(itemId, cleanItem.getTotalSize());
                        if (totalSize > DANGER_SIZE) {
                            mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
                        }

                        animateSizeChange(totalSize, 500);
                        LogUtil.debug(TAG, "subscribe cleanListData s...." + scanResults.size());
                        // Completion is counted by entries, not by ids. The last result switches
                        // the wheels to labels, recomputes all rows and, when nothing was found,
                        // marks allClear and plays the finish animation.
                        if (scanResults.size() == itemIds.length) {
                            ClickTracker.report(getActivity(), isWeChat ? 106030 : 106031);
                            scanFinished = true;
                            setProgressVisible(totalSize != 0L);
                            refreshSizes(scanFinished);
                            LogUtil.debug(TAG, "subscribe cleanListData mTotalSize...." + totalSize);
                            if (totalSize == 0L) {
                                allClear = true;
                                mAnimationView.setVisibility(View.VISIBLE);
                                animationActive = true;
                                mLottieAnimationView.playAnimation();
                                canGoBack = false;
                            }
                        }

                    }
                }
            });

        }

    }

    /**
     * Starts one ScanHub scan per id, each with its own callback object wrapping this fragment,
     * and resets pendingSize first.
     */
    public void scanItems(int[] itemIds)
    {
        pendingSize = 0L;
        for (int itemId : itemIds) {
            ScanHub.getInstance().scan(itemId, new ScanCallbackListener(this));
        }
    }

    /**
     * Collects the second scan's groups under result.itemId. When their count reaches
     * typeIds.length, it opens the result page; each id's scan is cancelled after its result is
     * stored.
     */
    @Override public void onItemLoaded(int itemId, ScanResult result)
    {
        CleanGroupItem cleanItem = CleanItemFactory.create(result.data);
        selectedResults.append(result.itemId, cleanItem);
        if (selectedResults.size() == typeIds.length) {
            Intent intent = new Intent(getContext(), CleanResultActivity.class);
            intent.putExtra("extra_from_type", isWeChat ? 1 : 0);
            startActivity(intent);
        }
        ScanHub.getInstance().cancel(itemId);
    }

    /**
     * The presenter maps cleanType to the ids of the second scan.
     */
    @Override public void loadTypeIds()
    {
        typeIds = presenter.getTypeIds(cleanType);
    }

    /**
     * Reveals the label and check box of one row as soon as its id arrives. Only ids 3, 8, 4 and 5
     * have cases; any other id leaves the views as they are.
     */
    private void showItemViews(int itemId)
    {
        switch (itemId) {
            case 8:
                mCacheSize.setVisibility(View.VISIBLE);
                mCacheCheck.setVisibility(View.VISIBLE);
                cleanCacheProgress.setVisibility(View.GONE);
                break;
            case 5:
                mFriendSize.setVisibility(View.VISIBLE);
                mFriendCheck.setVisibility(View.VISIBLE);
                cleanFriendProgress.setVisibility(View.GONE);
                break;
            case 3:
                mRubbishSize.setVisibility(View.VISIBLE);
                mRubbishCheck.setVisibility(View.VISIBLE);
                cleanRubbishProgress.setVisibility(View.GONE);
                break;
            case 4:
                mOtherSize.setVisibility(View.VISIBLE);
                mOtherCheck.setVisibility(View.VISIBLE);
                cleanOtherProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The totalSize here is the parameter, the group's own total, not the field. So the total
     * label and check show the passed sum, plus sizes[0] for row 0, until refreshSizes rewrites
     * them when the scan finishes.
     */
    private void updateItemSize(int itemId, long totalSize)
    {
        CleanGroupItem item = scanResults.get(itemId);
        if (item != null) {
            // Finds the row from the id's position in itemIds.
            int index = indexOf(itemIds, itemId);
            sizes[index] = item.getSelectedSize();
            SizeFormatter.FormattedSize r;
            switch (index) {
                case 0:
                    totalSize += sizes[0];
                    r = SizeFormatter.format(sizes[index] == 0L ? item.getTotalSize() : sizes[index]);
                    mRubbishSize.setText(r.toString());
                    setSizeTextColor(mRubbishSize, sizes[index] > 0L, sizes[index] == 0);
                    mRubbishCheck.setChecked(sizes[index] > 0L);
                    break;
                case 1:
                    r = SizeFormatter.format(sizes[index] == 0L ? item.getTotalSize() : sizes[index]);
                    mCacheSize.setText(r.toString());
                    setSizeTextColor(mCacheSize, sizes[index] > 0L, sizes[index] == 0);
                    mCacheCheck.setChecked(sizes[index] > 0L);
                    break;
                case 2:
                    r = SizeFormatter.format(sizes[index] == 0L ? item.getTotalSize() : sizes[index]);
                    mOtherSize.setText(r.toString());
                    setSizeTextColor(mOtherSize, sizes[index] > 0L, sizes[index] == 0);
                    mOtherCheck.setChecked(sizes[index] > 0L);
                    break;
                case 3:
                    r = SizeFormatter.format(sizes[index] == 0L ? item.getTotalSize() : sizes[index]);
                    mFriendSize.setText(r.toString());
                    setSizeTextColor(mFriendSize, sizes[index] > 0L, sizes[index] == 0);
                    mFriendCheck.setChecked(sizes[index] > 0L);
                    break;
            }
        }
        SizeFormatter.FormattedSize r = SizeFormatter.format(totalSize);
        mTotalSizeView.setText(r.toString());
        mTotalCheckView.setChecked(totalSize > 0L);
        updateSelectAll(totalSize > 0L);
    }

    /**
     * Part of the dialog listener interface; this fragment does nothing when cleaning is
     * cancelled.
     */
    @Override public void cancel()
    {

    }

    /**
     * Selects or clears a whole group: the group, each sub-item and each file get the full size or
     * 0, so the detail pages see the same choice. A missing group is ignored, and the rows are
     * then recomputed.
     */
    private void setItemSelected(int itemId, boolean selected)
    {
        CleanGroupItem item = scanResults.get(itemId);
        if (item == null) {
            return;
        }
        if (selected) {
            item.setSelectedSize(item.getTotalSize());
        } else {
            item.setSelectedSize(0L);
        }
        for (int j = 0; item.getSubItems() != null && j < item.getSubItems().size(); j++) {
            CleanSubItem subItem = item.getSubItems().valueAt(j);
            if (selected) {
                subItem.setSelectedSize(subItem.getTotalSize());
            } else {
                subItem.setSelectedSize(0L);
            }
            for (ScanFile file : subItem.getFiles()) {
                file.setSelect(selected);
            }
        }
        refreshSizes(true);
    }

    /**
     * Shows the view and spins it forever with a linear rate. The listener gets both the fragment
     * and the view.
     */
    public void playRotation(final View view, final int animId)
    {
        view.setVisibility(View.VISIBLE);
        Animation rotationAnim;
        rotationAnim = AnimationUtils.loadAnimation(getContext(), animId);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotationAnim);
        rotationAnim.setAnimationListener(new ViewAnimationListener(this, view));
    }

    /**
     * Skips the update while the number is still animating or when the target equals the last
     * animated size. Otherwise it posts the animation to the main looper.
     */
    private void animateSizeChange(final long size, final long duration)
    {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mWaitCleanSize != null) {
            mWaitCleanSize.setDuration(duration);

            Log.d(TAG, "setSizeAnim: " + size + "," + duration);
            if (!mWaitCleanSize.isRunning() && animatedSize != size) {
                Log.d(TAG, "setSizeAnim isRunning: " + size + "," + duration);

                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override public void run()
                    {
                        // Both ends are formatted on their own, so the start value uses the unit
                        // of animatedSize and the end value the unit of the new size. The
                        // displayed value is parsed with Float.valueOf.
                        SizeFormatter.FormattedSize targetSize = SizeFormatter.format(size);
                        SizeFormatter.FormattedSize fromSize = SizeFormatter.format(animatedSize);
                        mWaitCleanSize.setStartValue(Float.valueOf(fromSize.value));
                        if (!mWaitCleanUnit.getText().toString().equals(targetSize.unit.text)) {
                            // When the unit changes, one decimal place is used unless the unit
                            // label was still empty, which is the case on the first animation.
                            mWaitCleanSize.setDecimalPlaces(TextUtils.isEmpty(mWaitCleanUnit.getText().toString()) ? 0 : 1);
                            mWaitCleanUnit.setText(targetSize.unit.text);
                        }
                        mWaitCleanSize.setText(targetSize.value);
                        mWaitCleanSize.setEndValue(Float.valueOf(targetSize.value));
                        // The end listener receives the duration, and animatedSize is updated only
                        // after the animation starts.
                        mWaitCleanSize.setOnEnd(new SizeAnimEndListener(TencentCleanFragment.this, duration));
                        mWaitCleanSize.start();
                        animatedSize = size;
                    }
                });
            }
        }
    }

    /** The row of an item id: its position in itemIds, as WechatCleanFragment looks it up. */
    private static int indexOf(int[] ids, int id) {
        // Returns -1 when the id is not in the array.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) return i;
        }
        return -1;
    }

    // Static accessors for the listeners of this page.
    public static boolean isAnimationActive(TencentCleanFragment f) { return f.animationActive; }
    /**
     * Each setter returns the value it stored, like the assignment expression it wraps.
     */
    public static boolean setAnimationActive(TencentCleanFragment f, boolean v) { return f.animationActive = v; }
    public static int[] getItemIds(TencentCleanFragment f) { return f.itemIds; }
    public static boolean isWeChat(TencentCleanFragment f) { return f.isWeChat; }
    public static boolean isPaused(TencentCleanFragment f) { return f.paused; }
    public static boolean isAllClear(TencentCleanFragment f) { return f.allClear; }
    public static long getTotalSize(TencentCleanFragment f) { return f.totalSize; }
    // The names CleanActivity calls.
    public boolean cancelClean() { return tryExit(); }
    /**
     * Returns the current selected total.
     */
    public long getCleanSize() { return getTotalSize(); }
    public static boolean isDestroyed(TencentCleanFragment f) { return f.destroyed; }
    public static boolean isScanFinished(TencentCleanFragment f) { return f.scanFinished; }
    public static long setPendingSize(TencentCleanFragment f, long v) { return f.pendingSize = v; }
    public static long getPendingSize(TencentCleanFragment f) { return f.pendingSize; }
    /**
     * Lets the listeners run the same skip-or-animate logic as the private method.
     */
    public static void animateSizeChange(TencentCleanFragment f, long size, long duration) { f.animateSizeChange(size, duration); }
}
