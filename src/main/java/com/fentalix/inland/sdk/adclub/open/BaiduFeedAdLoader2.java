/*
 * Requests feed ads from the Baidu native SDK for one placement id and gives the caller a
 * FeedNativeView built from the first returned ad. loadFeedAd creates a new BaiduNativeManager on
 * each call and sends a fixed set of request parameters. It turns the SDK's load, no-ad and
 * failure callbacks into calls on the caller's NativeAdListener, and every failure uses the code
 * Integer.MIN_VALUE. Once the view is built, exposure and click events from the ad go to the same
 * listener, and taps on the view are handed back to the ad.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.List;

/**
 * Native ad loader for baidu feed.
 */
public class BaiduFeedAdLoader2 {
    /**
     * Replaced on every loadFeedAd call, so it holds only the manager of the most recent request.
     */
    public BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Activity activity) {
    }

    public void loadFeedAd(final Activity activity, String id, float width, float height,
                           final IAdClubListener.NativeAdListener nativeAdListener) {
        // 实例化BaiduNativeManager对象
        nativeManager = new BaiduNativeManager(activity, id);
        // 添加参数
        RequestParameters requestParameters = new RequestParameters.Builder()
                // 下载类广告的确认弹窗策略
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            //加载成功
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty result is reported as an error with an empty message, so the
                // caller still hears back when the SDK returns nothing usable.
                if (list == null || list.isEmpty()) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                // Only the first ad is used; if the list holds three responses, the other two are
                // ignored.
                final NativeResponse response = list.get(0);
                if (response == null) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                FeedNativeView feedNativeView = new FeedNativeView(activity);
                // The cast requires the SDK to return XAdNativeResponse instances; any other
                // NativeResponse type would throw ClassCastException here.
                feedNativeView.setAdData((XAdNativeResponse) response);


                // The ad is registered with the view before onLoaded is called, so the view
                // already reports exposure and clicks as onAdShow and onClick when the caller
                // attaches it.
                response.registerViewForInteraction(feedNativeView, new NativeResponse.AdInteractionListener() {
                    //广告展现的时候调用
                    @Override
                    public void onADExposed() {
                        if (nativeAdListener != null) {
                            nativeAdListener.onAdShow();
                        }
                    }

                    //广告状态改变时调用,适用于下载类广告
                    @Override
                    public void onADStatusChanged() {

                    }

                    //广告点击的时候调用
                    @Override
                    public void onAdClick() {
                        if (nativeAdListener != null) {
                            nativeAdListener.onClick();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {

                    }
                });
                // A tap on the whole view goes to handleClick, so the ad carries out its own
                // navigation instead of the caller handling the tap.
                feedNativeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击交给广告处理跳转
                        response.handleClick(feedNativeView);
                    }
                });
                // Reached only after the view has its data, its interaction listener and its click
                // handler.
                if (nativeAdListener != null) {
                    nativeAdListener.onLoaded(feedNativeView);
                }

            }

            @Override
            public void onNoAd(int errorCode, String message) {

                // The SDK's errorCode is dropped; the caller gets Integer.MIN_VALUE with the SDK's
                // message, as it does on onNativeFail below.
                if (nativeAdListener != null) {
                    nativeAdListener.onError(Integer.MIN_VALUE, message);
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
            public void onNativeFail(int i, String message) {

                if (nativeAdListener != null) {
                    nativeAdListener.onError(Integer.MIN_VALUE, message);
                }
            }
        });
    }

    public void release() {
    }
}
