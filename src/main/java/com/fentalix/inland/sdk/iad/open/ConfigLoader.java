/*
 * Fetches the lock configuration through AdServices and, on success, copies its switches and
 * timings into the registry's URL config and tracker objects. The request is asynchronous, so
 * loadConfig returns at once and storeConfig runs only from the callback.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;


public class ConfigLoader {

    public final String tag = ConfigLoader.class.getSimpleName();


    public void loadConfig(Context activity) {
        AdServices.getInstance().getStore().requestLockConfig(activity, new ResultCallback<AdLockConfig>() {
            @Override
            public void onCallback(int i, String s, AdLockConfig adInnerConfig) {
                // Any non-zero code or missing body is ignored, and the previously stored values
                // stay in place.
                if (i == 0
                    && adInnerConfig != null) {
                    storeConfig(adInnerConfig);
                }
            }
        });
    }

    private void storeConfig(AdLockConfig adInnerConfig) {
        // The setters run in order inside one try, so an exception part-way leaves the earlier
        // values applied and the later ones unchanged; the exception is only printed.
        try {
            AdCachePrefs configConfig = SdkRegistry.getInstance().getUrlConfig();
            configConfig.setDisableAll(adInnerConfig.isDisableAll());
            configConfig.setDisableDownloadConfirmDialog(adInnerConfig.isDisableDownloadConfirmDialog());
            LockConfig trackConfig = SdkRegistry.getInstance().getTracker();
            trackConfig.setDisableLockSetting(adInnerConfig.isDisableLockSetting());
            trackConfig.setLockProtectTime(adInnerConfig.getLockProtectTime());
            trackConfig.setLockIntervalTime(adInnerConfig.getLockIntervalTime());
            trackConfig.setLockOrder(adInnerConfig.getLockOrder());
            trackConfig.setEnableLockBattery(adInnerConfig.isEnableLockBattery());
            trackConfig.setUnlockAdEnable(adInnerConfig.isUnlockAdEnable());
            trackConfig.setUnlockAdTypes(adInnerConfig.getUnlockAdTypes());
            trackConfig.setUnlockAdIntervalCount(adInnerConfig.getUnlockAdIntervalCount());
            trackConfig.setEnableCustomLock(adInnerConfig.isEnableCustomLock());
            trackConfig.updateLockIntervalTime(adInnerConfig.getLockIntervalTime());
            trackConfig.updateLockProtectTime(adInnerConfig.getLockProtectTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
