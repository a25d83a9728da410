/*
 * Front end for the Kwad video features: it starts VideoActivity, creates VideoFragment instances
 * and loads an entry widget view for a unit id. loadVideoWidget works from a per-unit cache in
 * VideoConfig. If the unit was loaded before and has a position id, the widget loads at once from
 * the cached id while a new config fetch refreshes the cache. Otherwise the config is fetched
 * first, and the widget loads from the returned video_id. requestFeedConfig writes every value of
 * a good VideoAdResponse to the cache before it starts any widget load.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatano.floatwindow.ResultCallback2;
import com.fentalix.inland.sdk.adcontent.activity.VideoActivity;
import com.fentalix.inland.sdk.adcontent.fragment.VideoFragment;

public class VideoManager {

    public void showVideo(Context context, String unitId) {
        VideoActivity.start(context, unitId);
    }

    public Fragment getVideoFragment(String unitId) {
        return VideoFragment.newInstance(unitId);
    }

    public void loadVideoWidget(Activity activity, String unitId, IAdContentListener.KsVideoWidgetListener widgetListener) {
        VideoConfig videoConfig = ConfigRegistry.getInstance().getExtraConfig();
        boolean isPreloaded = videoConfig.isVideoPreloaded(unitId);
        String posId = videoConfig.getVideoPosId(unitId);
        // Both conditions are needed for the fast path. For example, a unit whose earlier fetch
        // stored video_id "123" loads with "123" at once; a unit marked as preloaded but with an
        // empty id waits for the fetch.
        if (isPreloaded && !TextUtils.isEmpty(posId)) {
            //异步拉取，方便下次
            requestFeedConfig(activity, unitId, widgetListener, false);
            // The background fetch shares the widget listener, so its errors can reach that
            // listener after onLoaded.
            loadNewsWidget(activity, unitId, posId, widgetListener);
        } else {
            //1.请求配置
            requestFeedConfig(activity, unitId, widgetListener, true);
        }
    }

    /**
     * needLoadAdNow decides whether a good reply also starts the widget load, or only refreshes
     * the cache.
     */
    private void requestFeedConfig(final Activity hostActivity, final String unitId, final IAdContentListener.KsVideoWidgetListener widgetListener, final boolean needLoadAdNow) {
        AdRequestManager requestManager = AdRequestManager.getInstance();
        FeedConfigApi feedConfigApi = requestManager.getFeedConfigApi();
        feedConfigApi.fetchFeedConfig(hostActivity, unitId, new ResultCallback2<VideoAdResponse>() {
            @Override
            public void onCallback(int code, String msg, VideoAdResponse response) {
                // A null listener drops the reply before the cache is written, so the next call
                // stays on the slow path.
                if (widgetListener == null) {
                    return;
                }
                // A destroyed or finishing activity ends the reply as Integer.MIN_VALUE without
                // touching the cache or loading a view for a dead window.
                if (hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing()) {
                    widgetListener.onError(Integer.MIN_VALUE, "activity is finish");
                    return;
                }
                if (code != 0 || response == null) {
                    if (widgetListener != null) {
                        widgetListener.onError(code, msg);
                    }
                } else {
                    VideoConfig videoConfig = ConfigRegistry.getInstance().getExtraConfig();
                    // Marks the unit so the next loadVideoWidget takes the fast path, as long as
                    // the video id stored below is non-empty.
                    videoConfig.setVideoPreloaded(unitId);
                    videoConfig.setVideoPlatform(unitId, response.getPlatform());
                    videoConfig.setVideoPosId(unitId, response.getVideoId());
                    videoConfig.setFullscreenAdUnitId(unitId, response.getInterstitialUnitId());
                    videoConfig.setFullscreenAdInterval(unitId, response.getInterstitialAdInterval());
                    // False on the fast path, where the widget is already loading from the cached
                    // id.
                    if (needLoadAdNow) {
                        delegateLoadWidget(VideoManager.this, hostActivity, unitId, response.getVideoId(), widgetListener);
                    }
                }
            }
        });
    }

    /**
     * Static helper that calls loadNewsWidget on the given instance; the anonymous reply handler
     * calls it with VideoManager.this.
     */
    public static void delegateLoadWidget(VideoManager videoload, final Activity hostActivity, String unitId, String videoId, final IAdContentListener.KsVideoWidgetListener widgetListener) {
        videoload.loadNewsWidget(hostActivity, unitId, videoId, widgetListener);
    }

    private void loadNewsWidget(Activity activity, String unitId, String posId, final IAdContentListener.KsVideoWidgetListener widgetListener) {
        EntryWidgetLoader widgetLoader = new EntryWidgetLoader();
        // The caller's listener is wrapped in a null-checking adapter, so EntryWidgetLoader and
        // EntryLoadCallback always get a non-null listener from this path.
        widgetLoader.loadWidget(activity, unitId, posId, new IAdContentListener.KsVideoWidgetListener() {
            @Override
            public void onError(int code, String msg) {
                if (widgetListener != null) {
                    widgetListener.onError(code, msg);
                }
            }

            @Override
            public void onLoaded(View view) {
                if (widgetListener != null) {
                    widgetListener.onLoaded(view);
                }
            }
        });
    }

    /**
     * Nothing is held per context, so there is nothing to release.
     */
    public void release(Context context) {

    }

    // The names the callers use.
    // Nothing to set up: the Kwad SDK that serves the video page is initialised by the ad layer.
    public void init(Context context) {
    }

    public Fragment loadVideoFragment(String unitId) {
        // Same as getVideoFragment: a new VideoFragment for the unit on each call.
        return getVideoFragment(unitId);
    }

    public void startVideoActivity(Context context, String unitId) {
        showVideo(context, unitId);
    }

    public void loadKsVideoWidget(Activity activity, String unitId, IAdContentListener.KsVideoWidgetListener widgetListener) {
        // Forwards unchanged, so the fast-path and cache rules of loadVideoWidget apply here too.
        loadVideoWidget(activity, unitId, widgetListener);
    }
}
