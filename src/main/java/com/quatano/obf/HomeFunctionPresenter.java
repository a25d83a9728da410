/*
 * Drives the home screen. At init it reads settings and randomized figures, decides which function
 * shortcuts to offer, builds the items for two function panels and hands them to the view, and
 * prepares five rubbish groups. Scan callbacks registered with ScanHub fill those groups, and
 * notifyTotalSize posts their combined size to the main thread once both the system-cache and
 * directory sources have reported. A second strand picks the back-navigation ad by rotating
 * through a JSON list kept in preferences, and guards interstitial loads with the adLoading and
 * adReady flags. Navigation either routes by path through RouterBuilder or calls a method on the
 * view, so view and context must be set before use.
 */
package com.quatano.obf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.AppWidget;

import app.clean.ui.BaseActivity2;
import app.clean.ui.HomeActivity;
import app.clean.ui.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Sits between HomeContract view actions and the home UI; the inherited view field is read
 * throughout, and some paths dereference it without a null check.
 */
public class HomeFunctionPresenter extends BasePresenter<HomeContract.HomeViewActions> implements HomeContract.HomeView {


    public ScanManager.ScanListenerHolder scanListenerHolder;
    /**
     * Percentage shown on the speed item and stored under "key_speed_num"; init draws it at random
     * between 65 and 75, and setSpeedPercent overwrites it.
     */
    public int speedPercent;
    public Context context;
    /**
     * Controls whether buildFunctionLists selects one or two functions and is rewritten by
     * setExtraItemsAndRefresh.
     */
    public boolean showExtraItems;
    public final int defaultFunction = 6;
    /**
     * Holds the five groups in a fixed order (system cache, install package, temp, log, ad);
     * updateSystemCache reads index 0 and updateDirectories reads indexes 1 to 4, so that order
     * must not change.
     */
    public List<RubbishGroup> rubbishGroups = null;
    /**
     * Maps a function id to its short label; buildFunctionTexts fills it only for the ids in
     * selectedFunctions.
     */
    public HashMap<Integer, String> functionTexts;
    /**
     * First one or two entries of availableFunctions, depending on showExtraItems.
     */
    public List<Integer> selectedFunctions;
    /**
     * Candidate function ids in priority order; earlier entries win when selectedFunctions is
     * filled.
     */
    public List<Integer> availableFunctions;
    /**
     * When true, the base panel shows the virus item (12) instead of battery (4), the full panel
     * gains the battery item, and function 12 gets a label.
     */
    public boolean featureFlag = true;
    public CleanConfig cleanConfig;
    public boolean initialized = false;
    /**
     * Random figure between 3.0 and 6.0 shown on the deep-clean item as plain float text and
     * passed on to showDeepClean as its hour argument.
     */
    public float deepCleanValue;

    public String getTag() {
        return "";
    }

    @Override
    public void init() {
        // Read first because buildFunctionLists uses it to decide how many functions to select.
        showExtraItems = AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems();
        rubbishGroups = new ArrayList<>();
        functionTexts = new HashMap<>();
        // Drawn before buildFunctionTexts and showBaseFunctions, which both print it, for example
        // 70 becomes "70%".
        speedPercent = RandomUtil.nextInt(65, 75);
        PrefUtil.putInt(context, "key_speed_num", speedPercent);
        // Must be set before showBaseFunctions, which prints it and binds it into the deep-clean
        // click handler.
        deepCleanValue = RandomUtil.nextFloat(3.0F, 6.0F);
        buildFunctionLists();
        cleanConfig = CleanConfigLoader.getInstance(context).getCleanConfig();
        // rubbishGroups was just allocated above; initRubbishGroups appends to it without
        // clearing, so running it again would add a second set of five groups.
        initRubbishGroups();
        // Runs after buildFunctionLists because it iterates selectedFunctions, and after
        // functionTexts is allocated because it starts by clearing that map.
        buildFunctionTexts();

        // Both panels are pushed here, so the view must already be attached when init runs;
        // showFullFunctions calls view without checking for null.
        showBaseFunctions(context);
        showFullFunctions(context);

        PrefUtil.putFlag(context, "isAgree");
    }


    /**
     * Entries are added in priority order and only when the matching task is still pending or has
     * something to clean. Example: speed already optimized, cache for function 1 empty, network
     * optimized, no large files, battery and CPU pending gives [3, 12, 4, 5], so selection is [3]
     * or [3, 12].
     */
    private void buildFunctionLists() {
        availableFunctions = new ArrayList<>();

        if (!AppSettings.getInstance(context).getFunctionState().isSpeedOptimized()) {
            availableFunctions.add(0);
        }
        if (CacheScanner.isWeChatAvailable(context) && WeChatCleaner.getCacheSize() > 0) {
            availableFunctions.add(1);
        }
        // Ids 3 and 12 are added unconditionally, so the list always has at least two entries and
        // the get(1) below cannot go out of range.
        availableFunctions.add(3);

        if (!AppSettings.getInstance(context).getFunctionState().isNetworkOptimized()) {
            availableFunctions.add(10);
        }

        if (getLargeFileSize() > 0) {
            availableFunctions.add(9);
        }
        availableFunctions.add(12);

        if (!AppSettings.getInstance(context).getFunctionState().isBatteryOptimized()) {
            availableFunctions.add(4);
        }
        if (!AppSettings.getInstance(context).getFunctionState().isCpuCooled()) {
            availableFunctions.add(5);
        }

        selectedFunctions = new ArrayList<>();
        // Extra items mean the top two candidates are selected; otherwise only the first.
        if (showExtraItems) {
            selectedFunctions.add(availableFunctions.get(0));
            selectedFunctions.add(availableFunctions.get(1));
        } else {
            selectedFunctions.add(availableFunctions.get(0));
        }
    }

