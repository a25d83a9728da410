/*
 * Requests up to three native ads for one ad unit through the unified native SDK and turns each
 * result into an IAdClubElement, which it hands to the caller's load listener. loadAd first
 * destroys any previous request, then builds an AdSlot and attaches a callback that either reports
 * an error or builds the element list. Each element carries the ad unit id, the fixed platform
 * code 7, a remapped image mode, the ad's text, icon, image URLs and express view, and the SDK ad
 * object itself.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;

import java.util.ArrayList;
import java.util.List;

public class ElementNativeAdLoader {

    /**
     * Holds the current request so that clear can destroy it before the next load or when the
     * caller is finished.
     */
    public TTUnifiedNativeAd nativeAd;

    public void loadAd(Activity activity, String adId, int adCount, int width, int height,
                       IAdClubListener.ElementAdListenerLoad adListener) {
        clear();
        nativeAd = new TTUnifiedNativeAd(activity, adId);
        // Caps the count at 3. Values of 3 or less pass through unchanged, so a count of 0 or a
        // negative count reaches the SDK as given.
        int count = adCount > 3 ? 3 : adCount;
        //创建原生广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setAdStyleType(2)
                .setImageAdSize(width, height)
                .setAdCount(count) // count 1-3最多可选择3个广告
                .build();
        nativeAd.loadAd(adSlot, createLoadCallback(adId, adListener));

    }

    private TTNativeAdLoadCallback createLoadCallback(String id,
                                                      IAdClubListener.ElementAdListenerLoad adListener) {
        return new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (adListener != null) {
                        // A null or empty list is reported with Integer.MIN_VALUE, which differs
                        // from the Integer.MAX_VALUE used below when the SDK supplies no error
                        // object.
                        adListener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }
                buildElementList(id, ads, adListener);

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

    private void buildElementList(String adId, List<TTNativeAd> ads,
                                  IAdClubListener.ElementAdListenerLoad adListener) {
        List<IAdClubElement> adClubElements = new ArrayList<>();
        for (TTNativeAd ad : ads) {
            if (ad == null) {
                // Null entries are skipped, so the listener may receive fewer elements than the
                // SDK returned, or an empty list.
                continue;
            }
            IAdClubElement element = new IAdClubElement();
            element.setAdId(adId);
            element.setPlatform(7);
            element.setMode(mapImageMode(ad.getAdImageMode()));
            String title = ad.getTitle();
            String desc = ad.getDescription();
            String adSourceType = ad.getSource();
            String iconUrl = ad.getIconUrl();
            List<String> imgUrls = new ArrayList<>();
            String imgUrl = ad.getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrls.add(imgUrl);
            }
            imgUrls.addAll(ad.getImageList());
            String actionText = ad.getActionText();
            View adView = ad.getExpressView();
            element.setContent(title, desc, adSourceType, iconUrl, imgUrls, actionText, adView, ad);
            adClubElements.add(element);
        }
        if (adListener != null) {
            adListener.onLoaded(adClubElements);
        }
    }

    /**
     * loadAd calls this first, so every new load destroys the previous request before replacing
     * it.
     */
    public void clear() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    /**
     * Maps the SDK image mode to the element mode: 2→2, 3→1, 4→3, 5→4, 16→5, any other value→0.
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
