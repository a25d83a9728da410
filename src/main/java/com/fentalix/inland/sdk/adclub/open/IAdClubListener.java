/*
 * Declares the callback interfaces that callers implement to receive events for each ad format:
 * splash, interval, full-screen video, banner, feed, element, native, draw, rewarded video and
 * short-video content. Nothing here decides when, in what order or on which thread the methods are
 * called; the code that invokes them decides that. Every onError method, and the rewarded
 * onPlaybackError, takes an int code and a String message. Feed and element ads split loading and
 * showing into separate interfaces, so the listener that receives the loaded list can differ from
 * the one that gets show and click events.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.List;

/**
 * Has no fields or methods of its own and only groups the nested interfaces, which are therefore
 * named as IAdClubListener.SplashAdListener and so on.
 */
public class IAdClubListener {

    /**
     * 公共关闭回调接口
     */
    public interface OnCloseListener {

        /**
         * BannerAdListener and NativeAdListener extend this, so their implementers must also
         * supply onClosed. Other listeners declare their own close callbacks instead, such as
         * onClose in ElementAdListenerShow, onClosed in RewardVideoListener and onAdDismiss in the
         * interval and full-screen listeners, so a single OnCloseListener cannot stand in for
         * them.
         */
        void onClosed();
    }

    /**
     * 开屏广告数据监听
     */
    public interface SplashAdListener {

        /**
         * Splash广告加载成功
         */
        void onSplashAdLoad(int loadCode, Object object);

        /**
         * 开屏广告倒计时结束
         */
        void onAdTimeOver();

        /**
         * 开屏广告展示失败
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onError(int code, String msg);

        /**
         * 开屏广告加载超时
         */
        void onTimeout();

        /**
         * 开屏广告展示
         */
        void onAdShow();

        /**
         * 点击开屏广告
         */
        void onAdClicked();

        /**
         * 点击skip后的回调函数
         */
        void onAdSkip();
    }

    /**
     * Declares the same seven methods as FullScreenVideoAdListener, but as a separate type, so one
     * object serves both formats only if it implements both interfaces. Unlike DrawAdListener,
     * whose show and click callbacks receive the view, none of these methods passes the ad or its
     * view, so an implementer that handles several interval ads must keep its own record of which
     * one an event belongs to.
     */
    public interface IntervalAdListener {

        /**
         * 广告初始化成功
         */
        void onReady();

        /**
         * 广告加载成功
         */
        void onLoaded();

        /**
         * 广告加载失败
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        void onError(int errorCode, String msg);

        /**
         * 广告展示成功
         */
        void onAdShow();

        /**
         * 点击skip后的回调函数
         */
        void onAdSkip();

        /**
         * 广告被关闭
         */
        void onAdDismiss();

        /**
         * 点击事件
         */
        void onAdClicked();
    }

    /**
     * 全屏视频广告监听
     */
    public interface FullScreenVideoAdListener {

        /**
         * 广告初始化成功
         */
        void onReady();

        /**
         * 广告加载成功
         */
        void onLoaded();

        /**
         * 广告加载失败
         *
         * @param errorCode 错误码
         * @param msg       错误信息
         */
        void onError(int errorCode, String msg);

        /**
         * 广告展示成功
         */
        void onAdShow();

        /**
         * 点击skip后的回调函数
         */
        void onAdSkip();

        /**
         * 广告被关闭
         */
        void onAdDismiss();

        /**
         * 点击事件
         */
        void onAdClicked();
    }

    /**
     * Banner 广告监听
     */
    public interface BannerAdListener extends OnCloseListener {

        /**
         * Banner广告曝光回调
         */
        void onAdShow();

        /**
         * Banner广告点击回调
         */
        void onClick();

        /**
         * Banner广告加载失败回调
         */
        void onError(int errCode, String errMsg);

        /**
         * Banner广告加载成功回调
         */
        void onLoaded(View view);
    }

    /**
     * 信息流原生广告监听
     */
    public interface FeedAdListenerLoad {

        /**
         * 广告加载成功
         */
        void onLoaded(List<IAdClubFeed> list);

        /**
         * 广告加载失败
         */
        void onError(int errCode, String errInfo);
    }

    /**
     * 信息流原生广告监听
     */
    public interface FeedAdListenerShow {

        /**
         * 广告展示
         */
        void onAdShow();

        /**
         * 点击
         */
        void onClick();

        /**
         * 广告出错
         */
        void onError(int errCode, String errInfo);
    }

    /**
     * 模板原生广告监听
     */
    public interface ElementAdListenerLoad {

        /**
         * 广告加载成功
         */
        void onLoaded(List<IAdClubElement> view);

        /**
         * 广告加载失败
         */
        void onError(int errCode, String errInfo);
    }

    /**
     * 模板原生广告监听
     */
    public interface ElementAdListenerShow {

        /**
         * 广告展示
         */
        void onAdShow();

        /**
         * 点击
         */
        void onClick();

        /**
         * 关闭
         */
        void onClose();

        /**
         * 广告出错
         */
        void onError(int errCode, String errInfo);
    }

    /**
     * 原生广告监听
     */
    public interface NativeAdListener extends OnCloseListener {

        /**
         * 广告曝光回调
         */
        void onAdShow();

        /**
         * 广告点击回调
         */
        void onClick();

        /**
         * 广告加载失败回调
         */
        void onError(int errCode, String errInfo);

        /**
         * 广告加载成功回调
         */
        void onLoaded(View view);
    }

    /**
     * Draw广告监听
     */
    public interface DrawAdListener {

        /**
         * 广告加载失败回调
         */
        void onError(int errCode, String errInfo);

        /**
         * 广告加载成功回调
         */
        void onLoaded(List<View> ads);

        /**
         * 广告曝光回调
         */
        void onAdShow(View view);

        /**
         * 广告点击回调
         */
        void onClick(View view);
    }

    /**
     * 激励短视频广告监听
     */
    public interface RewardVideoListener {

        /**
         * 广告加载成功，可在此回调后进行广告展示
         */
        void onLoaded();

        /**
         * 广告加载失败
         *
         * @param errCode 错误码
         * @param errInfo 错误信息
         */
        void onError(int errCode, String errInfo);

        /**
         * 广告展示
         */
        void onShow();

        /**
         * 广告被点击
         */
        void onClick();

        /**
         * 广告被关闭
         */
        void onClosed();

        /**
         * 广告播放结束
         */
        void onCompleted();

        /**
         * 广告播放出错
         */
        void onPlaybackError(int errCode, String errInfo);

        /**
         * 激励回调
         */
        void onRewarded(boolean rewarded, String extra);

        /**
         * Has no default body, so every RewardVideoListener implementation must define it, and an
         * empty body ignores skips. It is one of nine methods an implementer must supply here, the
         * most of any listener in this class.
         */
        void onAdSkip();
    }

    /**
     * 短视频内容广告监听
     */
    public interface ShortVideoContentListener {

        /**
         * 加载成功
         */
        void onLoaded(Fragment fragment);

        /**
         * 加载失败
         */
        void onError(int errCode, String errInfo);

        /**
         * 播放开始
         */
        void onVideoPlay(int index);

        /**
         * 播放结束
         */
        void onVideoOver(int index);

        /**
         * 页面改变
         */
        void onPageChange(int index);
    }
}
