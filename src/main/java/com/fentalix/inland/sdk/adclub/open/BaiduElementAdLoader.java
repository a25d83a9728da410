/*
 * Requests native ads for one ad id through BaiduNativeManager and turns each NativeResponse into
 * an IAdClubElement carrying title, description, icon, an image list, a VideoView and the raw
 * response. Each call replaces the nativeManager field with a new manager, so only the latest
 * request is held. Results arrive asynchronously on the element listener, and every failure path
 * reports Integer.MIN_VALUE as its code.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.widget.VideoView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;

import java.util.ArrayList;
import java.util.List;

public class BaiduElementAdLoader {

    /**
     * Holds the manager of the most recent request. destroy only drops this reference.
     */
    public BaiduNativeManager nativeManager;

    public void loadElementAd(final Activity activity, final String adId, final IAdClubListener.ElementAdListenerLoad elementListener) {
        nativeManager = new BaiduNativeManager(activity, adId);
        // The same download policy and fixed extras are sent with every request, whatever the ad
        // id.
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
                // A null or empty result is reported as an error with an empty message, not as an
                // empty onLoaded call.
                if (list == null || list.isEmpty()) {
                    if (null != elementListener) {
                        elementListener.onError(Integer.MIN_VALUE, "");
                    }
                } else {
                    List<IAdClubElement> platfomViews = new ArrayList<>();
                    for (NativeResponse response : list) {
                        IAdClubElement element = new IAdClubElement();
                        element.setAdId(adId);
                        element.setPlatform(2);
                        // The mode comes from mapStyleType; for example, style type 33 gives mode
                        // 2.
                        element.setMode(mapStyleType(response.getStyleType()));
                        String title = response.getTitle();
                        String desc = response.getDesc();
                        String iconUrl = response.getIconUrl();
                        String imgUrl = response.getImageUrl();
                        List<String> imageUrlList = new ArrayList<>();
                        // Style types 28 to 30 use the single image URL. Every other style copies
                        // getMultiPicUrls when it is non-empty, so the image list can end up
                        // empty.
                        switch (response.getStyleType()) {
                            case 28:
                            case 29:
                            case 30:
                                imageUrlList.add(imgUrl);
                                break;
                            default:
                                List<String> imgUrls = response.getMultiPicUrls();
                                if (imgUrls != null && imgUrls.size() != 0) {
                                    imageUrlList.addAll(response.getMultiPicUrls());
                                }
                                break;
                        }
                        String videoUrl = response.getVideoUrl();
                        // A VideoView is created for every response, even one without a video. Its
                        // path is set only when the URL is non-null.
                        VideoView videoView = new VideoView(activity);
                        if (videoUrl != null) {
                            videoView.setVideoPath(videoUrl);
                        }
                        videoView.requestFocus();
                        element.setContent(title, desc, "", iconUrl, imageUrlList, "", videoView, response);
                        platfomViews.add(element);
                    }
                    if (null != elementListener) {
                        elementListener.onLoaded(platfomViews);
                    }
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                if (null != elementListener) {
                    elementListener.onError(Integer.MIN_VALUE, s);
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                if (null != elementListener) {
                    elementListener.onError(Integer.MIN_VALUE, s);
                }
            }


            // Video download and landing-page callbacks are ignored.
            @Override
            public void onVideoDownloadSuccess() {
            }


            @Override
            public void onVideoDownloadFailed() {
            }


            @Override
            public void onLpClosed() {
            }
        });
    }

    /**
     * Groups style types into modes 1 to 4: 28 to 30 give 1, 33 and 34 give 2, 35 and 36 give 3,
     * and 37 gives 4. Any other value, such as 31, gives 0.
     */
    private int mapStyleType(int styleType) {
        switch (styleType) {
            case 28:
            case 29:
            case 30:
                return 1;
            case 33:
            case 34:
                return 2;
            case 35:
            case 36:
                return 3;
            case 37:
                return 4;
            default:
                break;
        }
        return 0;
    }

    /**
     * Only clears the reference; no method is called on the manager.
     */
    public void destroy() {
        if (nativeManager != null) {
            nativeManager = null;
        }
    }
}
