/*
 * Drives the home screen of a storage-cleaning app. It shows a rubbish-size counter, thumbnail
 * cards for similar pictures and compressible images, a big-file summary, two menus, and a bottom
 * button that walks through the cleaning features in a fixed order. HomeFunctionPresenter loads
 * menus and data and calls back through the HomeContract view methods, while scan progress arrives
 * as ScanEvent objects on TimingAdManager's observable. Each feature opens with a REQUEST_* code,
 * and onActivityResult sets a per-instance done flag and adds up the cleaned bytes. Storage
 * permission gates most features, and a single Handler message whose what is DELAY paces ad
 * display across the lifecycle callbacks.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.ArticleItem;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CacheScanner;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.ClickUtil;
import com.quatano.floatwindow.CloudManager;
import com.quatano.floatwindow.CoreMenuAdapter;
import com.quatano.floatwindow.DisplayUtil;
import com.quatano.floatwindow.EventStream;
import com.quatano.floatwindow.FileScanManager;
import com.quatano.floatwindow.FunctionItemBuilder;
import com.quatano.floatwindow.HomeAdManager;
import com.quatano.floatwindow.HomeContract;
import com.quatano.floatwindow.HomeFunctionPresenter;
import com.quatano.floatwindow.ImageLoader;
import com.quatano.floatwindow.LifecycleEvent;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.MoreMenuAdapter;
import com.quatano.floatwindow.NetworkUtil;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.PrivacyDialog;
import com.quatano.floatwindow.PrivacyState;
import com.quatano.floatwindow.RandomUtil;
import com.quatano.floatwindow.ResultConsumer;
import com.quatano.floatwindow.RouterBuilder;
import com.quatano.floatwindow.ScanEvent;
import com.quatano.floatwindow.ScanItem;
import com.quatano.floatwindow.ScanResultCache;
import com.quatano.floatwindow.SettingsLauncher;
import com.quatano.floatwindow.StoragePermissions;
import com.quatano.floatwindow.TaskExecutor;
import com.quatano.floatwindow.ThreadUtil;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.WeChatCleaner;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.mvp2.widget.smoothscroller.SmoothRecycleView;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The fragment is also its own HomeContract.HomeViewActions view, so the presenter calls straight
 * back into the public open* and set* methods further down.
 */
public class HomeFragment extends BaseMvpFragment<HomeFunctionPresenter, HomeContract.HomeViewActions> implements HomeContract.HomeViewActions {

    /**
     * These codes are passed to requestPermissions. onRequestPermissionsResult maps each one back
     * to the feature that asked for it: through startCleanByPermissionCode while permission is
     * still missing, or through handleCleanAction once it is granted. They are kept apart from the
     * REQUEST_* activity codes below.
     */
    private static final int REQUEST_CLEAN_BY_PERMISSION_CODE = 1003;
    private static final int REQUEST_MEMORY_BY_PERMISSION_CODE = 10003;
    private static final int REQUEST_CPU_COOL_BY_PERMISSION_CODE = 10004;
    private static final int REQUEST_BATTERY_BY_PERMISSION_CODE = 10005;
    private static final int REQUEST_CLEAN_WX_BY_PERMISSION_CODE = 10006;
    private static final int REQUEST_CLEAN_QQ_BY_PERMISSION_CODE = 10007;
    private static final int REQUEST_SHORT_VIDEO_BY_PERMISSION_CODE = 10008;
    private static final int REQUEST_UNINSTALL_BY_PERMISSION_CODE = 10009;
    /**
     * Used only for the storage request made after the privacy dialog. It is the one code that
     * runs logPermissionResults, and it has no case in handleCleanAction.
     */
    private static final int REQUEST_INIT_BY_PERMISSION_CODE = 10001;

    private static final int REQUEST_FILE_MANAGER_BY_PERMISSION_CODE = 10010;

    private static final int REQUEST_SAMLL_VIDEO_BY_PERMISSION_CODE = 10015;

    private static final int REQUEST_WX_BIG_FILE_CLEAN_PERMISSION_CODE = 10016;

    private static final int REQUEST_ZIP_BY_PERMISSION_CODE = 10017;

    private static final int REQUEST_SIMILAR_PIC_BY_PERMISSION_CODE = 10018;

    private static final int REQUEST_APP_PACKAGE_BY_PERMISSION_CODE = 10019;

    private static final int REQUEST_WX_VIDEO_BY_PERMISSION_CODE = 10020;

    private static final int REQUEST_WX_FILE_VOICE_BY_PERMISSION_CODE = 10021;


    /**
     * These are activity-result codes for the feature screens. The same numbers also arrive as
     * ScanEvent codes in observeCleanEvents, where the ranges 1101–1105 and 1108–1112 are
     * forwarded to presenter.handleScanEvent, so renumbering or adding a value inside those ranges
     * changes which events the presenter sees.
     */
    public static final int REQUEST_FILE_MANAGER = 1101;
    public static final int REQUEST_MEMORY = 1102;
    public static final int REQUEST_RUBBISH = 1103;
    public static final int REQUEST_WX = 1104;
    public static final int REQUEST_SHORT_VIDEO = 1105;
    public static final int REQUEST_UNINSTALL = 1106;
    public static final int REQUEST_QQ = 1107;
    public static final int REQUEST_CPU_COOL = 1108;
    public static final int REQUEST_BATTERY = 1109;
    public static final int REQUEST_NETWORK = 1110;
    public static final int REQUEST_VIRUS_SCAN = 1111;
    public static final int REQUEST_DEEP_CLEAN = 1112;
    public static final int REQUEST_BIG_FILE = 1113;
    public static final int REQUEST_SIMILAR_PICTURE = 1114;
    public static final int REQUEST_APP_PACKAGE = 1115;
    public static final int REQUEST_WX_VIDEO = 1116;
    public static final int REQUEST_FILE_VOICE = 1117;
    public static final int REQUEST_ZIP = 1118;
    public static final int REQUEST_CACHE_CLEAN = 1119;
    /**
     * onActivityResult reads these extras from the result intent. EXTRA_CLEAN_DATA adds bytes to
     * mCleanDataSize, EXTRA_SHOW_INTERSTITIAL_AD triggers the interstitial and the result
     * recommendation, and EXTRA_TO_FUN, compared against TO_FUN_MEMORY or TO_FUN_NET, chains a
     * second feature after a rubbish clean.
     */
    public static final String EXTRA_CLEAN_DATA = "extra_clean_data";
    public static final String EXTRA_TO_FUN = "extra_to_fun";
    public static final String EXTRA_SHOW_INTERSTITIAL_AD = "extra_show_interstitial_ad";
    public static final String TO_FUN_MEMORY = "TO_FUN_MEMORY";
    public static final String TO_FUN_NET = "TO_FUN_NET";

    /**
     * EXTRA_DELETE_BIG_FILE decides whether a file-manager result shows a recommendation;
     * EXTRA_BIG_FILE_CLEANED is not read in this class.
     */
    public static final String EXTRA_DELETE_BIG_FILE = "is_delete_big_file";
    public static final String EXTRA_BIG_FILE_CLEANED = "is_big_file_cleaned";


    public static final String TO_FUN_PERMISSION = "TO_FUN_PERMISSION";
    /**
     * The long suffix on the last factor matters. 2 * 1024 * 1024 is the int 2,097,152, and
     * multiplying it by 1024L widens the result to 2,147,483,648. An all-int product of 2^31 would
     * wrap to a negative number instead. The maximum evaluates the same way to 4,294,967,296, and
     * refreshRubbishTotal draws mSize from this range.
     */
    public static final long RUBBISH_RANDOM_MIN = 2 * 1024 * 1024 * 1024L;
    public static final long RUBBISH_RANDOM_MAX = 4 * 1024 * 1024 * 1024L;

    /**
     * A boolean extra on the host activity's intent. When it is set, initData opens memory boost
     * with auto-clean on.
     */
    public static final String EXTRA_FROM_APP_WIDGET = "from_app_widget_key";

    /**
     * A string posted on TimingAdManager's String observable. observeHomeAd schedules the ad timer
     * only when it receives exactly this value.
     */
    public static final String SHOW_HOME_TIMING_AD_KEY = "show_home_timing_ad";


    /**
     * The arguments bundle is left empty because the fragment reads its inputs from the host
     * activity's intent, in initView and initData.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * ButterKnife fills these from the views of the layout that getLayoutId names. They must stay
     * non-private so its generated binder can assign them.
     */
    @BindView(R.id.home_header)
    public HeaderView homeHeader;
    @BindView(R.id.layout_rubbish_content)
    public RelativeLayout layoutRubbishContent;
    @BindView(R.id.anim_top_img)
    public ImageView mAnimTopImg;
    @BindView(R.id.anim_bottom_img)
    public ImageView mAnimBottomImg;
    @BindView(R.id.img_clean_result)
    public ImageView mImageCleanResult;
    @BindView(R.id.clean_tip)
    public TextView mCleanTip;
    @BindView(R.id.home_rubbish_details)
    public TextView mRubbishDetails;
    @BindView(R.id.tv_rubbish_size)
    public RiseNumberTextView tvRubbishSize;
    @BindView(R.id.tv_rubbish_size_label)
    public TextView tvRubbishSizeLabel;
    @BindView(R.id.iv_article_icon)
    public ImageView ivArticleIcon;
    @BindView(R.id.tv_to_clean)
    public TextView tvToClean;
    @BindView(R.id.layout_theme)
    public RelativeLayout layoutTheme;
    @BindView(R.id.home_fun_bg)
    public View funBg;
    @BindView(R.id.rv_core_menu)
    public RecyclerView rvCoreMenu;
    @BindView(R.id.rv_tool_menu)
    public RecyclerView rvMoreMenu;
    @BindView(R.id.ll_menu)
    public LinearLayout llMenu;
    @BindView(R.id.rv_Articles)
    public SmoothRecycleView rvArticles;
    @BindView(R.id.rl_articles)
    public RelativeLayout rlArticles;
    @BindView(R.id.iv_rubbish_anim)
    public ImageView ivRubbishAnim;
    @BindView(R.id.clean_bg)
    public ImageView mCleanBg;

    @BindView(R.id.layout_similar_img_group)
    public View mLayoutSimilarImgGroup;


    @BindView(R.id.similar_img1)
    public ImageView mSimilarImg1;

    @BindView(R.id.similar_img2)
    public ImageView mSimilarImg2;

    @BindView(R.id.similar_img3)
    public ImageView mSimilarImg3;

    @BindView(R.id.similar_img4)
    public ImageView mSimilarImg4;

    @BindView(R.id.zip_img_size)
    public View mZipImgSize;

    @BindView(R.id.zip_img_tag)
    public View mZipImgTag;

