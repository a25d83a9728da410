/*
 * Loads a batch of feed ads through one FoxCustomerTm, sending count loadAd calls to one shared
 * listener. Each response string is parsed into a FoxResponseBean.DataBean and turned into an
 * IAdClubFeed. The feed carries title, description, link, one image, a click type taken from the
 * download flag, and the FoxCustomerTm that reports its events. A counter set to count falls on
 * every success or no-fill, and reaching zero hands the gathered list to onLoaded. Each new load
 * first calls destroy, releasing the previous FoxCustomerTm.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.lechuan.midunovel.base.util.FoxBaseCommonUtils;
import com.lechuan.midunovel.base.util.FoxBaseGsonUtil;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.lechuan.midunovel.view.FoxNsTmListener;
import com.lechuan.midunovel.view.video.bean.FoxResponseBean;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告加载器
 */
public class FeedAdLoader2 {

    public FoxCustomerTm customerTm;

    /**
     * 加载信息流广告
     *
     * @param activity        Activity上下文
     * @param adId            广告ID
     * @param count           加载数量
     * @param adListener      加载回调
     */
    public void loadFeedAds(final Activity activity, final String adId, int count, final IAdClubListener.FeedAdListenerLoad adListener) {
        destroy();
        final FoxCustomerTm foxCustomerTm = new FoxCustomerTm(activity);
        customerTm = foxCustomerTm;
        final List<IAdClubFeed> feeds = new ArrayList<>();
        // Countdown shared with the listener through a one-slot array. For count 2, one success
        // and one failure give 2→1→0, and the second response delivers a one-item list. A count of
        // 0 issues no request and never reaches onLoaded.
        final int[] state = {count};
        foxCustomerTm.setAdListener(new FoxNsTmListener() {
            public void onReceiveAd(String requestId) {
                // Empty or unparsable data is reported as an error without decrementing, so the
                // batch completes only if the other responses still add up to count.
                if (FoxBaseCommonUtils.isEmpty(requestId)) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "result is empty");
                    }
                    return;
                }
                FoxResponseBean.DataBean dataBean = FoxBaseGsonUtil.GsonToBean(requestId, FoxResponseBean.DataBean.class);
                if (dataBean == null) {
                    if (null != adListener) {
                        adListener.onError(Integer.MIN_VALUE, "dataBean is empty");
                    }
                    return;
                }
                String title = dataBean.getExtTitle();
                String desc = dataBean.getExtDesc();
                String link = dataBean.getActivityUrl();
                // 2：下载类广告，3：其他
                int clickType = 3;
                // Download ads get click type 2, and all others keep 3, as the comment above
                // states.
                if (dataBean.getDownloadAd()) {
                    clickType = 2;
                }
                List<String> imgList = new ArrayList<>();
                imgList.add(dataBean.getImageUrl());
                IAdClubFeed info = new IAdClubFeed();
                info.setAdId(adId);
                info.setPlatform(3);
                info.setMode(1);
                info.setContent(title, desc, link, "", imgList, "", null, clickType, foxCustomerTm);
                feeds.add(info);
                state[0]--;
                if (state[0] == 0) {
                    if (null != adListener) {
                        adListener.onLoaded(feeds);
                    }
                }
            }

            public void onFailedToReceiveAd() {
                // Failures count toward completion, so if the last response is a failure the
                // caller receives onLoaded and then onError "no fill".
                state[0]--;
                if (state[0] == 0) {
                    if (null != adListener) {
                        adListener.onLoaded(feeds);
                    }
                }
                if (null != adListener) {
                    adListener.onError(Integer.MIN_VALUE, "no fill");
                }
            }

            public void onAdActivityClose(String s) {
            }
        });
        for (int i = 0; i < count; i++) {
            // A non-numeric adId throws NumberFormatException here, before any request goes out.
            foxCustomerTm.loadAd(Integer.valueOf(adId));
        }
    }

    /** 释放资源 */
    public void destroy() {
        if (customerTm != null) {
            customerTm.destroy();
            customerTm = null;
        }
    }
}
