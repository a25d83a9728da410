/*
 * Loads one native ad through PBNative and delivers it as a one-item list of IAdClubFeed.
 * loadNativeFeed replaces the public nativeAd field, attaches a listener and starts load(). The
 * success callback fills the feed from the ad's headline, body and icon, with an empty image list,
 * a new PBMediaView and the value 3. A failure passes on the SDK message with code
 * Integer.MIN_VALUE. destroy() frees whatever ad the field holds.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;
import com.win.opensdk.PBError;
import com.win.opensdk.PBMediaView;
import com.win.opensdk.PBNative;
import com.win.opensdk.PBNativeListener;

import java.util.ArrayList;

/**
 * 自渲染信息流广告适配器
 */
public class FeedAdLoader {

    public PBNative nativeAd;

    public void loadNativeFeed(Activity activity, String adId, IAdClubListener.FeedAdListenerLoad listener) {
        nativeAd = new PBNative(activity, adId);
        nativeAd.setNativeListener(new PBNativeListener() {

            @Override
            public void onLoaded() {
                ArrayList<IAdClubFeed> list = new ArrayList<>();
                IAdClubFeed feed = new IAdClubFeed();
                feed.setAdId(adId);
                feed.setPlatform(5);
                feed.setMode(4);

                ArrayList<String> imageUrl = new ArrayList<>();
                // Each value is read through getNativeAd(), which returns the field at callback
                // time rather than a reference captured for this load.
                feed.setContent(getNativeAd().getHeadline(),
                        getNativeAd().getBody(),
                        "",
                        getNativeAd().getIcon(),
                        imageUrl,
                        "",
                        new PBMediaView(activity),
                        3,
                        getNativeAd());
                list.add(feed);

                if (listener != null) {
                    listener.onLoaded(list);
                }
            }

            @Override
            public void onDisplayed() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onFail(PBError error) {
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, error.getMsg());
                }
            }
        });

        // The listener is set before load() so that either callback can be delivered.
        nativeAd.load();
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    private PBNative getNativeAd() {
        return nativeAd;
    }

    public void loadAd(Activity activity, String adId, IAdClubListener.FeedAdListenerLoad listener) {
        loadNativeFeed(activity, adId, listener);
    }
}
