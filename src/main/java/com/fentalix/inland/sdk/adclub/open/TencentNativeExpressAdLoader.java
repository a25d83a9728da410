/*
 * Loads one template-rendered native ad from the Tencent ad SDK, renders it, and hands the
 * rendered view to the caller. loadNativeExpressAd builds a NativeExpressAD sized from the given
 * width and height and requests a single ad. onADLoaded keeps the first view and calls render on
 * it, and only onRenderSuccess passes a view to onLoaded. Exposure, click and close then map to
 * onAdShow, onClick and onClosed. destroy releases the kept view and drops the ad reference.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 腾讯广点通 模板渲染信息流
 */
public class TencentNativeExpressAdLoader {
    public NativeExpressAD nativeExpressAd;
    /**
     * The view taken from the latest onADLoaded; destroy calls its destroy method.
     */
    public NativeExpressADView nativeExpressView;

    public TencentNativeExpressAdLoader(Activity activity) {

    }

    public void loadNativeExpressAd(Activity activity, String adPlaceId, String adId, float dpWidth, float dpHeight, final IAdClubListener.NativeAdListener listener) {
        if (nativeExpressAd != null) {
            nativeExpressAd = null;
        }

        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    // Integer.MAX_VALUE and "onNoAD" remain only when no error object arrives.
                    int errorCode = Integer.MAX_VALUE;
                    String errorMsg = "onNoAD";

                    if (adError != null) {
                        errorCode = adError.getErrorCode();
                        errorMsg = adError.getErrorMsg();
                    }

                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list, or a null first entry, ends the load with
                // Integer.MIN_VALUE and an empty message, and no render is started.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                NativeExpressADView firstView = list.get(0);
                if (firstView == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                nativeExpressView = firstView;
                if (nativeExpressView == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }

                // The outcome of this call arrives through onRenderSuccess or onRenderFail, which
                // are the callbacks that report to the caller.
                nativeExpressView.render();
            }

            // A render failure uses Integer.MAX_VALUE, while the load errors above use
            // Integer.MIN_VALUE.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onError(Integer.MAX_VALUE, "");
                }
            }

            // The caller receives the view passed in by the SDK here, not the stored
            // nativeExpressView field.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (nativeExpressADView == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                } else {
                    if (listener != null) {
                        listener.onLoaded(nativeExpressADView);
                    }
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        };

        int width = (int) dpWidth;
        int height = (int) dpHeight;
        // A height of exactly zero asks the SDK for automatic height. Width is always the
        // truncated dpWidth, so 360.9 becomes 360.
        if (dpHeight == 0) {
            height = ADSize.AUTO_HEIGHT;
        }

        nativeExpressAd = new NativeExpressAD(activity, new ADSize(width, height), adId, adListener);
        //配置视频可播放的网络环境
        nativeExpressAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true).build());
        // The video option set just above makes video autoplay only on Wi-Fi and start muted.
        // loadAD(1) then asks for a single ad, which matches the use of only the first view.
        nativeExpressAd.setVideoPlayPolicy(1);
        nativeExpressAd.loadAD(1);
    }

    public void destroy() {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
        nativeExpressAd = null;
    }
}
