/*
 * Loads Kuaishou native ads for one placement and converts each KsNativeAd into an IAdClubFeed
 * tagged with platform code 4. The requested count is capped and the placement is parsed as a
 * numeric ID. The SDK listener then either reports all converted feeds at once through onLoaded or
 * calls onError. Two private mappers translate the SDK's material type and interaction type into
 * the codes IAdClubFeed stores.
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
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.ArrayList;
import java.util.List;

public class KsFeedAdLoader {

    /**
     * Nothing is held between loads, so this is empty.
     */
    public void release() {
    }

    /**
     * 拉取信息流广告
     */
    public void loadFeedAd(Activity activity, String placementId, int num,
                           final IAdClubListener.FeedAdListenerLoad listener) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Caps the batch at five: a request for 10 asks for 5, and smaller values, zero and
        // negatives included, go through as given.
        if (num > 5) {
            num = 5;
        }
        // Throws NumberFormatException before any request when the trimmed placementId is not a
        // valid long.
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
                    ArrayList<IAdClubFeed> feeds = new ArrayList<>();
                    for (KsNativeAd ad : ads) {
                        IAdClubFeed feed = new IAdClubFeed();
                        feed.setAdId(placementId);
                        feed.setPlatform(4);
                        feed.setMode(mapMaterialType(ad.getMaterialType()));
                        String name = ad.getAdDescription();
                        String desc = ad.getAdDescription();
                        String btnDesc = ad.getAdSource();//广告来源
                        String logoUrl = ad.getAppIconUrl();//应用图标
                        // Uses mapInteractionType below, so an SDK value of 1 becomes 2.
                        int interactionType = mapInteractionType(ad.getInteractionType());
                        List<String> images = new ArrayList<>();
                        List<KsImage> list = ad.getImageList();//图片
                        if (list != null && !list.isEmpty()) {
                            for (KsImage image : list) {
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
                        feed.setContent(name, desc, btnDesc, logoUrl, images, downInfo, videoView, interactionType, ad);
                        feeds.add(feed);
                    }
                    if (listener != null) {
                        listener.onLoaded(feeds);
                    }
                    return;
                }
                // Reached for a null or empty result, which is reported with code
                // Integer.MIN_VALUE and message "no fill" instead of an empty onLoaded.
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, "no fill");
                }
            }
        });
    }

    // 将素材类型转换为展示模式
    private int mapMaterialType(int i) {
        // Same table as in the element loader: 1 gives 4, 2 gives 1, 3 gives 3, and anything else
        // gives 0.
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

    // 将交互类型转换为内部类型
    private int mapInteractionType(int i) {
        // SDK interaction type 2 maps to 0 and 1 maps to 2; every other value, such as 0 or 3,
        // maps to 3.
        if (i == 2) {
            return 0;
        } else if (i == 1) {
            return 2;
        }
        return 3;
    }
}
