/*
 * Builds the TTVideoOption returned by all three static methods, each of which returns a new
 * instance from buildVideoOption. A GDTExtraOption with fixed muting, detail-page, duration and
 * policy settings and a BaiduExtraOptions that caches video only on Wi-Fi are both nested in the
 * top-level option. The top-level option also sets unmuted playback and an app volume of 1.0.
 */
package com.fentalix.inland.sdk.adclub.open;

import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTVideoOption;

/**
 * 视频广告选项构建
 */
public class VideoOptionFactory {

    public static TTVideoOption buildVideoOption() {
        GDTExtraOption gdtOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true) //设置用于控制视频自动播放或手动点击播放时是否静音
                // 激励视频页/插屏视频页是否默认静音
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(true) // 设置是否开启视频落地页
                .setGDTEnableUserControl(false) // 设置是否允许用户手动控制激励广告播放
                .setGDTMaxVideoDuration(15) // 最大视频时长（秒）
                .setGDTMinVideoDuration(5)// 最小视频时长（秒）
                .setAutoPlayPolicy(1) // 自动播放策略
                .setDownAPPConfirmPolicy(0)
                .setBrowserType(0)
                .build();

        /**
         *百度视频广告视频相关设置项
         */
        BaiduExtraOptions baiduOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true) //是否仅在wifi下缓存视频
                .build();

        return new TTVideoOption.Builder()
                .setMuted(false)
                .setAdmobAppVolume(1.0f)
                .setGDTExtraOption(gdtOption)
                //百度平台视频控制项
                .setBaiduExtraOption(baiduOptions)
                .build();
    }

    /**
     * create and createVideoOption are aliases, and each call builds new builders and a new option
     * object.
     */
    public static TTVideoOption create() {
        return buildVideoOption();
    }

    public static TTVideoOption createVideoOption() {
        return buildVideoOption();
    }
}
