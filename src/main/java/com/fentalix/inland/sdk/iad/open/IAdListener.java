package com.fentalix.inland.sdk.iad.open;

import android.view.View;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.List;

/**
 * Description: 广告监听集合
 */
public class IAdListener {

     /**
     * 公共 - 广告事件监听基类
     */
    public interface BaseListener {

        /**
         * 广告错误
         * @param errCode 错误码
         * @param errMsg 错误信息
         */
        void onError(int errCode, String errMsg);

    }


    /*************************************************** 插屏广告 *******************************************************/

    /**
     * 插屏 - 广告加载监听
     */
    public interface InterstitialAdListener extends BaseListener {
        /**
         * 加载成功
         */
        void onInteractionLoad();

        /**
         * 广告资源缓存完成
         */
        void onReady();

        /**
         * 广告展示
         */
        void onAdShow();


        /**
         * 广告点击
         */
        void onAdClicked();

        /**
         * 广告跳过
         */
        void onAdSkip();


        /**
         * 广告关闭
         */
        void onAdDismiss();
    }

    /*************************************************** 全屏视频 *******************************************************/
    /**
     * 全屏视频 - 广告加载监听
     */
    public interface FullScreenVideoAdListener extends BaseListener {
        /**
         * 加载成功
         */
        void onLoaded();

        /**
         * 广告资源缓存完成
         */
        void onReady();

        /**
         * 广告展示
         */
        void onAdShow();


        /**
         * 广告点击
         */
        void onAdClicked();

        /**
         * 广告跳过
         */
        void onAdSkip();


        /**
         * 广告关闭
         */
        void onAdDismiss();
    }


    /*************************************************** 横幅广告 *******************************************************/
    public interface BannerAdListener extends BaseListener {

        /**
         * 加载成功
         * @param bannerView view
         */
        void onLoaded(View bannerView);

        /**
         * 广告展示
         */
        void onAdShow();

        /**
         * 广告被用户点击
         */
        void onClick();

        /**
         * 广告被用户关闭
         */
        void onClosed();
    }





    /*************************************************** 开屏 *******************************************************/
    /**
     * 开屏 - 监听
     */
    public interface SplashAdListener extends BaseListener{

        /**
         * Called after the splash ad has loaded, before any show or click callback.
         */
        void onSplashAdLoad();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        /**
         * This is a separate callback from onTimeout. Code that leaves the splash screen when it
         * ends should handle both.
         */
        void onAdTimeOver();

        /**
         * This is a separate callback from onAdTimeOver and onError. Each one may be the last
         * event the listener receives.
         */
        void onTimeout();
    }


    /*************************************************** 双重开屏 ****************************************************/
    /**
     * 双重开屏 - 监听
     */
    public interface DoubleSplashAdListener extends BaseListener{

        //第一开屏广告
        void onFirstSplashAdLoad();

        /**
         * Each first-splash callback has a matching second-splash callback, so events can be told
         * apart by index.
         */
        void onFirstSplashAdShow();

        void onFirstSplashAdClicked();

        void onFirstSplashAdSkip();

        //第一开屏广告计时器到时
        void onFirstSplashAdTimeOver();

        //第二开屏广告
        void onSecondSplashAdLoad();

        /**
         * These mirror the first-splash callbacks for the container passed second to
         * loadDoubleSplash.
         */
        void onSecondSplashAdShow();

        void onSecondSplashAdClicked();

        void onSecondSplashAdSkip();

        //第二开屏广告计时器到时
        void onSecondSplashAdTimeOver();


        /**
         * Timeouts are reported separately for each splash. Handle each one without assuming
         * anything about the other.
         */
        void onFirstSplashTimeout();
        void onSecondSplashTimeout();
    }






    /*************************************************** 原生广告 *******************************************************/

    /**
     * 原生 - 广告加载监听
     */
    public interface NativeAdListener extends BaseListener {

        /**
         * 广告加载成功，返回 view
         * @param views view
         */
        void onLoaded(View views);


        /**
         * 广告展示
         */
        void onAdShow();


        /**
         * 广告被用户点击
         */
        void onClick();

        /**
         * 广告被用户关闭
         */
        void onClosed();
    }





    /*************************************************** 信息流广告 *******************************************************/

    /**
     * 信息流 - 广告加载监听
     */
    public interface FeedAdLoadListener extends BaseListener {

        /**
         * 广告加载成功，返回 FeedAd 列表
         * @param feeds feed list
         */
        void onLoaded(List<IAdClubFeed> feeds);

    }

    /*************************************************** 信息流广告 *******************************************************/

    /**
     * 沉浸式信息流 - 广告加载监听
     */
    public interface ElementAdLoadListener extends BaseListener {

        /**
         * 广告加载成功，返回 Element 列表
         * @param feeds element list
         */
        void onLoaded(List<IAdClubElement> feeds);

    }





    /*************************************************** 激励视频广告 *******************************************************/

    /**
     * 激励视频 - 广告事件监听
     */
    public interface RewardVideoListener extends BaseListener {

        /**
         * 广告已加载
         */
        void onLoaded();

        /**
         * 广告展示
         */
        void onShow();

        /**
         * 视频播放完成
         */
        void onCompleted();


        /**
         * 广告被用户点击
         */
        void onClick();


        /**
         * 广告被用户关闭
         */
        void onClosed();


        /**
         * 广告领取奖励
         * @param verify 是否有效
         * @param extraData 额外信息
         */
        void onRewarded(boolean verify, String extraData);


        /**
         * 广告跳过
         */
        void onAdSkip();

        /**
         * 广告播放错误
         * @param what 错误码
         * @param extra 错误信息
         */
        void onPlaybackError(int what, String extra);
    }


    /*************************************************** 信息流广告 *******************************************************/

      /**
     * 信息流 - 广告加载监听
     */
    public interface DrawAdListener extends BaseListener {

        /**
         * 广告加载成功，返回 view 列表
         * @param feeds view list
         */
        void onLoaded(List<View> feeds);
          /**
           * 广告展示
           */
          void onAdShow(View view);

          /**
           * 广告点击
           */
          void onClick(View view);
    }

}
