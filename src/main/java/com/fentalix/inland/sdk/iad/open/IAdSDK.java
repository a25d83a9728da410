package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.fentalix.inland.sdk.iad.internal.OpenApi;

import java.util.List;

/**
 * Description: IAD sdk 接口类，
 *                包含：广告请求、获取 sdk 广告配置信息
 */
public class IAdSDK {

    /**
     * 初始化 sdk
     * @param application 应用 Application
     */
    public static void initialize(Application application, IAdConfig config){
        // Every load, show, query and destroy call below goes through the same OpenApi singleton
        // that this call initializes.
        OpenApi.getInstance().init(application, config);
    }
    /**
     * 获取 sdk 版本号
     * @return sdk 版本号
     */
    public static int getSDKVerCode(){
        // Reads the value from SdkVersion, not from BuildConfig.VERSION_CODE.
        return SdkVersion.versionCode;
    }

    /**
     * 获取 sdk 版本名
     * @return sdk 版本名
     */
    public static String getSDKVerName(){
        return SdkVersion.versionName;
    }

    public static void refreshCloudConfig(Context context) {
        // Any refreshed values are read through the Config getters below.
        OpenApi.getInstance().refreshCloudConfig(context);
    }


    /*************************************************** 横幅广告 *******************************************************/

    public static class Banner {

        /**
         * 加载横幅广告
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param expectedWidth 广告宽度
         * @param expectedHeight 广告高度
         * @param autoRefreshInterval 自动刷新间隔
         * @param iAdListener 监听广告成功或失败
         */
        public static void load(Activity activity, String positionId, float expectedWidth,
                                float expectedHeight, int autoRefreshInterval, IAdListener.BannerAdListener iAdListener){
            // expectedWidth, expectedHeight and autoRefreshInterval are passed through unchanged.
            // No unit or range is checked at this level.
            OpenApi.getInstance().loadBanner(activity, positionId, expectedWidth, expectedHeight,
                    autoRefreshInterval, iAdListener);
        }

        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            // Every ad type uses the same destroy call, keyed only by activity and positionId. The
            // ad type plays no part in which ad is released.
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }


    /*************************************************** 原生广告 *******************************************************/
    public static class Native {

        /**
         * 原生广告加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param expectedWidth 广告宽度
         * @param expectedHeight 广告高度
         * @param iAdListener 监听广告加载成功或失败
         */
        public static void load(Activity activity, String positionId, float expectedWidth,
                                float expectedHeight, IAdListener.NativeAdListener iAdListener){
            // Unlike Banner, no refresh interval is passed. The size values are forwarded without
            // being checked.
            OpenApi.getInstance().loadNative(activity, positionId, expectedWidth,expectedHeight,
                    iAdListener);
        }


        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }


    /*************************************************** 开屏 ***********************************************************/

    /**
     * 开屏广告
     */
    public static class Splash {

        /**
         * 预加载开屏广告配置
         */
        public static void preloadSplashConfig(Activity activity, String positionId){
            // Only preloads configuration. The ad itself is still requested by load().
            OpenApi.getInstance().preloadSplashConfig(activity, positionId);
        }

        /**
         * 加载开屏广告
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param container 广告显示容器
         * @param iAdListener 监听广告事件
         */
        public static void load(Activity activity, String positionId, ViewGroup container,
                                IAdListener.SplashAdListener iAdListener) {
            // The ad is shown in the container passed here, and its events arrive on iAdListener.
            OpenApi.getInstance().loadSplash(activity, positionId, container, iAdListener);
        }

        /**
         * 预加载双重开屏广告配置
         */
        public static void preloadDoubleSplashConfig(Activity activity, String positionId){
            // Loading itself happens only in loadDoubleSplash, the same way as for single splash.
            OpenApi.getInstance().preloadDoubleSplashConfig(activity, positionId);
        }

        /**
         * 加载双重开屏广告
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param firstContainer 第一开屏广告显示容器
         * @param secondContainer 第二开屏广告显示容器
         * @param iAdListener 监听广告事件
         */
        public static void loadDoubleSplash(Activity activity, String positionId,
                                            ViewGroup firstContainer, ViewGroup secondContainer,
                                            IAdListener.DoubleSplashAdListener iAdListener) {
            // The two containers are passed separately, and the listener reports events for each
            // splash through its First/Second callbacks.
            OpenApi.getInstance().loadDoubleSplash(activity, positionId, firstContainer, secondContainer, iAdListener);
        }

