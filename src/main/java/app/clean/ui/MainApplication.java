/*
 * Application class that supplies the SDK configuration objects BaseApplication asks for. In
 * initOtherSDK it starts the app's services in a fixed order: main-thread handler, analytics, the
 * router task on its own thread, the lifecycle tracker, the database, the app log and a broadcast
 * receiver, among others. It also holds the shared state that ActivityLifecycleTracker keeps
 * through the static accessors: the started-activity count that isInBackground reads, the live
 * exempt-activity count and the home-visible flag. Scan results come from one lazily created
 * ScanStore.
 */
package app.clean.ui;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.work.Configuration;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.quatano.floatwindow.AdContentSdkConfig;
import com.quatano.floatwindow.AdSdkConfig;
import com.quatano.floatwindow.AnalyticsInit;
import com.quatano.floatwindow.AppRouter;
import com.quatano.floatwindow.BatterySdkConfig;
import com.quatano.floatwindow.CacheEntry;
import com.quatano.floatwindow.ChannelUtil;
import com.quatano.floatwindow.FlashLightHelper;
import com.quatano.floatwindow.InitSdkConfig;
import com.quatano.floatwindow.LockSdkConfig;
import com.quatano.floatwindow.LogSdkConfig;
import com.quatano.floatwindow.NetworkInitializer;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.PushInitializer;
import com.quatano.floatwindow.PushNewsSdkConfig;
import com.quatano.floatwindow.ThreadUtil;
import com.quatano.floatwindow.UnLockSdkConfig;
import com.quatano.floatwindow.WeChatCleaner;
import com.fentalix.sdk.join.BaseApplication;
import com.fentalix.sdk.join.i.IAdContentSDKConfig;
import com.fentalix.sdk.join.i.IAdSDKConfig;
import com.fentalix.sdk.join.i.IBatteryConfig;
import com.fentalix.sdk.join.i.IInitConfig;
import com.fentalix.sdk.join.i.ILockConfig;
import com.fentalix.sdk.join.i.ILogConfig;
import com.fentalix.sdk.join.i.IPushNewsConfig;
import com.fentalix.sdk.join.i.IUnLockConfig;

import java.util.ArrayList;

public class MainApplication extends BaseApplication implements Configuration.Provider {
    public static final String TAG = MainApplication.class.getSimpleName();
    /**
     * Activities started and not yet stopped; 0 means no activity is visible, which isInBackground
     * and the tracker's transitions rely on.
     */
    public int startedCount = 0;
    /**
     * Exempt activities created and not yet destroyed, counted by the tracker only for the types
     * isExemptActivity accepts.
     */
    public int unfinishedCount = 0;
    public boolean homeVisible = false;
    /**
     * Set only after AppLog.init returns without throwing, so a failed or skipped attempt leaves
     * initAppLog free to try again.
     */
    public boolean appLogInited = false;
    /**
     * Reset to 0 by the tracker each time the app moves to the background.
     */
    public int backgroundCount;
    
    public CleanDatabase database;
    public ActionReceiver receiver;
    
    public Handler mainHandler;
    public ArrayList<CacheEntry> appList;
    
    public static boolean getHomeVisible(MainApplication app) {
        return app.homeVisible;
    }
    
    public static int getStartedCount(MainApplication app) {
        return app.startedCount;
    }
    
    /**
     * The postfix operators here and in the other counters return the value before the change,
     * e.g. 0 while startedCount becomes 1; the tracker ignores the returned value.
     */
    public static int incrementStartedCount(MainApplication app) {
        return app.startedCount++;
    }
    
    public static int decrementStartedCount(MainApplication app) {
        return app.startedCount--;
    }
    
    public static String getTag() {
        return TAG;
    }
    
    public static int incrementUnfinishedCount(MainApplication app) {
        return app.unfinishedCount++;
    }
    
    public static int decrementUnfinishedCount(MainApplication app) {
        return app.unfinishedCount--;
    }
    
