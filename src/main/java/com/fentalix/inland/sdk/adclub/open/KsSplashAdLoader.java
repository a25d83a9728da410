/*
 * Loads a splash ad through KsAdSDK and gives it to the caller as a Fragment, which showSplashAd
 * later puts into a container. Loading and showing are separate steps. loadSplashAd passes the
 * fragment to listener.onSplashAdLoad, and the caller hands that same object back as ad to
 * showSplashAd. Both steps need a FragmentActivity, because the ad is shown through the support
 * fragment manager. The SDK's interaction events are forwarded to the SplashAdListener.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashAdLoader {
    public boolean showSplashAd(Activity act, ViewGroup container, Object ad) {
        // Each failed check returns false and changes nothing. ad is typed Object, so only a real
        // Fragment gets past these checks.
        if (container == null || ad == null) {
            return false;
        }
        if (!(act instanceof FragmentActivity)) {
            return false;
        }
        if (!(ad instanceof Fragment)) {
            return false;
        }
        FragmentActivity fa = (FragmentActivity)act;
        Fragment fragment = (Fragment)ad;
        // Replaces whatever fragment is in the container, so the container needs a view id.
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // but the change can then be lost when that state is restored.
        fa.getSupportFragmentManager()
                .beginTransaction()
                .replace(container.getId(), fragment)
                .commitAllowingStateLoss();
        return true;
    }
    public void loadSplashAd(Activity act, String adId, int timeOutSeconds, ViewGroup adContainer, IAdClubListener.SplashAdListener listener) {
        if (!(act instanceof FragmentActivity)) {
            listener.onError(Integer.MIN_VALUE, "activity 暂不支持该类型广告,请使用FragmentActivity");
            return;
        }
        // The ad id must be a decimal number string. Surrounding whitespace is trimmed, and a
        // non-numeric id makes Long.valueOf throw NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.valueOf(adId.trim())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                if (ad == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                // The interaction listener is bound when the fragment is created. Once the
                // fragment is attached, its show, click, skip and end events reach the caller
                // through this listener.
                Fragment fragment = ad.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        if (listener != null) {
                            listener.onError(i, s);
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        // The normal end of display is reported as a time-over event, separate
                        // from an explicit skip.
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        if (listener != null) {
                            listener.onAdSkip();
                        }
                    }
                });
                // A loaded ad that yields no fragment is treated the same as no fill.
                if (fragment == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSplashAdLoad(2, fragment);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }
    public void release() {
    }

}
