package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

/**
 * Draw广告加载器
 * 当前平台不支持该类型广告，加载入口直接回调错误。
 */
public class DrawLoader {

    /**
     * 加载Draw广告
     *
     * @param activity   Activity上下文
     * @param adId       广告ID
     * @param count      加载数量
     * @param adListener 加载回调
     */
    public void loadDrawAd(final Activity activity, final String adId, int count,
                           final IAdClubListener.DrawAdListener adListener) {
        // Nothing is loaded. A listener, if present, always gets an error at once with code
        // Integer.MIN_VALUE.
        if (null != adListener) {
            adListener.onError(Integer.MIN_VALUE, "穿山甲聚合平台暂不支持该类型广告");
        }
    }

    /** 释放资源 */
    public void destroy() {
    }

    public void loadAd(Activity activity, String adId, int count, IAdClubListener.DrawAdListener adListener) {
        loadDrawAd(activity, adId, count, adListener);
    }
}
