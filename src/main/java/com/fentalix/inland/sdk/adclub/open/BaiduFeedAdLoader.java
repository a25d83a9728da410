/*
 * Requests a batch of Baidu feed ads and turns each NativeResponse into an IAdClubFeed tagged with
 * platform code 2 and the placement ID. loadFeedAd builds fixed request parameters and starts the
 * load on a new BaiduNativeManager kept in nativeManager. The anonymous FeedAdListener then ends
 * in either one onLoaded call with the whole list or an onError. The display mode comes from
 * mapStyleType, and the same style codes decide whether the picture list holds the single main
 * image or the multi-picture URLs.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.widget.VideoView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAdLoader {
    /**
     * Replaced on every loadFeedAd call and cleared by release; nothing else in this class reads
     * it.
     */
    public BaiduNativeManager nativeManager;

    /**
     * 拉取信息流广告
     */
    public void loadFeedAd(Activity activity, String placementId,
                           final IAdClubListener.FeedAdListenerLoad listener) {
        nativeManager = new BaiduNativeManager(activity, placementId);
        // The extras are fixed strings, so every request sends the same values whatever the
        // placement or caller.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is reported as an error with code Integer.MIN_VALUE and an
                // empty message, so onLoaded never receives an empty list from this method.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                ArrayList<IAdClubFeed> feeds = new ArrayList<>();
                for (NativeResponse response : list) {
                    IAdClubFeed feed = new IAdClubFeed();
                    feed.setAdId(placementId);
                    feed.setPlatform(2);
                    feed.setMode(mapStyleType(response.getStyleType()));
                    String desc = response.getTitle();
                    String content = response.getDesc();
                    String source = "";
                    String logoUrl = response.getIconUrl();
                    String imageUrl = response.getImageUrl();
                    // 2: 下载类, 3: 其他
                    int interactionType = response.isNeedDownloadApp() ? 2 : 3;
                    List<String> pictures = new ArrayList<>();
                    // Styles 28 to 30 take only getImageUrl, matching mode 1 from mapStyleType;
                    // every other style, for example 33, copies getMultiPicUrls and leaves the
                    // list empty when that is null or empty.
                    switch (response.getStyleType()) {
                        case 28:
                        case 29:
                        case 30:
                            pictures.add(imageUrl);
                            break;
                        default:
                            List<String> multiPicUrls = response.getMultiPicUrls();
                            if (multiPicUrls != null && multiPicUrls.size() != 0) {
                                pictures.addAll(response.getMultiPicUrls());
                            }
                            break;
                    }
                    String downInfo = "";
                    String realVideoUrl = response.getVideoUrl();
                    // A VideoView is built for every response, even when there is no video URL; in
                    // that case it gets no path and is passed to setContent without one.
                    VideoView videoView = new VideoView(activity);
                    if (realVideoUrl != null) {
                        videoView.setVideoPath(realVideoUrl);
                    }
                    videoView.requestFocus();
                    feed.setContent(desc, content, source, logoUrl, pictures, downInfo, videoView, interactionType, response);
                    feeds.add(feed);
                }
                if (listener != null) {
                    listener.onLoaded(feeds);
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                if (listener != null) {
                    // The SDK's own error code is dropped and Integer.MIN_VALUE is sent instead,
                    // the same as in onNoAd, so callers can tell these failures apart only by the
                    // message.
                    listener.onError(Integer.MIN_VALUE, s);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNoAd(int i, String s) {
                if (listener != null) {
                    listener.onError(Integer.MIN_VALUE, s);
                }
            }
        });
    }

    /**
     * 释放广告管理器
     */
    public void release() {
        if (nativeManager != null) {
            nativeManager = null;
        }
    }

    // 将百度样式类型转换为展示模式
    private int mapStyleType(int i) {
        // Groups Baidu style codes into display modes: 28 to 30 give 1, 33 and 34 give 2, 35 and
        // 36 give 3, 37 gives 4, and any other code, such as 31, gives 0.
        int type;
        switch (i) {
            case 28:
            case 29:
            case 30:
                type = 1;
                break;
            case 33:
            case 34:
                type = 2;
                break;
            case 35:
            case 36:
                type = 3;
                break;
            case 37:
                type = 4;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }
}
