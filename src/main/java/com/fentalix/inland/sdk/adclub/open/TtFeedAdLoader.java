/*
 * Requests up to three feed ads from TTAdSdk and turns each into an IAdClubElement. The element
 * holds the ad's texts, icon URL, valid image URLs, view, mapped display mode and the raw ad. Each
 * ad is passed to ExpressAdTracker and given its own download listener. That listener records
 * finished downloads in AppInstallManager and removes them once installed. The caller's listener
 * gets onError for an SDK error or an empty result, and otherwise a single onLoaded call with the
 * converted list.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;

import java.util.ArrayList;
import java.util.List;

public class TtFeedAdLoader {

    /**
     * Only the finished and installed events act. A finished download is recorded as a pending
     * install keyed by app name, with its file name. The installed event removes that entry by app
     * name.
     */
    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AppInstallManager.getInstance().addPendingInstall(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }

            @Override
            public void onIdle() {

            }
        };
    }

    public void destroy() {

    }

    public void loadFeedAd(final Activity activity, final String adId, int count, float width, float height,
                           final IAdClubListener.ElementAdListenerLoad listener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Counts above 3 are capped, so 5 becomes 3. A count of 3 or less, including zero or a
        // negative value, is passed on unchanged.
        int adCount = count > 3 ? 3 : count;

        // Width and height are cast to int for the accepted image size, which truncates them; for
        // example, 640.7 becomes 640.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)                                    //广告位ID
                .setSupportDeepLink(true)
                .setAdCount(adCount)                                //请求广告数量为1到3条
                .setImageAcceptedSize((int) width, (int) height)
                .build();

        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null)
                    listener.onError(i, s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (null == list || list.isEmpty()) {
                    if (listener != null)
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    return;
                }

                List<IAdClubElement> ads = new ArrayList<>();
                for (TTFeedAd ad : list) {
                    // Null entries are skipped. The list sent to onLoaded can therefore be shorter
                    // than the SDK result, or even empty, and onLoaded is still called.
                    if (ad == null) continue;

                    ExpressAdTracker.getInstance().track(activity, ad);

                    String title, desc, source, icon;
                    List<String> imageUrls;

                    int mode = toElementMode(ad.getImageMode());
                    title = ad.getTitle();
                    desc = ad.getDescription();
                    source = ad.getSource();
                    TTImage ttIcon = ad.getIcon();
                    // A missing icon becomes an empty string rather than null.
                    icon = ttIcon == null ? "" : ttIcon.getImageUrl();
                    imageUrls = new ArrayList<>();
                    List<TTImage> images = ad.getImageList();
                    if (images != null && !images.isEmpty()) {
                        for (TTImage image : images) {
                            // Images that fail isValid are left out. A null or empty image list
                            // yields an empty URL list rather than null.
                            if (image.isValid())
                                imageUrls.add(image.getImageUrl());
                        }
                    }
                    String buttonText = ad.getButtonText();

                    View adView = ad.getAdView();
                    ad.setDownloadListener(createDownloadListener());

                    IAdClubElement adClubAdItem = new IAdClubElement();
                    adClubAdItem.setAdId(adId);
                    adClubAdItem.setPlatform(0);
                    adClubAdItem.setMode(mode);
                    // The raw TTFeedAd is stored with its view, so the element keeps direct access
                    // to the SDK ad.
                    adClubAdItem.setContent(title, desc, source, icon, imageUrls, buttonText, adView, ad);
                    ads.add(adClubAdItem);
                }
                if (listener != null)
                    listener.onLoaded(ads);
            }
        });
    }

    // Maps the TT image mode to the element display mode.
    private int toElementMode(int mode) {
        // Example: image mode 3 gives 1, and 4 gives 3. Any value not listed, including 0, gives
        // 0.
        switch (mode) {
            case 16:
                return 5;
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                return 0;
        }
    }
}