    /**
     * Rebuilds labels from scratch for the selected ids. Example: selection [0, 9] with
     * speedPercent 70 and no large files gives {0: "70%"}, since a zero size adds no entry for 9.
     */
    private void buildFunctionTexts() {
        functionTexts.clear();
        // An empty selection leaves the map empty after the clear above.
        if (selectedFunctions.size() <= 0) {
            return;
        }
        for (int function : selectedFunctions) {
            switch (function) {
                case 0:
                    functionTexts.put(0, speedPercent + "%");
                    break;
                case 1:
                    long wxSize = WeChatCleaner.getCacheSize();
                    Log.e("查询到的微信数据", "" + wxSize);
                    // A zero size skips the entry rather than storing a "0" label, so readers of
                    // functionTexts see the key as absent.
                    if (wxSize != 0) {
                        functionTexts.put(1, SizeFormatter.format(wxSize).getText());
                    }
                    break;
                case 3:
                    functionTexts.put(3, "");
                    break;
                case 4:
                    functionTexts.put(4, "");
                    break;
                case 5:
                    functionTexts.put(5, "");
                    break;
                case 9:
                    long size = getLargeFileSize();
                    Log.e("查询到的大文件数据", "" + size);
                    if (size != 0) {
                        functionTexts.put(9, SizeFormatter.format(size).getText());
                    }
                    break;
                case 10:
                    functionTexts.put(10, "");
                    break;
                case 12:
                    // Label for 12 exists only while featureFlag is on, matching the panel that
                    // shows the virus item.
                    if (featureFlag) {
                        functionTexts.put(12, "");
                    }
                    break;

            }
        }

    }

    @Override
    public void release() {
    }

    /**
     * Opens the web page route with the given extras, then lets PageRouter run its post-navigation
     * step with this presenter's context.
     */
    public void openWebRx(Bundle bundle) {
        RouterBuilder.getInstance()
                .build("/clean/push/web/rx")
                .with(bundle)
                .prepare()
                .navigate();
        PageRouter.afterNavigate(context);
    }

    /**
     * Same route as openWebRx but started for a result, which requires context to be an Activity
     * because of the cast.
     */
    public void openWebRxForResult(Bundle bundle, int requestCode) {
        RouterBuilder.getInstance()
                .build("/clean/push/web/rx")
                .with(bundle)
                .prepare()
                .navigate((Activity) context, requestCode);
        PageRouter.afterNavigate(context);
    }

    public void openFunctionPage(String whereEnter) {
        view.showFunction(whereEnter);
    }

    /**
     * The switch config decides between the routed red-packet page and the view's own handler; the
     * view branch returns quietly when no view is attached.
     */
    public void openRedPacketPage(String whereEnter) {
        if (AppSettings.getInstance(context).getSwitchConfig().isRedPacketEnabled()) {
            RouterBuilder.getInstance()
                    .build("/clean/red/packet/old")
                    .withString("whereEnter", whereEnter)
                    .prepare()
                    .navigate();
            PageRouter.afterNavigate(context);
        } else {
            if (view == null) {
                return;
            }
            view.showRedPacket(whereEnter);
        }
    }

    /**
     * Builds the privacy panel: the privacy-protection item is always present and the
     * permission-repair item only while FunctionFlags reports the device as unprotected. Both
     * items carry id 8 and differ in their click tracking ids and targets.
     */
    public void showPrivacyFunctions(Context context) {
        List functions = new ArrayList<>();

        boolean protect = FunctionFlags.isProtected(context);
        functions.add(FunctionItemBuilder.create(8, R.drawable.replace_home_fun_privacy_protection, R.string.home_fun_privacy_protection, R.string.home_fun_privacy_protection_desc, context.getString(R.string.home_fun_privacy_protection_desc_tip), R.string.home_fun_privacy_protection_next, R.drawable.free_for_a_limited_time)
                .setOnClick(view1 -> {
                    ClickTracker.track(this.context, 101056);
                    this.openPrivacyProtection(HOME_NEW_TAG);
                }));

        // Once protection is on, the repair entry disappears on the next rebuild.
        if (!protect) {
            functions.add(FunctionItemBuilder.create(8, R.drawable.replace_home_fun_protect, R.string.home_fun_protect, R.string.home_fun_protect_desc, R.string.home_fun_protect_next)
                    .setOnClick(view1 -> {
                        ClickTracker.track(this.context, 101024);
                        this.openPermissionRepair(HOME_NEW_TAG);
                    }));
        }


        view.setPrivacyFunctions(functions);

    }

    public void openPermissionRepair(String whereEnter) {
        RouterBuilder.getInstance()
                .build("/clean/permission/repair/old")
                .withString("whereEnter", whereEnter)
                .prepare()
                .navigate();
    }

