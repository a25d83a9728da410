/*
 * A process-wide singleton that holds the SDK's shared push and screen state in public fields.
 * init keeps the application context and server URL. initPushNewsNotification must run before news
 * can be cached, because insertPushNewsNotification checks the pushEnabled flag it sets. The
 * upgrade check, dialog ad preload and isShowPushPage do nothing or always answer false. The
 * wallpaper call always reports false. Screen events and lock() or unlock() write the same
 * screenLocked flag.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fentalix.sdk.middle.function.push.activity.PushNewsDetailActivity;
import com.fentalix.sdk.middle.open.HSCPushNewsAtTimeBean;
import com.fentalix.sdk.middle.open.HSCPushNewsBean;
import com.fentalix.sdk.middle.open.HopeSDKClubListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The middle SDK layer behind {@code HopeSDKClub}: upgrade check, exit dialog, wallpaper and news
 * pushes. This build has no update service: the upgrade check finds nothing, the wallpaper is not
 * set; the exit dialog asks the user plainly. News pushes hand on to the push code (PushHelper,
 * AdManager's news cache, PushNewsDetailActivity).
 */
public class SdkFacade2 {
    /**
     * Created eagerly, so every caller shares one set of fields from the first access.
     */
    private static final SdkFacade2 INSTANCE = new SdkFacade2();

    public Context context;
    public String serverUrl;
    public boolean pushEnabled;
    public int pushIconRes;
    public List<HSCPushNewsAtTimeBean> pushTimes = new ArrayList<>();
    public HopeSDKClubListener.OnCloseNewsDetailPageListener closeListener;
    public final List<HSCPushNewsBean> pendingNews = new ArrayList<>();
    public boolean screenLocked;
    /** Last screen event: 0 user present, 1 screen off, 2 screen on. */
    public int lastScreenEvent = -1;

    public static SdkFacade2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String url) {
        // Only the application context is kept, so this long-lived singleton holds no Activity. A
        // null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.serverUrl = url;
    }

    public void checkUpgrade(FragmentActivity activity, boolean showNoUpdateToast) {
    }

    public void preloadDialogAd(Activity activity, String unitId) {
    }

    /** Asks whether to leave the app; the answer goes to {@code listener}. */
    public void showExitDialog(Activity activity, String unitId, final HopeSDKClubListener.DialogListener listener) {
        // Nothing is shown then, and neither listener method is called. Showing a dialog on a
        // finishing activity can fail on Android.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void initWallpaper(Context context, int previewImageRes, int previewIconRes,
                              final HopeSDKClubListener.WallpaperResultListener listener) {
        if (listener != null) {
            // Posted to the main looper, so the result always arrives later on the main thread,
            // even when called from it. The result is always false.
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(false));
        }
    }

    public void initPushNewsNotification(Context context, boolean switchValue, int iconRes,
                                         List<HSCPushNewsAtTimeBean> times,
                                         HopeSDKClubListener.OnCloseNewsDetailPageListener listener) {
        pushEnabled = switchValue;
        pushIconRes = iconRes;
        // Copies the list, so later changes to the caller's list cannot alter the stored times.
        // Null becomes an empty list.
        pushTimes = times == null ? new ArrayList<>() : new ArrayList<>(times);
        closeListener = listener;
        AdManager.getInstance().setSmallIconRes(iconRes);
        // Scheduling happens only when the switch is on and a context is given. The icon and
        // listener are stored either way.
        if (switchValue && context != null) {
            PushHelper.schedule(context, pushTimes);
        }
    }

    public void insertPushNewsNotification(Context context, HSCPushNewsBean news) {
        // News is dropped unless initPushNewsNotification has already turned pushing on.
        if (pushEnabled && news != null && context != null) {
            AdManager.getInstance().getNewsSource(context).getCache().add(toNewsInfo(news));
        }
    }

    /** Opens the news' detail page. */
    public void showPushNewsDetailPage(Context context, HSCPushNewsBean news) {
        if (context == null || news == null) {
            return;
        }
        Intent intent = new Intent(context, PushNewsDetailActivity.class);
        intent.putExtra(PushNewsDetailActivity.EXTRA_AD_DATA, toNewsInfo(news));
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static NewsInfo toNewsInfo(HSCPushNewsBean news) {
        // Copies the id, title, description, image URL and detail URL, in that order.
        return new NewsInfo(news.getId(), news.getTitle(), news.getDesc(), news.getImgUrl(), news.getDetailUrl());
    }

    public void lock() {
        screenLocked = true;
    }

    public void unlock(Context context) {
        screenLocked = false;
    }

    public boolean isShowPushPage() {
        return false;
    }

    /**
     * Example: event 1 sets screenLocked true and event 0 clears it. Event 2, or any other value,
     * is only recorded and leaves screenLocked as it was.
     */
    public void handleScreenEvent(int event) {
        lastScreenEvent = event;
        if (event == 1) {
            screenLocked = true;
        } else if (event == 0) {
            screenLocked = false;
        }
    }

    /** Called by the push news detail page when it closes: tells the app's close listener. */
    public void onNewsDetailPageClosed(Context context) {
        // Does nothing until initPushNewsNotification has stored a listener.
        if (closeListener != null) {
            closeListener.onClosed(context);
        }
    }
}
