/*
 * Single entry point that applies the host's IAdContentConfig to the shared CacheConfig and
 * forwards video and news requests to one NewsManager and one VideoManager. init copies only
 * non-empty values into the config, then initialises both managers. Other code reads these
 * settings from ConfigRegistry, for example DpNewsLoader.initSdk and BaiduNewsLoader.load, so they
 * see the host's values only after init has run. Every other method delegates directly to one of
 * the two managers.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quatano.floatwindow.NotNull;

import java.util.List;

public class AdContentManager {

    /**
     * Double-checked locking: the field is volatile, so a thread that sees a non-null instance
     * also sees it fully built, and the second null check inside the lock stops two threads from
     * creating two instances.
     */
    public static volatile AdContentManager instance;
    public  NewsManager newsManager = new NewsManager();
    public VideoManager videoManager = new VideoManager();

    public static AdContentManager getInstance() {
        if (instance == null) {
            synchronized (AdContentManager.class) {
                if (instance == null) {
                    instance = new AdContentManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, @NotNull IAdContentConfig config) {
        CacheConfig appConfig = ConfigRegistry.getInstance().getAppConfig();
        String sdkConnectionURL = config.getSdkConnectionURL();
        // Null or empty values are skipped, so leaving a field unset keeps whatever CacheConfig
        // already holds instead of clearing it.
        if (!TextUtils.isEmpty(sdkConnectionURL)) {
            appConfig.setConnectionUrl(sdkConnectionURL);
        }
        String duAppId = config.getDuAppId();
        if (!TextUtils.isEmpty(duAppId)) {
            appConfig.setDuAppId(duAppId);
        }
        String ttDpAppId = config.getTTDPAppId();
        String ttDpPartner = config.getTTDPPartner();
        String ttDpSecureKey = config.getTTDpSecureKey();
        // The three ttDp values are stored only as a set, and if any one is empty none are
        // written; this matches DpNewsLoader.initSdk, which skips SDK init unless all three are
        // present.
        if(!TextUtils.isEmpty(ttDpAppId) && !TextUtils.isEmpty(ttDpPartner) && !TextUtils.isEmpty(ttDpSecureKey)){
            appConfig.setTtDpAppId(ttDpAppId);
            appConfig.setTtDpPartner(ttDpPartner);
            appConfig.setTtDpSecureKey(ttDpSecureKey);
        }
        // Ordered after the config writes, so anything the managers read from ConfigRegistry
        // during init already holds the new values.
        newsManager.init(context);
        videoManager.init(context);
    }

    /**
     * 获取视频fragment
     * @param adId 孙子码
     */
    public Fragment loadVideoFragment(String adId){
        return videoManager.loadVideoFragment(adId);
    }

    public void startVideoActivity(Context context,String adId){
        videoManager.startVideoActivity(context,adId);
    }

    public void loadKsVideoWidget(Activity activity,String adId,IAdContentListener.KsVideoWidgetListener listener){
        videoManager.loadKsVideoWidget(activity,adId,listener);
    }

    public Fragment loadNewsFragment(String newsListId,String newsFirstId, String newsSecondId){
        return newsManager.loadNewsFragment(newsListId,newsFirstId,newsSecondId);
    }

    public Fragment loadSingleNewsFragment(String newsListId,String newsFirstId, String newsSecondId){
        return newsManager.loadSingleNewsFragment(newsListId,newsFirstId,newsSecondId);
    }

    public void requestPushNews(Context ctx, List<String> ids, IAdContentListener.PushNewsListener listener){
        newsManager.requestPushNews(ctx,ids,listener);
    }
}
