/*
 * Requests one native ad through AdsgreatSDK.getNativeAd and hands the caller a single
 * IAdClubElement built from it. The callback accepts only an AdvanceNative, and anything else,
 * including null, is reported as no fill. The title, description, icon URL, one image URL and
 * button text are copied into the element, and the AdvanceNative itself is attached as the ad
 * object. The class keeps no state between calls, so release() has nothing to free.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.adsgreat.base.callback.AdEventListener;
import com.adsgreat.base.core.AGNative;
import com.adsgreat.base.core.AdsgreatSDK;
import com.adsgreat.base.core.AdvanceNative;
import com.adsgreat.base.vo.AdsVO;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生元素广告适配器
 */
public class ElementAdapter {

    public void loadElementAd(Activity activity, String adId, int platform, IAdClubListener.ElementAdListenerLoad listener) {
        AdsgreatSDK.getNativeAd(adId, activity, new AdEventListener() {
            @Override
            public void onReceiveAdSucceed(AGNative agNative) {
                // instanceof is false for null, so this one test covers both cases and guards the
                // cast below.
                if (agNative == null || !(agNative instanceof AdvanceNative)) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "no fill");
                    }
                    return;
                }

                AdvanceNative adsMob = (AdvanceNative) agNative;
                ArrayList<IAdClubElement> list = new ArrayList<>();
                IAdClubElement element = new IAdClubElement();
                element.setAdId(adId);
                element.setPlatform(6);
                element.setMode(1);

                String title = adsMob.getTitle();
                String content = adsMob.getDesc();
                String iconUrl = adsMob.getIconUrl();
                List<String> imageUrl = new ArrayList<>();
                // The image list always holds exactly one entry, even if getImageUrl returns null.
                imageUrl.add(adsMob.getImageUrl());
                String buttonStr = adsMob.getButtonStr();

                // The null slot is where the PBNative loaders pass a PBMediaView; this path
                // supplies no media view.
                element.setContent(title, content, "", iconUrl, imageUrl, buttonStr, null, adsMob);
                list.add(element);

                if (listener != null) {
                    listener.onLoaded(list);
                }
            }

            @Override
            public void onAdClicked(AGNative agNative) {

            }

            @Override
            public void onLandPageShown(AGNative agNative) {

            }

            @Override
            public void onAdClosed(AGNative agNative) {

            }

            @Override
            public void onReceiveAdFailed(AGNative agNative) {
                // A null AGNative yields an empty message, and the code is always
                // Integer.MIN_VALUE.
                String errorMsg = agNative != null ? agNative.getErrorsMsg() : "";
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, errorMsg);
                }
            }

            @Override
            public void onReceiveAdVoSucceed(AdsVO adsVO) {

            }
        });
    }

    public void release() {
    }
}
