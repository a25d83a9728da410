/*
 * Boots a set of SDKs from an abstract Android application whose subclass supplies every
 * configuration object and extra init hooks. Configurations are fetched lazily through private
 * accessors and cached in public fields. On create it pre-initializes the base SDK, then either
 * hands the sequence to AkSDK callbacks, when that class loads and the init secret is non-empty,
 * or runs it inline. Both routes set up logging, the base SDK and tracking first, record prior
 * consent, run the privacy-gated ad, content, lock, unlock, battery and push setup, and start
 * HopeSDKClub last.
 */
package com.fentalix.sdk.join;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.quatano.floatwindow.BaseSDK;
import com.quatano.floatwindow.BaseSDKConfig;
import com.quatano.floatwindow.ClassLoaderUtil;
import com.quatano.floatwindow.LogOptions;
import com.quatano.floatwindow.LogSDK;
import com.quatano.floatwindow.PrivacyManager;
import com.quatano.floatwindow.TrackSDK;
import com.fentalix.inland.sdk.adcontent.open.IAdContentConfig;
import com.fentalix.inland.sdk.adcontent.open.IAdContentSDK;
import com.fentalix.inland.sdk.iad.open.IAdConfig;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.fentalix.sdk.join.i.IAdContentSDKConfig;
import com.fentalix.sdk.join.i.IAdSDKConfig;
import com.fentalix.sdk.join.i.IBatteryConfig;
import com.fentalix.sdk.join.i.IInitConfig;
import com.fentalix.sdk.join.i.ILockConfig;
import com.fentalix.sdk.join.i.ILogConfig;
import com.fentalix.sdk.join.i.IPushNewsConfig;
import com.fentalix.sdk.join.i.IUnLockConfig;
import com.fentalix.sdk.middle.open.HopeSDKClub;

import sdk.ak.hm.open.AkSDK;
import sdk.ak.hm.open.InitHelper;

/**
 * 说明：BaseApplication
 */

public abstract class BaseApplication extends MultiDexApplication {
    public static final String TAG = "BaseApplication";

    /**
     * Set in onCreate before any SDK setup, so it is still null during attachBaseContext, which
     * the platform calls earlier.
     */
    public static BaseApplication instance;

    /**
     * Cache for getInitConfig(); filled on first use by iInitConfig() and also read directly by
     * initBaseSDK.
     */
    public IInitConfig initConfig;

    public IAdSDKConfig adConfig;

    public IAdContentSDKConfig contentConfig;

    public ILockConfig lockConfig;

    public IUnLockConfig unLockConfig;

    public IBatteryConfig batteryConfig;

    public IPushNewsConfig adNotificationConfig;

    public ILogConfig logConfig;

    // 0 时不等待隐私同意即初始化
    @NonNull
    public abstract int bootMode();

    /**
     * Supplies the secret, app id, key, channel and connection URL that most init steps below
     * read.
     */
    @NonNull
    public abstract IInitConfig getInitConfig();


    @NonNull
    public abstract IAdSDKConfig getAdConfig();

    @NonNull
    public abstract IAdContentSDKConfig getContentConfig();

    @NonNull
    public abstract ILockConfig getLockConfig();

    @NonNull
    public abstract IUnLockConfig getUnLockConfig();

    @NonNull
    public abstract IPushNewsConfig getPushNewsConfig();

    @NonNull
    public abstract IBatteryConfig getBatteryConfig();

    @NonNull
    public abstract ILogConfig getLogConfig();

    /**
     * These plain hooks run during onCreate regardless of consent; the WhenAgreePrivacy variants
     * run only when bootMode() is 0 or consent is recorded.
     */
    public abstract void initOtherSDK();

    public abstract void initNewProcessSDK();

    public abstract void initOtherSDKWhenAgreePrivacy();

    public abstract void initNewProcessSDKWhenAgreePrivacy();

