/*
 * Static public API of the content SDK. initialize hands the host's config to the AdContentManager
 * singleton, and every Video and News method forwards to that same instance. Calls made before
 * initialize therefore reach managers whose init has not run. The News overloads fill missing ad
 * ids with empty strings and end in one of two three-argument methods: one for the subscribable
 * news fragment and one for the variant without subscription.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fentalix.inland.sdk.iad.internal.Constants;

import java.util.List;

/**
 * 聚合内容SDK
 */
public class IAdContentSDK {


    /**
     * 获取内容SDK版本名称
     */
    public static String getSDKVerName() {
        // Reads the version from the internal Constants class, not from this module's BuildConfig
        // or SdkVersion.
        return Constants.SDK_VER_NAME;
    }

    /**
     * 获取内容SDK版本号
     */
    public static int getSDKVerCode() {
        return Constants.SDK_VER_CODE;
    }

    /**
     * iad-content sdk初始化
     */
    public static void initialize(Context context, IAdContentConfig config) {
        // Stores the config and initialises the news and video managers that the Video and News
        // methods below use.
        AdContentManager.getInstance().init(context, config);
    }


    public static class Video {

        /**
         * 开启视频
         * @param activity 宿主
         * @param adId 孙子码
         */
        public static void startVideoActivity(Activity activity, String adId){
            AdContentManager.getInstance().startVideoActivity(activity, adId);
        }

        /**
         * 获取视频sdk，用于嵌入
         *
         * @param adId 孙子码
         */
        public static Fragment loadVideoFragment(String adId) {
            return AdContentManager.getInstance().loadVideoFragment(adId);
        }

        /**
         * @param activity 上下文
         * @param adId 孙子码
         * @param listener 回调
         */
        public static  void loadKsVideoWidget(Activity activity,String adId, IAdContentListener.KsVideoWidgetListener listener){
            AdContentManager.getInstance().loadKsVideoWidget(activity,adId,listener);
        }

    }


    /**
     * 资讯sdk
     */
    public static class News {

        /**
         * 获取资讯模块的Fragment
         *
         * @param newsListId 列表id
         */
        public static Fragment loadNewsFragment(String newsListId) {
            // The two ad ids not given are passed as empty strings and reach NewsManager
            // unchanged.
            return loadNewsFragment(newsListId, "", "");
        }

        /**
         * 获取资讯模块的Fragment 无订阅模式
         *
         * @param newsListId 列表id
         */
        public static Fragment loadNewsSingleFragment(String newsListId) {
            // Same defaulting as loadNewsFragment, but routed to the fragment without
            // subscription.
            return loadNewsSingleFragment(newsListId, "");
        }

        /**
         * 获取资讯模块的Fragment
         *
         * @param newsListId 列表id
         * @param newsFirstId 广告1
         */
        public static Fragment loadNewsFragment(String newsListId, String newsFirstId) {
            return loadNewsFragment(newsListId, newsFirstId, "");
        }

        /**
         * 获取资讯模块的Fragment 无订阅模式
         *
         * @param newsListId 列表id
         * @param newsFirstId 广告1
         */
        public static Fragment loadNewsSingleFragment(String newsListId, String newsFirstId) {
            return loadNewsSingleFragment(newsListId, newsFirstId, "");
        }

        /**
         * 获取资讯模块的Fragment
         *
         * @param newsListId 列表id
         * @param newsSecondId  广告2
         */
        public static Fragment loadNewsFragment(String newsListId, String newsFirstId, String newsSecondId) {
            return AdContentManager.getInstance().loadNewsFragment(newsListId, newsFirstId, newsSecondId);
        }


        /**
         * 获取资讯模块的Fragment 无订阅模式
         */
        public static Fragment loadNewsSingleFragment(String newsListId, String newsFirstId, String newsSecondId) {
            // Routes to AdContentManager.loadSingleNewsFragment, the no-subscription counterpart
            // of loadNewsFragment.
            return AdContentManager.getInstance().loadSingleNewsFragment(newsListId, newsFirstId, newsSecondId);
        }

        /**
         * 获取推送新闻内容
         *
         * @param ids       推送id
         * @param listener  回调
         */
        public static void requestPushNewsInfo(Context ctx, List<String> ids, IAdContentListener.PushNewsListener listener) {
            // Nothing is returned; the result arrives later through the listener.
            AdContentManager.getInstance().requestPushNews(ctx, ids, listener);
        }
    }
}