        /**
         * 双重开屏广告是否已经加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param index 开屏序号
         * @return true 加载完成
         */
        public static boolean isDoubleSplashLoaded(Activity activity, String positionId, int index) {
            // index selects which of the two splashes to query. Its value is not checked here.
            return OpenApi.getInstance().isDoubleSplashLoaded(activity, positionId, index);
        }

        /**
         * 显示双重开屏广告
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param index 开屏序号
         * @return true 显示开屏
         */
        public static boolean showDoubleSplash(Activity activity, String positionId, int index){
            // The boolean result is returned as is. A false means no splash was shown for this
            // index.
            return OpenApi.getInstance().showDoubleSplash(activity, positionId, index);
        }

        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }


    /*************************************************** 插屏广告 *******************************************************/

    public static class Interval {

        /**
         * 插屏加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param iAdListener 监听广告加载成功或失败
         */
        public static void load(Activity activity, String positionId,
                                IAdListener.InterstitialAdListener iAdListener){
            // Loading and showing are separate steps. Check isLoaded before calling show.
            OpenApi.getInstance().loadInterstitial(activity, positionId, iAdListener);
        }

        /**
         * 插屏是否已经加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @return true 为已准备，否则未准备
         */
        public static boolean isLoaded(Activity activity, String positionId){
            return OpenApi.getInstance().isInterstitialLoaded(activity, positionId);
        }

        /**
         * 显示插屏广告，
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @return true 显示广告
         */
        public static boolean show(Activity activity, String positionId){
            // A false result means no ad was shown. The caller decides whether to load again.
            return OpenApi.getInstance().showInterstitial(activity, positionId);
        }


        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }




    /*************************************************** 全屏视频广告 *******************************************************/

    public static class FullScreenVideo {

        /**
         * 全屏广告加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param iAdListener 监听广告加载成功或失败
         */
        public static void load(Activity activity, String positionId,
                                IAdListener.FullScreenVideoAdListener iAdListener){
            // As with Interval, call load, then isLoaded, then show.
            OpenApi.getInstance().loadFullScreenVideo(activity, positionId, iAdListener);
        }


        /**
         * 全屏视频是否已经加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @return true 为已准备，否则未准备
         */
        public static boolean isLoaded(Activity activity, String positionId){
            return OpenApi.getInstance().isFullScreenVideoLoaded(activity, positionId);
        }


        /**
         * 显示全屏广告，
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @return true 显示广告
         */
        public static boolean show(Activity activity, String positionId){
            // A false result means no video was shown.
            return OpenApi.getInstance().showFullScreenVideo(activity, positionId);
        }


        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }






    /*************************************************** 激励广告 *******************************************************/

    public static class RewardVideo {

        /**
         * 激励广告加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param userId 登录系统 Id
         * @param extraData 其他 kv 数据
         * @param iAdListener 监听广告事件
         */
        public static void load(Activity activity, String positionId, int userId,
                                String extraData, IAdListener.RewardVideoListener iAdListener) {
            // userId is an int and extraData a free-form string. Both are forwarded unchanged.
            OpenApi.getInstance().loadRewardVideo(activity, positionId, userId, extraData, iAdListener);
        }


        /**
         * 激励广告是否已经加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @return true 为已准备，否则未准备
         */
        public static boolean isLoaded(Activity activity, String positionId){
            return OpenApi.getInstance().isRewardVideoLoaded(activity, positionId);
        }


        /**
         * 显示激励广告
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void show(Activity activity, String positionId){
            // Unlike the other show methods this one returns nothing, so success is visible only
            // through listener callbacks. Check isLoaded first.
            OpenApi.getInstance().showRewardVideo(activity, positionId);
        }


        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }



    /*************************************************** 信息流广告 *******************************************************/

    public static class Feed {

