/*
 * Static entry points that an app calls to set up and trigger SDK features, grouped into nested
 * classes for upgrade checks, the lock screen, dialog ads, the wallpaper and news push. Every
 * method forwards to one of two singletons. Lock settings are written straight into the LockConfig
 * returned by LockManager. Every other call goes to SdkFacade2 with the caller's context,
 * activity, ids and listener passed through unchanged. No argument is checked here.
 */
package com.fentalix.sdk.middle.open;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.quatano.floatwindow.LockConfig;
import com.quatano.floatwindow.LockManager;
import com.quatano.floatwindow.SdkFacade2;

import java.util.List;

public class HopeSDKClub {
    public static void init(Context context, String appKey) {
        // The app key goes to SdkFacade2 as given; no empty or null check is made here.
        SdkFacade2.getInstance().init(context, appKey);
    }

    /**
     * 升级
     */
    public static class Upgrade {

        /**
         * 手动检查升级
         */
        public static void checkUpgrade(FragmentActivity context, boolean showNoUpdateToast) {
            // The flag is passed on unchanged; its name asks SdkFacade2 to show a toast when no
            // update exists.
            SdkFacade2.getInstance().checkUpgrade(context, showNoUpdateToast);
        }

    }


    /**
     * 锁屏
     */
    public static class Lock {
        /**
         * 打开锁屏的页面action
         */
        public static final String ACTION_OPEN_LOCK_ACTIVITY = "ACTION_OPEN_LOCK_ACTIVITY";
        /**
         * 关闭解锁屏广告的action
         */
        public static final String ACTION_CLOSE_UNLOCK_AD = "ACTION_CLOSE_UNLOCK_AD";

        /**
         * 关闭锁屏页面
         */
        public static final String ACTION_CLOSE_LOCK_ACTIVITY = "ACTION_CLOSE_LOCK_ACTIVITY";

        /**
         * 锁屏界面上的设置
         *
         * @param unlockUnitId 锁屏的广告ID
         * @param title        锁屏标题
         * @param subtitle     锁屏子标题
         * @param hintText     锁屏顶部提示
         */
        public static void initLock(String unlockUnitId, String title, String subtitle, String hintText) {
            // Writes into the one config object that getConfig returns, which initUnlock,
            // initBattery and the switch methods also use. A second call overwrites each of these
            // four values.
            LockConfig config = LockManager.getInstance().getConfig();
            config.setLockUnitId(unlockUnitId);
            config.setLockTitle(title);
            config.setLockSubtitle(subtitle);
            config.setLockHint(hintText);
        }

        /**
         * @param unlockUnitId         解锁屏的广告ID
         * @param unlockAction         解锁屏使用的action
         * @param dstTargetActionClass 解锁屏展示完成之后的下一个页面，可以为null
         */
        public static void initUnlock(String unlockUnitId, String unlockAction, Class<? extends Activity> dstTargetActionClass) {
            LockConfig config = LockManager.getInstance().getConfig();
            config.setUnlockUnitId(unlockUnitId);
            config.setUnlockAction(unlockAction);
            // A null class leaves any class name set earlier in place instead of clearing it. For
            // example, calling with SomeActivity.class and then with null keeps SomeActivity's
            // name.
            if (dstTargetActionClass != null) {
                // Stores the fully qualified class name string, not the Class object.
                config.setUnlockClassName(dstTargetActionClass.getName());
            }
        }

        /**
         * 设置锁屏　开关
         *
         * @param lockSwitch 设置锁屏开关
         */
        public static void setLockSwitch(boolean lockSwitch) {
            LockManager.getInstance().getConfig().setLockSwitch(lockSwitch);
        }

        /**
         * 返回锁屏开关的状态
         *
         * @return 返回锁屏开关的状态
         */
        public static boolean getLockSwitch() {
            // Reads back the same config flag that setLockSwitch writes.
            return LockManager.getInstance().getConfig().isLockSwitch();
        }

        /**
         * 设置电池全屏广告的id
         *
         * @param batteryUnitId 电池广告id
         */
        public static void initBattery(String batteryUnitId) {
            LockConfig config = LockManager.getInstance().getConfig();
            config.setBatteryUnitId(batteryUnitId);
        }
    }

    /**
     * 对话框广告
     */
    public static class Dialog {

        /**
         * 预加载对话框广告的素材
         */
        public static void preloadDialogAd(Activity activity, String unitID) {
            SdkFacade2.getInstance().preloadDialogAd(activity, unitID);
        }

        /**
         * 显示退出对话框
         *
         * @param listener 确认或者取消的回调
         */
        public static void showExitDialog(Activity activity, String unitID, HopeSDKClubListener.DialogListener listener) {
            SdkFacade2.getInstance().showExitDialog(activity, unitID, listener);
        }


    }

    /**
     * 壁纸
     */
    public static class Wallpaper {

        /**
         * 初始化壁纸
         */
        public static void init(Context context, @DrawableRes int previewImageRes, @DrawableRes int previewIconRes, HopeSDKClubListener.WallpaperResultListener listener) {
            SdkFacade2.getInstance().initWallpaper(context, previewImageRes, previewIconRes, listener);
        }


    }


    /**
     * 新闻推送
     */
    public static class Push {
        /**
         * 新闻详情页面关闭所广播的action
         */
        public static final String ACTION_PUSH_ACTIVITY_OVER = "ACTION_PUSH_ACTIVITY_OVER";

        /**
         * @param switchValue                   推送的开关
         * @param maxPushCount                  推送的最大的数量
         * @param pushTimes                     推送的时间段
         * @param onCloseNewsDetailPageListener 新闻的详情页面关闭时的回调
         */
        public static void initPushNewsNotification(Context con, boolean switchValue, int maxPushCount, List<HSCPushNewsAtTimeBean> pushTimes,
                                                    HopeSDKClubListener.OnCloseNewsDetailPageListener onCloseNewsDetailPageListener) {
            // The switch, the count and the time list go on as given, with no check here for a
            // null list or a negative count.
            SdkFacade2.getInstance().initPushNewsNotification(con, switchValue, maxPushCount, pushTimes, onCloseNewsDetailPageListener);
        }

        /**
         * 插入需要推送的数据
         *
         * @param pushNewsBeanList 需要推送的新闻
         */
        public static void insertPushNewsNotification(Context context, HSCPushNewsBean pushNewsBeanList) {
            // Despite the parameter name, each call takes a single news bean.
            SdkFacade2.getInstance().insertPushNewsNotification(context, pushNewsBeanList);
        }

        /**
         * 展示新闻详情
         *
         * @param detailsData 　新闻详情数据
         */
        public static void showPushNewsDetailPage(Context context, HSCPushNewsBean detailsData) {
            SdkFacade2.getInstance().showPushNewsDetailPage(context, detailsData);
        }


        /**
         * 锁屏的事件
         */
        public static void lock() {
            // Unlike unlock, the lock event takes no context.
            SdkFacade2.getInstance().lock();
        }


        /**
         * 解锁屏的事件
         */
        public static void unlock(Context context) {
            SdkFacade2.getInstance().unlock(context);
        }


        /**
         * 判断当前是否在展示新闻页面
         *
         * @return true表示现在的是新闻页面
         */
        public static boolean isShowPushPage() {
            return SdkFacade2.getInstance().isShowPushPage();
        }


    }
}