    /**
     * When true, consent is written to PrivacyManager before any gate is checked, so a user who
     * agreed earlier is initialized fully on this launch.
     */
    @NonNull
    public abstract boolean oldUserAgreePrivacy();

    /**
     * Each accessor calls its abstract getter only while the cached field is null; a null result
     * is not cached, so the next call asks the subclass again.
     */
    private IInitConfig iInitConfig() {
        if (initConfig == null) {
            initConfig = getInitConfig();
        }
        return initConfig;
    }

    private IAdSDKConfig iAdSDKConfig() {
        if (adConfig == null) {
            adConfig = getAdConfig();
        }
        return adConfig;
    }

    private IAdContentSDKConfig iAdContentSDKConfig() {
        if (contentConfig == null) {
            contentConfig = getContentConfig();
        }
        return contentConfig;
    }

    private ILockConfig iLockConfig() {
        if (lockConfig == null) {
            lockConfig = getLockConfig();
        }
        return lockConfig;
    }

    private IUnLockConfig iUnLockConfig() {
        if (unLockConfig == null) {
            unLockConfig = getUnLockConfig();
        }
        return unLockConfig;
    }

    private IBatteryConfig iBatteryConfig() {
        if (batteryConfig == null) {
            batteryConfig = getBatteryConfig();
        }
        return batteryConfig;
    }

    /**
     * Unlike the other accessors this one is public, and the callback built in initPush calls it
     * again each time a detail page closes.
     */
    public IPushNewsConfig iPushNewsConfig() {
        if (adNotificationConfig == null) {
            adNotificationConfig = getPushNewsConfig();
        }
        return adNotificationConfig;
    }

    private ILogConfig iLogConfig() {
        if (logConfig == null) {
            logConfig = getLogConfig();
        }
        return logConfig;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede initSDK, because several steps pass getInstance() to SDKs and the AkSDK
        // callbacks call hooks through it.
        instance = this;
        initSDK();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate; unlike initSDK it does not check for an empty secret, so AkSDK
        // receives whatever getSecret() returns.
        if (checkAk()) {
            AkSDK.initApplicationAttachBaseContext(base, iInitConfig().getSecret());
        }
    }

    /**
     * SDK的初始化
     */
    private void initSDK() {
        // Placed before the branch so the base SDK is pre-initialized on both paths.
        BaseSDK.preInit(this);
        // An AkSDK class that loads but a null or empty secret still sends startup down the inline
        // initSDKNotAk path.
        if (checkAk() && !TextUtils.isEmpty(iInitConfig().getSecret())) {
            initSDKNormal();
        } else {
            initSDKNotAk();
        }

    }

