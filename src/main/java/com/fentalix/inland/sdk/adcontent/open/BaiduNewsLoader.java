/*
 * Loads news content through the mobads NativeCPUManager and reports results to the caller's
 * CPUAdListener. load first checks that the SDK class can be found and that the network is
 * connected, and reports either failure through onAdError. It then builds a manager with the
 * stored duAppId and requests the first page. loadAd can fetch further pages on that same manager,
 * but only after load has created it.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.quatano.floatwindow.ClassLoaderUtil;
import com.quatano.floatwindow.Logger;
import com.quatano.floatwindow.NetworkUtil;

import java.util.UUID;

/**
 * 百度新闻
 */
public class BaiduNewsLoader {

    public NativeCPUManager cpuManager;

    //检查百度SDK是否存在
    private boolean isBaiduAvailable() {
        try {
            return ClassLoaderUtil.loadClass("com.baidu.mobads.sdk.api.BDAdConfig") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    public void load(Activity context, int refreshCount, NativeCPUManager.CPUAdListener listener) {
        if (!isBaiduAvailable()) {
            if (listener != null) {
                // Both local failures use Integer.MIN_VALUE as the code and differ only in their
                // message.
                listener.onAdError("This platform is not supported", Integer.MIN_VALUE);
            }
            return;
        }
        if (!NetworkUtil.isConnected(context)) {
            if (listener != null) {
                listener.onAdError("not network", Integer.MIN_VALUE);
            }
            return;
        }
        // Keeps the first 16 hex characters of a random UUID with its dashes removed, so each load
        // call sends a new 16-character user id.
        String customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String duAppId = ConfigRegistry.getInstance().getAppConfig().getDuAppId();
        cpuManager = new NativeCPUManager(context, duAppId, listener);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();

        builder.setDownloadAppConfirmPolicy(2);
        builder.setCustomUserId(customUserId);
        cpuManager.setRequestParameter(builder.build());
        cpuManager.setRequestTimeoutMillis(5000);
        // Requests with start 1 and refreshCount as the count argument.
        loadAd(1, refreshCount);
    }

    public void loadAd(int start, int count) {
        if (cpuManager != null) {
            cpuManager.loadAd(start, count, true);
        } else {
            // Without a prior load there is no manager, so the request is only logged and no
            // listener callback fires.
            Logger.log("BDNewsContent", "please load first");
        }
    }

    public void release() {
        if (cpuManager != null) {
            cpuManager = null;
        }
    }

    public void onStop() {

    }


}
