/*
 * Hosts the main screen: a view pager of fragments kept in step with a bottom tab bar, plus
 * several ad slots, permission prompts and exit handling. initData reads the channel and a stored
 * flag to decide whether a news tab exists. It then calls setupFragments, which builds the
 * fragments and tabs in matching order, hands them to the pager adapter and selects the start page
 * from the launching intent. Lifecycle callbacks pair up shared resources: the home-key receiver
 * is registered in onStart and removed in onStop, and the app state monitor is started in onResume
 * and stopped in onDestroy. The back key first closes a visible ad, then offers an exit ad, a
 * full-screen video or an exit dialog, and finish releases the ad slots and the task manager.
 */
package app.clean.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AdCleaner;
import com.quatano.floatwindow.AppStateMonitor;
import com.quatano.floatwindow.BackConfirmDialog;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.CommonDialog;
import com.quatano.floatwindow.EventDispatcher;
import com.quatano.floatwindow.ExitAdDialog;
import com.quatano.floatwindow.FlashLightHelper;
import com.quatano.floatwindow.FunctionItemBuilder;
import com.quatano.floatwindow.LoadingDialog;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.MainContract;
import com.quatano.floatwindow.MainEvent;
import com.quatano.floatwindow.MainInitHelper;
import com.quatano.floatwindow.MainPagerAdapter;
import com.quatano.floatwindow.MainPresenter;
import com.quatano.floatwindow.NewsFragment;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PageStats;
import com.quatano.floatwindow.PermissionHelper;
import com.quatano.floatwindow.PermissionUtil;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.StatusBarUtil;
import com.quatano.floatwindow.StoragePermissions;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.fentalix.sdk.join.BaseApplication;
import com.fentalix.sdk.middle.open.HopeSDKClub;
import com.tortelio.clean.R;
import com.tortelio.clean.mvp2.widget.BottomNavigationView;
import com.tortelio.clean.mvp2.widget.NewMainTabMenu;
import com.tortelio.clean.widget.SuperViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@Route(path = "/clean/main/home")
public class HomeActivity extends BaseActivity implements MainContract.MainView, CleanTaskManager.DialogCallback {
      public static String TAG = HomeActivity.class.getSimpleName();