        /**
         * 信息流广告加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param count 一次请求数量
         * @param expectedWidth 广告宽度
         * @param expectedHeight 广告高度
         * @param iAdListener 监听广告事件
         */
        public static void load(Activity activity, String positionId, int count,
                                float expectedWidth, float expectedHeight, IAdListener.FeedAdLoadListener iAdListener) {

            // count sets how many ads one request asks for. Results arrive as a list in
            // FeedAdLoadListener.onLoaded.
            OpenApi.getInstance().loadFeed(activity, positionId, count, expectedWidth,
                    expectedHeight, iAdListener);
        }


        /**
         * 销毁
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         */
        public static void destroy(Activity activity, String positionId){
            OpenApi.getInstance().destroy(activity, positionId);
        }
    }

    /**
     * Draw takes no size parameters, only a count. Results come back as a list of Views.
     */
    public static  class Draw {
        /**
         * 信息流广告加载
         * @param activity 请求广告的 activity
         * @param positionId 广告位 id
         * @param count 一次请求数量
         * @param iAdListener 监听广告事件
         */
        public static void load(Activity activity, String positionId, int count,
                                IAdListener.DrawAdListener iAdListener) {
            // Shown and clicked events carry the View they refer to, so they can be matched to a
            // list entry.
            OpenApi.getInstance().loadDraw(activity, positionId, count, iAdListener);
        }

          /**
           * 销毁
           * @param activity 请求广告的 activity
           * @param positionId 广告位 id
           */
          public static void destroy(Activity activity, String positionId){
              OpenApi.getInstance().destroy(activity, positionId);
          }
    }

    /**
     * These getters read from SdkRegistry, not from the OpenApi singleton used above.
     */
    public static class Config {

        /**
         * 是否禁用全部广告
         */
        public static boolean isAdDisableAll() {
            // This flag comes from getUrlConfig(), while most other settings here come from
            // getTracker().
            return SdkRegistry.getInstance().getUrlConfig().isAdDisableAll();
        }

        /**
         * 自定义锁屏是否开启
         */
        public static boolean getCustomLockEnable() {
            return SdkRegistry.getInstance().getTracker().getCustomLockEnable();
        }

        /**
         * 自定义锁屏 间隔时间
         */
        public static long getCustomLockIntervalTime() {
            return SdkRegistry.getInstance().getTracker().getCustomLockIntervalTime();
        }

        /**
         * 自定义锁屏 保护时间
         */
        public static long getCustomLockProtectTime() {
            return SdkRegistry.getInstance().getTracker().getCustomLockProtectTime();
        }

        /**
         * 是否开启电池锁屏
         */
        public static boolean getLockBatteryEnable() {
            return SdkRegistry.getInstance().getTracker().getLockBatteryEnable();
        }


        /**
         * LOCK 间隔时间
         */
        public static long getLockIntervalTime() {
            return SdkRegistry.getInstance().getTracker().getLockIntervalTime();
        }

        /**
         * LOCK 顺序
         *
         * @return list<Integer>
         */
        public static List<Integer> getLockOrder() {
            return SdkRegistry.getInstance().getTracker().getLockOrder();
        }


        /**
         * LOCK 保护时间
         */
        public static long getLockProtectTime() {
            return SdkRegistry.getInstance().getTracker().getLockProtectTime();
        }

        /**
         * 锁屏设置是否禁用
         */
        public static boolean isLockSettingDisable() {
            return SdkRegistry.getInstance().getTracker().isLockSettingDisable();
        }

        /**
         * 应用首次打开时间
         */
        public static long getAppFirstOpenTime() {
            // Read from getUrlConfig(), unlike the lock settings.
            return SdkRegistry.getInstance().getUrlConfig().getAppFirstOpenTime();
        }


        /**
         * 解锁广告是否开启
         * @return boolean
         */
        public static boolean getUnlockAdEnable() {
            return SdkRegistry.getInstance().getTracker().getUnlockAdEnable();
        }

        /**
         * 解锁广告间隔次数
         */
        public static int getUnlockAdIntervalCount() {
            return SdkRegistry.getInstance().getTracker().getUnlockAdIntervalCount();
        }


        /**
         * 锁屏广告类型
         */
        public static int[] getUnlockAdTypes() {
            // The array is returned directly from the tracker, so changes made by the caller are
            // not isolated here.
            return SdkRegistry.getInstance().getTracker().getUnlockAdTypes();
        }

    }




}
