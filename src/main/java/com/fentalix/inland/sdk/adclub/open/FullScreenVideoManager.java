/*
 * Loads and shows one full-screen video ad through KsAdSDK and tracks whether it may still be
 * shown. load drops any previous ad, then requests a new one through the SDK load manager. The
 * nested load listener stores the first returned ad, attaches an interaction listener and marks
 * the ad loaded once it is enabled, checking once more a second later if needed. The loaded flag
 * and loadTime are shared by both listeners and feed isReady, which show checks before playing.
 * Playback start, skip, dismiss and errors reset them.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class FullScreenVideoManager {

    public KsFullScreenVideoAd ad;

    /**
     * clearState always resets loadTime to 0 together with loaded, so a zero loadTime goes with
     * loaded being false.
     */
    public long loadTime = 0L;
    public boolean loaded = false;
    // A loaded ad counts as ready for one hour.
    public static final long VALID_PERIOD_MS = 3600_000L;

    public FullScreenVideoManager(Activity activity) {

    }

    private void clearState() {
        loaded = false;
        loadTime = 0L;
    }


    public boolean isReady() {
        // Example: for an ad loaded at time T, a check at T + 3,600,000 ms still passes the <=
        // test, but one at T + 3,600,001 ms does not. A cleared state fails on loaded, whatever
        // the zero loadTime gives.
        boolean inValidPeriod = System.currentTimeMillis() - loadTime <= VALID_PERIOD_MS;
        return ad != null && loaded && ad.isAdEnable() && inValidPeriod;
    }

    public void load(Activity activity, String appId, IAdClubListener.FullScreenVideoAdListener
            adListener) {
        // Drops the previous ad and its flags before the new request, so isReady cannot report the
        // old ad while the new one is loading.
        destroy();
        // The id is trimmed and parsed as a long for the KsScene, so " 12345 " becomes 12345. A
        // non-numeric id throws NumberFormatException out of load.
        long adLong = Long.valueOf(appId.trim());
        KsScene scene = new KsScene.Builder(adLong).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, createLoadListener(activity, adListener));

    }

    public boolean show(Activity activity) {
        if (!isReady()) {
            return false;
        }
        // Plays in portrait. The method returns true once playback is handed to the SDK, not once
        // the video has actually played.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        ad.showFullScreenVideoAd(activity, playConfig);

        return true;
    }

    private KsLoadManager.FullScreenVideoAdListener createLoadListener(Activity activity,
                                                                       IAdClubListener.FullScreenVideoAdListener adListener
    ) {
        return new FullScreenVideoManager.KuaishouFullScreenLoadListener(this, adListener);
    }

    /**
     * A static class that reaches the manager's ad and flags through the manager reference, and
     * reports to the caller's listener.
     */
    private static class KuaishouFullScreenLoadListener implements KsLoadManager.FullScreenVideoAdListener {

        private final FullScreenVideoManager manager;
        private final IAdClubListener.FullScreenVideoAdListener listener;

        KuaishouFullScreenLoadListener(FullScreenVideoManager manager, IAdClubListener
                .FullScreenVideoAdListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onError(int code, String msg) {
            manager.handleError(code, msg, listener);
        }

        @Override
        public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
            // A null or empty result is reported as "no fill" with code Integer.MIN_VALUE.
            if (adList == null || adList.isEmpty()) {
                manager.handleError(Integer.MIN_VALUE, "no fill", listener);
                return;
            }

            manager.ad = adList.get(0);
            if (manager.ad == null) {
                manager.handleError(Integer.MIN_VALUE, "no fill", listener);
                return;
            }
            // The interaction listener is attached before the caller hears onLoaded. onLoaded
            // fires even when the ad is not yet enabled, while onReady follows only after loaded
            // and loadTime are set.
            manager.ad.setFullScreenVideoAdInteractionListener(manager.createInteractionListener(listener));

            if (listener != null) {
                listener.onLoaded();
            }

            if (manager.ad.isAdEnable()) {
                manager.loaded = true;
                manager.loadTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onReady();
                }
            } else {
                // Check once more after a second before reporting no fill.
                new Handler(Looper.getMainLooper()).postDelayed(new KuaishouFullScreenLoadListener.ReadyCheckTask(this), 1000L);
            }


        }

        @Override
        public void onRequestResult(int adNumber) {

        }

        private static class ReadyCheckTask implements Runnable {
            private final KuaishouFullScreenLoadListener owner;

            ReadyCheckTask(KuaishouFullScreenLoadListener owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                // With no caller listener, or an ad dropped in the meantime, the delayed check
                // stops silently without setting loaded or reporting anything.
                if (owner.listener == null || owner.manager.ad == null) {
                    return;
                }
                if (owner.manager.ad.isAdEnable()) {
                    owner.manager.loaded = true;
                    owner.manager.loadTime = System.currentTimeMillis();
                    owner.listener.onReady();
                } else {
                    // A second failed check reports "no fill" and then destroys the ad, so isReady
                    // stays false until the next load.
                    owner.manager.handleError(Integer.MIN_VALUE, "no fill", owner.listener);
                    owner.manager.destroy();
                }

            }
        }

    }

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener createInteractionListener(IAdClubListener
                                                                                                       .FullScreenVideoAdListener adListener) {
        return new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onPageDismiss() {
                // Dismissing clears the flags before notifying the caller, so a show attempted
                // from onAdDismiss returns false.
                clearState();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                clearState();

                handleError(what, "onVideoPlayError", adListener);
            }

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {
                // The flags are already cleared when playback starts, so isReady turns false at
                // once and a second show returns false until the next load.
                clearState();

                if (adListener != null) {
                    adListener.onAdShow();
                }

            }

            @Override
            public void onSkippedVideo() {

                clearState();
                if (adListener != null) {
                    adListener.onAdSkip();

                }
            }
        };
    }


    /**
     * Clears the flags but keeps the ad reference; only destroy sets it to null.
     */
    private void handleError(int code, String msg, IAdClubListener.FullScreenVideoAdListener adListener) {
        clearState();

        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }


    /**
     * Only drops the reference and the flags; no SDK call is made. release does the same.
     */
    public void destroy() {
        clearState();
        ad = null;
    }

    public void release() {
        destroy();
    }
}
