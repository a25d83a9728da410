/*
 * Runs a cleaning screen that scans four file categories, shows each category's size with a
 * checkbox, lets the user change the selection and then starts a clean behind an animation.
 * initView builds the views and hides the sizes behind progress wheels. It then either asks for
 * storage permission or calls startScan, which issues one ScanHub scan per entry of types.
 * Category data sits in the static cacheInfos, keyed by type code, and the selected bytes sit in
 * sizes, indexed in the order of types. refreshSizes, updateType, selectType and the click
 * handlers all read and write these together. Helper classes such as CleanDataCallback and
 * CountUpTask get a reference to this fragment and reach its state through the static
 * read/write/call methods at the end of the class.
 */
package app.clean.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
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
import com.quatano.floatwindow.BasePresenter;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanSubItem;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.ScanFile;
import com.quatano.floatwindow.ScanHub;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.List;

/**
 * Implements the progress dialog's listener, so fast_clean can show the dialog and a confirm comes
 * back through onConfirmClean.
 */
public class WechatCleanFragment extends BaseMvpFragment implements CleanProgressDialog.CleanProgressDialogListener {

    public static final String TAG = WechatCleanFragment.class.getSimpleName();

    /**
     * Checkbox, size label and progress wheel per category; refreshSizes pairs sizes[0..3] with
     * rubbish, cache, other and friend in that order.
     */
    @BindView(R.id.clean_wx_rubbish_check)
    public CheckBox mRubbishCheck;
    @BindView(R.id.clean_wx_cache_check)
    public CheckBox mCacheCheck;
    @BindView(R.id.clean_wx_other_check)
    public CheckBox mOtherCheck;
    @BindView(R.id.clean_wx_friend_check)
    public CheckBox mFriendCheck;

    @BindView(R.id.clean_wx_rubbish_size)
    public TextView mRubbishSize;
    @BindView(R.id.clean_wx_cache_size)
    public TextView mCacheSize;
    @BindView(R.id.clean_wx_other_size)
    public TextView mOtherSize;
    @BindView(R.id.clean_wx_friend_size)
    public TextView mFriendSize;

    /**
     * Total row: the label shows totalSize, and setTotalChecked sets this box and the fast_clean
     * background together.
     */
    @BindView(R.id.clean_wx_totals_size)
    public TextView mTotalSizeView;
    @BindView(R.id.clean_wx_totals_check)
    public CheckBox mTotalCheckView;

    @BindView(R.id.fast_clean)
    public View mFastClean;

    /**
     * Animated number for the full scanned size; updateWaitSize sets its target and refreshSizes
     * sets its text.
     */
    @BindView(R.id.wait_clean_size)
    public RiseNumberTextView mWaitCleanSize;
    @BindView(R.id.wait_clean_unit)
    public TextView mWaitCleanUnit;

    @BindView(R.id.clean_wx_header)
    public HeaderView mHeaderView;

