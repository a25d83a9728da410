/*
 * Loads one native ad through PBNative and turns it into a one-item list of IAdClubElement for the
 * caller's ElementAdListenerLoad. loadNativeElement stores the new PBNative in the public field,
 * registers a listener and then calls load(). On success the listener builds the element from the
 * ad's headline, body and icon, with an empty image list and a new PBMediaView. On failure it
 * passes on the SDK message. destroy() frees the ad held in the field.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.win.opensdk.PBError;
import com.win.opensdk.PBMediaView;
import com.win.opensdk.PBNative;
import com.win.opensdk.PBNativeListener;

import java.util.ArrayList;

/**
 * 原生元素广告适配器
 */
public class ElementAdLoader {

    public PBNative nativeAd;

    public void loadNativeElement(Activity activity, String adId, IAdClubListener.ElementAdListenerLoad listener) {
        final PBNative ad = new PBNative(activity, adId);
        // The field holds only the most recent ad, and that is the one destroy() frees.
        nativeAd = ad;
        nativeAd.setNativeListener(new PBNativeListener() {

            @Override
            public void onLoaded() {
                ArrayList<IAdClubElement> list = new ArrayList<>();
                IAdClubElement element = new IAdClubElement();
                element.setAdId(adId);
                element.setPlatform(5);
                element.setMode(4);

                ArrayList<String> imageUrl = new ArrayList<>();
                // The ad is read through the reference captured for this load, not through the
                // field.
                element.setContent(ad.getHeadline(),
                        ad.getBody(),
                        "",
                        ad.getIcon(),
                        imageUrl,
                        "",
                        new PBMediaView(activity), ad);
                list.add(element);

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
                    // The SDK error code is not passed on; the listener always gets
                    // Integer.MIN_VALUE together with the SDK message.
                    listener.onError(Integer.MIN_VALUE, error.getMsg());
                }
            }
        });

        // load() comes after setNativeListener so that the success or failure callback has a
        // listener to reach.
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

    public void loadAd(Activity activity, String adId, IAdClubListener.ElementAdListenerLoad listener) {
        loadNativeElement(activity, adId, listener);
    }
}