    // ═══════════════════════════════════════════════════════════════════════
    // UI components
    // ═══════════════════════════════════════════════════════════════════════
    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.main_view_pager)
    public SuperViewPager mainViewPager;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnim;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;
    @BindView(R.id.v_main_line)
    public View vMainLine;

    // ═══════════════════════════════════════════════════════════════════════
    // Fragments
    // ═══════════════════════════════════════════════════════════════════════
    public HomeFragment homeFragment;
    /**
     * Always created by setupFragments, so request code 300 can be forwarded to it without a null
     * check.
     */
    public PersonalFragment2 personalFragment;
    /**
     * Stays null when the news tab is left out for the current channel.
     */
    public NewsFragment newsFragment;
    public VideoFragment videoFragment;
    public ToolkitFragment toolsHelper;

    // ═══════════════════════════════════════════════════════════════════════
    // Tab menu items
    // ═══════════════════════════════════════════════════════════════════════
    public NewMainTabMenu homeTab;
    /**
     * Built only by getBxTab; setupFragments never adds it to the bar.
     */
    public NewMainTabMenu bxTab;
    /**
     * Built lazily by getNewsTab, which showRandomBadge also calls, so it can be non-null even
     * when no news tab was added.
     */
    public NewMainTabMenu newsTab;
    public NewMainTabMenu videoTab;
    public NewMainTabMenu toolkitTab;
    public NewMainTabMenu personalTab;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Pager pages in tab order; the index of a fragment here matches the index of its tab in
     * bottomNavigationView.
     */
    public List<Fragment> fragments = new ArrayList<>();

    // ═══════════════════════════════════════════════════════════════════════
    // Dialogs and helpers
    // ═══════════════════════════════════════════════════════════════════════
    public CommonDialog permissionDialog;
    public LoadingDialog loadingDialog;
    public MainPagerAdapter pagerAdapter;

    // ═══════════════════════════════════════════════════════════════════════
    // State flags
    // ═══════════════════════════════════════════════════════════════════════
    public boolean loaded = false;
    /**
     * One-shot flag read in onResume: when true it is cleared before the auto-enable permission
     * dialog is shown, so the dialog appears once per setting.
     */
    public boolean showPermissionDialog = false;
    /**
     * When true and backDialog exists, the back key shows backDialog instead of running the exit
     * chain.
     */
    public boolean exitConfirmEnabled = false;
    public boolean pendingAdFlag = false;
    /**
     * Set just before a loaded full-screen video is shown on exit.
     */
    public boolean fullScreenVideoShown = false;
    /**
     * Guards the one-time Lottie setup in showLoadingAnimation, so assets and the listener are
     * attached only on the first call.
     */
    public boolean loadingAnimInitialized = false;
    public int adLoadCount = 0;
    public int maxAdRetries = 5;
    /**
     * Limits the exit ad to one showing per activity instance; later back presses go on to the
     * video or the exit dialog.
     */
    public boolean exitAdShown;

    /**
     * Created on the first onStart and set back to null by onStop, so each start registers a fresh
     * instance.
     */
    public HomeKeyReceiver2 homeReceiver;
    public ExitAdDialog exitAdHelper;
    /**
     * Deferred work, run one item per onResume; onDestroy clears it and sets it to null.
     */
    public Queue<Runnable> pendingTaskQueue = new LinkedList<>();

    // ═══════════════════════════════════════════════════════════════════════
    // Channel config
    // ═══════════════════════════════════════════════════════════════════════
    public String channel;
    /**
     * True unless the channel equals the one channel name tested in initData and the news cloud
     * flag is on, e.g. that channel with the flag at its default true gives false and hides the
     * news tab.
     */
    public boolean nonBaiduChannel;
    public boolean newsCloudDisabled;

    public BackConfirmDialog backDialog;

    // ═══════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void show() {
    }

    public boolean fitSystemWindows() {
        return true;
    }

    @Override
    public void onStartUp() {
        CleanStatistics.startSession();
    }

    @Override
    public void initData() {
        // Runs before any view setup below; the channel lookup casts the application to
        // MainApplication and fails if it is another type.
        MainInitHelper.init(this);
        StatusBarUtil.setLightMode(this, true);
        channel = ((MainApplication) BaseApplication.getInstance()).getChannel();
        newsCloudDisabled = PrefsUtil.getBoolean(this, "CLOUD_DISABLE_NEWS_KEY", true);
        // The news tab is hidden only when both tests hold; a different channel, or the cloud flag
        // turned off, keeps it.
        nonBaiduChannel = !"baidu".equals(channel) || !newsCloudDisabled;

        // First-launch marker: event 101033 is logged once, because the flag is written true
        // before the event is sent.
        if (!PrefsUtil.getBoolean(this, "SHOW_MAIN_FIRST", false)) {
            PrefsUtil.putBoolean(this, "SHOW_MAIN_FIRST", true);
            CleanStatistics.onEvent(this, 101033);
        }

        CleanStatistics.onEvent(this, 101002);
        // Keeps three pages on each side of the current page alive, enough for all four tabs that
        // setupFragments can add.
        mainViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(pagerAdapter);
        mainViewPager.addOnPageChangeListener(pageChangeListener);
        mAdElementFullScreenImg.setOnClickListener(new FullScreenImgClickListener(this));
        mSplashLayoutAd.setOnClickListener(new SplashClickListener(this));
        // Must run after the adapter is created above, because setupFragments passes its lists to
        // pagerAdapter.setData.
        setupFragments(nonBaiduChannel);
        LoadingDialog.getInstance().bind(this);
        exitAdHelper = new ExitAdDialog(this);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(mContext);
    }

    public void refreshData() {
        ((MainPresenter) mPresenter).refresh();
    }

    /**
     * Takes at most one task per call; the null check is needed because onDestroy sets the queue
     * to null.
     */
    public void runNextPendingTask() {
        if (pendingTaskQueue != null) {
            Runnable r = pendingTaskQueue.poll();
            if (r != null) r.run();
        }
    }

    public void showFullScreenImgAd() {
        // The element starts hidden while it is set up and its listener is attached; start() then
        // begins loading for this slot.
        mAdElementFullScreenImg.setVisibility(View.GONE);
        mAdElementFullScreenImg.init(this, "233002");
        mAdElementFullScreenImg.setTopColor(R.color.common_page_background_color_begin);
        mAdElementFullScreenImg.setListener(new FullScreenImgListener(this));
        mAdElementFullScreenImg.start();
    }

    public void showSplashAd() {
        // Clears any earlier splash content before loading, so only the new ad fills the
        // container; hideSplashAd reverses both steps.
        mSplashLayoutAd.setVisibility(View.VISIBLE);
        mSplashLayoutAd.removeAllViews();
        IAdSDK.Splash.load(this, "237002", mSplashLayoutAd, new SplashAdListener2(this));
    }

    public void refreshNewsTab() {
        // Returns quietly before the views are bound or before the news tab was built; otherwise
        // selects the tab and moves the pager to the same index.
        if (bottomNavigationView == null) return;
        if (newsTab == null) return;
        bottomNavigationView.selectTab(newsTab);
        int index = bottomNavigationView.indexOfTab(newsTab);
        mainViewPager.setCurrentItem(index);
    }

    public void reloadFullScreenImg() {
        showFullScreenImgAd();
    }

    /**
     * Needs permissionDialog, which setupFragments creates, so call this only after initData has
     * run.
     */
    public void showLockPermissionDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_lock_permission, null);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_dialog_confirm);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.dialog_permission_close);
        // Hides the outer close icon and shows the inner one, so only the inner icon takes the
        // close click.
        ivClose.setVisibility(View.GONE);
        ImageView ivInnerClose = (ImageView) dialogView.findViewById(R.id.dialog_permission_inner_close);
        ivInnerClose.setVisibility(View.VISIBLE);
        btnConfirm.setOnClickListener(new PermissionClickListener(this));
        ivInnerClose.setOnClickListener(new ActionClickListener(this));
        permissionDialog.show(this, dialogView);
    }

    public void showLoadingAnimation() {
        // Returns quietly when the loading views are not bound.
        if (mLoadingLayout == null || mLoadingAnim == null) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        mLoadingLayout.setVisibility(View.VISIBLE);
        if (!loadingAnimInitialized) {
            mLoadingAnim.setAnimation("loading/data.json");
            mLoadingAnim.setImageAssetsFolder("loading/images");
            mLoadingAnim.addAnimatorListener(new LoadingAnimListener(this));
            loadingAnimInitialized = true;
        }
        mLoadingAnim.playAnimation();
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void fail(int code, String msg) {
        this.finish();
    }

    /**
     * Called by close, fail, the exit chain and the system; super.finish runs first, then every ad
     * slot this screen may have loaded is destroyed and the task manager is released.
     */
    @Override
    public void finish() {
        super.finish();
        IAdSDK.FullScreenVideo.destroy(this, "236001");
        IAdSDK.Interval.destroy(this, "235002");
        AdCleaner.destroy(this, "240001");
        AdCleaner.destroy(this, "241004");
        AdCleaner.destroy(this, "241005");
        CleanTaskManager.getInstance().release();
        // Marks that the main screen has been left at least once; later launches read this key.
        if (!PrefsUtil.getBoolean(this, "IS_SECOND_ENTER")) {
            PrefsUtil.putBoolean(this, "IS_SECOND_ENTER", true);
        }
    }

    /**
     * Code 300 is forwarded to personalFragment, which is always created in setupFragments. Code
     * 10014 returns the user to the news tab. The home tab's feature codes 1101-1119 go to homeFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Code 101 is acted on only when the result is RESULT_OK; any other result is
                // dropped.
                if (resultCode == RESULT_OK) {
                    PermissionHelper.handleResult(this, 101);
                }
                break;
            case 300:
                personalFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 10014:
                refreshNewsTab();
                break;
            default:
                // The range is inclusive, so 1101 and 1119 both reach homeFragment; codes outside
                // it are ignored.
                if (requestCode >= 1101 && requestCode <= 1119 && homeFragment != null) homeFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the loading animation plays, so the user cannot leave mid-load.
        if (mLoadingAnim != null && mLoadingAnim.isAnimating()) return;
        if (this.exitConfirmEnabled && this.backDialog != null) {
            this.backDialog.show(new CampaignCallback2(this));
        } else {
            this.handleExitRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so the shared handler stops getting monitor work from
        // this screen even if teardown throws.
        AppStateMonitor.stop(((MainApplication) BaseApplication.getInstance()).mainHandler);
        try {
            super.onDestroy();
            // Setting the queue to null after clearing it makes runNextPendingTask a no-op from
            // here on.
            if (pendingTaskQueue != null) {
                pendingTaskQueue.clear();
                pendingTaskQueue = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("Application", ">>>>>>>>>>>>>>>>>>>Main onNewIntent");
        // -1 means no tab was requested; any other value selects that tab and pager page before
        // the rest of the intent is handled.
        int fragmentIndex = intent.getIntExtra("extra_fragment_setting", -1);
        if (fragmentIndex != -1) {
            bottomNavigationView.selectTabAt(fragmentIndex);
            mainViewPager.setCurrentItem(fragmentIndex);
        }
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStats.onPause(this);
        // Dismissing here stops the lock permission dialog from staying up while the screen is
        // paused.
        if (permissionDialog != null) permissionDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty or null arrays, which Android may pass when a request is cancelled, end the method
        // before any index is read.
        if (permissions == null || permissions.length == 0) return;
        if (grantResults == null || grantResults.length == 0) return;
        switch (requestCode) {
            case 1002:
                // Only the first permission and its result are checked, matching the
                // single-permission request made by handleCameraPermissionIntent.
                String perm = permissions[0];
                int grant = grantResults[0];
                switch (perm) {
                    case "android.permission.CAMERA":
                        if (grant == PackageManager.PERMISSION_GRANTED) {
                            // Camera granted for request 1002 turns the flashlight on or off right
                            // away.
                            FlashLightHelper.getInstance(this).prepare().toggle();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either the pending permission dialog or one queued task runs on a resume, never both.
        if (showPermissionDialog) {
            showPermissionDialog = false;
            showPermissionDialog();
        } else {
            runNextPendingTask();
        }
        // Started on every resume and stopped only in onDestroy, so repeated resumes call start
        // again on the same handler.
        AppStateMonitor.start(((MainApplication) BaseApplication.getInstance()).mainHandler);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so the receiver is registered only while the screen is visible.
        registerHomeReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterHomeReceiver();
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Private setup
    // ═══════════════════════════════════════════════════════════════════════
    private void setupFragments(boolean showNewsTab) {
        homeFragment = HomeFragment.newInstance();
        Intent intent = getIntent();
        // A launch from the app widget is passed to homeFragment through its arguments, set before
        // the fragment is added.
        boolean fromWidget = intent.getBooleanExtra("from_app_widget_key", false);
        if (fromWidget) {
            Bundle args = new Bundle();
            args.putBoolean("from_app_widget_key", true);
            homeFragment.setArguments(args);
        }
        // Fragments and tabs are added in the same order so indices match: with news, 0 home, 1
        // news, 2 video, 3 personal; without news, 0 home, 1 video, 2 personal.
        fragments.add(homeFragment);
        bottomNavigationView.addTab(getHomeTab());

        if (showNewsTab) {
            newsFragment = NewsFragment.newInstance();
            fragments.add(newsFragment);
            bottomNavigationView.addTab(getNewsTab());
        }

        videoFragment = VideoFragment.newInstance();
        fragments.add(videoFragment);
        bottomNavigationView.addTab(getVideoTab());

        personalFragment = PersonalFragment2.newInstance();
        fragments.add(personalFragment);
        bottomNavigationView.addTab(getPersonalTab());

        pagerAdapter.setData(tabTitles, fragments);
        // The start page defaults to 0 (home); the same extra is read again in onNewIntent for
        // later launches.
        int startIndex = intent.getIntExtra("extra_fragment_setting", 0);
        bottomNavigationView.selectTabAt(startIndex);
        mainViewPager.setCurrentItem(startIndex);
        showRandomBadge();
        CleanTaskManager.getInstance().attach(this, true);
        permissionDialog = new CommonDialog(this);
        // The retry counter is reset before the first full-screen video load.
        adLoadCount = 0;
        loadFullScreenVideoAd();
        HopeSDKClub.Dialog.preloadDialogAd(this, "203001");
        EventDispatcher.getDefault().post(new MainEvent(1));
        // A launch that asks for the camera permission triggers the request once setup is done.
        handleCameraPermissionIntent(getIntent());
    }

    // ═══════════════════════════════════════════════════════════════════════
    // ViewPager change listener
    // ═══════════════════════════════════════════════════════════════════════
    public ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener(this);

    // ═══════════════════════════════════════════════════════════════════════
    // Tab factory methods
    // ═══════════════════════════════════════════════════════════════════════
    private NewMainTabMenu getHomeTab() {
        if (homeTab == null) {
            // Built once and cached; its click handler turns on light status bar mode and moves
            // the pager to the index the tab reports.
            homeTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_home).setIcons(R.drawable.replace_tab_menu_home_normal, R.drawable.replace_tab_menu_home_pressed).setTextColors(R.color.replace_tab_menu_text_normal, R.color.replace_tab_menu_text_pressed).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, true);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(true);
        }
        return homeTab;
    }

    private NewMainTabMenu getBxTab() {
        if (bxTab == null) {
            bxTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_bx).setIcons(R.drawable.replace_tab_menu_bx_normal, R.drawable.replace_tab_menu_bx_normal).setHot(true).setTextColors(R.color.replace_tab_menu_text_normal, R.color.tab_hot_text_color).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, true);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(false);
        }
        return bxTab;
    }

    private NewMainTabMenu getNewsTab() {
        if (newsTab == null) {
            newsTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_news).setIcons(R.drawable.replace_tab_menu_news_normal, R.drawable.replace_tab_menu_news_pressed).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, true);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(false);
        }
        return newsTab;
    }

    private NewMainTabMenu getVideoTab() {
        if (videoTab == null) {
            // Video and toolkit tabs turn light status bar mode off when clicked; the other tabs
            // turn it on.
            videoTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_video).setIcons(R.drawable.replace_tab_menu_video_normal, R.drawable.replace_tab_menu_video_pressed).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, false);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(false);
        }
        return videoTab;
    }

    private NewMainTabMenu getToolkitTab() {
        if (toolkitTab == null) {
            toolkitTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_toolkit).setIcons(R.drawable.replace_tab_menu_toolkit_normal, R.drawable.replace_tab_menu_toolkit_pressed).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, false);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(false);
        }
        return toolkitTab;
    }

    private NewMainTabMenu getPersonalTab() {
        if (personalTab == null) {
            personalTab = new NewMainTabMenu(mContext).setTitle(R.string.menu_personal).setIcons(R.drawable.replace_tab_menu_personal_normal, R.drawable.replace_tab_menu_personal_pressed).setOnTabClickListener(index -> {
                StatusBarUtil.setLightMode(HomeActivity.this, true);
                mainViewPager.setCurrentItem(index);
            }).setDefaultSelected(false);
        }
        return personalTab;
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Private helpers
    // ═══════════════════════════════════════════════════════════════════════
    private void unregisterHomeReceiver() {
        if (homeReceiver == null) return;
        unregisterReceiver(homeReceiver);
        homeReceiver = null;
    }

    private boolean isExitAdBlocked() {
        // Missing storage permissions always block the exit ad; with permissions granted,
        // homeFragment decides, and without it the ad is allowed.
        if (!PermissionUtil.hasPermissions(mContext, StoragePermissions.PERMISSIONS)) return true;
        return homeFragment != null ? homeFragment.shouldSkipExitAd() : false;
    }

    private void loadFullScreenVideoAd() {
        // Skips loading while the activity is finishing, so no ad is requested for a closing
        // screen.
        if (isFinishing()) return;
        IAdSDK.FullScreenVideo.load(this, "236001", new FullScreenAdListener(this));
    }

    private void showPermissionDialog() {
        // A fresh dialog is built on each call, and both listeners get that instance so they can
        // close it.
        CommonDialog dialog = new CommonDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_auto, null);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_dialog_confirm);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_dialog_cancel);
        btnConfirm.setOnClickListener(new AutoEnableConfirmListener(this, dialog));
        btnCancel.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show(this, dialogView);
    }

    private void showExitDialog() {
        getString(R.string.dialog_exit_title);
        getString(R.string.dialog_exit_tips);
        getString(R.string.dialog_exit_confirm);
        getString(R.string.dialog_exit_cancel);
        try {
            // If the SDK exit dialog throws, the activity finishes instead of staying on screen.
            HopeSDKClub.Dialog.showExitDialog(this, "203001", new ExitDialogListener(this));
        } catch (Exception ex) {
            this.finish();
        }
    }

    private boolean showFullScreenVideo() {
        try {
            // Returns false when finishing, when no video is loaded for the slot, or when any call
            // throws, so handleExitRequest falls back to the exit dialog.
            if (isFinishing()) return false;
            if (IAdSDK.FullScreenVideo.isLoaded(this, "236001")) {
                fullScreenVideoShown = true;
                AppStateMonitor.start(((MainApplication) BaseApplication.getInstance()).mainHandler);
                // The return value is whatever the SDK reports from show.
                return IAdSDK.FullScreenVideo.show(this, "236001");
            }
        } catch (Exception ex) {
        }
        return false;
    }

    private void showRandomBadge() {
        // Math.random() is in [0, 1), so the count runs from 7 (7.0 + 0) to 15 (7.0 + 8.99,
        // truncated).
        int count = (int) (7.0 + Math.random() * 9.0);
        bottomNavigationView.setTabCount(getNewsTab(), count);
    }

    private void registerHomeReceiver() {
        if (homeReceiver == null) {
            homeReceiver = new HomeKeyReceiver2(this, null);
        }
        IntentFilter filter = new IntentFilter();
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, the broadcast sent when the home key or the
        // recent-apps key is pressed.
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeReceiver, filter);
    }

    private void openSecondActivity() {
        CleanStatistics.onEvent(this, 309115);
        PageRouter.start(this, new Intent(this, SpeedActivity.class));
    }

    private void handleExitRequest() {
        // The first back press closes a visible full-screen image ad and does nothing else.
        if (mAdElementFullScreenImg != null && mAdElementFullScreenImg.getVisibility() == View.VISIBLE) {
            mAdElementFullScreenImg.setVisibility(View.GONE);
        } else if (mSplashLayoutAd != null && mSplashLayoutAd.getVisibility() == View.VISIBLE) {
            // splash ad is on screen: back is ignored
        } else {
            FunctionItemBuilder data = getHomeData();
            // The exit ad is shown at most once, only when not blocked and homeFragment can supply
            // data; otherwise a loaded full-screen video is tried, then the exit dialog.
            if (!exitAdShown && !isExitAdBlocked() && data != null) {
                exitAdShown = true;
                exitAdHelper.show(view -> {
                }, data);
            } else if (!showFullScreenVideo()) {
                showExitDialog();
            }
        }
    }

    private void handleCameraPermissionIntent(Intent intent) {
        if (intent == null) return;
        // Only this exact string in the param extra asks for the camera permission; the result
        // comes back to onRequestPermissionsResult under code 1002.
        if ("notice_turn_permission_camera".equals(intent.getStringExtra("param"))) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{"android.permission.CAMERA"}, 1002);
        }
    }

    private void handleIntent(Intent intent) {
        handleCameraPermissionIntent(intent);
        // The false flag is passed when the intent arrives through onNewIntent rather than at the
        // first launch.
        if (homeFragment != null) homeFragment.handleIntent(intent, false);
    }

    private void hideSplashAd() {
        // Undoes showSplashAd: hides and empties the container, destroys the splash slot and
        // cancels the scheduled home timing ad.
        mSplashLayoutAd.setVisibility(View.GONE);
        mSplashLayoutAd.removeAllViews();
        IAdSDK.Splash.destroy(HomeActivity.this, "237002");
        TimingAdManager.getInstance().cancel("show_home_timing_ad");
    }

    private FunctionItemBuilder getHomeData() {
        // Null when there is no homeFragment or the activity is finishing, which stops the exit ad
        // from being offered.
        if (homeFragment != null && !isFinishing()) {
            return homeFragment.getFunctionItemBuilder();
        }
        return null;
    }
}