    @BindView(R.id.clean_bg)
    public View mCleanBG;
    @BindView(R.id.clean_anim_image)
    public ImageView mAnimImage;
    @BindView(R.id.animation_view)
    public View mAnimationView;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lottie_animation_stars)
    public LottieAnimationView mLottieAnimationStars;
    @BindView(R.id.clean_over_text)
    public TextView mCleanOverText;

    @BindView(R.id.clean_rubbish_progress)
    public PWheel cleanRubbishProgress;
    @BindView(R.id.clean_cache_progress)
    public PWheel cleanCacheProgress;
    @BindView(R.id.clean_other_progress)
    public PWheel cleanOtherProgress;
    @BindView(R.id.clean_friend_progress)
    public PWheel cleanFriendProgress;
    @BindView(R.id.clean_total_progress)
    public PWheel cleanTotalProgress;

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    public static final int LARGE_FILE_SIZE = 1024 * 1024 * 10; // 10M

    /**
     * Total Size.
     */
    public long totalSize;
    /**
     * extra size
     */
    public long extraSize;

    /**
     * Selected bytes per category, where sizes[i] belongs to types[i]; startScan allocates it, so
     * it is null until the first scan starts.
     */
    public long sizes[];

    /**
     * Static, keyed by type code (3, 8, 4, 5) and replaced with an empty map in every initView, so
     * a new view never reads categories from an earlier one.
     */
    public static SparseArray<CleanGroupItem> cacheInfos;
    /**
     * Replaced together with cacheInfos in initView.
     */
    public static SparseArray<CleanGroupItem> pendingInfos;

    /**
     * Set after super.onDestroyView; helpers read it through isDestroyed.
     */
    public boolean destroyed = false;

    // rubbish, cache, other, friend
    public int types[] = new int[]{3, 8, 4, 5};

    /**
     * startScan clears scanFinished, and helpers set it through setScanFinished. needRefresh
     * decides whether onResume recomputes sizes.
     */
    public boolean scanFinished = false;
    public boolean needRefresh = false;
    /**
     * onConfirmClean sets exitable to false, after which onBackPressed refuses with a toast.
     * animating is cleared when back cancels the animation.
     */
    public boolean exitable = true;
    public boolean animating = true;
    /**
     * Last value the wait-size counter showed; updateWaitSize skips posting a count-up when
     * waitSize already equals it.
     */
    public long displayedSize = 0;
    /**
     * Built once in initView and reused each time fast_clean is pressed.
     */
    public CleanProgressDialog cleanDialog;

    /**
     * Returns a fresh fragment with default field values; nothing from this instance carries over.
     */
    public WechatCleanFragment newInstance() {
        return new WechatCleanFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean;
    }

    /**
     * No presenter; the fragment drives the scan and its views itself.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Both maps are reset before any scan is started, because startScan runs later in this
        // method or after the permission result.
        cacheInfos = new SparseArray<>();
        pendingInfos = new SparseArray<>();
        mHeaderView.setup(R.string.clean_wx, R.string.clean_deep_wx, new CleanClickListener(this));
        // The host is told only when it is still alive and is a CleanHostActivity.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof CleanHostActivity) {
            ((CleanHostActivity) getActivity()).onScanPageShown();
        }
        // Animation JSON and its images load from the app's assets; CleanAnimListener3 gets this
        // fragment to react to the animation.
        mLottieAnimationView.setAnimation("special/data.json");
        mLottieAnimationView.setImageAssetsFolder("special/images/");
        mLottieAnimationView.addAnimatorListener(new CleanAnimListener3(this));
        cleanDialog = new CleanProgressDialog(getContext(), false);
        // With this as listener, confirming the dialog calls onConfirmClean.
        cleanDialog.setListener(this);
        // Sizes and checkboxes are hidden and the wheels shown until scan results arrive;
        // showTypeViews then reveals them one category at a time.
        setViewsVisible(false);
        startLoadingAnimation(mAnimImage, R.anim.clean_anim);
        // Request code 1001 is matched in onRequestPermissionsResult, which calls startScan when
        // both permissions are granted.
        if (!PermissionUtil.hasPermissions(getContext(),
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(getActivity(), permissions, 1001);
        } else {
            startScan();
        }
    }

    /**
     * Returns whether the screen may close. While a clean is running (exitable false) it shows a
     * tip and returns false.
     */
    public boolean onBackPressed() {
        if (!exitable) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        // animating is cleared before cancelAnimation, so any listener that reads isAnimating
        // during the cancel sees false.
        if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
            animating = false;
            mLottieAnimationView.cancelAnimation();
        }
        return true;
    }

    /**
     * A cancelled clean dialog leaves selection and sizes unchanged.
     */
    @Override
    public void cancel() {
        // do nothing.
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Spins the view endlessly at a constant speed. The view is made visible first, and
     * HideViewAnimListener gets the view so it can act on it when the animation ends.
     */
    public void startLoadingAnimation(View view, int animRes) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
        animation.setAnimationListener(new HideViewAnimListener(this, view));
    }

    /**
     * Each category row and the total row show either size and checkbox or the progress wheel,
     * never both; false shows the wheels.
     */
    private void setViewsVisible(boolean visible) {
        //rubbish
        mRubbishSize.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRubbishCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanRubbishProgress.setVisibility(visible ? View.GONE : View.VISIBLE);

        //total
        mTotalSizeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTotalCheckView.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanTotalProgress.setVisibility(visible ? View.GONE : View.VISIBLE);

        //cache
        mCacheSize.setVisibility(visible ? View.VISIBLE : View.GONE);
        mCacheCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanCacheProgress.setVisibility(visible ? View.GONE : View.VISIBLE);

        //other
        mOtherSize.setVisibility(visible ? View.VISIBLE : View.GONE);
        mOtherCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanOtherProgress.setVisibility(visible ? View.GONE : View.VISIBLE);

        //friend
        mFriendSize.setVisibility(visible ? View.VISIBLE : View.GONE);
        mFriendCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        cleanFriendProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Recomputes totalSize from scratch as the sum of selected sizes. A category that has no group
     * item yet keeps its old sizes[i]. The counter instead sums each group's full total. Example:
     * rubbish 500 total with 200 selected, other 300 with 300 selected, friend 100 with 0
     * selected, cache not scanned and sizes[1] 0; then sizes is {200, 0, 300, 0}, totalSize is 500
     * and the counter shows 900.
     */
    private void refreshSizes(boolean refresh) {
        // onResume passes needRefresh, so nothing happens unless a helper has set it.
        if (!refresh) {
            return;
        }
        try {
            totalSize = 0;
            long theWaitCleanSize = 0;

            int len = types.length;
            for (int i = 0; i < len; i++) {
                CleanGroupItem item = cacheInfos.get(types[i]);
                if (item == null) {
                    totalSize += sizes[i];
                    continue;
                }
                sizes[i] = item.getSelectedSize();
                theWaitCleanSize += item.getTotalSize();
                totalSize += sizes[i];
            }

            CleanGroupItem rubbish = cacheInfos.get(types[0]);
            if (rubbish != null) {
                // A label shows the selected bytes, or the category's full size when nothing is
                // selected; in the example the friend label reads 100 and its box is unchecked.
                mRubbishSize.setText(ByteFormatter.format(sizes[0] == 0 ? rubbish.getTotalSize() : sizes[0]).toString());
            }
            CleanGroupItem wxCache = cacheInfos.get(types[1]);
            if (wxCache != null) {
                mCacheSize.setText(ByteFormatter.format(sizes[1] == 0 ? wxCache.getTotalSize() : sizes[1]).toString());
            }
            CleanGroupItem wxOther = cacheInfos.get(types[2]);
            if (wxOther != null) {
                mOtherSize.setText(ByteFormatter.format(sizes[2] == 0 ? wxOther.getTotalSize() : sizes[2]).toString());
            }
            CleanGroupItem wxFriend = cacheInfos.get(types[3]);
            if (wxFriend != null) {
                mFriendSize.setText(ByteFormatter.format(sizes[3] == 0 ? wxFriend.getTotalSize() : sizes[3]).toString());
            }

            ByteFormatter.FormattedSize format = ByteFormatter.format(totalSize);
            mTotalSizeView.setText(format.toString());
            mTotalCheckView.setChecked(totalSize > 0);
            mRubbishCheck.setChecked(sizes[0] > 0);
            mCacheCheck.setChecked(sizes[1] > 0);
            mOtherCheck.setChecked(sizes[2] > 0);
            mFriendCheck.setChecked(sizes[3] > 0);

            // Here small is always the opposite of containData, so a category with nothing
            // selected always gets text_light.
            setSizeColor(mRubbishSize, sizes[0] > 0, sizes[0] == 0);
            setSizeColor(mCacheSize, sizes[1] > 0, sizes[1] == 0);
            setSizeColor(mOtherSize, sizes[2] > 0, sizes[2] == 0);
            setSizeColor(mFriendSize, sizes[3] > 0, sizes[3] == 0);

            setTotalChecked(totalSize > 0);

            ByteFormatter.FormattedSize waitCleanSize = ByteFormatter.format(theWaitCleanSize);
            // Only the number is set here; mWaitCleanUnit is not updated by this method.
            mWaitCleanSize.setText(waitCleanSize.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the results before the scans start, so helpers add into zeroed sizes. Each scan gets
     * its own CleanDataCallback bound to this fragment.
     */
    private void startScan() {
        scanFinished = false;
        sizes = new long[types.length];
        totalSize = 0;

        // start scan for files.
        for (int type : types) {
            ScanHub.getInstance().scan(type, new CleanDataCallback(this));
        }
    }

    /**
     * Counts every selected file across all scanned categories. Missing groups and null file lists
     * are skipped. An exception stops the count and returns what was counted so far. The reverse
     * walk does not change the result.
     */
    private int countSelected() {
        int count = 0;
        try {
            for (int i = 0; i < types.length; i++) {
                CleanGroupItem groupItem = cacheInfos.get(types[i]);
                if (groupItem == null) {
                    continue;
                }
                SparseArray<CleanSubItem> subCategories = groupItem.getSubItems();
                for (int j = subCategories.size() - 1; j >= 0; j--) {
                    List<ScanFile> scanFiles = subCategories.valueAt(j).getFiles();
                    if (scanFiles != null) {
                        for (ScanFile scanFile : scanFiles) {
                            if (scanFile.isSelect()) {
                                count++;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Keeps the total checkbox and the fast_clean background in step: checked uses the pressed
     * drawable, unchecked the normal one.
     */
    private void setTotalChecked(boolean checked) {
        if (checked) {
            mTotalCheckView.setChecked(true);
            mFastClean.setBackgroundResource(R.drawable.default_button_press);
        } else {
            mTotalCheckView.setChecked(false);
            mFastClean.setBackgroundResource(R.drawable.default_button_normal);
        }
    }

    /**
     * Highlight color when containData is true; otherwise text_light when small, else
     * color_666666.
     */
    private void setSizeColor(TextView view, boolean containData, boolean small) {
        view.setTextColor(ContextCompat.getColor(getContext(),
                containData ? R.color.common_highlight_text_color : small ? R.color.text_light : R.color.color_666666));
    }

    /**
     * Called by helpers through updateTypeOf once a category's results are in. It stores that
     * category's selected size, redraws its label, color and checkbox, and shows newTotalSize on
     * the total row. If the type has no group item, only the total row is updated.
     */
    private void updateType(int type, long newTotalSize) {
        CleanGroupItem item = cacheInfos.get(type);
        if (item != null) {
            // sizes follow the order of types, not the sorted keys of cacheInfos
            int typeIndex = cacheInfos.indexOfKey(type);
            for (int index = 0; index < types.length; index++) {
                if (types[index] == type) {
                    typeIndex = index;
                    break;
                }
            }
            sizes[typeIndex] = item.getSelectedSize();
            switch (type) {
                case 3:
                    // Only this rubbish branch adds its own selected size to newTotalSize; the
                    // other branches show the caller's value as passed.
                    newTotalSize += sizes[0];
                    mRubbishSize.setText(ByteFormatter.format(sizes[typeIndex] == 0 ? item.getTotalSize() : sizes[typeIndex]).toString());
                    setSizeColor(mRubbishSize, sizes[typeIndex] > 0, sizes[typeIndex] == 0);
                    mRubbishCheck.setChecked(sizes[typeIndex] > 0);
                    break;
                case 8:
                    mCacheSize.setText(ByteFormatter.format(sizes[typeIndex] == 0 ? item.getTotalSize() : sizes[typeIndex]).toString());
                    setSizeColor(mCacheSize, sizes[typeIndex] > 0, sizes[typeIndex] == 0);
                    mCacheCheck.setChecked(sizes[typeIndex] > 0);
                    break;
                case 4:
                    mOtherSize.setText(ByteFormatter.format(sizes[typeIndex] == 0 ? item.getTotalSize() : sizes[typeIndex]).toString());
                    setSizeColor(mOtherSize, sizes[typeIndex] > 0, sizes[typeIndex] == 0);
                    mOtherCheck.setChecked(sizes[typeIndex] > 0);
                    break;
                case 5:
                    mFriendSize.setText(ByteFormatter.format(sizes[typeIndex] == 0 ? item.getTotalSize() : sizes[typeIndex]).toString());
                    setSizeColor(mFriendSize, sizes[typeIndex] > 0, sizes[typeIndex] == 0);
                    mFriendCheck.setChecked(sizes[typeIndex] > 0);
                    break;
            }
        }

        ByteFormatter.FormattedSize format = ByteFormatter.format(newTotalSize);
        mTotalSizeView.setText(format.toString());
        mTotalCheckView.setChecked(newTotalSize > 0);
        setTotalChecked(newTotalSize > 0);
    }

    /**
     * Reveals one category's size and checkbox and hides its wheel once that category is ready;
     * unknown type codes change nothing.
     */
    private void showTypeViews(int type) {
        switch (type) {
            case 3:
                //rubbish
                mRubbishSize.setVisibility(View.VISIBLE);
                mRubbishCheck.setVisibility(View.VISIBLE);
                cleanRubbishProgress.setVisibility(View.GONE);
                break;
            case 8:
                //cache
                mCacheSize.setVisibility(View.VISIBLE);
                mCacheCheck.setVisibility(View.VISIBLE);
                cleanCacheProgress.setVisibility(View.GONE);
                break;
            case 4:
                //other
                mOtherSize.setVisibility(View.VISIBLE);
                mOtherCheck.setVisibility(View.VISIBLE);
                cleanOtherProgress.setVisibility(View.GONE);
                break;
            case 5:
                //friend
                mFriendSize.setVisibility(View.VISIBLE);
                mFriendCheck.setVisibility(View.VISIBLE);
                cleanFriendProgress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Selects or clears a whole category: the group, every sub item and every file flag.
     * refreshSizes(true) then rebuilds sizes, totalSize and all checkboxes from the new selection.
     * It does nothing for a category that has not been scanned.
     */
    private void selectType(int type, boolean select) {
        CleanGroupItem item = cacheInfos.get(type);
        if (item == null) return;

        if (select)
            item.setSelectedSize(item.getTotalSize());
        else
            item.setSelectedSize(0L);

        for (int i = 0; (item.getSubItems() != null && i < item.getSubItems().size()); i++) {
            CleanSubItem subItem = item.getSubItems().valueAt(i);
            if (select)
                subItem.setSelectedSize(subItem.getTotalSize());
            else
                subItem.setSelectedSize(0L);
            List<ScanFile> files = subItem.getFiles();
            for (ScanFile file : files) {
                file.setSelect(select);
            }
        }
        refreshSizes(true);
    }

    /**
     * Nothing runs once the activity is gone or finishing. The counter's target is always updated,
     * but a new CountUpTask is posted on the main looper only when the counter is idle and its
     * shown value differs. Example: displayedSize 0 and waitSize 2048 posts a task; a second call
     * with 2048 during the count only moves the target.
     */
    private void updateWaitSize(final long waitSize, final long totalWaitSize) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mWaitCleanSize != null) {
            mWaitCleanSize.setTargetNumber(totalWaitSize);
            if (!mWaitCleanSize.isRunning() && displayedSize != waitSize) {
                new Handler(getActivity().getMainLooper())
                        .post(new CountUpTask(this, waitSize, totalWaitSize));
            }
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Recolors the matching label and changes no selection. The total row passes small as false,
     * so an unchecked total uses color_666666.
     */
    @OnCheckedChanged({R.id.clean_wx_rubbish_check, R.id.clean_wx_cache_check, R.id.clean_wx_other_check,
            R.id.clean_wx_friend_check, R.id.clean_wx_totals_check})
    public void OnCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button == null) {
            return;
        }
        switch (button.getId()) {
            case R.id.clean_wx_rubbish_check:
                setSizeColor(mRubbishSize, isChecked, sizes[0] == 0);
                break;
            case R.id.clean_wx_cache_check:
                setSizeColor(mCacheSize, isChecked, sizes[1] == 0);
                break;
            case R.id.clean_wx_other_check:
                setSizeColor(mOtherSize, isChecked, sizes[2] == 0);
                break;
            case R.id.clean_wx_friend_check:
                setSizeColor(mFriendSize, isChecked, sizes[3] == 0);
                break;
            case R.id.clean_wx_totals_check:
                setSizeColor(mTotalSizeView, isChecked, false);
                break;
        }
    }

    /**
     * Tapping a size label toggles its checkbox and falls through to the checkbox case. A tap on
     * the checkbox itself has already toggled it by the time this click runs.
     */
    @OnClick({R.id.clean_wx_rubbish_size, R.id.clean_wx_rubbish_check,
            R.id.clean_wx_cache_size, R.id.clean_wx_cache_check,
            R.id.clean_wx_other_size, R.id.clean_wx_other_check,
            R.id.clean_wx_friend_size, R.id.clean_wx_friend_check, R.id.wx_clean_other,
            R.id.wx_clean_cache, R.id.wx_clean_friend, R.id.clean_wx_totals_check,
            R.id.clean_wx_totals_size, R.id.fast_clean, 2131296350, 2131296434})
    public void onViewClicked(View view) {
        // Built up front and used only by the three detail cases, which pass extra_index 0 for
        // cache, 1 for other and 2 for friend.
        Intent intent = new Intent(getActivity(), CleanDetailActivity.class);
        switch (view.getId()) {
            case R.id.clean_wx_other_size:
                mOtherCheck.setChecked(!mOtherCheck.isChecked());
            case R.id.clean_wx_other_check:
                boolean isCheckedClickOther = mOtherCheck.isChecked();
                // A quick update of totalSize by the category's size. Example: totalSize 500 and
                // sizes[2] 300 unchecked shows 200. selectType then recomputes totalSize and the
                // labels through refreshSizes.
                totalSize += isCheckedClickOther ? sizes[2] : -sizes[2];
                mTotalSizeView.setText(ByteFormatter.format(totalSize).toString());
                // The total stays checked while any category box is still checked.
                boolean checkedOther = isCheckedClickOther || mCacheCheck.isChecked()
                        || mRubbishCheck.isChecked() || mFriendCheck.isChecked();
                setTotalChecked(checkedOther);

                selectType(4, isCheckedClickOther);
                break;
            case R.id.clean_wx_friend_size:
                mFriendCheck.setChecked(!mFriendCheck.isChecked());
            case R.id.clean_wx_friend_check:
                boolean isCheckedClickFriend = mFriendCheck.isChecked();
                totalSize += isCheckedClickFriend ? sizes[3] : -sizes[3];
                mTotalSizeView.setText(ByteFormatter.format(totalSize).toString());
                boolean checkedFriend = isCheckedClickFriend || mCacheCheck.isChecked() ||
                        mOtherCheck.isChecked() || mRubbishCheck.isChecked();
                setTotalChecked(checkedFriend);

                selectType(5, isCheckedClickFriend);
                break;
            case R.id.clean_wx_cache_size:
                mCacheCheck.setChecked(!mCacheCheck.isChecked());
            case R.id.clean_wx_cache_check:
                boolean isCheckedClickCache = mCacheCheck.isChecked();
                totalSize += isCheckedClickCache ? sizes[1] : -sizes[1];
                mTotalSizeView.setText(ByteFormatter.format(totalSize).toString());
                boolean checkedCache = isCheckedClickCache || mRubbishCheck.isChecked() ||
                        mOtherCheck.isChecked() || mFriendCheck.isChecked();
                setTotalChecked(checkedCache);

                selectType(8, isCheckedClickCache);
                break;
            case R.id.clean_wx_rubbish_size:
                mRubbishCheck.setChecked(!mRubbishCheck.isChecked());
            case R.id.clean_wx_rubbish_check:
                boolean isCheckedClickTrash = mRubbishCheck.isChecked();
                totalSize += isCheckedClickTrash ? sizes[0] : -sizes[0];
                mTotalSizeView.setText(ByteFormatter.format(totalSize).toString());
                boolean checkedTrash = isCheckedClickTrash || mCacheCheck.isChecked() ||
                        mOtherCheck.isChecked() || mFriendCheck.isChecked();
                setTotalChecked(checkedTrash);

                selectType(3, isCheckedClickTrash);
                break;
            case R.id.clean_wx_totals_size:
                mTotalCheckView.setChecked(!mTotalCheckView.isChecked());
            case R.id.clean_wx_totals_check:
                // Checking the total adds the sizes of categories that were unchecked; unchecking
                // sets it to 0. The four selectType calls then rebuild everything, and the last
                // refreshSizes decides the final values.
                boolean isCheckedClickTotal = mTotalCheckView.isChecked();
                if (isCheckedClickTotal) {
                    totalSize += mRubbishCheck.isChecked() ? 0 : sizes[0];
                    totalSize += mCacheCheck.isChecked() ? 0 : sizes[1];
                    totalSize += mOtherCheck.isChecked() ? 0 : sizes[2];
                    totalSize += mFriendCheck.isChecked() ? 0 : sizes[3];
                } else {
                    totalSize = 0;
                }

                mTotalSizeView.setText(ByteFormatter.format(totalSize).toString());

                mRubbishCheck.setChecked(isCheckedClickTotal);
                mCacheCheck.setChecked(isCheckedClickTotal);
                mOtherCheck.setChecked(isCheckedClickTotal);
                mFriendCheck.setChecked(isCheckedClickTotal);
                setTotalChecked(isCheckedClickTotal);

                selectType(3, isCheckedClickTotal);
                selectType(8, isCheckedClickTotal);
                selectType(4, isCheckedClickTotal);
                selectType(5, isCheckedClickTotal);
                break;

            case R.id.wx_clean_other:
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 1);
                startActivity(intent);
                break;
            case R.id.wx_clean_friend:
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 2);
                startActivity(intent);
                break;
            case R.id.wx_clean_cache:
                intent.putExtra("extra_from_type", 1);
                intent.putExtra("extra_index", 0);
                startActivity(intent);
                break;
            // Ignored unless the total is checked. Otherwise the dialog shows how many files are
            // selected and waits for confirm or cancel.
            case R.id.fast_clean:
                if (!mTotalCheckView.isChecked()) {
                    break;
                }
                int selectCount = countSelected();
                cleanDialog.setFileCount(selectCount);
                cleanDialog.show();
                break;
        }
    }

    /**
     * After the event is logged, the overlay is shown and the animation plays. exitable turns
     * false, so back is refused until a helper resets it through setExitable.
     */
    @Override
    public void onConfirmClean() {
        CleanStatistics.onEvent(getContext(), 106001);
        mAnimationView.setVisibility(View.VISIBLE);
        animating = true;
        mLottieAnimationView.playAnimation();
        exitable = false;
    }

    /**
     * Recomputes sizes on return only if needRefresh was set, for example after changes made in
     * the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSizes(needRefresh);
    }

    /**
     * Only request 1001 is handled. A single denial leads to onBackPressed and finishing the
     * activity. An empty grantResults array finds no denial and so starts the scan.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1001) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                startScan();
                return;
            }
            onBackPressed();
            getActivity().finish();
        }
    }

    /**
     * The counter's end listener is removed before the view is torn down, so it cannot fire into a
     * destroyed view; destroyed is set last.
     */
    @Override
    public void onDestroyView() {
        if (null != mWaitCleanSize) {
            mWaitCleanSize.setOnEnd(null);
        }
        super.onDestroyView();
        destroyed = true;
    }

    /**
     * Static readers and writers give helper classes access to this fragment's state. Each writer
     * returns the value it stored, so it can be used inside an expression.
     */
    public static boolean readAnimating(WechatCleanFragment fragment) {
        return fragment.animating;
    }

    public static long readTotalSize(WechatCleanFragment fragment) {
        return fragment.totalSize;
    }

    public static long readExtraSize(WechatCleanFragment fragment) {
        return fragment.extraSize;
    }

    public static boolean readDestroyed(WechatCleanFragment fragment) {
        return fragment.destroyed;
    }

    public static long readDisplayedSize(WechatCleanFragment fragment) {
        return fragment.displayedSize;
    }

    public static boolean readScanFinished(WechatCleanFragment fragment) {
        return fragment.scanFinished;
    }

    public static boolean readNeedRefresh(WechatCleanFragment fragment) {
        return fragment.needRefresh;
    }

    public static boolean writeAnimating(WechatCleanFragment fragment, boolean animating) {
        fragment.animating = animating;
        return animating;
    }

    public static long writeTotalSize(WechatCleanFragment fragment, long totalSize) {
        fragment.totalSize = totalSize;
        return totalSize;
    }

    public static long writeDisplayedSize(WechatCleanFragment fragment, long displayedSize) {
        fragment.displayedSize = displayedSize;
        return displayedSize;
    }

    /**
     * Forward to the private view and size methods so helpers can call them with a fragment
     * reference.
     */
    public static void callSetViewsVisible(WechatCleanFragment fragment, boolean visible) {
        fragment.setViewsVisible(visible);
    }

    public static void callRefreshSizes(WechatCleanFragment fragment, boolean refresh) {
        fragment.refreshSizes(refresh);
    }

    public static boolean writeExitable(WechatCleanFragment fragment, boolean exitable) {
        fragment.exitable = exitable;
        return exitable;
    }

    public static long writeExtraSize(WechatCleanFragment fragment, long extraSize) {
        fragment.extraSize = extraSize;
        return extraSize;
    }

    public static boolean writeScanFinished(WechatCleanFragment fragment, boolean scanFinished) {
        fragment.scanFinished = scanFinished;
        return scanFinished;
    }

    public static boolean writeNeedRefresh(WechatCleanFragment fragment, boolean needRefresh) {
        fragment.needRefresh = needRefresh;
        return needRefresh;
    }

    public static void callShowTypeViews(WechatCleanFragment fragment, int type) {
        fragment.showTypeViews(type);
    }

    public static void callUpdateType(WechatCleanFragment fragment, int type, long newTotalSize) {
        fragment.updateType(type, newTotalSize);
    }

    public static void callUpdateWaitSize(WechatCleanFragment fragment, long waitSize, long totalWaitSize) {
        fragment.updateWaitSize(waitSize, totalWaitSize);
    }


    // The names the helper classes call the accessors above by.
    public static boolean isAnimating(WechatCleanFragment f) { return readAnimating(f); }
    /**
     * Each alias only forwards to the matching read, write or call method above.
     */
    public static boolean setAnimating(WechatCleanFragment f, boolean v) { return writeAnimating(f, v); }
    public static long getTotalSize(WechatCleanFragment f) { return readTotalSize(f); }
    public static long setTotalSize(WechatCleanFragment f, long v) { return writeTotalSize(f, v); }
    public static long getExtraSize(WechatCleanFragment f) { return readExtraSize(f); }
    public static long setExtraSize(WechatCleanFragment f, long v) { return writeExtraSize(f, v); }
    public static boolean isDestroyed(WechatCleanFragment f) { return readDestroyed(f); }
    public static boolean isScanFinished(WechatCleanFragment f) { return readScanFinished(f); }
    public static boolean setScanFinished(WechatCleanFragment f, boolean v) { return writeScanFinished(f, v); }
    public static boolean isNeedRefresh(WechatCleanFragment f) { return readNeedRefresh(f); }
    public static boolean setNeedRefresh(WechatCleanFragment f, boolean v) { return writeNeedRefresh(f, v); }
    public static boolean setExitable(WechatCleanFragment f, boolean v) { return writeExitable(f, v); }
    public static void applyViewsVisible(WechatCleanFragment f, boolean v) { callSetViewsVisible(f, v); }
    public static void refreshSizesOf(WechatCleanFragment f, boolean v) { callRefreshSizes(f, v); }
    public static void showTypeViewsOf(WechatCleanFragment f, int type) { callShowTypeViews(f, type); }
    public static void updateTypeOf(WechatCleanFragment f, int type, long size) { callUpdateType(f, type, size); }
    public static void updateWaitSizeOf(WechatCleanFragment f, long size, long total) { callUpdateWaitSize(f, size, total); }
    /**
     * Same result and side effects as onBackPressed, including the toast and the animation cancel.
     */
    public boolean canExit() { return onBackPressed(); }
}
