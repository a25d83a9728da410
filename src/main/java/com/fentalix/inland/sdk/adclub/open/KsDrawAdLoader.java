/*
 * Loads draw ads for a numeric ad id through KsAdSDK's load manager, takes each KsDrawAd's View,
 * and reports the list to the listener. Every non-null ad also gets an interaction listener that
 * forwards show and click events together with that ad's own view, so the caller can match events
 * to the views it received.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsDrawAdLoader {

    public void loadDrawAd(final Activity activity, final String adId, int count, final IAdClubListener.DrawAdListener adListener) {
        // adId must parse as a long after trimming, otherwise Long.valueOf throws before any
        // request is made. The count is capped at 3: a count of 5 becomes 3, while 2 or 0 pass
        // through unchanged.
        KsAdSDK.getLoadManager().loadDrawAd(
                new KsScene.Builder(Long.valueOf(adId.trim()))
                        .adNum(count > 3 ? 3 : count)
                        .build(), new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        if (null != adListener) {
                            // The SDK's error code and message are forwarded unchanged.
                            adListener.onError(code, msg);
                        }
                    }

                    @Override
                    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                        // A null or empty list becomes a "no fill" error with Integer.MIN_VALUE.
                        if (null == adList || adList.isEmpty()) {
                            if (null != adListener) {
                                adListener.onError(Integer.MIN_VALUE, "no fill");
                            }
                            return;
                        }
                        List<View> viewList = new ArrayList<>();
                        for (final KsDrawAd drawData : adList) {
                            // Null entries are skipped entirely, so no listener is attached to
                            // them.
                            if (drawData == null) {
                                continue;
                            }
                            final View drawView = drawData.getDrawView(activity);
                            // An ad whose view is null adds nothing to the list but still gets its
                            // listener set, so its show and click events carry a null view.
                            if (drawView != null) {
                                viewList.add(drawView);
                            }
                            drawData.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if (null != adListener) {
                                        adListener.onAdShow(drawView);
                                    }
                                }

                                @Override
                                public void onAdClicked() {
                                    if (null != adListener) {
                                        adListener.onClick(drawView);
                                    }
                                }

                                // The video playback events are ignored.
                                @Override
                                public void onVideoPlayStart() {

                                }

                                @Override
                                public void onVideoPlayPause() {

                                }

                                @Override
                                public void onVideoPlayResume() {

                                }

                                @Override
                                public void onVideoPlayEnd() {

                                }

                                @Override
                                public void onVideoPlayError() {

                                }
                            });
                        }
                        // onLoaded can receive an empty list when every ad was null or returned no
                        // view.
                        if (null != adListener) {
                            adListener.onLoaded(viewList);
                        }
                    }
                });
    }

    /**
     * The loader keeps no state, so there is nothing to release.
     */
    public void destroy() {
    }


}