    @BindView(R.id.zip_size)
    public TextView mZipSize;

    @BindView(R.id.layout_similar_img_more)
    public View mLayoutSimilarImg4;

    @BindView(R.id.similar_img_more)
    public TextView mSimilarNum;

    @BindView(R.id.zip_img_more)
    public TextView mZipImgMore;


    @BindView(R.id.similar_size)
    public TextView mSimilarSize;

    @BindView(R.id.big_file_desc)
    public TextView mBigFileDesc;

    @BindView(R.id.home_bottom_text)
    public TextView mBottomText;

    @BindView(R.id.home_bottom_button)
    public TextView mBottomButton;

    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    /**
     * CoreMenuAdapter keeps this exact list instance, so setCoreMenuItems clears and refills it in
     * place. Assigning a new list here would leave the adapter showing the old items.
     */
    public List<FunctionItemBuilder> coreMenuItems = new ArrayList<>();
    public CoreMenuAdapter coreMenuAdapter;
    public MoreMenuAdapter moreMenuAdapter;
    /**
     * Chooses the clean-button drawable in updateCleanButtonBackground. It is false while a scan
     * runs or permission is missing, and true once showCleanResult runs.
     */
    public boolean isHealthy = true;
    /**
     * The last number given to the rise animation, in the unit shown by tvRubbishSizeLabel.
     * refreshRubbishTotal starts the next rise from it when that unit has not changed.
     */
    public float lastRubbishValue = 0;

    public List<ArticleItem> articles = new ArrayList<>();

    /**
     * animateRubbishTotal compares the new target with this value to skip a rise to a number that
     * is already shown; helper classes read it through getDisplayedSize.
     */
    public long displayedSize = 0L;
    /**
     * Only set and read through the static setScanning and isScanning accessors.
     */
    public boolean scanning = false;

    /**
     * Loaded once in initScaleAnimation and reused; startButtonAnimation does nothing while it is
     * still null.
     */
    public Animation scaleAnimation;
    /**
     * The resource id of the animation startViewAnimation last started; a repeat call with the
     * same id is ignored.
     */
    public int lastAnimId;

    /**
     * Used as the Handler message's what, not as a time. Every sendEmptyMessageDelayed call passes
     * it as what with a separate delay, and cancelDelayedMessages removes what 1000, so the two
     * match only while this stays 1000.
     */
    public final int DELAY = 1000;

    /**
     * Bound to the main looper, so its messages are handled on the UI thread; HomeAdHandler
     * receives this fragment when it is constructed.
     */
    public Handler mHandler = new HomeAdHandler(this, Looper.getMainLooper());

    /**
     * Rubbish size in bytes shown on the counter. refreshRubbishTotal picks it at random and
     * persists it under random_rubbish_size_key, and it is also passed to openRubbishClean and
     * used in the exit-guide title.
     */
    public long mSize;
    public boolean mAdShow;

    /**
     * mLoadAd true marks an ad flow as pending: onResume then skips scheduling, and onShow and
     * onPause leave mLoadHomeAd set. mLoadHomeAd lets loadHomeAd run once until it is reset.
     * mAgreenPrivacy records that dismissPrivacyDialog closed the dialog. mShowAd and
     * mShowGuidView, set through the static setters, stop the dismiss listener from marking
     * privacy handled on its own.
     */
    public boolean mLoadAd, mShowAd, mLoadHomeAd, mAgreenPrivacy;
    public boolean mShowGuidView;
    /**
     * Created on the first showPrivacyDialog call that finds agreement missing, then reused by
     * later calls.
     */
    public PrivacyDialog mPrivacyDialog;
    /**
     * Makes the first onResume skip homeHeader.resume; every later resume calls it.
     */
    public boolean mIsFirstResume = true;
    /**
     * onHide clears it and onShow sets it; onResume schedules the ad timer only while it is true.
     */
    public boolean visible = true;
    /**
     * True while the privacy dialog is up or the startup storage request is outstanding, and
     * initData and onResume skip the ad timer during that time. The dismiss listener and a granted
     * permission result clear it.
     */
    public boolean mRequestPermission = false;

    /**
     * Running total of cleaned bytes. It grows from EXTRA_CLEAN_DATA in onActivityResult and from
     * the sizes carried by REQUEST_BIG_FILE scan events, and updateBottomText shows it once it is
     * above zero.
     */
    public long mCleanDataSize;

    //用于首页推荐或者功能菜单图标的显示
    public boolean wx_clean = false;//微信清理
    /**
     * These flags start false, apart from the two that initView may preset. onActivityResult sets
     * each one when its feature returns RESULT_OK. startNextCleanStep, updateBottomText,
     * isAllCleanDone and buildExitGuideItem read them.
     */
    public boolean qq_clean = false;//qq清理
    public boolean str_video = false;//短视频
    public boolean uninstall_clean = false;//卸载残留
    public boolean similar_pic = false;//相似照片
    public boolean big_file = false;//大文件
    public boolean voice = false;//语音
    public boolean wx_video = false;//微信视频
    public boolean app_packet = false;//应用安装包
    public boolean deep_clean = false;//深度清理
    public boolean memory = false;//内存加速
    public boolean rubbish_clean = false;//垃圾扫描
    public boolean net = false;//网络加速
    public boolean powersave = false;//省电管家
    public boolean mCPU = false;//CPU降温


    /**
     * Loads both menus only while the header's right view is shown, and hides that view in the
     * same step. The right view therefore acts as a one-shot flag, so the call from each onResume
     * reloads nothing after the first. SettingsLauncher.canShowMenu must also agree.
     */
    private void initCoreMenu() {
        if (!SettingsLauncher.canShowMenu(getContext())) {
            return;
        }

        if (homeHeader != null) {
            if (homeHeader.isRightShown()) {
                homeHeader.setRightVisibility(View.GONE);
                presenter.loadCoreMenu(getContext());
                presenter.loadMoreMenu(getContext());

                Log.e(TAG, "每次执行initCoreMenu");
            }
        }

    }

