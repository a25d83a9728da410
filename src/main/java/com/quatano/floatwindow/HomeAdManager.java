/*
 * Decides whether the home tab's timed ad may run, then shows it or only preloads it. showAd first
 * rejects a missing or finishing activity, then picks a kind. A preload or a non-home activity
 * always takes the interstitial path, while a HomeActivity asks nextAdType, whose cursor is kept
 * in prefs under KEY_FUN_AD_INDEX so the rotation carries on across calls. The interstitial is
 * loaded under the given unit id and shown from onReady, and the listener hears of errors, a shown
 * ad and its dismissal.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

import org.json.JSONArray;

import app.clean.ui.HomeActivity;

/**
 * The home tab's timed ad. On the home screen its kind comes in turn from the back-ad config
 * (as com.quatano.obf.HomeFunctionPresenter.showCleanBackAd reads it): 5 the splash, 10 the
 * full-screen image, else an interstitial loaded and shown when ready.
 */
public class HomeAdManager {

    /**
     * An interval of zero or less switches the timed ad off, as does the SDK's global disable
     * switch.
     */
    public static boolean isAdEnabled(long interval) {
        return interval > 0 && !IAdSDK.Config.isAdDisableAll();
    }

    public static void showAd(Activity activity, String unitId, boolean preloadOnly, AdHelper.AdListener listener) {
        // The listener still hears of the failure, so a caller waiting on it is not left without
        // an answer.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onError();
            return;
        }
        // Kind 1 matches neither special case below, so it just forces the interstitial path; the
        // -1 that nextAdType can return does the same.
        int type = preloadOnly || !(activity instanceof HomeActivity) ? 1 : nextAdType(activity);
        // The cast holds because a kind other than 1 only comes from nextAdType, which is only
        // consulted for a HomeActivity.
        if (type == 5) {
            ((HomeActivity) activity).showSplashAd();
            return;
        }
        if (type == 10) {
            ((HomeActivity) activity).reloadFullScreenImg();
            return;
        }
        IAdSDK.Interval.load(activity, unitId, new IAdListener.InterstitialAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                if (listener != null) listener.onError();
            }

            @Override
            public void onInteractionLoad() {
            }

            @Override
            public void onReady() {
                // A preload stops at loading and leaves the ad for a later show under the same
                // unit id. The activity may also have finished while the ad was loading.
                if (preloadOnly || activity.isFinishing()) return;
                // A failed show counts as an error for the listener.
                if (IAdSDK.Interval.show(activity, unitId)) {
                    if (listener != null) listener.onShow();
                } else if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
            }

            // This is the only path to the listener's onClose.
            @Override
            public void onAdDismiss() {
                if (listener != null) listener.onClose();
            }
        });
    }

    public static void hideAd(Activity activity, String unitId) {
        if (activity != null) IAdSDK.Interval.destroy(activity, unitId);
    }

    /** The next kind in the back-ad config ("[10]" if unset); the index moves on and wraps. */
    private static int nextAdType(Activity activity) {
        // A missing index pref starts the rotation at the first entry.
        int index = PrefsUtil.getInt(activity, PrefsUtil.KEY_FUN_AD_INDEX, 0);
        try {
            JSONArray array = new JSONArray(PrefsUtil.getString(activity, PrefsUtil.KEY_FUN_BACK_AD_CONFIG,
                    PrefsUtil.DEFAULT_FUN_BACK_AD_CONFIG));
            if (array.length() > index) {
                // The cursor advances and wraps before the kind is returned. With config [5,10,1]
                // and index 2, the stored index becomes 0 and 1 is returned.
                PrefsUtil.putInt(activity, PrefsUtil.KEY_FUN_AD_INDEX, index + 1 >= array.length() ? 0 : index + 1);
                return array.getInt(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the index is past the config's end or the config does not parse. The cursor
        // restarts, and -1 sends the caller to the interstitial.
        PrefsUtil.putInt(activity, PrefsUtil.KEY_FUN_AD_INDEX, 0);
        return -1;
    }
}