    /**
     * Builds the base panel, always six items: speed (0), deep clean (13), either the cleaner for
     * function 1 or CPU cooling (5), video (3), network (10), and battery (4) or virus (12). The
     * parameter context is used for the availability checks and strings, while settings come from
     * this.context.
     */
    public void showBaseFunctions(Context context) {

        List functions = new ArrayList<>();

        //极速优化
        boolean optimized = AppSettings.getInstance(this.context).getFunctionState().isSpeedOptimized();
        boolean deepDone = AppSettings.getInstance(this.context).getFunctionState().isDeepCleaned();
        // Before optimization the item shows the memory description with the percent, for example
        // "70%"; afterwards it shows the done description with empty value text.
        functions.add(FunctionItemBuilder.create(0, R.drawable.replace_home_base_fun_speed, R.string.home_fun_speed, optimized ? R.string.home_action_speed_desc : R.string.result_memory_footprint, optimized ? "" : speedPercent + "%", R.string.home_fun_speed_next).setOnClick(view -> openSpeedOptimization(HOME_NEW_TAG, false)));

        // Before deep cleaning the value text is the float as text, such as "4.5"; after it, the
        // text is empty and the done description is used.
        functions.add(FunctionItemBuilder.create(13, R.drawable.replace_home_base_fun_deep, R.string.home_fun_deep, deepDone ? R.string.home_action_deep_clean_desc : R.string.home_action_deep_clean_desc_1, deepDone ? "" : deepCleanValue + "", R.string.home_fun_deep_next).setOnClick(view -> openDeepClean(HOME_NEW_TAG, deepCleanValue)));

        // When this availability check fails, CPU cooling takes the third slot here;
        // showFullFunctions uses the same check the other way round, so CPU cooling appears in
        // exactly one panel.
        boolean wxCleanEnable = CacheScanner.isWeChatAvailable(context);
        if (wxCleanEnable) {
            //微信清理
            long wxSize = WeChatCleaner.getCacheSize();
            boolean empty = (wxSize == 0);
            // A zero size shows the default description with no value; otherwise the formatted
            // size goes with the cache description.
            functions.add(FunctionItemBuilder.create(1, R.drawable.replace_home_base_fun_weixin, R.string.home_fun_wx, empty ? R.string.home_fun_wx_desc : R.string.rubbish_group_system_cache, empty ? "" : SizeFormatter.format(wxSize).getText(), R.string.home_fun_wx_next).setOnClick(view -> openWechatClean(HOME_NEW_TAG)));
        } else {
            //CPU降温
            functions.add(FunctionItemBuilder.create(5, R.drawable.replace_home_base_fun_cpu, R.string.home_fun_cpu, R.string.home_base_fun_cpu_desc, R.string.home_fun_cpu_next).setOnClick(view -> openCpuCool(HOME_NEW_TAG, false)));
        }

        functions.add(FunctionItemBuilder.create(3, R.drawable.replace_home_base_fun_video, R.string.home_fun_video, R.string.home_fun_video_desc, R.string.home_fun_video_next).setOnClick(view -> {
            openVideo(HOME_NEW_TAG);
        }));

        functions.add(FunctionItemBuilder.create(10, R.drawable.replace_home_base_fun_network_optimization, R.string.home_fun_network_optimization, R.string.home_base_fun_network_optimization_desc, context.getString(R.string.home_base_fun_network_optimization_desc_tip), R.string.home_fun_network_optimization_next).setOnClick(view -> {
            openNetworkOptimization(HOME_NEW_TAG);
        }));
        //电池
        if (!featureFlag) {
            // Only reached when featureFlag is off; with it on, battery moves to the full panel
            // and virus scan takes this slot.
            functions.add(FunctionItemBuilder.create(4, R.drawable.replace_home_base_fun_battery, R.string.home_fun_battery, R.string.home_base_fun_battery_desc, R.string.home_fun_battery_next).setOnClick(view -> openBattery(HOME_NEW_TAG, false)));
        } else {
            functions.add(FunctionItemBuilder.create(12, R.drawable.replace_home_base_fun_virus, R.string.home_fun_virus, R.string.home_fun_virus_desc, R.string.home_fun_virus_next).setOnClick(view -> openVirusScan(HOME_NEW_TAG)));
        }

        // Unlike showFullFunctions, this checks for an attached view, so it is safe to call from
        // refresh paths after the view is gone.
        if (view != null) {
            view.setBaseFunctions(functions);
        }
    }

