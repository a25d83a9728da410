// Stand-in for the Kuaishou ad and content SDK (com.kwad.sdk.api), which no registry serves: loads answer "no fill".
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    private static final int NO_FILL = 20001;

    KsLoadManager() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The scene is ignored and nothing is requested; a null listener makes the call do nothing,
     * and otherwise onError runs later on the main thread, never inside this call.
     */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    /** The page has no content: its getFragment() answers null. */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        if (listener != null) {
            post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);

        void onRequestResult(int adNumber);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);

        void onRequestResult(int adNumber);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T element);

        void onError(int code, String msg);
    }
}
