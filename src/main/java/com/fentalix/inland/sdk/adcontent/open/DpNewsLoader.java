/*
 * Wraps the com.bytedance.sdk.dp news SDK. Both public methods first check by class lookup that
 * DPSdk is present, and do nothing or return null when it is not. initSdk starts the SDK only when
 * the ttDp app id, partner and secure key in CacheConfig are all non-empty. createNewsFragment
 * builds a news-tabs fragment from the given ad code ids.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.quatano.floatwindow.ClassLoaderUtil;
import com.quatano.floatwindow.NetworkUtil;

/**
 * 穿山甲新闻
 */
public class DpNewsLoader {

    private boolean isSdkAvailable() {
        try {
            return ClassLoaderUtil.loadClass("com.bytedance.sdk.dp.DPSdk") != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void initSdk(Context context) {
        if(!isSdkAvailable()){
            return;
        }
        CacheConfig appConfig = ConfigRegistry.getInstance().getAppConfig();
        String ttDpAppId = appConfig.getTtDpAppId();
        String ttDpPartner = appConfig.getTtDpPartner();
        String ttDpSecureKey = appConfig.getTtDpSecureKey();
        // Any empty value leaves the SDK uninitialised; AdContentManager.init writes these three
        // either all together or not at all.
        if (TextUtils.isEmpty(ttDpAppId) || TextUtils.isEmpty(ttDpPartner) || TextUtils.isEmpty(ttDpSecureKey))
            return;
        // Exceptions from SDK init are caught and printed, so a failing init does not reach the
        // caller.
        try{
            DPSdk.init(context, new DPSdkConfig.Builder()
                    .debug(true)
                    .needInitAppLog(false)
                    .partner(ttDpPartner)
                    .secureKey(ttDpSecureKey)
                    .appId(ttDpAppId)
                    .initListener(new DPSdkConfig.InitListener() {
                        @Override
                        public void onInitComplete(boolean success) {

                        }
                    })
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Fragment createNewsFragment(Context context, String newsListId, String newsFirstId, String newsSecondId,
                                       String videoFirstId,String videoSecondId,
                                       IDPNewsListener listener) {
        // Returns null both when the SDK is absent and when the device is offline, so callers must
        // handle a null fragment.
        if(!isSdkAvailable()){
            return null;
        }
        boolean connected = NetworkUtil.isConnected(context);
        if (!connected){
            return null;
        }
        DPWidgetNewsParams newsParams = DPWidgetNewsParams.obtain();
        newsParams.adNewsListCodeId(newsListId);
        newsParams.adNewsFirstCodeId(newsFirstId);
        newsParams.adNewsSecondCodeId(newsSecondId);
        newsParams.adVideoFirstCodeId(videoFirstId);
        newsParams.adVideoSecondCodeId(videoSecondId);

        // A null listener skips the call entirely, so null is never passed to the params.
        if (null != listener){
            newsParams.listener(listener);
        }
        // Builds the news-tabs widget from the filled params and returns its Fragment for the host
        // to embed.
        return DPSdk.factory().createNewsTabs(newsParams).getFragment();
    }
}