    /**
     * Builds the full function panel from availability and protection checks, and also stores the
     * combined cloud disable flag in preferences as a side effect of each call.
     */
    public void showFullFunctions(Context context) {

        List functions = new ArrayList<>();

        // Despite the variable name, this is the same check that places the cleaner for function 1
        // in the base panel; CPU cooling is added here only when that check passes.
        boolean cpuCoolMode = CacheScanner.isWeChatAvailable(context);
        boolean qqMode = CacheScanner.isQqAvailable(context);
        boolean cleanProtect = FunctionFlags.isProtected(context);

        boolean cloudDisableAll = CloudConfigUtil.isAllDisabled(context);
        boolean cloudDisableConfig = CloudConfigUtil.isConfigDisabled(context);
        // Either cloud setting alone is enough to set the stored flag to true.
        boolean disableAll = cloudDisableAll || cloudDisableConfig;
        PrefUtil.putBoolean(this.context, "CLOUD_DISABLE_ALL_KEY", disableAll);

        // Mirrors showBaseFunctions: with featureFlag on, battery appears here because the base
        // panel shows virus scan in its place.
        if (featureFlag) {
            //电池
            functions.add(FunctionItemBuilder.create(4, R.drawable.replace_home_fun_battery, R.string.home_fun_battery, R.string.home_fun_battery_desc, R.string.home_fun_battery_next).setOnClick(view -> openBattery(HOME_NEW_TAG, false)));
        }

        if (cpuCoolMode) {

            functions.add(FunctionItemBuilder.create(5, R.drawable.replace_home_fun_cpu, R.string.home_fun_cpu, R.string.home_fun_cpu_desc, R.string.home_fun_cpu_next).setOnClick(view -> openCpuCool(HOME_NEW_TAG, false)));
        }

        //残留清理
        functions.add(FunctionItemBuilder.create(7, R.drawable.replace_home_fun_residual, R.string.home_fun_residual, R.string.home_fun_residual_desc, R.string.home_fun_residual_next).setOnClick(view -> openCleanPage()));

        //隐私保护
        functions.add(FunctionItemBuilder.create(8, R.drawable.replace_home_fun_privacy_protection, R.string.home_fun_privacy_protection, R.string.home_fun_privacy_protection_desc, context.getString(R.string.home_fun_privacy_protection_desc_tip), R.string.home_fun_privacy_protection_next, R.drawable.free_for_a_limited_time).setOnClick(view -> {

            ClickTracker.track(this.context, 101056);
            openPrivacyProtection(HOME_NEW_TAG);

        }));

        //QQ清理
        if (qqMode) {
            functions.add(FunctionItemBuilder.create(2, R.drawable.replace_home_fun_qq, R.string.home_fun_qq, R.string.home_fun_qq_desc, R.string.home_fun_qq_next).setOnClick(view -> {
                openQq(HOME_NEW_TAG);
            }));
        }

        // Permission repair is offered only while the device is not protected, as in
        // showPrivacyFunctions.
        if (!cleanProtect) {
            functions.add(FunctionItemBuilder.create(8, R.drawable.replace_home_fun_protect, R.string.home_fun_protect, R.string.home_fun_protect_desc, R.string.home_fun_protect_next).setOnClick(view -> {
                ClickTracker.track(this.context, 101024);
                openPermissionRepair(HOME_NEW_TAG);
            }));
        }

        // Requires an attached view; there is no null check on this path.
        view.setFullFunctions(functions);

    }


    /**
     * Resets the directory load counter and readiness flag, then appends the five groups in the
     * index order that updateSystemCache and updateDirectories rely on.
     */
    private void initRubbishGroups() {
        loadedCount = 0;
        groupsReady = false;
        RubbishGroup sysCacheGrp = RubbishGroup.create(context, context.getString(R.string.rubbish_group_system_cache));
        RubbishGroup installGrp = RubbishGroup.create(context, context.getString(R.string.rubbish_group_install_pkg));
        RubbishGroup tempGrp = RubbishGroup.create(context, context.getString(R.string.rubbish_group_temp_file));
        RubbishGroup logGrp = RubbishGroup.create(context, context.getString(R.string.rubbish_group_log_file));
        RubbishGroup adGrp = RubbishGroup.create(context, context.getString(R.string.rubbish_group_ad_file));

        rubbishGroups.add(sysCacheGrp);
        rubbishGroups.add(installGrp);
        rubbishGroups.add(tempGrp);
        rubbishGroups.add(logGrp);
        rubbishGroups.add(adGrp);
    }


    /**
     * Set to true once any system-cache result has been applied, including an empty one.
     */
    public boolean cacheLoaded;

    /**
     * Counts directory scan results of types 21 to 24; reset by initRubbishGroups.
     */
    public int loadedCount;
    /**
     * Accumulates converted entries from every directory result so the groups can be rebuilt from
     * the full set in one pass.
     */
    public List<FileInfo> fileInfos = new ArrayList<>();

    public List<PackageInfo> installedPackages = new ArrayList<>();
    /**
     * Records which sources have reported ("system_cache" and "directory"); being a set, repeated
     * reports do not increase its size, so it tops out at two.
     */
    public Set<String> loadedSources = new HashSet<>();
    /**
     * Running sum of the byte totals carried by each system-data result, used only for logging.
     */
    public long loadingSize = 0;
    public long totalSize = 0;
    public int[] appDataScanTypes = new int[]{};
    /**
     * Scan types subscribed by startScan.
     */
    public int[] scanTypes = new int[]{6, 7, 11};

    /**
     * Number of results received by startScan's callbacks.
     */
    public int finishedCount;

    public boolean listReady = false;


