/*
 * Drives the home tab through the HomeViewActions view, attaching the host HomeActivity's home
 * fragment when no view is attached. init draws the memory and deep-clean figures. loadData
 * subscribes once to scan events and shows either the finished total or the scan start.
 * loadCoreMenu and loadMoreMenu rebuild the two menus from scratch, and each entry's click opens a
 * feature through the view. Most state changes only rebuild the menus, while the ad methods
 * preload and show the home interstitial under one unit id and fall back to the timing-ad event.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

import app.clean.ui.HomeActivity;
import app.clean.ui.HomeFragment;

/**
 * Presenter of the home tab: the figures it shows (memory use, deep-clean size), the core grid and
 * the "more" list, the timed home ad, and the pages the notifications open. The menu entries and
 * interval prefs follow com.quatano.obf.HomeFunctionPresenter, the other version of this class.
 */
public class HomeFunctionPresenter extends BasePresenter<HomeContract.HomeViewActions> {
    /**
     * The same unit id serves the preload and the later isLoaded and show checks, so a preloaded
     * ad is only found under this id.
     */
    public static final String HOME_AD_ID = "235002";
    public static final String TAG = "home";

    /**
     * The memory-use figure the speed entry shows until memory is cleaned. It is set by init and
     * by setMemorySize.
     */
    public int speedPercent;
    /**
     * The deep-clean size in GB that the deep entry shows and that openDeepClean receives.
     */
    public float deepCleanValue;
    /**
     * Keeps loadData from subscribing to scan events more than once.
     */
    public boolean scanObserved;
    /**
     * Held so that onDestroy can end the subscription.
     */
    public io.reactivex.disposables.Disposable scanSubscription;

    public HomeFunctionPresenter(Context context) {
        this.context = context;
    }

    /** The view: the one attached, else the home tab of the host activity. */
    public HomeContract.HomeViewActions view() {
        // view() returns null when the context is not a HomeActivity or its home fragment does not
        // exist yet.
        if (view == null && context instanceof HomeActivity && ((HomeActivity) context).homeFragment != null) {
            attachView(((HomeActivity) context).homeFragment);
        }
        return view;
    }

    public void init() {
        speedPercent = RandomUtil.randomInt(65, 75);
        // The same figure is also persisted under key_speed_num.
        PrefsUtil.putInt(context, "key_speed_num", speedPercent);
        // Dividing by a float keeps one decimal: a draw of 45 gives 4.5, shown as "4.5GB".
        deepCleanValue = RandomUtil.randomInt(30, 60) / 10f;
    }

    /** Shows the scan in progress and refreshes the junk counter when the scan pass ends. */
    public void loadData() {
        if (!scanObserved) {
            scanObserved = true;
            // The handler looks up view() when an event arrives instead of capturing it, so it
            // reaches whatever view is attached at that moment.
            scanSubscription = TimingAdManager.getInstance().toObservable(ScanEvent.class).subscribe((ResultConsumer<ScanEvent>) event -> {
                // Only events with code -1 trigger the refresh; all other events are ignored here.
                if (event != null && event.getCode() == -1 && view() != null) {
                    view().refreshRubbishTotal(0, true);
                }
            });
        }
        // The subscription above is set up even when no view is attached yet.
        if (view() == null) return;
        // Once finishedCount reaches the number of scan types, the total is shown right away.
        // Otherwise the scan start is shown only if storage permission is granted, and without it
        // nothing changes.
        if (ScanHub.getInstance().finishedCount >= ScanTypes.ALL_TYPES.length) {
            view().refreshRubbishTotal(0, true);
        } else if (PermissionUtil.hasPermissions(context, StoragePermissions.PERMISSIONS)) {
            view().showScanStart();
        }
    }

    /** The home tab is gone: later scan events must not reach its views. */
    @Override
    public void onDestroy() {
        if (scanSubscription != null) scanSubscription.dispose();
        super.onDestroy();
    }

