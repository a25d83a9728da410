/*
 * Shows a video feed for one ad unit and inserts full-screen video ads between pages. On first
 * visibility it makes sure a VideoConfig entry exists for the unit, fetching it through
 * AdRequestManager when the unit is not marked preloaded. It then asks VideoContentLoader for a
 * feed fragment and attaches it. Once the feed is attached it loads a full-screen ad and shows ads
 * on pages chosen by the stored interval. fullScreenPending records a failed load so the next
 * qualifying page requests again, and each dismissal loads the next ad.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.quatano.floatwindow.ResponseCallback;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.AdRequestManager;
import com.fentalix.inland.sdk.adcontent.open.ConfigRegistry;
import com.fentalix.inland.sdk.adcontent.open.EventTracker;
import com.fentalix.inland.sdk.adcontent.open.IAdContentListener;
import com.fentalix.inland.sdk.adcontent.open.VideoAdResponse;
import com.fentalix.inland.sdk.adcontent.open.VideoConfig;
import com.fentalix.inland.sdk.adcontent.open.VideoContentLoader;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

public class VideoFragment extends BaseLazyLoadFragment {

    public ImageView noDataView;
    public ProgressBar loadingBar;
    public FrameLayout videoLayout;
    public String unitId;
    public static final String UNIT_ID = "BUNDLE_UNIT_ID";
    public VideoContentLoader videoLoader;

    /**
     * When the unit is already marked preloaded, the cached config is used at once and a fetch
     * without show refreshes it; otherwise loading waits for the fetch.
     */
    private void isParentHidden() {
        unitId = getArguments().getString(UNIT_ID);
        //是否需要预加载
        if (!ConfigRegistry.getInstance().getExtraConfig().isVideoPreloaded(unitId)) {
            propagateVisibility(true);
        } else {//无需加载
            propagateVisibility(false);
            isVisibleToUser();
        }
    }

    /**
     * 加载视频
     */
    private void isVisibleToUser() {
        //获取广告所有配置
        int platform = ConfigRegistry.getInstance().getExtraConfig().getVideoPlatform(unitId);
        // A platform of 0 or an empty pos id means there is no usable config, so the no-data image
        // is shown and nothing is requested.
        String posId = ConfigRegistry.getInstance().getExtraConfig().getVideoPosId(unitId);
        if (platform == 0 || TextUtils.isEmpty(posId)) {
            noDataView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            return;
        }
        //播放广告
        EventTracker.getInstance().reportFail(getContext(), unitId, platform);
        // Records pages that already showed an ad. A new map is made for each load, and get
        // returns 0 for pages never added.
        SparseIntArray showed = new SparseIntArray();
        videoLoader.loadVideoContent(getActivity(), posId, new IAdContentListener.KsVideoContentListener() {
            @Override
            public void onLoaded(Fragment fragment) {
                // If the fragment left its host while loading, only the views are updated and the
                // feed is not attached.
                if (isDetached() || getContext() == null) {
                    loadingBar.setVisibility(View.GONE);
                    //加载失败提示用户重新加载
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                loadingBar.setVisibility(View.GONE);
                if (fragment == null) {
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                noDataView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                EventTracker.getInstance().reportError(getContext(), unitId, platform);
                getChildFragmentManager().beginTransaction().replace(R.id.iad_layout_video, fragment).commitAllowingStateLoss();
                // The first full-screen ad is requested only after the feed fragment has been
                // attached.
                String adUnitId = ConfigRegistry.getInstance().getExtraConfig().getFullscreenAdUnitId(unitId);
                //加载全屏广告
                loadFullScreenAd(adUnitId);
            }

            @Override
            public void onVideoPlay(int position) {

            }

            @Override
            public void onVideoOver(int position) {

            }

            @Override
            public void onPageChange(int position) {
                // An ad is due on the last page of each interval, and only once per page. Example:
                // interval 3 gives page % 3 == 2, so pages 2, 5 and 8 qualify. Interval 0 disables
                // ads and also keeps the modulo from dividing by zero.
                int page = position;
                EventTracker.getInstance().reportPageView(getContext(), unitId, platform, page);
                //展示全屏广告
                VideoConfig extraConfig = ConfigRegistry.getInstance().getExtraConfig();
                String adUnitId = extraConfig.getFullscreenAdUnitId(unitId);
                int fullscreenAdInterval = extraConfig.getFullscreenAdInterval(unitId);
                if (fullscreenAdInterval == 0 || page % fullscreenAdInterval != (fullscreenAdInterval - 1) || showed.get(page) != 0) {
                    return;
                }
                //展示
                if (fullScreenPending) {
                    //重新请求
                    loadFullScreenAd(adUnitId);
                } else if (IAdSDK.FullScreenVideo.isLoaded(getActivity(), adUnitId)) {
                    // The page is marked only when an ad actually shows, so a pending reload or a
                    // not-yet-loaded ad leaves the page eligible on a later change to it.
                    showed.append(page, 1);
                    IAdSDK.FullScreenVideo.show(getActivity(), adUnitId);
                }
            }


            @Override
            public void onError(int code, String msg) {
                // Errors hide the spinner and show the no-data image; this fragment sets no click
                // handler on that image.
                loadingBar.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onFirstVisible() {
        isParentHidden();
    }

    /**
     * 创建实例
     *
     * @param unitId id
     */
    public static VideoFragment newInstance(String unitId) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UNIT_ID, unitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iad_content_fragment_video;
    }

    @Override
    public void initViews(View view) {
        noDataView = view.findViewById(R.id.iad_iv_no_data);
        loadingBar = view.findViewById(R.id.iad_pb_loading);
        videoLayout = view.findViewById(R.id.iad_layout_video);
        // videoLoader is created here and isVisibleToUser uses it, so initViews must run before
        // the first load.
        videoLoader = new VideoContentLoader();
    }


    /**
     * 加载数据
     *
     * @param isShow 是否展示
     */
    public void propagateVisibility(boolean isShow) {
        // Writes the response into the shared VideoConfig keyed by unitId; isShow decides whether
        // the video loads after the callback.
        AdRequestManager.getInstance().getVideoService().loadConfig(getContext(), unitId, new ResponseCallback<VideoAdResponse>() {
            @Override
            public void onCallback(int code, String msg, VideoAdResponse data) {
                if (isDetached() || getContext() == null) {
                    return;
                }
                if (code == 0 && data != null) {
                    //保存信息
                    VideoConfig extraConfig = ConfigRegistry.getInstance().getExtraConfig();
                    // The unit is marked preloaded only on success, so after a failed fetch the
                    // next first visibility waits for the network again.
                    extraConfig.setVideoPreloaded(unitId);
                    extraConfig.setVideoPosId(unitId, data.getPosId());
                    extraConfig.setVideoPlatform(unitId, data.getPlatform());
                    extraConfig.setFullscreenAdUnitId(unitId, data.getFullscreenAdUnitId());
                    extraConfig.setFullscreenAdInterval(unitId, data.getFullscreenAdInterval());
                }
                // The load runs even when the fetch failed, using any config stored earlier.
                if (isShow) {
                    isVisibleToUser();
                }
            }
        });
    }


    /**
     * Set when a full-screen load fails and cleared when one becomes ready; while it is set, a
     * qualifying page starts a new load instead of a show.
     */
    public boolean fullScreenPending = false;

    private void loadFullScreenAd(String adUnitId) {
        // Skips loading once the fragment has no host activity, which also ends the reload chain
        // that onAdDismiss keeps going.
        if (isDetached() || getActivity() == null) {
            return;
        }
        IAdSDK.FullScreenVideo.load(getActivity(), adUnitId, new IAdListener.FullScreenVideoAdListener() {
            @Override
            public void onAdClicked() {

            }


            @Override
            public void onError(int code, String msg) {
                //广告加载失败，请求重试
                fullScreenPending = true;
            }


            @Override
            public void onLoaded() {

            }

            @Override
            public void onReady() {
                //广告加载成功
                fullScreenPending = false;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdSkip() {

            }

            // Each dismissal loads the next ad for the same unit id, so one new request follows
            // every shown ad.
            @Override
            public void onAdDismiss() {
                //广告消失,触发再次请求广告
                loadFullScreenAd(adUnitId);
            }


        });
    }
}
