/*
 * Requests unified native ads from the Tencent ad SDK and converts each returned item into an
 * IAdClubElement for the caller. loadAd builds a NativeUnifiedAD bound to a listener, and loadData
 * then asks for adCount ads; the SDK answers on that listener with either an error or a list. Each
 * item gets a mode from toElementMode and a list of image URLs chosen by its pattern type. The
 * whole batch goes to onLoaded in one call, and the nativeAd field holds only the most recent
 * request.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.text.TextUtils;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广点通 信息流
 */
public class TencentElementAdLoader {
    /**
     * Replaced on each loadAd and cleared by destroy; null before the first load.
     */
    public NativeUnifiedAD nativeAd;

    public void loadAd(final Activity activity, String adPlacementId, final String adId, int adCount, final IAdClubListener.ElementAdListenerLoad listener) {
        if (nativeAd != null) {
            nativeAd = null;
        }
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    // Integer.MAX_VALUE and "onNoAD" are kept only when the SDK passes no error
                    // object.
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
                // A null or empty list becomes an error with code Integer.MIN_VALUE and an empty
                // message, so onLoaded never receives an empty list.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                ArrayList<IAdClubElement> nativeAdClubElements = new ArrayList<>();
                for ( NativeUnifiedADData adUnifiedData : list) {
                    IAdClubElement element = new IAdClubElement();
                    element.setAdId(adId);
                    element.setPlatform(1);
                    element.setMode(toElementMode(adUnifiedData.getAdPatternType()));
                    String adTitle = adUnifiedData.getTitle();
                    String adBody = adUnifiedData.getDesc();
                    String buttonText = adUnifiedData.getCTAText();
                    String iconUrl = adUnifiedData.getIconUrl();
                    String adPicUrl = adUnifiedData.getImgUrl();
                    List<String> materialUrlList = new ArrayList<>();
                    // Pattern types 1, 2 and 4 carry one main image, which is added only when it
                    // is non-empty. Any other type, such as 3, copies the whole image list, which
                    // can leave the material list empty.
                    if (4 == adUnifiedData.getAdPatternType() || 1 == adUnifiedData.getAdPatternType() || 2 == adUnifiedData.getAdPatternType()) {
                        if (!TextUtils.isEmpty(adPicUrl)) {
                            materialUrlList.add(adUnifiedData.getImgUrl());
                        }
                    } else {
                        if (adUnifiedData.getImgList() != null && !adUnifiedData.getImgList().isEmpty()) {
                            materialUrlList.addAll(adUnifiedData.getImgList());
                        }
                    }
                    // The raw SDK item is passed last, alongside the extracted fields, so the
                    // element keeps a reference to it.
                    element.setContent(adTitle, adBody, "", iconUrl, materialUrlList, buttonText, null, adUnifiedData);
                    nativeAdClubElements.add(element);
                }

                if (listener != null) {
                    listener.onLoaded(nativeAdClubElements);
                }
            }
        };

        nativeAd = new NativeUnifiedAD(activity, adId, nativeADUnifiedListener);
        //配置视频播放策略
        nativeAd.setVideoPlayPolicy(1);
        //配置视频容器的渲染方式
        nativeAd.setVideoADContainerRender(1);
        nativeAd.loadData(adCount);
    }

    public void destroy() {
        nativeAd = null;
    }

    // 将广点通的广告样式转换为元素模式
    private int toElementMode(int pattern) {
        int adPattern = 0;
        // Maps pattern 1 or 4 to 1, 2 to 4 and 3 to 3; any other value falls through to 0.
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