    private void initHopeSDKClub() {
        try {
            HopeSDKClub.init(getApplicationContext(), iInitConfig().getSdkConnectionURL());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化SDK
     */
    private void initSDKNormal() {
        // AkSDK decides when each callback fires; the three callbacks split the inline sequence of
        // initSDKNotAk into separate stages.
        AkSDK.initApplicationOnCreate(this, new InitHelper() {
            @Override
            public void initHopeSDK() {
                initLogSDK();
                initBaseSDK();
                initTrackSDK();
                handleOldUserAgreePrivacy();
                // handleOldUserAgreePrivacy has just run, so a recorded prior consent already
                // satisfies this check.
                if (bootMode() == 0 || PrivacyManager.getInstance().getConfig().isAgreePrivacy()) {
                    initWhenAgreePrivacy();
                }
                initHopeSDKClub();
            }

            @Override
            public void initNewProcessSDK() {
                // Here the consent-gated hook runs before the unconditional one; initSDKNotAk runs
                // them in the opposite order.
                if (bootMode() == 0 || PrivacyManager.getInstance().getConfig().isAgreePrivacy()) {
                    initNewProcessSDKWhenAgreePrivacy();
                }
                // Qualified with getInstance() because an unqualified initNewProcessSDK() inside
                // this anonymous InitHelper would resolve to this callback itself and recurse.
                getInstance().initNewProcessSDK();
            }

            @Override
            public void initOtherSDK() {
                if (bootMode() == 0 || PrivacyManager.getInstance().getConfig().isAgreePrivacy()) {
                    initOtherSDKWhenAgreePrivacy();
                }
                // Qualified for the same reason as the initNewProcessSDK call above.
                getInstance().initOtherSDK();
            }
        });
    }

    private void initSDKNotAk() {
        initLogSDK();
        initBaseSDK();
        initTrackSDK();
        handleOldUserAgreePrivacy();
        // getInstance() is this same object, since onCreate set instance before calling initSDK.
        getInstance().initOtherSDK();
        getInstance().initNewProcessSDK();
        // Same gate as the AkSDK path: a bootMode() of 0 skips the consent check entirely.
        if (bootMode() == 0 || PrivacyManager.getInstance().getConfig().isAgreePrivacy()) {
            initWhenAgreePrivacy();
            initOtherSDKWhenAgreePrivacy();
            initNewProcessSDKWhenAgreePrivacy();
        }
        // HopeSDKClub.init runs last on both paths, after the privacy-gated steps.
        initHopeSDKClub();
    }

    /**
     * 老用户已同意隐私时，记录为已同意
     */
    private void handleOldUserAgreePrivacy() {
        // Only ever sets consent to true; a false result leaves the stored value unchanged.
        if (oldUserAgreePrivacy()) {
            PrivacyManager.getInstance().getConfig().setAgreePrivacy(true);
        }
    }

    /**
     * 打log工具初始化
     */
    private void initLogSDK() {
        // Boxed types let the log config return null to mean use the default.
        Integer limitLogFileCount = iLogConfig().limitLogFileCount();
        Long maxLogFileSize = iLogConfig().maxLogFileSize();
        // A null count falls back to 5 files and a null size to 1048576 bytes, which is 1 MiB;
        // unlike the other init steps this has no catch, so an exception here leaves onCreate.
        LogOptions.Builder builder = LogOptions.builder(this)
                .setCrashExceptionCapture(iLogConfig().crashExceptionCapture())
                .setCrashAutoRestart(iLogConfig().crashAutoRestart())
                .setLogDiskPath(iLogConfig().changeLogDiskPath())
                //文件策略
                .setStrategyDisk(iLogConfig().enableStrategyDisk(), iLogConfig().strategyDiskPriorities())
                .setStrategyPrint(iLogConfig().enableStrategyPrint())
                .setLimitLogFileCount(limitLogFileCount == null ? 5 : limitLogFileCount)
                .setMaxLogFileSize(maxLogFileSize == null ? 1048576L : maxLogFileSize);
        LogSDK.init(builder.build());
    }

    /**
     * 行为储存工具初始化
     */
    private void initTrackSDK() {
        try {
            // Failures are printed and swallowed so a tracking problem does not stop the remaining
            // steps.
            TrackSDK.init(iInitConfig().getSdkConnectionURL());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 基础接口初始化
     */
    private void initBaseSDK() {
        try {
            BaseSDKConfig.Builder builder = new BaseSDKConfig.Builder();
            // The iInitConfig() call fills the initConfig field that the next two builder calls
            // read directly; reordering them, or a null config, throws NullPointerException, which
            // the catch swallows and leaves BaseSDK uninitialized.
            BaseSDKConfig build = builder.setAppId(iInitConfig().getAppId())
                    .setAppKey(initConfig.getAppKey())
                    .setChannel(initConfig.getChannel()).build();
            BaseSDK.init(getInstance(), build);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化电池
     */
    private void initBattery() {
        try {
            // A null battery config skips setup; the second accessor call below then returns the
            // cached value.
            if (iBatteryConfig() == null) {
                return;
            }
            HopeSDKClub.Lock.initBattery(
                    iBatteryConfig().getUnitId()
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化锁屏
     */
    private void initLock() {
        try {
            // No null check here, unlike battery and push: a null lock config throws inside the
            // try and lock setup is skipped.
            HopeSDKClub.Lock.initLock(
                    iLockConfig().getLockUnitId(),
                    iLockConfig().getLockVideoUnitId(),
                    iLockConfig().getSplashUnitId(),
                    iLockConfig().getFloatViewUnitId()
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化解锁
     */
    private void initUnLock() {
        try {
            // As with lock, a null unlock config throws inside the try and unlock setup is
            // skipped.
            HopeSDKClub.Lock.initUnlock(
                    iUnLockConfig().getUnlockFullScreenVideoAdUnitId(),
                    iUnLockConfig().getUnlockIntervalAdUnitId(),
                    iUnLockConfig().getUnlockNativeActivityClass()
            );
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSDK() {
        try {
            // Every vendor id comes from the ad config, while the connection URL comes from the
            // init config.
            IAdConfig adConfig = new IAdConfig.Builder()
                    .setSdkConnectionURL(iInitConfig().getSdkConnectionURL())
                    // 头条
                    .setTTAppId(iAdSDKConfig().getTTAppId())
                    // qq 广点通
                    .setQQAppId(iAdSDKConfig().getQQAppId())
                    // 百度
                    .setDuAppId(iAdSDKConfig().getDuAppId())
                    .setFoxAppKey(iAdSDKConfig().getFoxAppKey())
                    .setFoxAppSecret(iAdSDKConfig().getFoxAppSecret())
                    // 快手
                    .setKsAppId(iAdSDKConfig().getKSAppId())
                    .setJyAppId(iAdSDKConfig().getJYAppId())
                    .setAdsgreatAppId(iAdSDKConfig().getAdsgreatAppId())
                    .setMTTAppId(iAdSDKConfig().getMTTAppId())
                    .build();
            IAdSDK.initialize(getInstance(), adConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化内容SDK
     */
    private void initContentSDK() {
        try {
            // The Du app id is taken from the ad config, not the content config, so both SDKs
            // share the same value.
            IAdContentConfig contentConfig = new IAdContentConfig.Builder()
                    .setSdkConnectionURL(iInitConfig().getSdkConnectionURL())
                    // 百度
                    .setDuAppId(iAdSDKConfig().getDuAppId())
                    // 头条
                    .setTTDPAppId(iAdContentSDKConfig().getTTDPAppId())
                    .setTTDPPartner(iAdContentSDKConfig().getTTDPAppPartner())
                    .setTTDPSecureKey(iAdContentSDKConfig().getTTDPSecureKey())
                    .build();

            IAdContentSDK.initialize(getInstance(), contentConfig);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initPush() {
        try {
            if (iPushNewsConfig() == null) {
                return;
            }
            // The lambda defers iPushNewsConfig() to the moment a detail page closes and passes
            // that page's context on.
            HopeSDKClub.Push.initPushNewsNotification(getInstance(),
                    // 新闻消息开关
                    iPushNewsConfig().isEnable(),
                    // 通知栏消息小图标
                    iPushNewsConfig().notificationSmallIconRes(),
                    iPushNewsConfig().atTimes(),
                    // 文章详情页面关闭后的逻辑
                    context -> iPushNewsConfig().closedNewsDetailPage(context));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs ad, content, lock, unlock, battery, then push; each step catches its own failures, so
     * one failing does not stop the next.
     */
    public void initWhenAgreePrivacy() {
        initAdSDK();

        initContentSDK();

        initLock();

        initUnLock();

        initBattery();

        initPush();
    }

    public boolean checkAk() {
        try {
            // True only when the class loads to a non-null result; ClassNotFoundException yields
            // false, while any other exception propagates to the caller.
            return ClassLoaderUtil.loadClass("sdk.ak.hm.open.AkSDK") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