    /**
     * Rebuilds the grid on each call in a fixed order: speed, deep clean, WeChat or CPU, short
     * video, network, virus. The first argument of create is the entry's number.
     */
    public void loadCoreMenu(Context context) {
        if (view() == null) return;
        boolean memoryDone = AdLoader.get(context).getCleanState().isMemoryCleaned();
        boolean deepDone = AdLoader.get(context).getCleanState().isDeepCleaned();
        List<FunctionItemBuilder> items = new ArrayList<>();
        // Once memory is cleaned, the entry switches to its plain description and drops the value.
        // Before that, a speedPercent of 72 shows as "72%".
        items.add(FunctionItemBuilder.create(0, R.drawable.replace_home_base_fun_speed, R.string.home_fun_speed,
                memoryDone ? R.string.home_action_speed_desc : R.string.result_memory_footprint,
                memoryDone ? "" : speedPercent + "%", R.string.home_fun_speed_next)
                .setOnClick(v -> view().openMemoryBoost(TAG, false)));
        // The same switch applies to deep clean, driven by the clean state's deep flag.
        items.add(FunctionItemBuilder.create(13, R.drawable.replace_home_base_fun_deep, R.string.home_fun_deep,
                deepDone ? R.string.home_action_deep_clean_desc : R.string.home_action_deep_clean_desc_1,
                deepDone ? "" : deepCleanValue + "GB", R.string.home_fun_deep_next)
                .setOnClick(v -> view().openDeepClean(TAG, deepCleanValue)));
        // The third slot is WeChat when WeChat is available and CPU cooling otherwise.
        // loadMoreMenu adds CPU cooling under the opposite condition, so CPU cooling appears in
        // exactly one menu.
        if (CacheScanner.isWeChatAvailable(context)) {
            long wxSize = WeChatCleaner.getCacheSize();
            // A zero cache size shows the generic description and no value; any other size is
            // formatted by ByteFormatter.
            items.add(FunctionItemBuilder.create(1, R.drawable.replace_home_base_fun_weixin, R.string.home_fun_wx,
                    wxSize == 0 ? R.string.home_fun_wx_desc : R.string.rubbish_group_system_cache,
                    wxSize == 0 ? "" : ByteFormatter.format(wxSize).getText(), R.string.home_fun_wx_next)
                    .setOnClick(v -> view().openWxClean(TAG)));
        } else {
            // This overload takes no value string.
            items.add(FunctionItemBuilder.create(5, R.drawable.replace_home_base_fun_cpu, R.string.home_fun_cpu,
                    R.string.home_base_fun_cpu_desc, R.string.home_fun_cpu_next)
                    .setOnClick(v -> view().openCpuCooling(TAG, false)));
        }
        items.add(FunctionItemBuilder.create(3, R.drawable.replace_home_base_fun_video, R.string.home_fun_video,
                R.string.home_fun_video_desc, R.string.home_fun_video_next)
                .setOnClick(v -> view().openShortVideoClean(TAG)));
        items.add(FunctionItemBuilder.create(10, R.drawable.replace_home_base_fun_network_optimization, R.string.home_fun_network_optimization,
                R.string.home_base_fun_network_optimization_desc, R.string.home_fun_network_optimization_next)
                .setOnClick(v -> view().openNetworkOptimization(TAG)));
        items.add(FunctionItemBuilder.create(12, R.drawable.replace_home_base_fun_virus, R.string.home_fun_virus,
                R.string.home_fun_virus_desc, R.string.home_fun_virus_next)
                .setOnClick(v -> view().openVirusScan(TAG)));
        // The new list replaces the grid's entries.
        view().setCoreMenuItems(items);
    }

    public void loadMoreMenu(Context context) {
        if (view() == null) return;
        List<FunctionItemBuilder> items = new ArrayList<>();
        // Battery, residual files, privacy and file manager are always listed, while CPU cooling
        // and QQ depend on the checks below.
        items.add(FunctionItemBuilder.create(4, R.drawable.replace_home_fun_battery, R.string.home_fun_battery,
                R.string.home_fun_battery_desc, R.string.home_fun_battery_next)
                .setOnClick(v -> view().openBatterySaver(TAG, false)));
        if (CacheScanner.isWeChatAvailable(context)) {
            items.add(FunctionItemBuilder.create(5, R.drawable.replace_home_fun_cpu, R.string.home_fun_cpu,
                    R.string.home_fun_cpu_desc, R.string.home_fun_cpu_next)
                    .setOnClick(v -> view().openCpuCooling(TAG, false)));
        }
        items.add(FunctionItemBuilder.create(7, R.drawable.replace_home_fun_residual, R.string.home_fun_residual,
                R.string.home_fun_residual_desc, R.string.home_fun_residual_next)
                .setOnClick(v -> view().openUninstallClean()));
        items.add(FunctionItemBuilder.create(8, R.drawable.replace_home_fun_privacy_protection, R.string.home_fun_privacy_protection,
                R.string.home_fun_privacy_protection_desc, R.string.home_fun_privacy_protection_next)
                .setOnClick(v -> {
                    // Privacy protection is not part of HomeViewActions, so the click only acts
                    // when the view is a HomeFragment.
                    if (view() instanceof HomeFragment) ((HomeFragment) view()).openPrivacyProtection();
                }));
        if (CacheScanner.isQqAvailable(context)) {
            items.add(FunctionItemBuilder.create(2, R.drawable.replace_home_fun_qq, R.string.home_fun_qq,
                    R.string.home_fun_qq_desc, R.string.home_fun_qq_next)
                    .setOnClick(v -> view().openQqClean(TAG)));
        }
        items.add(FunctionItemBuilder.create(6, R.drawable.replace_home_fun_file, R.string.home_fun_file,
                R.string.home_fun_file_desc, R.string.home_fun_file_next)
                .setOnClick(v -> view().openFileManager(TAG)));
        view().setMoreMenuItems(items);
    }

