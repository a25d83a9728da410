/*
 * Loads Kuaishou native ads for one placement and turns each KsNativeAd into an IAdClubElement
 * with platform code 4 and the placement ID. loadElementAd caps the count, parses the placement as
 * a numeric position ID and hands a listener to the SDK's load manager. That listener either
 * delivers the whole converted list once through onLoaded or reports onError. mapMaterialType
 * gives each element its display mode.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;

import java.util.ArrayList;
import java.util.List;

public class KsElementAdLoader {

    /**
     * Holds no state, so there is nothing to free.
     */
    public void release() {
    }

    /**
     * 拉取元素广告
     */
    public void loadElementAd(Activity activity, String placementId, int num,
                            final IAdClubListener.ElementAdListenerLoad listener) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Requests are capped at five ads: a num of 8 becomes 5, while any value up to 5,
        // including zero or negative ones, is passed on unchanged.
        if (num > 5) {
            num = 5;
        }
        // placementId must be a decimal number after trimming; otherwise Long.valueOf throws
        // NumberFormatException and no request is made.
        long mPosId = Long.valueOf(placementId.trim());
        KsScene scene = new KsScene.Builder(mPosId).adNum(num).build();
        loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    ArrayList<IAdClubElement> elements = new ArrayList<>();
                    for (KsNativeAd ad : ads) {
                        IAdClubElement element = new IAdClubElement();
                        element.setAdId(placementId);
                        element.setPlatform(4);
                        element.setMode(mapMaterialType(ad.getMaterialType()));
                        String name = ad.getAdDescription();
                        String desc = ad.getAdDescription();
                        String btnDesc = ad.getAdSource();//广告来源
                        String logoUrl = ad.getAppIconUrl();//应用图标
                        List<String> images = new ArrayList<>();
                        List<KsImage> list = ad.getImageList();//图片
                        if (list != null && !list.isEmpty()) {
                            for (KsImage image : list) {
                                // Only images the SDK marks valid are kept, so the list can be
                                // empty even when getImageList returned entries.
                                if (image.isValid()) {
                                    images.add(image.getImageUrl());
                                }
                            }
                        }
                        String downInfo = ad.getAppDownloadCountDes();
                        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(true)//设定声音开关
                                .dataFlowAutoStart(true)//设置非WiFi网络下是否自动播放
                                .build();
                        View videoView = ad.getVideoView(activity, config);
                        element.setContent(name, desc, btnDesc, logoUrl, images, downInfo, videoView, ad);
                        elements.add(element);
                    }
                    if (listener != null) {
                        listener.onLoaded(elements);
                    }
                    return;
                }
                // A null or empty list becomes onError with code Integer.MIN_VALUE, so onLoaded
                // never receives an empty list.
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, "no fill");
                }
            }
        });
    }

    // 将素材类型转换为展示模式
    private int mapMaterialType(int i) {
        // Material type 1 maps to mode 4, 2 to 1 and 3 to 3; any other value, for example 0,
        // leaves mode 0.
        int type = 0;
        switch (i) {
            case 1:
                type = 4;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 3;
                break;
            default:
                break;
        }
        return type;
    }
}
