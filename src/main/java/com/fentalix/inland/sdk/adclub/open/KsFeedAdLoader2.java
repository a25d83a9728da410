/*
 * Loads one Kuaishou feed ad for a numeric slot id and reports the outcome through a
 * NativeAdListener. The SDK callback takes only the first ad in the result and forwards its click,
 * show and dislike events to the listener. It then hands the ad's rendered view to onLoaded. An
 * empty result, a null first ad or a null view is each reported as a no-fill error.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * kuaishou feed ad load
 */
public class KsFeedAdLoader2 {

    public KsFeedAdLoader2(Activity activity) {
    }

    public void loadNativeAd(Activity activity, String iAdClubSlotId, float widthDp, float heightDp, final IAdClubListener.NativeAdListener adListener) {
        // The slot id is trimmed and parsed as a long, so " 123 " works, but a non-numeric id
        // throws NumberFormatException before any request is sent.
        KsAdSDK.getLoadManager().loadFeedAd(new KsScene.Builder(Long.valueOf(iAdClubSlotId.trim())).build(), new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                if (null != adListener) {
                    adListener.onError(code, msg);
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // A null or empty result is not an SDK error, so it becomes the shared no-fill
                // code Integer.MIN_VALUE; the same code and message are used for a null first ad
                // and a null view below.
                if (null == list || list.isEmpty()) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are dropped.
                KsFeedAd item = list.get(0);
                if (null == item) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                item.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (null != adListener) {
                            adListener.onClick();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (null != adListener) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        // A dislike is reported to the caller as onClosed, so the caller cannot
                        // tell it apart from a close.
                        if (null != adListener) {
                            adListener.onClosed();
                        }
                    }
                });
                // The view is built with the activity passed to loadNativeAd, and onLoaded fires
                // only once a non-null view exists.
                View view = item.getFeedView(activity);
                if (null == view) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                if (null != adListener) {
                    adListener.onLoaded(view);
                }
            }
        });
    }

    public void release() {
    }
}
