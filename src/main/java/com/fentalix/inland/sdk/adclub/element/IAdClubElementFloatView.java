/*
 * Renders one native ad element as a single round icon and connects it to the ad SDK that supplied
 * the ad. The constructor's platform chooses the inflated layout. bindData uses the element's own
 * platform to choose the SDK type for the content object and the callbacks to register. Show and
 * click callbacks go through onShowRes and onClickRes, which notify the optional listener and
 * report the event when a unit id is given. The icon is the only view passed for platforms 0, 1, 4
 * and 7; platforms 2 and 6 also take clicks on the whole element.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quatano.floatwindow.CircleTransform;
import com.quatano.floatwindow.ReportHelper;
import com.quatano.floatwindow.RequestManager;
import com.quatano.floatwindow.RequestOptions;
import com.kwad.sdk.api.KsNativeAd;
import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.win.opensdk.PBError;
import com.win.opensdk.PBNative;
import com.win.opensdk.PBNativeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IAdClubElementFloatView extends LinearLayout {

    /**
     * This is the same object as this layout, because inflate with a root and attach set returns
     * that root. Click listeners set on itemView therefore cover the whole element.
     */
    public View itemView;
    public LinearLayout layoutElementAdItem;
    public ImageView elementIvIcon;

    public IAdClubListener.ElementAdListenerShow mListener;

    public IAdClubElementFloatView(Context context, int platform) {
        this(context, null, platform);
    }

    public IAdClubElementFloatView(Context context, AttributeSet attrs, int platform) {
        super(context, attrs, 0);
        initView(context, platform);
    }

    public void initView(Context context, int platform) {
        itemView = LayoutInflater.from(context).inflate(initLayoutId(platform), this, true);
        layoutElementAdItem = (LinearLayout) itemView.findViewById(R.id.layout_element_ad_item);
        elementIvIcon = (ImageView) itemView.findViewById(R.id.element_iv_icon);

    }

    /**
     * Platform 1 needs the layout with the NativeAdContainer that bindData looks up, and platform
     * 7 has its own layout. All other values share the default.
     */
    private int initLayoutId(int platform) {
        if (1 == platform) {
            return R.layout.iadclub_element_qq_float_view;
        } else if (7 == platform) {
            return R.layout.iadclub_element_mtt_float_view;
        } else {
            return R.layout.iadclub_element_float_view;
        }
    }

    /**
     * A null element does nothing. Otherwise the content must be non-null and its object must be
     * of the SDK type for the element's platform, or the cast throws ClassCastException. Platform
     * 3 and values above 7 only set the icon, and no show or click is ever reported for them.
     */
    public void bindData(Context context, String unitId, IAdClubElement adItem) {
        if (null == adItem) {
            return;
        }
        int platform = adItem.getPlatform();
        final String adId = adItem.getAdId();
        adItem.getMode();
        IAdClubElementContent content = adItem.getContent();
        String icon = content.getIcon();
        List<String> imgUrlList = content.getImgList();
        // The icon URL wins over images. With no icon and images [a, b], a is loaded; with an icon
        // set, the icon is loaded whatever the images are; with neither, the platform logo is
        // shown. Both loads are cropped to a circle.
        if (TextUtils.isEmpty(icon) && null != imgUrlList && !imgUrlList.isEmpty()) {
            String imgUrl = imgUrlList.get(0);
            RequestManager.with(context).load(imgUrl).apply(RequestOptions.of(new CircleTransform())).into(elementIvIcon);
        } else if (!TextUtils.isEmpty(icon)) {
            RequestManager.with(context).load(icon).apply(RequestOptions.of(new CircleTransform())).into(elementIvIcon);
        } else {
            setDefaultIcon(platform, elementIvIcon);
        }

        List<View> clickViews = new ArrayList<>();
        clickViews.add(elementIvIcon);
        if (0 == platform) {
            TTFeedAd object = (TTFeedAd) content.getObject();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvIcon);
            // Both lists hold only the icon, and onAdClicked is left empty, so only
            // onAdCreativeClick reports a click.
            object.registerViewForInteraction(layoutElementAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    onShowRes(unitId, platform, adId);
                }
            });

        } else if (1 == platform) {
            // Present only in the platform 1 layout; in any other layout this lookup returns null.
            NativeAdContainer nativeAdContainer = (NativeAdContainer) itemView.findViewById(R.id.element_layout_qq_ad_container);
            NativeUnifiedADData object = (NativeUnifiedADData) content.getObject();
            object.bindAdToView(getContext(), nativeAdContainer, null, clickViews);
            object.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onADClicked() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onADError(AdError adError) {
                    // Errors reach only the listener and are never reported.
                    if (mListener != null) {
                        mListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {

                }
            });

        } else if (2 == platform) {
            final NativeResponse nativeResponse = (NativeResponse) content.getObject();
            // Registers the whole element rather than the icon, so exposure and clicks cover
            // itemView as one unit.
            nativeResponse.registerViewForInteraction(itemView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onADExposed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {
                }
            });

            //自定义点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SDK's onAdClick reports the click and notifies the listener.
                    nativeResponse.handleClick(itemView);
                }
            });
        } else if (4 == platform) {
            KsNativeAd object = (KsNativeAd) content.getObject();
            // The icon is the only registered view, so clicks elsewhere in the element do not
            // reach onAdClicked.
            object.registerViewForInteraction(layoutElementAdItem, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if (5 == platform) {
            PBNative pbNative = (PBNative) content.getObject();
            // No view is registered with this SDK here, so shows and clicks arrive only through
            // onDisplayed and onClicked.
            pbNative.setNativeListener(new PBNativeListener() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onFail(PBError pbError) {

                }

                @Override
                public void onClicked() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onDisplayed() {
                    onShowRes(unitId, platform, adId);
                }
            });

        } else if (6 == platform) {
            // Counted at bind time, so each bindData call for this platform reports exactly one
            // show.
            onShowRes(unitId, platform, adId);
            AdvanceNative object = (AdvanceNative) content.getObject();
            // The click area is registered at bind time, so the SDK handles the first click too.
            object.registeADClickArea(layoutElementAdItem);// 注册广告点击View
            // Any tap on the element is reported here, separately from the SDK's handling of the
            // registered area.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRes(unitId, platform, adId);
                }
            });

        } else if (7 == platform) {
            com.bytedance.msdk.api.nativeAd.TTNativeAd object = (com.bytedance.msdk.api.nativeAd.TTNativeAd) content.getObject();
            List<View> creativeViews = new ArrayList<>();
            // Only the icon is a creative view, and the binder below maps only the icon role.
            creativeViews.add(elementIvIcon);

            //转化自渲染的ViewBinder为TTViewBinder
            TTViewBinder viewBinder = new TTViewBinder
                    .Builder(R.id.layout_element_ad_item)
                    .iconImageId(R.id.element_iv_icon)
                    .build();

            object.registerView(layoutElementAdItem, clickViews, creativeViews, viewBinder);

            object.setTTNativeAdListener(new TTNativeAdListener() {

                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow() {
                    onShowRes(unitId, platform, adId);
                }
            });

        }
    }

    /**
     * 设置默认显示icon
     */
    private void setDefaultIcon(int platform, ImageView imageView) {
        // Platforms 0 and 7 share one logo. Platform 6 and unknown values leave the icon
        // unchanged, which after unBindData means an empty image.
        if (0 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_tt_logo);
        } else if (1 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_qq_logo);
        } else if (3 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_fox_logo);
        } else if (4 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_ks_logo);
        } else if (2 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_bd_logo);
        } else if (5 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_jy_logo);
        } else if (7 == platform) {
            imageView.setImageResource(R.drawable.iadclub_float_view_tt_logo);
        }
    }

    /**
     * Clears the icon only; SDK registrations and mListener remain until the next bind or
     * unregisterElementAdListener.
     */
    public void unBindData() {
        if (null != elementIvIcon) {
            elementIvIcon.setImageResource(0);
        }
    }

    public void registerElementAdListener(IAdClubListener.ElementAdListenerShow listener) {
        this.mListener = listener;
    }

    public void unregisterElementAdListener() {
        this.mListener = null;
    }

    /**
     * Notifies the listener before reporting, so an empty or null unitId suppresses only the
     * report. Example: platform 1 with unit "u1" sends event 40401 with platform 12 and ad_type
     * 10.
     */
    private void onClickRes(String unitId, int platform, String adId) {
        if (null != mListener) {
            mListener.onClick();
        }
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        ReportHelper.report(getContext(), 40401, System.currentTimeMillis(), getRequestParams(unitId, platformC2B(platform), 10, adId));
    }

    /**
     * Same flow as onClickRes but with event 40301, once per SDK show callback and once per bind
     * for platform 6.
     */
    private void onShowRes(String unitId, int platform, String adId) {
        if (null != mListener) {
            mListener.onAdShow();
        }
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        ReportHelper.report(getContext(), 40301, System.currentTimeMillis(), getRequestParams(unitId, platformC2B(platform), 10, adId));
    }

    /**
     * The first parameter is the unit id and is stored under unit_id, while msAdId is stored under
     * ad_id. Callers only reach this with a non-empty unit id.
     */
    private HashMap<String, String> getRequestParams(String adId, int platform, int type, String msAdId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(adId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(type));
        params.put("ad_id", msAdId);
        return params;
    }

    //平台枚举类值转换
    public static int platformC2B(int platform) {
        // Translates internal codes to reported ones: 0 to 5 become 11 to 16, 6 becomes 18 and 7
        // becomes 21. Any other value returns -1, which is sent as is.
        if (platform == 0) {
            return 11;
        } else if (1 == platform) {
            return 12;
        } else if (2 == platform) {
            return 13;
        } else if (3 == platform) {
            return 14;
        } else if (4 == platform) {
            return 15;
        } else if (5 == platform) {
            return 16;
        } else if (6 == platform) {
            return 18;
        } else if (7 == platform) {
            return 21;
        }
        return -1;
    }
}
