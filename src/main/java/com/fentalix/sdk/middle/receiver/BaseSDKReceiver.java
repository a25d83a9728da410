/*
 * Routes each received broadcast action to a handler that reports the event to the
 * DeviceStateManager and SdkFacade2 singletons. Screen events reach SdkFacade2 as numeric codes. A
 * cable plugged in or pulled out opens BatteryLockActivity before the new charging state is
 * reported. The close-lock-screen action cancels the notification ids stored in NotificationStore,
 * and so does user-present when one ROM check passes. A null intent, an empty action or an
 * unmatched action does nothing.
 */
package com.fentalix.sdk.middle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hopemobi.ak.RomUtils;
import com.quatano.floatwindow.DeviceStateManager;
import com.quatano.floatwindow.LockManager;
import com.quatano.floatwindow.NotificationHelper;
import com.quatano.floatwindow.NotificationStore;
import com.quatano.floatwindow.Logger2;
import com.quatano.floatwindow.SdkFacade2;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.fentalix.sdk.join.BaseApplication;
import com.fentalix.sdk.middle.open.HopeSDKClub;

import java.util.List;

import app.clean.ui.BatteryLockActivity;

public class BaseSDKReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // TextUtils.isEmpty rejects both null and "", so only real actions get logged and
        // compared.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Logger2.log("Receive Action = " + action);

        if ("BASE_USER_PRESENT".equals(action)) {
            onUserPresent(context);
        } else if ("BASE_DEV_SCREEN_OFF".equals(action)) {
            onScreenOff(context);
        } else if ("BASE_DEV_SCREEN_ON".equals(action)) {
            onScreenOn(context);
        } else if ("BASE_SERVICE_RUNNING".equals(action)) {
            onServiceRunning(context);
        } else if ("BASE_SERVICE_OPPO_BE_BLACKED".equals(action)) {
            onBlacked(context);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            //充电状态改变
            Logger2.log("Receive = 充电线连接上了");
            // The activity starts both when the cable is connected and when it is disconnected;
            // only the boolean given to handlePowerChange differs.
            BatteryLockActivity.startActivity(context);
            DeviceStateManager.getInstance().handlePowerChange(context, true);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            //充电状态断开
            Logger2.log("Receive = 充电线断开了");
            BatteryLockActivity.startActivity(context);
            DeviceStateManager.getInstance().handlePowerChange(context, false);
        } else if (HopeSDKClub.Lock.ACTION_CLOSE_LOCK_ACTIVITY.equals(action)) {
            Logger2.log("Receive = 关闭广告锁屏");
            cancelNotifications(context);
        }
    }


    private void cancelNotifications(Context context) {
        // Each stored id is cancelled one at a time, and an empty list cancels nothing.
        List<Long> notificationIds = NotificationStore.getNotificationIds(context);
        for (Long id : notificationIds) {
            NotificationHelper.cancelNotification(context, id);
        }
    }

    /**
     * 亮屏
     */
    private void onScreenOn(Context context) {
        // Screen events use code 1 here, 2 for screen off and 0 for user present.
        SdkFacade2.getInstance().handleScreenEvent(1);
    }

    /**
     * 灭屏
     */
    private void onScreenOff(Context context) {
        // DeviceStateManager hears of screen off before SdkFacade2 does.
        DeviceStateManager.getInstance().handleScreenOff(context);
        SdkFacade2.getInstance().handleScreenEvent(2);
    }

    /**
     * 解屏
     */
    private void onUserPresent(Context context) {
        DeviceStateManager.getInstance().handleUserPresent(context);
        SdkFacade2.getInstance().handleScreenEvent(0);
        // Notifications are cleared only when checkAk is true and getCurrentROM returns 2;
        // otherwise unlocking only reports the event.
        if (BaseApplication.getInstance().checkAk()) {
            int rom = RomUtils.getCurrentROM();
            if (rom == 2) {
                cancelNotifications(context);
            }
        }
    }

    /**
     * 运行服务
     */
    private void onServiceRunning(Context context) {
        DeviceStateManager.getInstance().handleServiceRunning(context);
        // The cloud config is refreshed on every service-running broadcast, not just the first.
        IAdSDK.refreshCloudConfig(context);

    }

    private void onBlacked(Context context) {
        // The stored blacked flag makes handleBlacked run once. Later broadcasts skip it while the
        // setting stays true.
        if (!LockManager.getInstance().getSettings().isBlacked()) {
            //第一次播报黑名单
            DeviceStateManager.getInstance().handleBlacked(context);
            LockManager.getInstance().getSettings().setBlacked(true);
        }
    }
}