    /**
     * The argument is unused; only the core grid is rebuilt.
     */
    public void refreshMenu(String s) {
        loadCoreMenu(context);
    }

    /** A feature's result came back (codes 1101-1105, 1108-1112): its entry shows its new state. */
    public void handleScanEvent(int code) {
        // The code is not inspected. Any result rebuilds the core grid, whose entries read the
        // current clean state.
        loadCoreMenu(context);
    }

    public String getHomeAdId() {
        return HOME_AD_ID;
    }

    /** Milliseconds between two timed home ads (pref homepage_cyclic_interval in seconds, 5 s if unset). */
    public long getAdInterval() {
        // The pref holds seconds. A value of 0 or a missing pref gives 5000 ms, and 30 gives 30000
        // ms.
        long value = PrefsUtil.getLong(context, "homepage_cyclic_interval", 0L);
        return value == 0 ? 5 * 1000 : 1000 * value;
    }

    /** Milliseconds before the first timed home ad (pref homepage_first_interval in seconds, 5 s if unset). */
    public long getFirstAdDelay() {
        // Same conversion as getAdInterval, but from its own pref.
        long value = PrefsUtil.getLong(context, "homepage_first_interval", 0L);
        return value == 0 ? 5 * 1000 : 1000 * value;
    }

    /** No in-app permission guide: features ask for the storage permission directly. */
    public boolean isPermissionGuideEnabled() {
        return false;
    }

    public void showPermissionGuide(Activity activity, int titleRes, int requestCode, int resultCode) {
        // The title, request code and result code are ignored; the system's app details screen
        // opens instead.
        SettingsLauncher.openAppDetails(activity);
    }

    public float getDeepCleanSize() {
        return deepCleanValue;
    }

    public int getMemoryPercent() {
        return speedPercent;
    }

    public void setMemorySize(int percent) {
        // Rebuilding the grid makes the speed entry show the new percentage.
        speedPercent = percent;
        loadCoreMenu(context);
    }

    /** Loads the interstitial a feature's result may show on return. */
    public void prepareInterstitial(Activity activity) {
        // preloadOnly makes HomeAdManager load the interstitial without showing it and skip the
        // splash and full-screen kinds, so no listener is needed.
        HomeAdManager.showAd(activity, HOME_AD_ID, true, null);
    }

    /** Shows the loaded interstitial, or restarts the timed home ad when there is none. */
    public void showInterstitial(Activity activity) {
        // isLoaded is checked before show, and a failed show also falls through to the timing-ad
        // event.
        if (activity != null && !activity.isFinishing() && IAdSDK.Interval.isLoaded(activity, HOME_AD_ID)
                && IAdSDK.Interval.show(activity, HOME_AD_ID)) {
            return;
        }
        // Posting this key is how the home fragment's timed ad is asked to run instead.
        TimingAdManager.getInstance().post(HomeFragment.SHOW_HOME_TIMING_AD_KEY);
    }

    /** After a result: the menus show the feature's new state. */
    public void showResultRecommend(boolean rubbishCleaned, int function) {
        // Both arguments are ignored; both menus are rebuilt from the current state.
        loadCoreMenu(context);
        loadMoreMenu(context);
    }

    public void openVideoPage() {
        // Nothing opens when the presenter holds a context that is not an activity.
        if (context instanceof Activity) {
            IAdContentSDK.Video.startVideoActivity((Activity) context, "");
        }
    }

    public void openWeb(Bundle bundle) {
        // Navigates to the web push page with the given extras, then hands the presenter's context
        // to PageRouter.afterNavigate.
        RouterBuilder.getInstance().build("/clean/push/web/rx").with(bundle).prepare().navigate();
        PageRouter.afterNavigate(context);
    }

    /** "Clean now" from the header or a permission notification: the junk clean. */
    public void startClean(String where) {
        if (view() != null) {
            // The size comes from the random_rubbish_size_key pref, or 0 if that pref was never
            // written.
            view().openRubbishClean(where, true, PrefsUtil.getLong(context, "random_rubbish_size_key", 0L));
        }
    }
}
