/*
 * Requests unified native ads from the Tencent ad SDK and turns each one into an IAdClubFeed,
 * handed to the caller as a list. loadFeedAd creates a NativeUnifiedAD with a listener and asks
 * loadData for adCount items; the SDK then calls back with either an error or the list. Conversion
 * sets the mode through toFeedMode, a material mode from whether the item is an app ad, and image
 * URLs chosen by pattern type. Only the latest NativeUnifiedAD is kept in nativeAd.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.text.TextUtils;

import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广点通 信息流
 */
public class TencentFeedAdLoader {
    public NativeUnifiedAD nativeAd;

    public void loadFeedAd(final Activity activity, String adPlacementId, final String adId, int adCount, final IAdClubListener.FeedAdListenerLoad listener) {
        if (nativeAd != null) {
            nativeAd = null;
        }
        NativeADUnifiedListener nativeUnifiedADListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    // Falls back to Integer.MAX_VALUE and "onNoAD" only when the SDK supplies no
                    // error object.
                    int errorCode = Integer.MAX_VALUE;
                    String errorMsg = "onNoAD";
                    if (adError != null) {
                        errorCode = adError.getErrorCode();
                        errorMsg = adError.getErrorMsg();
                    }
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result becomes an error with code Integer.MIN_VALUE and an empty
                // message, so the listener never gets an empty list from onLoaded.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                ArrayList<IAdClubFeed> nativeAdClubFeeds = new ArrayList<>();
                for (NativeUnifiedADData adUnifiedData : list) {
                    //将广告转化成IAdClubFeed
                    IAdClubFeed element = new IAdClubFeed();
                    element.setAdId(adId);
                    element.setPlatform(1);
                    element.setMode(toFeedMode(adUnifiedData.getAdPatternType()));
                    String adTitle = adUnifiedData.getTitle();
                    String adBody = adUnifiedData.getDesc();
                    String buttonText = adUnifiedData.getCTAText();
                    // Material mode is 2 for app ads and 3 for every other ad.
                    int materialMode = adUnifiedData.isAppAd() ? 2 : 3;
                    String iconUrl = adUnifiedData.getIconUrl();
                    String adPicUrl = adUnifiedData.getImgUrl();
                    List<String> materialUrlList = new ArrayList<>();

                    // Patterns 4 and 1 use the single main image, added only if non-empty. Every
                    // other pattern, including 2, takes the full image list. For example, a
                    // pattern 2 item ends up with mode 4 from toFeedMode and all of its images.
                    if (4 == adUnifiedData.getAdPatternType()) {
                        if (!TextUtils.isEmpty(adPicUrl)) {
                            materialUrlList.add(adUnifiedData.getImgUrl());
                        }
                    } else if (1 == adUnifiedData.getAdPatternType()) {
                        if (!TextUtils.isEmpty(adPicUrl)) {
                            materialUrlList.add(adUnifiedData.getImgUrl());
                        }
                    } else {
                        if (adUnifiedData.getImgList() != null && !adUnifiedData.getImgList().isEmpty()) {
                            materialUrlList.addAll(adUnifiedData.getImgList());
                        }
                    }

                    // The SDK item itself goes in as the final argument, next to the fields
                    // extracted from it.
                    element.setContent(adTitle, adBody, "", iconUrl, materialUrlList, buttonText, null, materialMode, adUnifiedData);

                    nativeAdClubFeeds.add(element);
                }

                if (listener != null) {
                    listener.onLoaded(nativeAdClubFeeds);
                }
            }
        };

        nativeAd = new NativeUnifiedAD(activity, adId, nativeUnifiedADListener);
        //配置视频播放策略
        nativeAd.setVideoPlayPolicy(1);
        //配置视频容器的渲染方式
        nativeAd.setVideoADContainerRender(1);
        nativeAd.loadData(adCount);
    }

    public void destroy() {
        nativeAd = null;
    }

    // 将广点通的广告样式转换为信息流模式
    private int toFeedMode(int pattern) {
        int adPattern = 0;
        // Pattern 1 or 4 becomes 1, 2 becomes 4, 3 stays 3, and any other value yields 0.
        switch (pattern) {
            case 1:
            case 4:
                adPattern = 1;
                break;

            case 2:
                adPattern = 4;
                break;

            case 3:
                adPattern = 3;
                break;
        }

        return adPattern;
    }
}