    /**
     * 开始扫描
     */
    private void startScan() {
        // Counters are reset before subscribing so sizes from an earlier run are not added twice.
        finishedCount = 0;
        totalSize = 0;
        for (int requestType : scanTypes) {
            ScanHub.getInstance().subscribe(requestType, new ScanManager.ScanCallback() {
                @Override
                public void onFileInfoList(int i, List<FileNode> list, long l) {
                    ScanResult data = new ScanResult(i, list, null);
                    finishedCount++;
                    FileSizeInfo sizeInfo = FileSizeHelper.sum(data.items);
                    // Each result adds its summed size, so after all three types report, totalSize
                    // holds their combined bytes.
                    totalSize += sizeInfo.getTotalSize();

                    if (finishedCount == appDataScanTypes.length) {

                    }
                }


                @Override
                public void onFileInfoLoading(int i, long l) {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFileInfo(int i, FileNode fileNode) {

                }
            });
        }
    }

    public float getDeepCleanValue() {
        return deepCleanValue;
    }

    public int getSpeedPercent() {
        return speedPercent;
    }

    /**
     * Subscribes one callback per entry in appDataScanTypes; directory results (21 to 24) are
     * collected into fileInfos, and system-cache results (2) are converted and applied to group 0.
     */
    private void registerSystemCache() {

        // Loaded before subscribing because the system-cache conversion below matches entries
        // against this package list.
        installedPackages = CacheScanner.getInstalledPackages(context);
        CleanLog.info("CleanManager", "registerSystemCache 开始订阅数据 TYPE_APP_DATA");
        for (int requestType : appDataScanTypes) {
            ScanHub.getInstance().subscribe(requestType, new ScanManager.ScanCallback() {
                @Override
                public void onFileInfoList(int i, List<FileNode> list, long l) {
                    // Results that arrive without a context are dropped entirely, including their
                    // contribution to loadingSize.
                    if (context == null) {
                        return;
                    }
                    loadingSize += l;
                    ScanResult data = new ScanResult(i, list, null);

                    CleanLog.debug("CleanManager", "onFileInfoList " + i + ",mLoadingSize: " + loadingSize + ",totalSize: " + l);
                    switch (data.scanType) {
                        // The four directory types share one path: count the result, keep its
                        // entries, and rebuild the directory groups when the count reaches one
                        // less than the number of subscribed types.
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            loadedCount++;
                            if (data.items != null) {
                                fileInfos.addAll(CacheScanner.toFileInfos(context, data));
                            }
                            //一起刷新下其他目录
                            if (loadedCount == appDataScanTypes.length - 1) {
                                // Passes the whole accumulated list, so each rebuild reflects
                                // every directory result received so far.
                                updateDirectories(fileInfos);
                            }
                            break;
                        // Each system-cache result replaces group 0's contents rather than adding
                        // to them.
                        case 2://系统缓存
                            List systemCacheInfos = new ArrayList<>();
                            if (data.items != null) {
                                // Entries are keyed in a HashMap, so the resulting item order is
                                // not stable between scans.
                                HashMap<String, CacheEntry> caches = CacheScanner.toCacheEntries(context, data, installedPackages);
                                for (String key : caches.keySet()) {
                                    CacheEntry entry = caches.get(key);
                                    SystemCacheInfo systemCacheInfo = new SystemCacheInfo();
                                    systemCacheInfo.setName(entry.getName());
                                    systemCacheInfo.setPackageName(entry.getPackageName());
                                    systemCacheInfo.setSize(entry.getSize());
                                    systemCacheInfo.setPaths(entry.getPaths());
                                    systemCacheInfos.add(systemCacheInfo);
                                }
                            }
                            // Marks that the system-cache list has arrived, even if it was empty.
                            listReady = true;
                            updateSystemCache(systemCacheInfos);
                            break;
                    }
                }

                @Override
                public void onFileInfoLoading(int i, long hasLoadedSize) {

                    CleanLog.info("CleanManager", loadingSize + " onFileInfoLoading size: " + hasLoadedSize);
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFileInfo(int i, FileNode fileNode) {

                }
            });
        }
    }

    /**
     * Replaces group 0's items with one item per cache entry and sets the group size to their sum,
     * for example entries of 300 and 200 bytes give a size of 500. Exceptions are printed and
     * swallowed, in which case no total is posted.
     */
    private void updateSystemCache(List<SystemCacheInfo> cacheInfos) {

        if (rubbishGroups == null) {
            return;
        }
        try {
            // Set before anything else so even an empty result counts as loaded.
            cacheLoaded = true;
            RubbishGroup systemCacheGrp = rubbishGroups.get(0);
            systemCacheGrp.setExpanded(false);
            systemCacheGrp.setChecked(false);
            ArrayList<RubbishItem> systemCacheItems = systemCacheGrp.getItems();
            systemCacheItems.clear();
            // Marks the source as reported before the empty check, so an empty cache still lets
            // notifyTotalSize show a total.
            loadedSources.add("system_cache");
            // Null and empty inputs both zero the group and still post the total.
            if (cacheInfos == null || cacheInfos.isEmpty()) {

                systemCacheGrp.setSize(0L);
                systemCacheGrp.setHasItems(false);
                notifyTotalSize();
                return;
            }
            systemCacheGrp.setHasItems(true);
            long sysCacheSize = 0;
            for (SystemCacheInfo cacheInfo : cacheInfos) {
                systemCacheItems.add(RubbishItem.from(cacheInfo));
                sysCacheSize += cacheInfo.getSize();
            }
            systemCacheGrp.setSize(sysCacheSize);
            notifyTotalSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds groups 1 to 4 from the file list by mark type: 0 install package, 1 temp, 2 log, 3
     * ad; other mark types are ignored.
     */
    private void updateDirectories(List<FileInfo> fileInfos) {

        if (rubbishGroups == null) {
            return;
        }
        // Counts as the second of the two sources notifyTotalSize waits for.
        loadedSources.add("directory");
        RubbishGroup installGrp = rubbishGroups.get(1);
        installGrp.setExpanded(false);
        installGrp.setChecked(false);

        RubbishGroup tempGrp = rubbishGroups.get(2);
        tempGrp.setExpanded(false);
        tempGrp.setChecked(false);

        RubbishGroup logGrp = rubbishGroups.get(3);
        logGrp.setExpanded(false);
        logGrp.setChecked(false);

        RubbishGroup adGrp = rubbishGroups.get(4);
        adGrp.setExpanded(false);
        adGrp.setChecked(false);

        ArrayList<RubbishItem> installItems = installGrp.getItems();
        ArrayList<RubbishItem> tempItems = tempGrp.getItems();
        ArrayList<RubbishItem> logItems = logGrp.getItems();
        ArrayList<RubbishItem> adItems = adGrp.getItems();
        installItems.clear();
        tempItems.clear();
        logItems.clear();
        adItems.clear();
        // With no files, every directory group is zeroed and flagged empty, but the total is still
        // posted.
        if (fileInfos == null || fileInfos.isEmpty()) {
            installGrp.getItems().clear();
            installGrp.setSize(0L);
            installGrp.setHasItems(false);

            tempGrp.getItems().clear();
            tempGrp.setSize(0L);
            tempGrp.setHasItems(false);

            logGrp.getItems().clear();
            logGrp.setSize(0L);
            logGrp.setHasItems(false);

            adGrp.getItems().clear();
            adGrp.setSize(0L);
            adGrp.setHasItems(false);

            CleanLog.info("CleanFileManagerRxBus", "refreshDirectory 1 TotalSize:" + 0);
            notifyTotalSize();
            return;
        }
        long installTotalSize = 0;
        long tempTotalSize = 0;
        long logTotalSize = 0;
        long adTotalSize = 0;
        // Example: temp files of 100 and 50 bytes plus one log file of 20 give temp 150 and log
        // 20. A group that receives no entries keeps whatever hasItems flag it already had, since
        // this branch only ever sets it to true.
        for (FileInfo fileInfo : fileInfos) {
            int type = fileInfo.getMarkType();
            if (type == 0) {
                installItems.add(RubbishItem.from(context, fileInfo));
                installTotalSize += fileInfo.getFileSize();
                installGrp.setHasItems(true);
            } else if (type == 1) {
                tempItems.add(RubbishItem.from(context, fileInfo));
                tempTotalSize += fileInfo.getFileSize();
                tempGrp.setHasItems(true);
            } else if (type == 2) {
                logItems.add(RubbishItem.from(context, fileInfo));
                logTotalSize += fileInfo.getFileSize();
                logGrp.setHasItems(true);
            } else if (type == 3) {
                adItems.add(RubbishItem.from(context, fileInfo));
                adTotalSize += fileInfo.getFileSize();
                adGrp.setHasItems(true);
            }
        }
        installGrp.setSize(installTotalSize);
        tempGrp.setSize(tempTotalSize);
        logGrp.setSize(logTotalSize);
        adGrp.setSize(adTotalSize);
        CleanLog.info("CleanFileManagerRxBus", "refreshDirectory 2 TotalSize:tempTotalSize:" + tempTotalSize + ",logTotalSize:" + logTotalSize + ",adTotalSize:" + adTotalSize);
        notifyTotalSize();
    }

    /**
     * Sums all group sizes on the calling thread and posts the result to the main looper, because
     * scan callbacks may arrive on other threads.
     */
    private void notifyTotalSize() {
        long groupTotalSize = 0;
        for (RubbishGroup group : rubbishGroups) {
            groupTotalSize += group.getSize();
        }
        // Copied to a final local so the posted Runnable sees the value from this moment, not a
        // later one.
        final long finalTotalSize = groupTotalSize;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown until both sources have reported since the last reset, so a
                // partial total never reaches the view; the second argument is therefore always
                // true here.
                if (view != null && loadedSources.size() == 2) {
                    view.showTotalSize(finalTotalSize, loadedSources.size() == 2);
                }
            }
        });
    }

    /**
     * Loads the app list on the work scheduler and delivers it on the UI scheduler; each emitted
     * list replaces MainApplication.appList, and errors and completion are ignored.
     */
    public void loadCacheEntries() {
        AppListRepository.getInstance().loadApps().observeOn(UiScheduler.get()).subscribeOn(WorkScheduler.get()).subscribe(new ResultObserver<ArrayList<CacheEntry>>() {
            @Override
            public void onSubscribe(@NonNullArg ObserverHandle handle) {
            }

            @Override
            public void onNext(@NonNullArg ArrayList<CacheEntry> cacheEntries) {
                // Assumes the running application instance is a MainApplication; any other type
                // would fail this cast.
                MainApplication myApplication = (MainApplication) BaseApplication.getInstance();
                myApplication.appList = cacheEntries;
            }

            @Override
            public void onError(@NonNullArg Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void openAppManager() {
        RouterBuilder.getInstance()
                .build("/clean/app/manager/old")
                .navigate();
        PageRouter.afterNavigate(context);
    }

    private void openCleanPage() {
        view.showResidualClean();
    }

    /**
     * Clearing the sources makes notifyTotalSize hold back totals until both sources report again;
     * the view is told to show zero in the meantime.
     */
    public void resetScan() {
        loadedSources.clear();
        if (view != null) {
            view.resetScanResult();
            view.showTotalSize(0L, true);
        }
    }

    /**
     * Passed as the whereEnter value by every home panel item.
     */
    public final static String HOME_NEW_TAG = "HomeNew";

    private void openSpeedOptimization(String whereEnter, boolean advanced) {
        view.showSpeedOptimization(whereEnter, advanced);
    }

    private void openCpuCool(String whereEnter, boolean optimized) {
        view.showCpuCool(whereEnter, optimized);
    }

    private void openBattery(String whereEnter, boolean advanced) {
        view.showBattery(whereEnter, advanced);
    }

    /**
     * Forwards the randomized deepCleanValue from the click handler as the hour value.
     */
    private void openDeepClean(String whereEnter, float hour) {
        view.showDeepClean(whereEnter, hour);
    }

    private void openNetworkOptimization(String whereEnter) {
        view.showNetworkOptimization(whereEnter);
    }

    private void openWechatClean(String whereEnter) {
        view.showWechatClean(whereEnter);
    }

    private void openPrivacyProtection(String whereEnter) {
        view.showPrivacyProtection(whereEnter);
    }

    private void openQq(String whereEnter) {
        view.showQqClean(whereEnter);
    }

    private void openVirusScan(String whereEnter) {
        view.showVirusScan(whereEnter);
    }

    /**
     * Hands activity results to the cleaner for function 1 unchanged.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, int data) {
        WeChatCleaner.onActivityResult(activity, requestCode, resultCode, data);
    }

    private void openVideo(String whereEnter) {
        view.showVideo(whereEnter);
    }

    /**
     * Stored value is in seconds; zero or absent means 5000 ms, otherwise seconds are scaled, so 3
     * gives 3000 ms.
     */
    public long getFirstInterval() {
        long value = PrefUtil.getLong(context, "homepage_first_interval", 0L);
        // A stored negative value would pass through the same multiplication and come out
        // negative.
        return value == 0 ? 5 * 1000 : 1000 * value;
    }

    public long getCyclicInterval() {
        long value = PrefUtil.getLong(context, "homepage_cyclic_interval", 0L);
        return value == 0 ? 5 * 1000 : 1000 * value;
    }

    /**
     * Runs only for a live HomeActivity; the ad type comes from the rotating config and decides
     * between an interstitial, a helper dialog, a splash ad, a full-screen image reload, or the
     * timing-ad event.
     */
    public void showCleanBackAd(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        // Advances the stored rotation index as a side effect, so each back press moves to the
        // next configured type.
        int adType = nextBackAdType(activity);
        CleanLog.verbose(tag, "showCleanBackAd " + adType);
        switch (adType) {
            case 1:
                loadInterstitialAd(activity, true);
                break;
            case 3:
                // When the helper is not ready, this case does nothing, and unlike the default
                // branch it sends no timing-ad event.
                if (InterstitialAdHelper.getInstance().isReady()) {
                    InterstitialAdHelper.getInstance().show(new InterstitialAdHelper.DialogCallback() {
                        @Override
                        public void show() {
                        }

                        @Override
                        public void close() {
                            // Closing or failing both hand over to the timing ad, so one of the
                            // two callbacks always leads to that event.
                            TimingAdManager.getInstance().send("show_home_timing_ad");
                        }

                        @Override
                        public void fail(int code, String msg) {
                            TimingAdManager.getInstance().send("show_home_timing_ad");
                        }
                    }, tag);
                }
                break;
            // Types 5 and 10 rely on the HomeActivity check above for their casts.
            case 5:
                ((HomeActivity) activity).showSplashAd();
                break;
            case 10:
                ((HomeActivity) activity).reloadFullScreenImg();
                break;
            // Any other value, including the -1 from nextBackAdType on a bad or exhausted config,
            // falls back to the timing-ad event.
            default:
                TimingAdManager.getInstance().send("show_home_timing_ad");
                break;
        }
    }


    /**
     * Loads one interstitial at a time; when showAfterLoad is true it shows the ad as soon as it
     * is ready.
     */
    public void loadInterstitialAd(final Activity activity, final boolean showAfterLoad) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // An ad already loaded is not reloaded; showHomeAd is the way to use it.
        if (adReady) {
            return;
        }

        if (adLoading) {
            return;
        }

        // Set before the asynchronous load so a second call during loading returns at the guard
        // above.
        adLoading = true;

        IAdSDK.Interval.load(activity, "", new IAdListener.InterstitialAdListener() {
            @Override
            public void onReady() {
                // adLoading stays true after a successful load, so further loads stay blocked
                // until the ad is dismissed or fails, which clears both flags.
                adReady = true;
                if (showAfterLoad) {
                    showHomeAd(activity);
                }
            }

            @Override
            public void onInteractionLoad() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismiss() {
                // Dismissal and error reset both flags so the next call can load again, and both
                // hand control to the timing ad.
                adLoading = false;
                adReady = false;
                TimingAdManager.getInstance().send("show_home_timing_ad");
            }

            @Override
            public void onError(int code, String msg) {
                adLoading = false;
                adReady = false;
                TimingAdManager.getInstance().send("show_home_timing_ad");
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Shows the interstitial only when the local flag and the SDK both report it as loaded;
     * otherwise it sends the timing-ad event instead.
     */
    public void showHomeAd(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (adReady && IAdSDK.Interval.isLoaded(activity, "")) {
            IAdSDK.Interval.show(activity, "");
        } else {
            TimingAdManager.getInstance().send("show_home_timing_ad");
        }
    }

    /**
     * Releases the interstitial for this activity, but returns early when the activity is null or
     * already finishing.
     */
    public void destroyAd(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        IAdSDK.Interval.destroy(activity, "");
    }

    /**
     * Reads a JSON array of ad types and the stored position, returns the type at that position,
     * and stores the next position, wrapping to 0. Example: config "[1,3,5]" with index 2 returns
     * 5 and stores 0; the default "[10]" always returns 10.
     */
    private int nextBackAdType(Activity activity) {
        int index = PrefUtil.getInt(activity, "key_fun_ad_index", 0);
        String adConfig = PrefUtil.getString(activity, "key_fun_back_ad_config", "[10]");
        int adType = -1;
        try {
            JSONArray array = new JSONArray(adConfig);
            if (array.length() > index) {
                // A non-integer entry makes this cast throw, which the catch below turns into -1
                // with the index reset.
                adType = (int) array.get(index);

                // Wraps after the last entry so the rotation cycles through the array.
                index++;
                if (index >= array.length()) {
                    index = 0;
                }
                PrefUtil.putInt(activity, "key_fun_ad_index", index);
                return adType;
            }
        } catch (Exception e) {
            // Unparseable config resets the position and yields the type set so far, -1 when
            // parsing fails.
            e.printStackTrace();
            PrefUtil.putInt(activity, "key_fun_ad_index", 0);
            return adType;
        }
        // Reached when the stored index is past the end, for example after the config shrank; the
        // index restarts at 0 and this call yields -1.
        PrefUtil.putInt(activity, "key_fun_ad_index", 0);
        return adType;
    }

    public void onActivityResume(Activity activity) {

    }

    /**
     * Set while an interstitial load is in progress or loaded but not yet dismissed; see
     * loadInterstitialAd.
     */
    public boolean adLoading = false;
    /**
     * True between the SDK's ready callback and dismissal or error; checked before showing.
     */
    public boolean adReady = false;

    /**
     * Reset to false by initRubbishGroups.
     */
    public boolean groupsReady;


    /**
     * Stores the flag and rebuilds only the base panel; selectedFunctions and functionTexts are
     * left as init built them. Returns this so calls can be chained.
     */
    public HomeFunctionPresenter setExtraItemsAndRefresh(boolean enable, int function) {
        this.showExtraItems = enable;
        this.showBaseFunctions(context);
        return this;
    }

    /**
     * Rebuilds the base panel so the speed item shows the new percent; the "key_speed_num"
     * preference written in init is left as it was.
     */
    public void setSpeedPercent(int percent) {
        this.speedPercent = percent;
        this.showBaseFunctions(context);
    }

    /**
     * Adds the file store totals for two sets of scan types; buildFunctionLists and
     * buildFunctionTexts both treat a zero result as no large files.
     */
    private long getLargeFileSize() {
        long firstGroupSize = ((MainApplication) BaseApplication.getInstance()).getDataCenter().getFileStore().sumSize(25, 27, 26, 12);
        long secondGroupSize = ((MainApplication) BaseApplication.getInstance()).getDataCenter().getFileStore().sumSize(7, 6, 11, 8);
        return firstGroupSize + secondGroupSize;
    }


    /**
     * Null context returns at once; any exception from the widget calls is logged with the tag
     * instead of propagating.
     */
    public void createShortcut(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (AppWidget.b(context)) {
                AppWidget.a(context);
            }
        } catch (Exception e) {
            Log.e(tag, "show shortcut error " + e.getMessage());
        }
    }


    /**
     * Maps event codes 1101 to 1112 to a base-panel refresh; codes not listed do nothing.
     */
    public void handleFunctionEvent(int position) {
        switch (position) {
            case 1101:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 9);
                break;
            case 1102:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 0);
                break;
            case 1103:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), -1);
                break;
            case 1104:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 1);
                break;
            case 1105:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 3);
                break;
            case 1108:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 5);
                break;
            case 1109:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 4);
                break;
            case 1110:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 10);
                break;
            case 1111:
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().shouldShowExtraItems(), 12);
                break;
            case 1112:
                // Unlike the other codes, this passes the deep-clean state as the extra-items
                // flag, so finishing deep cleaning turns extra items on.
                setExtraItemsAndRefresh(AppSettings.getInstance(context).getFunctionState().isDeepCleaned(), 13);
                break;
        }
    }

    public boolean isWeChatReady() {
        return WeChatCleaner.isReady();
    }

    /**
     * Requires context to be a BaseActivity2, because of the cast.
     */
    public void startVideo() {
        IAdContentSDK.Video.startVideoActivity((BaseActivity2) context, "");
    }

    /**
     * Every method reads this context, so it must be the screen's context, an Activity for the
     * for-result and video paths, and init must run after construction.
     */
    public HomeFunctionPresenter(Context context) {
        this.context = context;
    }
}