    /**
     * Does something only when the host is HomeActivity; with any other host the call has no
     * effect.
     */
    private void notifyHostActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.refreshNewsTab();
        }
    }

    /**
     * AnimationEndListener receives this fragment. The listener has to be attached before
     * startButtonAnimation starts the animation, or the end of that run would go unheard.
     */
    private void initScaleAnimation() {
        scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.but_scale);
        scaleAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    private void observeCleanEvents() {

        // Every ScanEvent posted to TimingAdManager reaches this subscriber, and events are
        // dropped while the activity is missing or finishing. The checks below run in order and
        // each one returns, so a code is handled by the first branch that matches it.
        TimingAdManager.getInstance().toObservable(ScanEvent.class).subscribe((ResultConsumer<ScanEvent>) scanRubbishEvent -> {

            if (null == getActivity() || getActivity().isFinishing()) {
                return;
            }

            if (null == scanRubbishEvent) {
                return;
            }

            int code = scanRubbishEvent.getCode();

            // These plain scan codes only make the presenter reload the core menu.
            if (code == 3 || code == 4 || code == 5 || code == 8) {
                presenter.loadCoreMenu(getContext());
                return;
            }

            // The similar-picture card refreshes both for scan code 12 and for
            // REQUEST_SIMILAR_PICTURE (1114).
            if (code == 12 || code == REQUEST_SIMILAR_PICTURE) {
                showSimilarPictures();
                return;
            }

            // Code 27 is the same key that startBigFileClean checks with hasScanResult. Here it
            // rewrites the description with the formatted size, or with the plain text when the
            // size is zero or below.
            if (code == 27) {
                if (mBigFileDesc != null) {
                    long size = WeChatCleaner.getBigFileSize();
                    if (size > 0) {
                        mBigFileDesc.setText(getString(R.string.header_big_file_desc1, ByteFormatter.format(size).getText()));
                    } else {
                        mBigFileDesc.setText(getString(R.string.header_big_file_desc));
                    }

                }
                return;
            }

            // Code 28 and REQUEST_ZIP (1118) both refresh the zip card.
            if (code == 28 || code == REQUEST_ZIP) {
                showZipSize();
                return;
            }

            // Restarts both scans after clearing ScanResultCache and resetting CleanItemFactory,
            // in the same order that onRequestPermissionsResult uses after a grant.
            if (code == REQUEST_CACHE_CLEAN) {
                ScanResultCache.clear();
                CleanItemFactory.reset();
                CleanScanManager.getInstance().startScan();
                FileScanManager.getInstance().startScan();
                return;
            }

            // A big-file event marks big_file as done. It adds to mCleanDataSize and refreshes the
            // bottom text only when it carries a non-zero size.
            if (code == REQUEST_BIG_FILE) {
                big_file = true;
                if (scanRubbishEvent.getSize() != 0) {
                    mCleanDataSize = mCleanDataSize + scanRubbishEvent.getSize();
                    updateBottomText();
                }
                return;
            }

            // Only 1101–1105 and 1108–1112 reach the presenter. REQUEST_UNINSTALL (1106),
            // REQUEST_QQ (1107) and the codes from 1113 up that no earlier branch took are
            // ignored. For example, 1110 (REQUEST_NETWORK) goes to handleScanEvent, while 1115
            // does nothing.
            if ((code >= REQUEST_FILE_MANAGER && code <= REQUEST_SHORT_VIDEO)
                    || (code >= REQUEST_CPU_COOL && code <= REQUEST_DEEP_CLEAN)) {
                presenter.handleScanEvent(code);
            }
        });
    }

    /**
     * Runs once per reset of mLoadHomeAd, because the flag is set before the ad calls. onShow and
     * onPause clear it again only when no ad load is pending, that is, when mLoadAd is false.
     */
    private void loadHomeAd() {
        Log.e("Home", String.valueOf(mLoadHomeAd));
        if (mLoadHomeAd) {
            return;
        }
        mLoadHomeAd = true;
        HomeAdManager.hideAd(getActivity(), presenter.getHomeAdId());
        HomeAdManager.showAd(getActivity(), presenter.getHomeAdId(), false, new HomeAdCallback(this));
    }

    /**
     * Needs llMenu to be bound. FunBgHeightRunnable runs 300 ms later on that view's message queue
     * and receives this fragment.
     */
    private void postMenuRefresh() {
        llMenu.postDelayed(new FunBgHeightRunnable(this), 300);
    }

    private void observeHomeAd() {

        // A non-empty string passes only when HomeAdManager.isAdEnabled accepts the presenter's ad
        // interval. After that, only SHOW_HOME_TIMING_AD_KEY schedules the timer, and any other
        // string is ignored.
        TimingAdManager.getInstance().toObservable(String.class).subscribe((ResultConsumer<String>) s -> {
            Log.e("Home", "home ad onOthreActivityResult.....");
            if (!TextUtils.isEmpty(s) && HomeAdManager.isAdEnabled(presenter.getAdInterval())) {
                if (SHOW_HOME_TIMING_AD_KEY.equals(s)) {
                    //显示定时广告
                    scheduleAdInterval();
                }
            }
        });
    }

    /**
     * mAgreenPrivacy must be set before dismiss(). The dismiss listener runs on dismissal and
     * checks it, so the listener then skips its own setHandled call and event 101046.
     */
    private void dismissPrivacyDialog() {
        PrivacyState.setHandled(getActivity(), true);
        mAgreenPrivacy = true;
        mPrivacyDialog.dismiss();
    }

    /**
     * Removes only pending messages whose what is 1000, and every message this class posts to
     * mHandler uses DELAY (1000) as its what.
     */
    private void cancelDelayedMessages() {
        mHandler.removeMessages(1000);
    }

    private void startButtonAnimation() {
        if (tvToClean != null) {
            if (scaleAnimation != null) {
                tvToClean.startAnimation(scaleAnimation);
            }
        }
    }

    /**
     * Replaces the counter with the result image. isResultShown picks one of two states. When it
     * is true, the image keeps zero margins, the button's scale animation is cleared and the
     * button offers a rubbish scan. When it is false, the image becomes 170 dp square with a 10 dp
     * bottom margin and the button offers the speed-up. In both states isHealthy becomes true and
     * the label text is emptied, so the next refreshRubbishTotal treats the unit as new.
     */
    private void showCleanResult() {
        boolean isAlreadyCleaned = AdLoader.get(getContext()).getCleanState().isResultShown();
        setRubbishViewsVisible(false);
        mCleanTip.setText(isAlreadyCleaned ? R.string.clean_result_more_action : R.string.make_the_phone_faster);
        layoutRubbishContent.setVisibility(View.GONE);
        if (isAlreadyCleaned) {
            tvToClean.clearAnimation();
            RelativeLayout.LayoutParams buler = (RelativeLayout.LayoutParams) mImageCleanResult.getLayoutParams();
            buler.setMargins(0, 0, 0, 0);
            mImageCleanResult.setLayoutParams(buler);
        } else if (getActivity() != null) {
            RelativeLayout.LayoutParams buler = (RelativeLayout.LayoutParams) mImageCleanResult.getLayoutParams();
            buler.height = buler.width = DisplayUtil.dp2px(getActivity(), 170);
            buler.setMargins(0, 0, 0, DisplayUtil.dp2px(getActivity(), 10));
            mImageCleanResult.setLayoutParams(buler);
        }
        mImageCleanResult.setImageResource(isAlreadyCleaned ? R.drawable.clean_result_icon : R.drawable.supre_speed);
        ivRubbishAnim.clearAnimation();
        ivRubbishAnim.setVisibility(View.GONE);
        isHealthy = true;
        updateCleanButtonBackground();
        tvToClean.setText(isAlreadyCleaned ? R.string.home_label_scan_rubbish : R.string.spure_speed);
        tvRubbishSizeLabel.setText("");
        // Asks CloudManager for an update unless the CLOUD_DISABLE_ALL_KEY preference is true; the
        // preference defaults to false.
        if (!PrefsUtil.getBoolean(context, "CLOUD_DISABLE_ALL_KEY", false)) {
            CloudManager.get(context).update(true, 0);
        }
    }

    /**
     * Queues a DELAY message after presenter.getAdInterval() milliseconds. It does not remove a
     * message that is already queued.
     */
    private void scheduleAdInterval() {
        Log.e("Home", "home ad showHomeIntervalsAd.....");
        mHandler.sendEmptyMessageDelayed(DELAY, presenter.getAdInterval());
    }

    /**
     * Returns early once onDestroyView has set tvToClean to null.
     */
    private void updateCleanButtonBackground() {
        if (tvToClean == null) {
            return;
        }
        if (isHealthy) {
            tvToClean.setBackgroundResource(R.drawable.home_clean_button_healthy_bottom);
        } else {
            tvToClean.setBackgroundResource(R.drawable.home_clean_button_bottom);
        }
    }

    /**
     * When the isAgree preference is false or missing, the dialog is shown with mRequestPermission
     * set and the ad message removed, so onResume does not restart the timer behind it. Agreement
     * is stored only when the dialog is dismissed, and every dismissal leads on to the storage
     * request. When isAgree is already true, privacy is only marked as handled.
     */
    private void showPrivacyDialog() {
        boolean agree = PrefsUtil.getBoolean(getActivity(), "isAgree");
        if (!agree) {
            if (mPrivacyDialog == null) {
                mPrivacyDialog = new PrivacyDialog(getActivity());
            }
            mPrivacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // 开启定时广告
                    scheduleAdInterval();
                    // Cleared before requestStoragePermission, which sets it again if storage
                    // permission is still missing.
                    mRequestPermission = false;
                    PrefsUtil.put(getActivity(), "isAgree", true);
                    requestStoragePermission();
                    // The listener marks privacy handled and logs the event only when nothing else
                    // closed the dialog: not dismissPrivacyDialog, and neither the ad flag nor the
                    // guide flag.
                    if (!mAgreenPrivacy && !mShowAd && !mShowGuidView) {
                        PrivacyState.setHandled(getActivity(), true);
                        CleanStatistics.onEvent(getActivity(), 101046);
                    }
                }
            });
            CleanStatistics.onEvent(getActivity(), 101039);
            mPrivacyDialog.setActionListener(new CleanDialogListener(this));

            mRequestPermission = true;
            cancelDelayedMessages();
            mPrivacyDialog.show();
        } else {
            PrivacyState.setHandled(getActivity(), true);
        }
    }

    /**
     * A single switch for the rubbish counter group. The counter views and the animated background
     * follow isVisible, while the result image and the tip take the opposite state. The circle
     * animation is cleared on every call and restarted only when showing, so repeated calls never
     * leave a stale animation running.
     */
    private void setRubbishViewsVisible(boolean isVisible) {
        tvRubbishSizeLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        layoutRubbishContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mAnimTopImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mAnimBottomImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ivRubbishAnim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mCleanBg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mCleanBg.clearAnimation();
        if (isVisible) {
            Animation shaking = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_clean_circle);
            mCleanBg.startAnimation(shaking);
        }
        mImageCleanResult.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mCleanTip.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * When permission is missing, the request goes out under REQUEST_INIT_BY_PERMISSION_CODE and
     * the ad timer is held until onRequestPermissionsResult reschedules it.
     */
    private void requestStoragePermission() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            mRequestPermission = true;
            requestPermissions(StoragePermissions.PERMISSIONS, REQUEST_INIT_BY_PERMISSION_CODE);
            cancelDelayedMessages();
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Follows the storage-gated opener pattern. Without permission, it shows the presenter's guide
     * under REQUEST_APP_PACKAGE when guides are enabled, and otherwise requests permission under
     * REQUEST_APP_PACKAGE_BY_PERMISSION_CODE. handleCleanAction maps that code back here after a
     * grant.
     */
    private void startAppPackageClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.app_package_clean_title, REQUEST_APP_PACKAGE, REQUEST_APP_PACKAGE);
            } else {
                requestPermissionWithCode(REQUEST_APP_PACKAGE_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(getContext(), 101055);
        Intent intent = new Intent();
        intent.putExtra("is_show_loading_anim", true);
        intent.setClass(getContext(), AppPackageCleanActivity.class);
        PageRouter.startForResult(getContext(), intent, REQUEST_APP_PACKAGE);
    }

    /**
     * Follows the same gate as startAppPackageClean, with REQUEST_WX_VIDEO for the guide and
     * REQUEST_WX_VIDEO_BY_PERMISSION_CODE for the direct request.
     */
    private void startWxVideoClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.wx_clean_video_clean, REQUEST_WX_VIDEO, REQUEST_WX_VIDEO);
            } else {
                requestPermissionWithCode(REQUEST_WX_VIDEO_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(getContext(), 101012);
        Intent intent = new Intent(getContext(), VideoManagerActivity2.class);
        intent.putExtra("is_show_loading_anim", true);
        PageRouter.startForResult(getContext(), intent, REQUEST_WX_VIDEO);
    }


    /**
     * There are two routes. If the rubbish was cleaned but its result was never shown, the
     * combined clean page opens with operation 2205 and a speed-up figure that RandomUtil picks
     * between 10 and 20. Otherwise the rubbish clean opens with auto-clean on and the current
     * mSize.
     */
    private void startQuickClean() {
        boolean isAlreadyCleaned = AdLoader.get(getContext()).getCleanState().isRubbishCleaned();
        boolean isAlreadyDisplayed = AdLoader.get(getContext()).getCleanState().isResultShown();

        if (isAlreadyCleaned && !isAlreadyDisplayed) {
            CleanStatistics.onEvent(getActivity(), 101060);
            RouterBuilder.getInstance().build("/clean/clean/complex").with("whereEnter", TAG).with("operation_type", 2205).with("operation_type_is_loading_key", true).with("powerful_acceleration_size", RandomUtil.randomInt(10, 20)).noInterceptor().navigate();
            return;
        }
        openRubbishClean("", true, mSize);
    }


    /**
     * Has no guide branch: without permission it always requests it directly, and
     * handleCleanAction calls this method again once permission is granted.
     */
    private void startSimilarPictureClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            requestPermissionWithCode(REQUEST_SIMILAR_PIC_BY_PERMISSION_CODE);
            return;
        }
        CleanStatistics.onEvent(getContext(), 101054);
        Intent intent = new Intent(getContext(), SameImgActivity.class);
        intent.putExtra("is_show_loading_anim", true);
        PageRouter.startForResult(getContext(), intent, REQUEST_SIMILAR_PICTURE);
    }


    /**
     * Uses the same direct permission request as startSimilarPictureClean, under
     * REQUEST_ZIP_BY_PERMISSION_CODE.
     */
    private void startZipClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            requestPermissionWithCode(REQUEST_ZIP_BY_PERMISSION_CODE);
            return;
        }
        CleanStatistics.onEvent(getContext(), 101058);
        Intent intent = new Intent(getContext(), CompressPicturesActivity.class);
        PageRouter.startForResult(getContext(), intent, REQUEST_ZIP);
    }


    /**
     * Past the permission gate it picks a page. The combined clean page in its best state opens,
     * for result REQUEST_BIG_FILE, when big files were already cleaned or when scan 27 has
     * finished and found nothing. Otherwise BigFileActivity opens without a request code, so no
     * REQUEST_BIG_FILE result comes back from that route.
     */
    private void startBigFileClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.header_big_file, REQUEST_BIG_FILE, REQUEST_BIG_FILE);
            } else {
                requestPermissionWithCode(REQUEST_WX_BIG_FILE_CLEAN_PERMISSION_CODE);
            }
            return;
        }

        CleanStatistics.onEvent(getContext(), 101053);
        boolean f = AdLoader.get(getContext()).getCleanState().isBigFileCleaned();
        long size = WeChatCleaner.getBigFileSize();
        // Example: a big-file size of 0 with scan 27 finished opens the best-state page, while a
        // size of 0 before scan 27 has a result opens BigFileActivity.
        if (f || (size <= 0 && CleanScanManager.getInstance().hasScanResult(27))) {
            RouterBuilder.getInstance().build("/clean/clean/complex").with("whereEnter", TAG).with("IS_BEST_STATE", true).with("operation_type", 2206).noInterceptor().navigate(getActivity(), REQUEST_BIG_FILE);
        } else {
            Intent bigFileIntent = new Intent(getContext(), BigFileActivity.class);
            PageRouter.start(getContext(), bigFileIntent);
        }

    }


    /**
     * Follows the same permission gate as the other openers, with REQUEST_FILE_VOICE for the guide
     * and REQUEST_WX_FILE_VOICE_BY_PERMISSION_CODE for the direct request.
     */
    private void startFileVoiceClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.file_manager_voice, REQUEST_FILE_VOICE, REQUEST_FILE_VOICE);
            } else {
                requestPermissionWithCode(REQUEST_WX_FILE_VOICE_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(getContext(), 101013);
        Intent audioIntent = new Intent(getContext(), AudioManagerActivity2.class);
        audioIntent.putExtra("is_show_loading_anim", true);
        PageRouter.startForResult(getContext(), audioIntent, REQUEST_FILE_VOICE);
    }


    /**
     * The all-done text needs ten flags, which is three more than isAllCleanDone checks
     * (deep_clean, big_file and similar_pic). Otherwise the cleaned total shows once it is above
     * zero. With some flags still false and nothing cleaned yet, the texts set in initData stay.
     */
    private void updateBottomText() {
        if (rubbish_clean && memory && deep_clean && wx_clean && str_video && big_file && similar_pic && net && powersave && mCPU) {
            mBottomText.setText(R.string.home_bottom_text3);
            mBottomButton.setText(R.string.home_bottom_button3);
        } else if (mCleanDataSize > 0) {
            String s = getString(R.string.home_bottom_text2, ByteFormatter.format(mCleanDataSize).toString());
            mBottomText.setText(s);
            mBottomButton.setText(R.string.home_bottom_button2);
        }
    }

    /**
     * Skipped while the activity is missing or finishing. The size text comes from getSimilarSize
     * and is emptied at zero or below. The thumbnails come from scan repository key 12 on
     * MainApplication, so the application object must be a MainApplication. With no items, the
     * whole card is hidden.
     */
    private void showSimilarPictures() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            long size = WeChatCleaner.getSimilarSize();
            if (size > 0) {
                mSimilarSize.setText(ByteFormatter.format(size).getText());

            } else {
                mSimilarSize.setText("");
            }
            BaseApplication mainApplication = BaseApplication.getInstance();
            List<ScanItem> scanItems = ((MainApplication) mainApplication).getScanComponent().getScanRepository().getScanItems(12);
            if (scanItems != null && scanItems.size() > 0) {
                long count = scanItems.size();
                mLayoutSimilarImgGroup.setVisibility(View.VISIBLE);
                // All four thumbnails and the "more" badge are hidden first, so a shorter list
                // than last time leaves no stale image visible.
                mSimilarImg1.setVisibility(View.INVISIBLE);
                mSimilarImg2.setVisibility(View.INVISIBLE);
                mSimilarImg3.setVisibility(View.INVISIBLE);
                mSimilarImg4.setVisibility(View.INVISIBLE);
                mLayoutSimilarImg4.setVisibility(View.INVISIBLE);
                // Fills at most four slots and breaks at the list size. With two items, slots 1
                // and 2 load the first two paths and slots 3 and 4 stay invisible.
                for (int i = 0; i < 4; i++) {
                    if (i >= count) {
                        break;
                    }
                    if (i == 0) {
                        mSimilarImg1.setVisibility(View.VISIBLE);
                        ImageLoader.with(this.context).load(scanItems.get(i).getPath()).into(mSimilarImg1);
                    } else if (i == 1) {
                        mSimilarImg2.setVisibility(View.VISIBLE);
                        ImageLoader.with(this.context).load(scanItems.get(i).getPath()).into(mSimilarImg2);
                    } else if (i == 2) {
                        mSimilarImg3.setVisibility(View.VISIBLE);
                        ImageLoader.with(this.context).load(scanItems.get(i).getPath()).into(mSimilarImg3);
                    } else if (i == 3) {
                        mSimilarImg4.setVisibility(View.VISIBLE);
                        ImageLoader.with(this.context).load(scanItems.get(i).getPath()).into(mSimilarImg4);
                    }
                }
                // The label shows the total count, not the remainder: with 7 items, four
                // thumbnails appear and the label reads + 7.
                if (count > 4) {
                    mLayoutSimilarImg4.setVisibility(View.VISIBLE);
                    mSimilarNum.setText("+ " + count);
                }
                return;
            }
            mLayoutSimilarImgGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The size text is emptied at zero or below. A positive count swaps the size icon and tag for
     * a "+ count" badge, and a count of zero brings back the icon and tag and hides the badge.
     */
    private void showZipSize() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            long zipSize = WeChatCleaner.getZipSize(context);
            int zipCount = WeChatCleaner.getZipCount(context);
            if (zipSize > 0) {
                mZipSize.setText(ByteFormatter.format(zipSize).getText());
            } else {
                mZipSize.setText("");
            }
            if (zipCount > 0) {
                mZipImgSize.setVisibility(View.GONE);
                mZipImgTag.setVisibility(View.GONE);
                mZipImgMore.setVisibility(View.VISIBLE);
                mZipImgMore.setText("+ " + zipCount);
            } else {
                mZipImgSize.setVisibility(View.VISIBLE);
                mZipImgTag.setVisibility(View.VISIBLE);
                mZipImgMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    /**
     * Sets up the header, the menus and the hidden article list, then handles the host intent and
     * the privacy dialog. It uses getActivity() without a null check, so it has to run while the
     * fragment is attached.
     */
    @Override
    public void initView() {


        // wx_clean and qq_clean start true when CacheScanner reports the matching app missing, so
        // startNextCleanStep and the exit guide skip those steps for this instance.
        wx_clean = !CacheScanner.isWeChatInstalled(getContext());

        qq_clean = !CacheScanner.isQqInstalled(getContext());


        homeHeader.showPermissionHeader(com.qq.e.R.string.app_name, new HomeClickListener(this));
        homeHeader.getHeaderTitle().setTextSize(18);

        // The core menu is a two-column grid over coreMenuItems, and the article list stays hidden
        // until setArticles receives a non-empty list.
        rvCoreMenu.setLayoutManager(new GridLayoutManager(context, 2));
        coreMenuAdapter = new CoreMenuAdapter(context, R.layout.item_home_core_menu, coreMenuItems);
        rvCoreMenu.setAdapter(coreMenuAdapter);


        rlArticles.setVisibility(View.GONE);

        rvMoreMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMoreMenu.setItemAnimator(new DefaultItemAnimator());
        moreMenuAdapter = new MoreMenuAdapter(getActivity());
        moreMenuAdapter.setOnItemActionListener(new DialogActionCallback(this));
        rvMoreMenu.setAdapter(moreMenuAdapter);
        // handleIntent posts its work 200 ms later, so showPrivacyDialog runs before
        // NoticeIntentRunnable does.
        handleIntent(getActivity().getIntent(), true);
        showPrivacyDialog();
    }


    /**
     * On becoming visible, it resumes the header, resets the one-shot home-ad guard when no ad
     * load is pending, and queues the ad timer. Any exception, including one from homeHeader, is
     * printed and swallowed.
     */
    public void onShow() {
        try {
            if (homeHeader != null) {
                homeHeader.resume(getActivity());
                visible = true;
                if (!mLoadAd) {
                    mLoadHomeAd = false;
                }
                scheduleAdInterval();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The mirror of onShow: it pauses the header, hides the home ad and cancels the timer. If
     * homeHeader is null, pause throws before visible changes and the exception is swallowed.
     */
    public void onHide() {
        try {
            homeHeader.pause();
            visible = false;
            HomeAdManager.hideAd(getActivity(), presenter.getHomeAdId());
            cancelDelayedMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks mSize and then either shows the clean result or animates the counter towards it. The
     * button is re-enabled here after showScanStart disabled it.
     */
    @Override
    public void refreshRubbishTotal(long total, boolean isAnim) {
        // 重新随机垃圾扫描数量
        if (AdLoader.get(getContext()).getCleanState().shouldRefreshRubbishSize()) {
            // A new value between RUBBISH_RANDOM_MIN and RUBBISH_RANDOM_MAX is drawn only when the
            // clean state asks for a refresh; otherwise the saved value is reused, falling back to
            // 0 when nothing was saved.
            mSize = RandomUtil.randomLong(RUBBISH_RANDOM_MIN, RUBBISH_RANDOM_MAX);
            AdLoader.get(getContext()).getCleanState().markRubbishSizeRefreshed();
            PrefsUtil.put(getActivity(), "random_rubbish_size_key", mSize);
        } else {
            mSize = PrefsUtil.getLong(getActivity(), "random_rubbish_size_key", 0L);
        }
        CleanStatistics.onEvent(context, 101042);
        LogUtil.info("CleanManager", "refreshRubbishTotal......." + mSize);
        tvToClean.setEnabled(true);
        // Once the rubbish is cleaned, only the result view shows and no counter animation starts.
        if (AdLoader.get(getContext()).getCleanState().isRubbishCleaned()) {
            showCleanResult();
            return;
        }
        ByteFormatter.FormattedSize formattedSize = ByteFormatter.formatSize(mSize);
        // formatSize splits the bytes into a number string and a unit; Float.valueOf throws
        // NumberFormatException if that string is not a plain number.
        float numSize = Float.valueOf(formattedSize.value);
        String label = formattedSize.unit.label;
        tvRubbishSizeLabel.setVisibility(View.VISIBLE);

        // Picks the start of the rise. An empty label takes the new unit and starts from 0. The
        // same unit as before starts from the previous target, so going from 2.5 to 3.1 in the
        // same unit rises from 2.5. A different unit starts from 1.
        float lastRubbishValue = 0;//初始值为0
        if (TextUtils.isEmpty(tvRubbishSizeLabel.getText().toString())) {
            tvRubbishSizeLabel.setText(label);
        }else {
            if (label.equals(tvRubbishSizeLabel.getText().toString())) {
                lastRubbishValue = this.lastRubbishValue;
            } else {
                lastRubbishValue = 1f;
            }
        }

        // Stored before the animation starts, so a second call during the rise compares against
        // this target rather than against the number on screen.
        this.lastRubbishValue = numSize;
        animateRubbishTotal(mSize, numSize, label, lastRubbishValue, isAnim);
    }

    /**
     * Reveals the counter group and starts a 3-second rise, but only when none is already running.
     * RubbishNumberListener receives the target, its unit label and isAnim.
     */
    private void animateRubbishTotal(long size, float numSize, String label, float lastRubbishValue, boolean isAnim) {
        mRubbishDetails.setVisibility(View.INVISIBLE);
        setRubbishViewsVisible(true);
        if (tvRubbishSize != null && !tvRubbishSize.isRunning()) {
            // displayedSize is a long compared with a float, so a fractional target such as 2.5
            // never matches it; a zero target always animates.
            if (displayedSize != numSize || numSize == 0.0f) {
                tvRubbishSize.startRise(lastRubbishValue, numSize, 3000, new RubbishNumberListener(this, numSize, isAnim, label));
            }
        }
    }

    /**
     * NoticeIntentRunnable handles the intent 200 ms later on ThreadUtil's delayed post, not
     * during this call.
     */
    public void handleIntent(Intent intent, boolean initData) {
        ((MainApplication) BaseApplication.getInstance()).isInBackground();
        ThreadUtil.postDelayed(new NoticeIntentRunnable(this, intent), 200);
    }

    /**
     * 开启View动画
     *
     * @param animId 动画Id
     */
    public void startViewAnimation(View view, int animId) {
        LogUtil.debug("startAnim 1 ", "animId:" + animId + ",mLastAnimId:" + lastAnimId);
        // lastAnimId starts at 0, which no generated resource id equals, so the first call always
        // runs. After that, a call with the same id does nothing.
        if (lastAnimId == animId) return;
        LogUtil.debug("startAnim 2 ", "animId:" + animId + ",mLastAnimId:" + lastAnimId);
        lastAnimId = animId;

        view.clearAnimation();//停止之前正在执行的动画
        Animation shaking = AnimationUtils.loadAnimation(getContext(), animId);
        shaking.setInterpolator(new LinearInterpolator());
        view.startAnimation(shaking);// 启动
    }

    /**
     * Puts the screen into its scanning state: an unhealthy button, an empty counter and label, a
     * disabled button, and the fast rotation. The fast rotation replaces the slow one because the
     * ids differ, and refreshRubbishTotal later re-enables the button.
     */
    @Override
    public void showScanStart() {
        isHealthy = false;
        updateCleanButtonBackground();
        tvRubbishSize.setText("");
        tvRubbishSizeLabel.setText("");
        mRubbishDetails.setVisibility(View.INVISIBLE);
        tvToClean.setText(R.string.home_label_scan_now);
        tvToClean.setEnabled(false);
        LogUtil.debug("startAnim ", " startScanPre ");
        startViewAnimation(ivRubbishAnim, R.anim.fast_rotate);
    }

    /**
     * Starts the presenter, then starts both scans if storage permission is already granted.
     * Without permission it shows the scan-rubbish button in its unhealthy state. It then sets the
     * default bottom texts, starts observing scan and ad events, fills the zip and similar-picture
     * cards, and arms the first ad timer.
     */
    @Override
    public void initData() {
        presenter.init();
        LogUtil.debug("startAnim ", " initData ");
        startViewAnimation(ivRubbishAnim, R.anim.rotate);
        // The empty label makes the first refreshRubbishTotal start the rise from 0.
        tvRubbishSizeLabel.setText("");//初始为空
        if (PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
            CleanScanManager.getInstance().startScan();
            FileScanManager.getInstance().startScan();
        } else {
            isHealthy = false;
            tvToClean.setText(R.string.home_label_scan_rubbish);
            setRubbishViewsVisible(false);
            updateCleanButtonBackground();
        }
        presenter.loadData();
        mBottomText.setText(R.string.home_bottom_text1);
        mBottomButton.setText(R.string.home_bottom_button1);

        initScaleAnimation();
        startButtonAnimation();
        observeCleanEvents();
        showZipSize();
        showSimilarPictures();

        // mLoadAd is set first and cleared only when no permission request is pending. With the
        // privacy dialog or the storage request up, it stays true, so onResume also skips
        // scheduling until the permission result arms the timer.
        mLoadAd = true;
        PrefsUtil.getBoolean(getActivity(), "isAgree");
        if (!mRequestPermission) {
            mLoadAd = false;
            mHandler.sendEmptyMessageDelayed(DELAY, presenter.getFirstAdDelay());
        }
        observeHomeAd();
        long size = WeChatCleaner.getBigFileSize();
        // Only a non-zero size replaces the layout's default big-file description here;
        // observeCleanEvents handles later updates.
        if (mBigFileDesc != null && size != 0) {
            mBigFileDesc.setText(getString(R.string.header_big_file_desc1, ByteFormatter.format(size).getText()));
        }
        // Launched from the app widget, the memory boost opens at once with auto-clean on, unless
        // the intent's param already asks for it (NoticeIntentRunnable opens it then).
        boolean isFromAppWidget = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_APP_WIDGET, false);
        if (isFromAppWidget && !"notice_turn_clean_memory".equals(getActivity().getIntent().getStringExtra("param"))) {
            openMemoryBoost("appWidget", true);
        }

    }

    /**
     * One handler for the rubbish-card and feature-card clicks; ids with no case in the switch
     * fall through with no effect.
     */
    @OnClick({R.id.anim_bottom_img, R.id.img_clean_result,
            R.id.iv_rubbish_anim,
            R.id.tv_to_clean,
            R.id.layout_similar_img_group,
            R.id.similar_header,
            R.id.big_file_clean_button,
            R.id.clean_big_file_layout,
            R.id.home_bottom_button,
            R.id.zip_header,
            R.id.layout_zip_img_group})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps and calls made after detaching. Every click that passes first
        // cancels the pending ad message.
        if (ClickUtil.isFastClick() || getContext() == null) {
            return;
        }
        CleanStatistics.onUserAction();
        cancelDelayedMessages();
        switch (view.getId()) {
            case R.id.img_clean_result:
            case R.id.iv_rubbish_anim:
            case R.id.anim_bottom_img: {
                CleanStatistics.onEvent(getContext(), 101045);
                startQuickClean();

                break;
            }
            case R.id.tv_to_clean: {
                    // The counter button acts only once the scan has finished; earlier taps still
                    // cancel the ad message above but open nothing.
                    if (WeChatCleaner.isScanFinished()){
                    startQuickClean();
            }
                break;
            }
            case R.id.layout_similar_img_group:
            case R.id.similar_header:
                startSimilarPictureClean();
                break;
            case R.id.layout_zip_img_group:
            case R.id.zip_header:
                startZipClean();
                break;

            case R.id.big_file_clean_button:
            case R.id.clean_big_file_layout:
                startBigFileClean();
                break;
            case R.id.home_bottom_button:
                startNextCleanStep();
                break;

        }
    }

    /**
     * Opens the first unfinished feature in a fixed order and logs which one was picked. For
     * example, with only rubbish_clean and memory true, it opens deep clean with
     * presenter.getDeepCleanSize() and logs from = deep_clean. With every flag set, it asks the
     * host to open its news tab.
     */
    private void startNextCleanStep() {
        String from = "";
        HashMap<String, String> param = new HashMap<>();//统计用
        //垃圾扫描
        if (!rubbish_clean) {
            from = "rubbish";
            openRubbishClean("home_bottom", true, mSize);
        } else if (!memory) {//内存加速
            from = "memory";
            openMemoryBoost("home_bottom", false);
        } else if (!deep_clean) {
            from = "deep_clean";
            openDeepClean("home_bottom", presenter.getDeepCleanSize());
        } else if (!wx_clean) {//微信清理
            from = "WX";
            openWxClean("home_bottom");
        } else if (!str_video) {//短视频清理
            from = "shortVideo";
            openShortVideoClean("home_bottom");
        } else if (!big_file) {//大文件清理
            // This route reaches BigFileActivity or the best-state page; big_file turns true only
            // from a REQUEST_BIG_FILE result or scan event.
            from = "bigFile";
            startBigFileClean();
        } else if (!similar_pic) {//相似图片
            from = "similarPicture";
            startSimilarPictureClean();
        } else if (!net) {//网络加速
            from = "net_accelerate";
            openNetworkOptimization("home_bottom");
        } else if (!powersave) {//省电
            from = "power_saving";
            openBatterySaver("home_bottom", false);
        } else if (!mCPU) {//CPU降温
            from = "cpu_coolDown";
            openCpuCooling("home_bottom", false);
        } else {
            from = "news";
            notifyHostActivity();
        }
        param.put("from", from);
        CleanStatistics.onEvent(getContext(), 101040, param);
    }


    /**
     * Results from a missing or finishing activity, and any result other than RESULT_OK, are
     * ignored, so a cancelled feature leaves its flag false. A worked case: memory boost returns
     * OK with EXTRA_CLEAN_DATA 1,048,576 and the interstitial extra set. The total grows by
     * 1,048,576, the interstitial shows, the recommendation runs with type 0, memory becomes true,
     * and updateBottomText shows the new total.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        boolean showAd = false;
        String toFun = "";
        boolean isDeleteBigFile = false;
        if (data != null) {
            // A result without the extra adds 0; a null data intent leaves the total, the ad flag
            // and the chaining untouched.
            long cleanData = data.getLongExtra(EXTRA_CLEAN_DATA, 0l);
            Log.e(TAG, "清理的数据:" + cleanData + ",原始的数据:" + mCleanDataSize);

            showAd = data.getBooleanExtra(EXTRA_SHOW_INTERSTITIAL_AD, false);
            toFun = data.getStringExtra(EXTRA_TO_FUN);
            isDeleteBigFile = data.getBooleanExtra(EXTRA_DELETE_BIG_FILE, false);
            mCleanDataSize += cleanData;
        }
        // mLoadAd stays true after an interstitial, which stops onResume from scheduling the timer
        // and stops onPause and onShow from resetting mLoadHomeAd.
        if (showAd) {
            mLoadAd       = true;
            cancelDelayedMessages();
            presenter.showInterstitial(getActivity());
        }
        Log.e("requestCode----->", "requestCode:"+requestCode);
        // Each case marks its feature done; only some cases, and only when showAd is set, also ask
        // the presenter for a recommendation, each with its own type number.
        switch (requestCode) {

            case REQUEST_FILE_MANAGER:
                if (isDeleteBigFile) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            9);
                }
                break;
            case REQUEST_MEMORY:
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            0);
                }
                memory = true;

                break;
            case REQUEST_RUBBISH:
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            -1);
                }
                rubbish_clean = true;
                // After a rubbish clean, the result can chain straight into memory boost or
                // network optimisation with an empty source.
                if (TO_FUN_MEMORY.equals(toFun)) {
                    openMemoryBoost("", false);
                } else if (TO_FUN_NET.equals(toFun)) {
                    openNetworkOptimization("");
                }
                break;
            case REQUEST_WX:
                wx_clean = true;
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            1);
                }
                break;
            case REQUEST_SHORT_VIDEO:
                str_video = true;
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            3);
                }
                break;
            case REQUEST_UNINSTALL:
                uninstall_clean = true;
                break;
            case REQUEST_QQ:
                qq_clean = true;
                break;
            case REQUEST_CPU_COOL:
                mCPU = true;
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            5);
                }
                break;
            case REQUEST_DEEP_CLEAN:
                deep_clean = true;
                break;
            case REQUEST_BIG_FILE:
                big_file = true;
                break;
            case REQUEST_SIMILAR_PICTURE:
                similar_pic = true;
                break;
            case REQUEST_APP_PACKAGE:
                app_packet = true;
                break;
            case REQUEST_WX_VIDEO:
                wx_video = true;
                break;
            case REQUEST_FILE_VOICE:
                voice = true;
                break;
            case REQUEST_BATTERY:
                powersave = true;
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            4);
                }
                break;
            case REQUEST_VIRUS_SCAN:
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            12);
                }
                break;
            case REQUEST_NETWORK:
                net = true;
                if (showAd) {
                    presenter.showResultRecommend(AdLoader.get(context).getCleanState().isRubbishCleaned(),
                            10);
                }
                break;
            default:
                break;
        }
        // Runs for every accepted result, including unknown request codes, so the bottom text
        // always reflects the latest flags and total.
        updateBottomText();
    }

    /**
     * Also stores the presenter in homeViewActions, so that field stays null until createPresenter
     * has run.
     */
    @Override
    public HomeFunctionPresenter createPresenter() {
        return homeViewActions = new HomeFunctionPresenter(context);
    }

    @Override
    public void setFunctionItems(List<FunctionItemBuilder> functionItems) {

    }

    /**
     * Null or empty lists are ignored and keep the section hidden. Otherwise the last element is
     * placed in front of a full copy: [A, B, C] becomes [C, A, B, C], so articles holds one more
     * item than it received.
     */
    @Override
    public void setArticles(List<ArticleItem> subjects) {
        if (subjects == null || subjects.size() == 0) {
            return;
        }
        rlArticles.setVisibility(View.VISIBLE);

        articles.clear();
        int oldIndex = subjects.size() - 1;
        articles.add(subjects.get(oldIndex));
        articles.addAll(subjects);

    }

    /**
     * Refills the shared list in place and then notifies the adapter; coreFunctionItems must not
     * be null, or addAll throws.
     */
    @Override
    public void setCoreMenuItems(List<FunctionItemBuilder> coreFunctionItems) {
        coreMenuItems.clear();
        coreMenuItems.addAll(coreFunctionItems);
        coreMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMoreMenuItems(List<FunctionItemBuilder> moreFunctionItems) {
        moreMenuAdapter.setItems(moreFunctionItems);
    }

    /**
     * Reads the menu state on a TaskExecutor thread and delivers it through
     * EventStream.applySchedulers(), bound to LifecycleEvent.DESTROY. Only a true state refreshes
     * the menu for s and reloads the more menu.
     */
    @Override
    public void refreshMenus(String s) {
        EventStream.create(emitter -> TaskExecutor.getInstance().execute(() -> emitter.emit(AdLoader.get(context).getConfig().getMenuState(), true)))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(EventStream.applySchedulers())
                .subscribe((ResultConsumer<Boolean>) ready -> {
                    if (ready) {
                        presenter.refreshMenu(s);
                        presenter.loadMoreMenu(context);
                    }
                });
    }

    /**
     * tvToClean is set to null after its animation is cleared, and updateCleanButtonBackground and
     * startButtonAnimation check for that null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tvToClean != null) {
            tvToClean.clearAnimation();
            tvToClean = null;
        }
    }

    /**
     * Cancels the ad timer so it cannot fire while paused, and reopens the one-shot home-ad guard
     * unless an ad load is pending.
     */
    @Override
    public void onPause() {
        super.onPause();
        homeHeader.pause();

        cancelDelayedMessages();
        if (!mLoadAd) {
            mLoadHomeAd = false;
        }
    }


    /**
     * On every resume it reloads the menus after a delay, makes sure a user id exists, resumes the
     * header except on the first resume, redraws the clean result if rubbish was cleaned, and
     * checks the core menu. The ad timer is queued last, and only when nothing pending blocks it.
     */
    @Override
    public void onResume() {
        super.onResume();

        postMenuRefresh();//菜单刷新
        // The id is created from a random UUID once, when the preference is empty, and reused on
        // every later resume.
        String number = PrefsUtil.getString(getActivity(), "BX_USER_ID", "");
        if (TextUtils.isEmpty(number)) {
            number = UUID.randomUUID().toString();
            PrefsUtil.put(getActivity(), "BX_USER_ID", number);
        }
        if (!mIsFirstResume) {
            homeHeader.resume(getActivity());
        }
        mIsFirstResume = false;
        if (AdLoader.get(getContext()).getCleanState().isRubbishCleaned()) {
            //resume的时候刷新下
            showCleanResult();
        }

        initCoreMenu();

        // Skips scheduling while an ad flow is pending, while the fragment is hidden, or while a
        // permission request or privacy dialog is outstanding.
        if (mLoadAd || !visible || mRequestPermission) {
            return;
        }
        scheduleAdInterval();
    }

    /**
     * Handles storage permission results. It re-arms the ad timer, logs the startup request's
     * results, and then either falls back to the feature's guide while permission is still missing
     * or restarts the scans and resumes the feature that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was interrupted before an answer; nothing else runs then,
        // including the timer re-arm.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        cancelDelayedMessages();
        // Any earlier DELAY message is removed first, so exactly one timer runs, using the
        // first-ad delay.
        mHandler.sendEmptyMessageDelayed(DELAY, presenter.getFirstAdDelay());
        if (REQUEST_INIT_BY_PERMISSION_CODE == requestCode) {
            logPermissionResults(permissions, grantResults);
            onPermissionGranted();
        }
        // A still-missing permission increments MainApplication.backgroundCount. When guides are
        // enabled, startCleanByPermissionCode shows the guide for the requesting feature.
        if (!PermissionUtil.hasPermissions(getContext(), StoragePermissions.PERMISSIONS)) {
            BaseApplication mainApplication = BaseApplication.getInstance();
            ((MainApplication) mainApplication).backgroundCount++;
            if (presenter.isPermissionGuideEnabled()) {
                startCleanByPermissionCode(requestCode);
            }
        } else {
            // The source passed to the resumed feature comes from the host intent's where extra
            // and may be null.
            String from = getActivity().getIntent().getStringExtra("where");
            ScanResultCache.clear();
            CleanItemFactory.reset();
            CleanScanManager.getInstance().startScan();
            FileScanManager.getInstance().startScan();
            if (REQUEST_INIT_BY_PERMISSION_CODE == requestCode) {
                // A grant value of 0 is PackageManager.PERMISSION_GRANTED. This check reads only
                // the first entry of the startup request.
                if (permissions[0].equals("android.permission.READ_PHONE_STATE") && grantResults[0] == 0) {
                    ((MainApplication) BaseApplication.getInstance()).initAppLog();
                }
            }
            // Resumes the feature behind requestCode; REQUEST_INIT_BY_PERMISSION_CODE has no case
            // there, so the startup request only restarts the scans.
            handleCleanAction(from, requestCode);
            scheduleAdInterval();
            mRequestPermission = false;
        }
    }

    /**
     * Always true, whatever the clean state.
     */
    @Override
    public boolean shouldShowAd() {
        return true;
    }

    /**
     * Checks seven flags; deep_clean, big_file and similar_pic are not part of this test.
     */
    public boolean isAllCleanDone() {
        return rubbish_clean && memory && wx_clean && str_video && net && powersave && mCPU;
    }

    /**
     * Picks the first pending step in the order rubbish, memory, the wx step, short video,
     * network, battery and CPU. A step counts as pending only when both its flag here and the
     * persisted clean state are false. Returns null without a context or when every step is done.
     * The rubbish title formats mSize, and the memory title uses presenter.getMemoryPercent()
     * followed by %.
     */
    public FunctionItemBuilder buildExitGuideItem() {
        if (getContext() == null) {
            return null;
        }
        FunctionItemBuilder item = new FunctionItemBuilder();
        // One map is shared by whichever action is built; it is filled only when the user taps
        // that action.
        HashMap<String, String> param = new HashMap<>();//统计用
        if (!rubbish_clean && !AdLoader.get(getContext()).getCleanState().isRubbishCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_1);
            item.setTitle(getResources().getString(R.string.exit_action_guide_rebbish_title, ByteFormatter.formatSize(mSize).getText()));
            item.setDesc(R.string.exit_action_guide_rebbish_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_rubbish");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openRubbishClean("home_bottom", true, mSize);
            });
        } else if (!memory && !AdLoader.get(getContext()).getCleanState().isMemoryCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_2);

            item.setTitle(getResources().getString(R.string.exit_action_guide_memory_title, presenter.getMemoryPercent() + "%"));
            item.setDesc(R.string.exit_action_guide_memory_desc);
            item.setButtonText(R.string.exit_action_guide_memory_btn);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_memory");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openMemoryBoost("home_bottom", false);
            });
        } else if (!wx_clean && !AdLoader.get(getContext()).getCleanState().isWxCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_4);
            item.setTitle(getResources().getString(R.string.exit_action_guide_wx_title));
            item.setDesc(R.string.exit_action_guide_wx_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_wx");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openWxClean("home_bottom");
            });
        } else if (!str_video && !AdLoader.get(getContext()).getCleanState().isShortVideoCleaned()) {
            item.setIcon(R.drawable.exit_action_ic_5);
            item.setTitle(getResources().getString(R.string.exit_action_guide_short_video_title));
            item.setDesc(R.string.exit_action_guide_short_video_desc);
            item.setButtonText(R.string.home_label_clean_now);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_video");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openShortVideoClean("home_bottom");
            });
        } else if (!net && !AdLoader.get(getContext()).getCleanState().isNetOptimized()) {
            item.setIcon(R.drawable.exit_action_ic_3);
            item.setTitle(getResources().getString(R.string.exit_action_guide_net_title));
            item.setDesc(R.string.exit_action_guide_net_desc);
            item.setButtonText(R.string.speed_up_now);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_net");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openNetworkOptimization("home_bottom");
            });
        } else if (!powersave && !AdLoader.get(getContext()).getCleanState().isBatterySaved()) {
            item.setIcon(R.drawable.exit_action_ic_6);
            item.setTitle(getResources().getString(R.string.exit_action_guide_battery_saver_title));
            item.setDesc(R.string.exit_action_guide_battery_saver_desc);
            item.setButtonText(R.string.result_action_btn_battery_1);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_battery");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openBatterySaver("home_bottom", false);
            });
        } else if (!mCPU && !AdLoader.get(getContext()).getCleanState().isCpuCooled()) {
            item.setIcon(com.tortelio.clean.R.drawable.exit_action_ic_7);
            item.setTitle(getResources().getString(R.string.exit_action_guide_cpu_title));
            item.setDesc(R.string.exit_action_guide_cpu_desc);
            item.setButtonText(R.string.exit_action_guide_cpu_btn);
            item.setAction(v -> {
                param.put("from", "exit_action_guide_cpu");
                Log.e(TAG, "点击了from_exit_action_guide_cpu");
                CleanStatistics.onEvent(getActivity(), 101059, param);
                openCpuCooling("home_bottom", false);
            });
        } else {
            return null;
        }
        return item;
    }

    /**
     * Opens the privacy page with no request code, so no result comes back to onActivityResult.
     */
    public void openPrivacyProtection() {
        RouterBuilder.getInstance().build("/clean/privacy/protection").navigate();
        PageRouter.overrideTransition(context);
    }

    /**
     * Uses the guide-or-request permission gate. Once permission is held, it prepares the
     * interstitial and opens the uninstall-residue page for REQUEST_UNINSTALL.
     */
    @Override
    public void openUninstallClean() {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.uninstall_data_title, REQUEST_UNINSTALL, REQUEST_UNINSTALL);
            } else {
                requestPermissionWithCode(REQUEST_UNINSTALL_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(context, 101017);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/residual/old").noInterceptor().navigate(getActivity(), REQUEST_UNINSTALL);
        PageRouter.overrideTransition(context);
    }

    @Override
    public void updateCleanedSize(long size) {
    }

    /**
     * Needs storage permission and a network connection, showing a toast when offline. It then
     * only starts the host's loading animation, casting the host to HomeActivity.
     */
    @Override
    public void openSmallVideo(String from) {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            requestPermissionWithCode(REQUEST_SAMLL_VIDEO_BY_PERMISSION_CODE);
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.not_net_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.showLoadingAnimation();
        }
    }

    /**
     * Requests permission directly with no guide branch. Once granted, it opens the file manager
     * for REQUEST_FILE_MANAGER and records the task under "FileManager".
     */
    @Override
    public void openFileManager(String from) {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            requestPermissionWithCode(REQUEST_FILE_MANAGER_BY_PERMISSION_CODE);
            return;
        }
        CleanStatistics.onEvent(context, 101025);
        RouterBuilder.getInstance().build("/clean/file/manager/old").with("whereEnter", from).noInterceptor().navigate(getActivity(), REQUEST_FILE_MANAGER);
        CleanTaskManager.getInstance().record("FileManager");
    }

    /**
     * Skipped when detached. The ad message is cancelled first so the timer stays quiet while the
     * system dialog is up, and onRequestPermissionsResult re-arms it.
     */
    private void requestPermissionWithCode(int requestCode) {
        if (getActivity() == null) {
            return;
        }
        cancelDelayedMessages();
        requestPermissions(StoragePermissions.PERMISSIONS, requestCode);
    }

    private void onPermissionGranted() {

    }

    /**
     * Runs only while permission is still missing and guides are enabled. It logs the feature's
     * event and shows the presenter's guide with the activity-result code for that feature; codes
     * without a case do nothing.
     */
    private void startCleanByPermissionCode(int requestCode) {
        switch (requestCode) {
            case REQUEST_WX_BIG_FILE_CLEAN_PERMISSION_CODE:
                CleanStatistics.onEvent(getContext(), 101053);
                presenter.showPermissionGuide(getActivity(), R.string.header_big_file, REQUEST_BIG_FILE, REQUEST_BIG_FILE);
                break;
            case REQUEST_CLEAN_WX_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(context, 101008);
                presenter.showPermissionGuide(getActivity(), R.string.clean_wx, REQUEST_WX, REQUEST_WX);
                break;
            case REQUEST_CLEAN_QQ_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(context, 101009);
                presenter.showPermissionGuide(getActivity(), R.string.clean_qq, REQUEST_QQ, REQUEST_QQ);
                break;
            case REQUEST_SHORT_VIDEO_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(context, 101010);
                presenter.showPermissionGuide(getActivity(), R.string.shortvideo, REQUEST_SHORT_VIDEO, REQUEST_SHORT_VIDEO);
                break;
            case REQUEST_UNINSTALL_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(context, 101017);
                presenter.showPermissionGuide(getActivity(), R.string.uninstall_data_title, REQUEST_UNINSTALL, REQUEST_UNINSTALL);
                break;
            case REQUEST_APP_PACKAGE_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(getContext(), 101055);
                presenter.showPermissionGuide(getActivity(), R.string.app_package_clean_title, REQUEST_APP_PACKAGE, REQUEST_APP_PACKAGE);
                break;
            case REQUEST_WX_VIDEO_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(getContext(), 101012);
                presenter.showPermissionGuide(getActivity(), R.string.wx_clean_video_clean, REQUEST_WX_VIDEO, REQUEST_WX_VIDEO);
                break;
            case REQUEST_WX_FILE_VOICE_BY_PERMISSION_CODE:
                CleanStatistics.onEvent(getContext(), 101013);
                presenter.showPermissionGuide(getActivity(), R.string.file_manager_voice, REQUEST_FILE_VOICE, REQUEST_FILE_VOICE);
                break;
            default:
                break;
        }
    }

    /**
     * Logs startup permission outcomes by name. It expects READ_PHONE_STATE at index 0 and
     * READ_EXTERNAL_STORAGE at index 1 of the request, since it reads grantResults by those fixed
     * positions. A denial with no rationale to show is logged as denied_no_hint.
     */
    private void logPermissionResults(@NonNull String[] permissions, @NonNull int[] grantResults) {
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_PHONE_STATE":
                    HashMap<String, String> config5 = new HashMap<>();//统计用
                    if (grantResults.length > 0) {
                        switch (grantResults[0]) {
                            case PackageManager.PERMISSION_GRANTED:
                                config5.put("action", "granted");
                                break;
                            case PackageManager.PERMISSION_DENIED:
                                if (!shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                                    config5.put("action", "denied_no_hint");
                                } else {
                                    config5.put("action", "denied");
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        config5.put("action", "denied");
                    }
                    CleanStatistics.onEvent(getActivity(), 101043, config5);
                    break;

                case "android.permission.READ_EXTERNAL_STORAGE":
                    HashMap<String, String> config6 = new HashMap<>();//统计用
                    if (grantResults.length > 0) {
                        switch (grantResults[1]) {
                            case PackageManager.PERMISSION_GRANTED:
                                config6.put("action", "granted");
                                break;
                            case PackageManager.PERMISSION_DENIED:
                                if (!shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                                    config6.put("action", "denied_no_hint");
                                } else {
                                    config6.put("action", "denied");
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        config6.put("action", "denied");
                    }
                    CleanStatistics.onEvent(getActivity(), 101044, config6);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The grant-side counterpart of startCleanByPermissionCode. It maps each *_BY_PERMISSION_CODE
     * back to its opener, passing the source where an opener takes one; unknown codes do nothing.
     */
    private void handleCleanAction(String from, int requestCode) {
        switch (requestCode) {
            case REQUEST_APP_PACKAGE_BY_PERMISSION_CODE:
                startAppPackageClean();
                break;
            case REQUEST_ZIP_BY_PERMISSION_CODE:
                startZipClean();
                break;
            case REQUEST_SAMLL_VIDEO_BY_PERMISSION_CODE:
                openSmallVideo(from);
                break;
            case REQUEST_SIMILAR_PIC_BY_PERMISSION_CODE:
                startSimilarPictureClean();
                break;
            case REQUEST_WX_BIG_FILE_CLEAN_PERMISSION_CODE:
                startBigFileClean();
                break;
            case REQUEST_CLEAN_BY_PERMISSION_CODE:
                openDeepClean(from, presenter.getDeepCleanSize());//深度清理
                break;
            case REQUEST_MEMORY_BY_PERMISSION_CODE:
                openMemoryBoost(from, false);
                break;
            case REQUEST_CPU_COOL_BY_PERMISSION_CODE:
                openCpuCooling(from, false);
                break;
            case REQUEST_BATTERY_BY_PERMISSION_CODE:
                openBatterySaver(from, false);
                break;
            case REQUEST_SHORT_VIDEO_BY_PERMISSION_CODE:
                openShortVideoClean(from);
                break;
            case REQUEST_CLEAN_WX_BY_PERMISSION_CODE:
                openWxClean(from);
                break;
            case REQUEST_CLEAN_QQ_BY_PERMISSION_CODE:
                openQqClean(from);
                break;
            case REQUEST_FILE_MANAGER_BY_PERMISSION_CODE:
                openFileManager(from);
                break;
            case REQUEST_UNINSTALL_BY_PERMISSION_CODE:
                openUninstallClean();
                break;
            case REQUEST_WX_VIDEO_BY_PERMISSION_CODE:
                startWxVideoClean();
                break;
            case REQUEST_WX_FILE_VOICE_BY_PERMISSION_CODE:
                startFileVoiceClean();
                break;
            default:
                break;
        }
    }

    /**
     * Prepares the interstitial and opens the combined clean page as operation 2201, for
     * REQUEST_MEMORY. It passes the auto-clean flag, the best state from the persisted memory
     * state and the presenter's memory percent. Any exception is printed and swallowed.
     */
    @Override
    public void openMemoryBoost(String from, boolean showAd) {
        try {
            CleanStatistics.onEvent(context, 101007);
            presenter.prepareInterstitial(getActivity());
            boolean showIcon = AdLoader.get(context).getCleanState().isMemoryCleaned();
            RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", showAd).with("whereEnter", from).with("operation_type", 2201).with("IS_BEST_STATE", showIcon).with("operation_type_memory_size", presenter.getMemoryPercent()).navigate(getActivity(), REQUEST_MEMORY);
            PageRouter.overrideTransition(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens operation 2202 for REQUEST_BATTERY, with the best state taken from the persisted
     * battery state.
     */
    @Override
    public void openBatterySaver(String from, boolean showAd) {
        CleanStatistics.onEvent(context, 101014);
        presenter.prepareInterstitial(getActivity());
        boolean batteryIsCleand = AdLoader.get(context).getCleanState().isBatterySaved();
        RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", showAd).with("whereEnter", from).with("operation_type", 2202).with("IS_BEST_STATE", batteryIsCleand).noInterceptor().navigate(getActivity(), REQUEST_BATTERY);
        PageRouter.overrideTransition(context);
    }

    /**
     * Opens operation 2203 for REQUEST_CPU_COOL, with the best state taken from the persisted CPU
     * state.
     */
    @Override
    public void openCpuCooling(String from, boolean showAd) {
        CleanStatistics.onEvent(context, 101015);
        presenter.prepareInterstitial(getActivity());
        boolean showIcon = AdLoader.get(context).getCleanState().isCpuCooled();
        RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", showAd).with("whereEnter", from).with("IS_BEST_STATE", showIcon).with("operation_type", 2203).noInterceptor().navigate(getActivity(), REQUEST_CPU_COOL);
        PageRouter.overrideTransition(context);
    }

    /**
     * Opens the rubbish page for REQUEST_RUBBISH with the given size, the auto-clean flag, the
     * best state, and the presenter's memory percent and deep-clean size.
     */
    @Override
    public void openRubbishClean(String from, boolean showAd, long size) {
        CleanStatistics.onEvent(getContext(), 101006);
        presenter.prepareInterstitial(getActivity());
        boolean showIcon = AdLoader.get(context).getCleanState().isRubbishCleaned();
        RouterBuilder.getInstance().build("/clean/rubbish").with("extra_rubbish_size", size).with("IS_AUTO_CLEAN", showAd).with("whereEnter", from).with("IS_BEST_STATE", showIcon).with("speeded_up_data", presenter.getMemoryPercent()).with("deep_clean_data", presenter.getDeepCleanSize()).noInterceptor().navigate(getActivity(), REQUEST_RUBBISH);
        PageRouter.overrideTransition(context);
    }

    /**
     * Uses the guide-or-request gate with REQUEST_WX and REQUEST_CLEAN_WX_BY_PERMISSION_CODE;
     * handleCleanAction calls it again after a grant.
     */
    @Override
    public void openWxClean(String from) {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.clean_wx, REQUEST_WX, REQUEST_WX);
            } else {
                requestPermissionWithCode(REQUEST_CLEAN_WX_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(context, 101008);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/clean/wx/old").with("whereEnter", from).navigate(getActivity(), REQUEST_WX);
        PageRouter.overrideTransition(context);
    }

    /**
     * Uses the same gate with REQUEST_QQ and REQUEST_CLEAN_QQ_BY_PERMISSION_CODE.
     */
    @Override
    public void openQqClean(String from) {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.clean_qq, REQUEST_QQ, REQUEST_QQ);
            } else {
                requestPermissionWithCode(REQUEST_CLEAN_QQ_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(context, 101009);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/clean/qq/old").with("whereEnter", from).noInterceptor().navigate(getActivity(), REQUEST_QQ);
        PageRouter.overrideTransition(context);
    }

    /**
     * Has no permission gate; it opens network optimisation for REQUEST_NETWORK.
     */
    @Override
    public void openNetworkOptimization(String from) {
        CleanStatistics.onEvent(context, 101028);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/network/optimization/old").with("whereEnter", from).noInterceptor().navigate(getActivity(), REQUEST_NETWORK);
        PageRouter.overrideTransition(context);
    }

    /**
     * Has no permission gate; a REQUEST_VIRUS_SCAN result only shows a recommendation and sets no
     * flag.
     */
    @Override
    public void openVirusScan(String from) {
        CleanStatistics.onEvent(context, 101030);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/scan/virus/old").with("whereEnter", from).noInterceptor().navigate(getActivity(), REQUEST_VIRUS_SCAN);
        PageRouter.overrideTransition(context);
    }

    /**
     * Uses the guide-or-request gate with REQUEST_SHORT_VIDEO and
     * REQUEST_SHORT_VIDEO_BY_PERMISSION_CODE.
     */
    @Override
    public void openShortVideoClean(String from) {
        if (!PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            if (presenter.isPermissionGuideEnabled()) {
                presenter.showPermissionGuide(getActivity(), R.string.shortvideo, REQUEST_SHORT_VIDEO, REQUEST_SHORT_VIDEO);
            } else {
                requestPermissionWithCode(REQUEST_SHORT_VIDEO_BY_PERMISSION_CODE);
            }
            return;
        }
        CleanStatistics.onEvent(context, 101010);
        presenter.prepareInterstitial(getActivity());
        RouterBuilder.getInstance().build("/clean/short/video/old").with("whereEnter", from).noInterceptor().navigate(getActivity(), REQUEST_SHORT_VIDEO);
        PageRouter.overrideTransition(context);
    }

    /**
     * Opens operation 2204 for REQUEST_DEEP_CLEAN. Unlike the other openers, it neither prepares
     * an interstitial nor overrides the transition.
     */
    @Override
    public void openDeepClean(String from, float deepCleanRubbishSize) {
        CleanStatistics.onEvent(getContext(), 101057);
        boolean showIcon = AdLoader.get(getContext()).getCleanState().isDeepCleaned();//确定深度清理是否清理过
        RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_BEST_STATE", showIcon).with("whereEnter", from).with("operation_type", 2204).with("operation_type_is_loading_key", true).with("deep_clean_rubbish_size_float", deepCleanRubbishSize).noInterceptor().navigate(getActivity(), REQUEST_DEEP_CLEAN);
    }

    // Static accessors used by the helper classes of this screen (handler, listeners, runnables).

    public static boolean setLoadAd(HomeFragment fragment, boolean loadAd) {
        // Each setter here returns the value it stored, so a caller can assign and test in one
        // expression.
        fragment.mLoadAd = loadAd;
        return loadAd;
    }

    public static long getDisplayedSize(HomeFragment fragment) {
        return fragment.displayedSize;
    }

    public static boolean isScanning(HomeFragment fragment) {
        return fragment.scanning;
    }

    public static long getRubbishSize(HomeFragment fragment) {
        return fragment.mSize;
    }

    public static void refreshCleanButton(HomeFragment fragment) {
        fragment.updateCleanButtonBackground();
    }

    public static void postAdInterval(HomeFragment fragment) {
        fragment.scheduleAdInterval();
    }

    public static void openNewsTab(HomeFragment fragment) {
        fragment.notifyHostActivity();
    }

    public static PrivacyDialog getPrivacyDialog(HomeFragment fragment) {
        return fragment.mPrivacyDialog;
    }

    public static void closePrivacyDialog(HomeFragment fragment) {
        fragment.dismissPrivacyDialog();
    }

    public static boolean isAdShow(HomeFragment fragment) {
        return fragment.mAdShow;
    }

    public static void requestHomeAd(HomeFragment fragment) {
        fragment.loadHomeAd();
    }

    public static boolean setScanning(HomeFragment fragment, boolean scanning) {
        fragment.scanning = scanning;
        return scanning;
    }

    public static boolean setLoadHomeAd(HomeFragment fragment, boolean loadHomeAd) {
        fragment.mLoadHomeAd = loadHomeAd;
        return loadHomeAd;
    }

    public static boolean setShowAd(HomeFragment fragment, boolean showAd) {
        fragment.mShowAd = showAd;
        return showAd;
    }

    public static boolean setShowGuideView(HomeFragment fragment, boolean showGuideView) {
        fragment.mShowGuidView = showGuideView;
        return showGuideView;
    }

    /**
     * Passes straight through to animateRubbishTotal, so the same checks for a running rise and an
     * equal target apply.
     */
    public static void startRubbishAnimation(HomeFragment fragment, long size, float numSize, String label, float lastRubbishValue, boolean isAnim) {
        fragment.animateRubbishTotal(size, numSize, label, lastRubbishValue, isAnim);
    }

    public static long setRubbishSize(HomeFragment fragment, long size) {
        fragment.mSize = size;
        return size;
    }

    // The names the shell and this screen's helper classes call the members above by.

    /** The presenter, under the name HomeClickListener and NoticeIntentRunnable use. */
    public HomeFunctionPresenter homeViewActions;

    /**
     * True only when isAllCleanDone is, ignoring deep_clean, big_file and similar_pic.
     */
    public boolean shouldSkipExitAd() {
        return isAllCleanDone();
    }

    /**
     * May return null, either when detached or when every exit-guide step is done.
     */
    public FunctionItemBuilder getFunctionItemBuilder() {
        return buildExitGuideItem();
    }

    /**
     * These three instance aliases forward their arguments unchanged to the HomeContract openers.
     */
    public void openCpuCoolDown(String from, boolean showAd) {
        openCpuCooling(from, showAd);
    }

    public void openMemoryClean(String from, boolean showAd) {
        openMemoryBoost(from, showAd);
    }

    public void openNetworkOptimize(String from) {
        openNetworkOptimization(from);
    }

    /**
     * The static aliases below each forward to one accessor above and return its result unchanged.
     */
    public static void notifyHostActivityFor(HomeFragment fragment) {
        openNewsTab(fragment);
    }

    /**
     * Sets mLoadAd through setLoadAd.
     */
    public static boolean setAdPending(HomeFragment fragment, boolean pending) {
        return setLoadAd(fragment, pending);
    }

    public static void triggerInterstitialAd(HomeFragment fragment) {
        requestHomeAd(fragment);
    }

    /**
     * Sets mLoadHomeAd, the one-shot guard of loadHomeAd.
     */
    public static boolean setAdRequested(HomeFragment fragment, boolean requested) {
        return setLoadHomeAd(fragment, requested);
    }

    public static void showAdInterval(HomeFragment fragment) {
        postAdInterval(fragment);
    }

    /**
     * Sets mShowGuidView, which the privacy dismiss listener checks.
     */
    public static boolean setGuideDismissed(HomeFragment fragment, boolean dismissed) {
        return setShowGuideView(fragment, dismissed);
    }

    public static void dismissPrivacyDialogFor(HomeFragment fragment) {
        closePrivacyDialog(fragment);
    }

    /**
     * Sets mShowAd, which the privacy dismiss listener checks.
     */
    public static boolean setAgreementPending(HomeFragment fragment, boolean pending) {
        return setShowAd(fragment, pending);
    }

    public static void animateRubbishNumber(HomeFragment fragment, long size, float numSize, String label, float lastRubbishValue, boolean isAnim) {
        startRubbishAnimation(fragment, size, numSize, label, lastRubbishValue, isAnim);
    }

    public static boolean isAdShown(HomeFragment fragment) {
        return isAdShow(fragment);
    }

}
