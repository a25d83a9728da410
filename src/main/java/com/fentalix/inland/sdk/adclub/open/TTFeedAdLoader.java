/*
 * Loads up to three feed ads through TTAdSdk and turns each one into an IAdClubFeed. Each feed
 * carries the title, description, source, icon URL, valid image URLs, button text, the ad view and
 * the raw ad. The SDK's image mode and interaction type are remapped to the feed's own codes. Each
 * ad also gets a download listener that records a pending install when its download finishes and
 * clears it once the app is installed. Results and failures go to a FeedAdListenerLoad, and an
 * empty result becomes a no-fill error.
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
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * chuanshanjia feed ad load
 */
public class TTFeedAdLoader {

    /**
     * Builds a fresh listener on each call. Only the finish and install events are acted on,
     * through the AppInstallManager singleton; the other progress callbacks do nothing.
     */
    private TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFinished(long l, String s, String appName) {
                // The finished download is stored as a pending install under appName together with
                // the SDK's string argument. onInstalled removes the entry by appName, so both
                // callbacks must report the same name for the entry to be cleared.
                AppInstallManager.getInstance().addPendingInstall(appName, s);
            }

            @Override
            public void onInstalled(String s, String appName) {
                AppInstallManager.getInstance().removePendingInstall(appName);
            }
        };
    }

    public void loadFeedAds(Activity activity, String adSlotId, int loadNum, float w, float h, final IAdClubListener.FeedAdListenerLoad listener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests are capped at three ads: a loadNum of 5 becomes 3. Values of 3 or less,
        // including zero or negatives, pass through unchanged.
        if (loadNum > 3) {
            loadNum = 3;
        }
        // Width and height are truncated by the int cast, so 690.8 becomes 690. Deep links are
        // enabled on every request.
        ttAdNative.loadFeedAd(new AdSlot.Builder().setCodeId(adSlotId).setSupportDeepLink(true).setAdCount(loadNum).setImageAcceptedSize((int) w, (int) h).build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (null != listener) {
                            listener.onError(code, message);
                        }
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        // Any non-empty list ends in onLoaded, even if every entry was null and
                        // the converted list is empty. Only a null or empty list yields the
                        // no-fill error below.
                        if (null != list && !list.isEmpty()) {
                            List<IAdClubFeed> iAdFeeds = new ArrayList<>();
                            for (TTFeedAd item : list) {
                                if (null == item) {
                                    continue;
                                }
                                // Each non-null ad is passed to ExpressAdTracker with the activity
                                // before it is converted.
                                ExpressAdTracker.getInstance().track(activity, item);
                                IAdClubFeed iAdClubFeed = new IAdClubFeed();
                                // The slot id, not a per-ad id, is stored as the feed's ad id, so
                                // all ads from one request share it.
                                iAdClubFeed.setAdId(adSlotId);
                                iAdClubFeed.setPlatform(0);
                                iAdClubFeed.setMode(mapImageMode(item.getImageMode()));
                                String title = item.getTitle();
                                String description = item.getDescription();
                                String source = item.getSource();
                                int actionType = mapInteractionType(item.getInteractionType());
                                // The icon falls back to an empty string when the ad has no icon
                                // image.
                                String icon = "";
                                TTImage ttImage = item.getIcon();
                                if (null != ttImage) {
                                    icon = ttImage.getImageUrl();
                                }
                                List<String> images = new ArrayList<>();
                                List<TTImage> imageList = item.getImageList();
                                if (null != imageList && !imageList.isEmpty()) {
                                    for (TTImage image : imageList) {
                                        // Invalid images are skipped, so images can be shorter
                                        // than the SDK list or empty.
                                        if (image.isValid()) {
                                            images.add(image.getImageUrl());
                                        }
                                    }
                                }
                                String buttonText = item.getButtonText();
                                View view = item.getAdView();
                                // Each ad gets its own download listener, so its finish and
                                // install events update the pending-install records.
                                item.setDownloadListener(createDownloadListener());
                                // The raw TTFeedAd is passed along with its view, so the feed
                                // object keeps a handle to the SDK ad.
                                iAdClubFeed.setContent(title, description, source, icon, images, buttonText, view, actionType, item);
                                iAdFeeds.add(iAdClubFeed);
                            }
                            if (null != listener) {
                                listener.onLoaded(iAdFeeds);
                            }
                            return;
                        }
                        if (null != listener) {
                            listener.onError(Integer.MIN_VALUE, "no fill");
                        }
                    }
                });
    }

    // maps the SDK image mode to the feed's mode value
    private int mapImageMode(int mode) {

        // Any unlisted mode falls to 0. Traced mappings: SDK 16 gives 5, 2 stays 2, 3 gives 1, 4
        // gives 3 and 5 gives 4.
        int res = 0;
        switch (mode) {
            case 16:
                res = 5;
                break;
            case 2:
                res = 2;
                break;
            case 3:
                res = 1;
                break;
            case 4:
                res = 3;
                break;
            case 5:
                res = 4;
                break;
        }
        return res;
    }

    // maps the SDK interaction type to the feed's action type value
    private int mapInteractionType(int type) {

        // Any type other than 2, 3 or 4 maps to 3. For example, SDK type 2 gives 0, type 3 gives 1
        // and type 4 gives 2.
        int res = 3;
        switch (type) {
            case 2:
                res = 0;
                break;
            case 3:
                res = 1;
                break;
            case 4:
                res = 2;
                break;
        }
        return res;
    }

    public void release() {

    }
}
