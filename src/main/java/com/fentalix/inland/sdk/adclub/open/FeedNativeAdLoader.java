/*
 * Requests up to three native feed ads for one ad unit, using video options from
 * VideoOptionFactory, and turns each result into an IAdClubFeed delivered to the caller's load
 * listener. loadAd drops the previous request reference, builds an AdSlot and registers a callback
 * that reports an error or builds the feed list. Each feed carries the ad unit id, the platform
 * code 7, a remapped image mode and interaction type, the ad's text, icon, image URLs and express
 * view, and the SDK ad object.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.ArrayList;
import java.util.List;

public class FeedNativeAdLoader {

    /**
     * Refers to the most recent request; clear only nulls this reference and does not call destroy
     * on the old request.
     */
    public TTUnifiedNativeAd nativeAd;

    public void loadAd(Activity activity, String adId, int adCount, int width, int height,
                       IAdClubListener.FeedAdListenerLoad adListener) {
        clear();
        nativeAd = new TTUnifiedNativeAd(activity, adId);
        // Example: an adCount of 5 becomes 3, while an adCount of 2 stays 2.
        int count = adCount > 3 ? 3 : adCount;
        // The video option is attached to the slot so that video-capable feed ads are requested
        // with these settings.
        TTVideoOption videoOption = VideoOptionFactory.create();
        //创建原生广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setTTVideoOption(videoOption)
                .setAdStyleType(2)
                .setImageAdSize(width, height)
                .setAdCount(count) // count 1-3最多可选择3个广告
                .build();
        nativeAd.loadAd(adSlot, createLoadCallback(adId, adListener));

    }

    private TTNativeAdLoadCallback createLoadCallback(String id, IAdClubListener.FeedAdListenerLoad adListener) {
        return new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (adListener != null) {
                        // No-fill uses Integer.MIN_VALUE, while a missing AdError object gives
                        // Integer.MAX_VALUE with "onNoAD", so callers can tell the two cases
                        // apart.
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                buildFeedList(id, ads, adListener);

            }

            @Override
            public void onAdLoadedFial(AdError adError) {
                int errCode = adError != null ? adError.code : Integer.MAX_VALUE;
                String errMsg = adError != null ? adError.message : "onNoAD";
                if (adListener != null) {
                    adListener.onError(errCode, errMsg);
                }
            }
        };
    }

    private void buildFeedList(String adId, List<TTNativeAd> ads,
                               IAdClubListener.FeedAdListenerLoad adListener) {
        List<IAdClubFeed> adClubFeeds = new ArrayList<>();
        for (TTNativeAd ad : ads) {
            if (ad == null) {
                // Null entries are dropped, so the delivered list can be shorter than the one the
                // SDK returned.
                continue;
            }
            IAdClubFeed feed = new IAdClubFeed();
            feed.setAdId(adId);
            feed.setPlatform(7);
            feed.setMode(mapImageMode(ad.getAdImageMode()));
            String title = ad.getTitle();
            String desc = ad.getDescription();
            String adSourceType = ad.getSource();
            int ctType = mapInteractionType(ad.getInteractionType());
            String iconUrl = ad.getIconUrl();
            List<String> imgUrls = new ArrayList<>();
            String imgUrl = ad.getImageUrl();
            // The main image URL, when it is non-empty, goes before the SDK's image list, so index
            // 0 holds the primary image whenever one exists.
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrls.add(imgUrl);
            }
            imgUrls.addAll(ad.getImageList());
            String actionText = ad.getActionText();
            View adView = ad.getExpressView();
            feed.setContent(title, desc, adSourceType, iconUrl, imgUrls, actionText, adView, ctType, ad);
            adClubFeeds.add(feed);
        }
        if (adListener != null) {
            adListener.onLoaded(adClubFeeds);
        }
    }

    public void clear() {
        nativeAd = null;
    }

    /**
     * Maps the SDK interaction type 2→0, 3→1 and 4→2; every other value becomes 3.
     */
    private int mapInteractionType(int interactionType) {
        int type;
        switch (interactionType) {
            case 2:
                type = 0;
                break;
            case 3:
                type = 1;
                break;
            case 4:
                type = 2;
                break;
            default:
                type = 3;
        }
        return type;
    }

    /**
     * Uses the same image-mode table as the element loader: 2→2, 3→1, 4→3, 5→4, 16→5, any other
     * value→0.
     */
    private int mapImageMode(int magImageMode) {
        int type;
        switch (magImageMode) {
            case 2:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            case 3:
                type = 1;
                break;
            case 5:
                type = 4;
                break;
            case 16:
                type = 5;
                break;
            default:
                type = 0;
        }
        return type;
    }

}