    /**
     * allowMainThreadQueries lets the UI thread run queries. fallbackToDestructiveMigration makes
     * Room drop and recreate the tables when the schema version changes without a migration, so
     * stored rows are lost on such an upgrade.
     */
    private void initDatabase() {
        database = Room.databaseBuilder(getApplicationContext(), CleanDatabase.class, "cleanAgain_room_dev.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
    
    private void initHandler() {
        // Must exist before any activity starts, because the tracker passes mainHandler to
        // BackgroundAdHelper when the app comes to the foreground.
        mainHandler = new MainHandler(this, Looper.getMainLooper());
    }
    
    private void initReceiver() {
        // A receiver left from an earlier call is unregistered first, so calling this again leaves
        // only one registration.
        if (null != receiver) {
            releaseReceiver();
            receiver = null;
        }
        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BASE_SERVICE_RUNNING");
        intentFilter.addAction("BASE_USER_PRESENT");
        intentFilter.addAction("BASE_DEV_SCREEN_ON");
        intentFilter.addAction("BASE_DEV_PACKAGE_REMOVE");
        intentFilter.addAction("BASE_DEV_PACKAGE_ADDED");
        intentFilter.addAction("BASE_DEV_PACKAGE_REPLACED");
        intentFilter.addAction("ACTION_CLOSE_LOCK_ACTIVITY");
        intentFilter.addAction("BASE_SERVICE_RESURGENCE");
        intentFilter.addAction("ACTION_CLOSE_UNLOCK_AD");
        registerReceiver(receiver, intentFilter);
    }
    
    private void releaseReceiver() {
        if (null != receiver) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
    
    @NonNull
    @Override
    public IAdSDKConfig getAdConfig() {
        return new AdSdkConfig();
    }
    
    @NonNull
    @Override
    public IBatteryConfig getBatteryConfig() {
        return new BatterySdkConfig();
    }
    
    @NonNull
    @Override
    public IAdContentSDKConfig getContentConfig() {
        return new AdContentSdkConfig();
    }
    
    @NonNull
    @Override
    public IInitConfig getInitConfig() {
        return new InitSdkConfig();
    }
    
    @NonNull
    @Override
    public ILockConfig getLockConfig() {
        return new LockSdkConfig();
    }
    
    @NonNull
    @Override
    public ILogConfig getLogConfig() {
        return new LogSdkConfig();
    }
    
    @NonNull
    @Override
    public IPushNewsConfig getPushNewsConfig() {
        return new PushNewsSdkConfig();
    }

    // WorkManager, which runs the push news jobs, starts on demand with its default settings.
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
    
    @NonNull
    @Override
    public IUnLockConfig getUnLockConfig() {
        return new UnLockSdkConfig();
    }
    
    @NonNull
    @Override
    public int bootMode() {
        return 0;
    }
    
    @Override
    public void initNewProcessSDK() {
    }
    
    /**
     * Order matters here. initHandler runs before initLifecycleCallbacks so that mainHandler is
     * set when the first onActivityStarted reads it. getDatabase returns null until initDatabase
     * has run.
     */
    @Override
    public void initOtherSDK() {
        initHandler();
        AnalyticsInit.init(BaseApplication.getInstance(), "YOUR_APP_ID", false);
        initRouter();
        initLifecycleCallbacks();
        WeChatCleaner.getInstance().init(BaseApplication.getInstance());
        initDatabase();
        AppRouter.getInstance().init(this);
        initAppLog();
        initReceiver();
        ThreadUtil.init();
        NetworkInitializer.init(this);
        PushInitializer.init(this);
        FlashLightHelper.getInstance(this).start();
    }
    
    @Override
    public void initNewProcessSDKWhenAgreePrivacy() {
    }
    
    @Override
    public void initOtherSDKWhenAgreePrivacy() {
    }
    
    @NonNull
    @Override
    public boolean oldUserAgreePrivacy() {
        return PrefsUtil.getBoolean(this, "isAgree");
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        FlashLightHelper.getInstance(this).stop();
    }

    private void initRouter() {
        // SdkInitTask runs on the new thread's looper, so initOtherSDK goes on without waiting for
        // it.
        HandlerThread handlerThread = new HandlerThread("arouter");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new SdkInitTask(this));
    }

    private void initLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }
    
    public String getChannel() {
        String channel = ChannelUtil.getChannel(BaseApplication.getInstance());
        // A null or empty channel falls back to "default".
        if (TextUtils.isEmpty(channel)) {
            channel = "default";
        }
        return channel;
    }
    
    public void initAppLog() {
        // Below API 23 permissions are granted at install, so only newer systems need the runtime
        // check. Without READ_PHONE_STATE the app log is not started, and this public method can
        // be called again once the permission is granted.
        boolean getAppLogInfo = android.os.Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (getAppLogInfo && !appLogInited) {
            try {
                InitConfig config = new InitConfig("", getChannel());
                config.setUriConfig(0);
                config.setEnablePlay(true);
                AppLog.setEnableLog(false);
                AppLog.init(this, config);
                appLogInited = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isInBackground() {
        return startedCount == 0;
    }
    
    public static boolean checkExemptActivity(MainApplication app, Activity activity) {
        return app.isExemptActivity(activity);
    }
    
    /**
     * Checked with instanceof, so subclasses of these four activity types count as exempt too.
     */
    private boolean isExemptActivity(Activity activity) {
        return activity instanceof WeatherDialogActivity || activity instanceof AppInstallResultActivity
                || activity instanceof RandomWindowActivity || activity instanceof DialogActivity;
    }
    
    public CleanDatabase getDatabase() {
        return database;
    }
    public static boolean setHomeVisible(MainApplication app, boolean visible) {
        return app.homeVisible = visible;
    }
    
    public static int getUnfinishedCount(MainApplication app) {
        return app.unfinishedCount;
    }

    private ScanStore scanStore;

    /** The stored scan results; the screens reach them under three names. */
    public synchronized ScanStore getScanComponent() {
        // synchronized makes the null check and the creation one step, so concurrent first callers
        // get the same instance.
        if (scanStore == null) {
            scanStore = new ScanStore(this);
        }
        return scanStore;
    }

    public ScanStore getAppComponent() {
        return getScanComponent();
    }

    public ScanStore getDataCenter() {
        return getScanComponent();
    }
}
