/*
 * Renders one native ad element as a banner row with an image, a description and a see-detail
 * view, and connects it to the ad SDK that supplied the ad. The platform passed to the constructor
 * picks which layout is inflated. bindData then reads the element's own platform, casts the
 * content's ad object to that SDK's type, and registers views and callbacks for it. Every show and
 * click callback goes through onShowRes or onClickRes. These notify the optional listener and,
 * when a unit id is present, send a report whose platform field is translated by platformC2B. The
 * constructor platform and the element platform must agree, because some branches look up views
 * that only one layout contains.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quatano.floatwindow.ReportHelper;
import com.quatano.floatwindow.RequestManager;
import com.kwad.sdk.api.KsNativeAd;
import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.RoundedCornersTransform;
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

public class IAdClubElementBanner2 extends LinearLayout {

    /**
     * This is the same object as this layout: inflate with a non-null root attaches the views and
     * returns the root. So listeners set on itemView cover the whole element.
     */
    public View itemView;
    public RelativeLayout layoutElementAdItem;
    public ImageView elementIvImg;
    public TextView elementTvSeeDetail;
    public TextView elementTvDesc;
    /**
     * Created once per view with a 3 dp radius converted to pixels, and reused for every image
     * load in bindData.
     */
    public RoundedCornersTransform cornerTransform;

    /**
     * Stays null until registerElementAdListener is called. Every use checks for null, so events
     * that arrive with no listener are still reported but not forwarded.
     */
    public IAdClubListener.ElementAdListenerShow mListener;

    public IAdClubElementBanner2(Context context, int platform) {
        this(context, null, platform);
    }

    public IAdClubElementBanner2(Context context, AttributeSet attrs, int platform) {
        super(context, attrs, 0);
        initView(context, platform);
    }

    /**
     * Must run in the constructor because every binding branch uses these view fields. If the
     * inflated layout lacks one of the ids, findViewById leaves that field null.
     */
    public void initView(Context context, int platform) {
        itemView = LayoutInflater.from(context).inflate(initLayoutId(platform), this);
        layoutElementAdItem = (RelativeLayout) itemView.findViewById(R.id.layout_element_ad_item);
        elementIvImg = (ImageView) itemView.findViewById(R.id.element_iv_img);
        elementTvSeeDetail = (TextView) itemView.findViewById(R.id.element_tv_see_detail);
        elementTvDesc = (TextView) itemView.findViewById(R.id.element_tv_desc);
        cornerTransform = new RoundedCornersTransform(context, dip2px(context, 3));
        cornerTransform.setRoundedCorners(false, false, false, false);
    }

    /**
     * Rounds half up for positive values. For example, 3 dp at density 2.75 gives 8.25 + 0.5 =
     * 8.75, which truncates to 8 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Platform 1 gets the layout holding the NativeAdContainer that bindData looks up. Platform 7
     * gets its own layout, whose ids the TTViewBinder names. Every other value, including unknown
     * ones, shares the default layout.
     */
    private int initLayoutId(int platform) {
        if (1 == platform) {
            return R.layout.iadclub_element_qq_banner2;
        } else if (7 == platform) {
            return R.layout.iadclub_element_mtt_banner2;
        } else {
            return R.layout.iadclub_element_banner2;
        }
    }

    /**
     * A null element does nothing. A non-null element must carry non-null content whose object is
     * the SDK type for its platform, otherwise the cast throws ClassCastException. Platform 3 and
     * values above 7 match no branch, so only the image and text are set and no show or click is
     * ever reported. An empty unitId still lets the listener hear events, but nothing is reported.
     */
    public void bindData(Context context, String unitId, IAdClubElement elementInfo) {
        if (null == elementInfo) {
            return;
        }
        int platform = elementInfo.getPlatform();
        final String adId = elementInfo.getAdId();
        elementInfo.getMode();
        IAdClubElementContent content = elementInfo.getContent();

        List<String> imgUrlList = content.getImgList();
        // Only the first URL is loaded. A null or empty list shows a per-platform logo instead,
        // and for platform 6 the image keeps whatever it showed before.
        if (null == imgUrlList || imgUrlList.isEmpty()) {
            setDefaultIcon(platform, elementIvImg);
        } else {
            String imgUrl = imgUrlList.get(0);
            RequestManager.with(context).load(imgUrl).transform(cornerTransform).into(elementIvImg);
        }

        String description = content.getDescription();
        // An empty description leaves the previous text in place; only unBindData clears it
        // between binds.
        if (!TextUtils.isEmpty(description)) {
            elementTvDesc.setText(description);
        }
        // These click targets are shared by the branches that accept a view list, and each SDK
        // treats the list in its own way.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(elementIvImg);
        clickViews.add(elementTvDesc);
        clickViews.add(elementTvSeeDetail);

        if (0 == platform) {
            TTFeedAd object = (TTFeedAd) content.getObject();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementTvDesc);
            // Both onAdClicked and onAdCreativeClick report a click, so the see-detail view,
            // which is in clickViews but not creativeViews, is reported through onAdClicked.
            object.registerViewForInteraction(layoutElementAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    onClickRes(unitId, platform, adId);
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

            // This id exists only in the platform 1 layout chosen by initLayoutId. In any other
            // layout the lookup returns null.
            NativeAdContainer nativeAdContainer = (NativeAdContainer) itemView.findViewById(R.id.element_layout_qq_ad_container);
            NativeUnifiedADData object = (NativeUnifiedADData) content.getObject();
            // The shared clickViews are the click targets inside the container, so image,
            // description and see-detail all lead to onADClicked.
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
                    // Errors go only to the listener. Unlike shows and clicks, they are never
                    // reported.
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
            // Registers the whole element rather than the clickViews list, so exposure and clicks
            // are tracked for itemView as one unit.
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
                    // The SDK answers with onAdClick, which reports the click and notifies the
                    // listener.
                    nativeResponse.handleClick(itemView);
                }
            });

        } else if (4 == platform) {
            KsNativeAd object = (KsNativeAd) content.getObject();
            // clickViews is passed without a separate creative list, so image, description and
            // see-detail all route to onAdClicked.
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
            // Only a listener is attached and no view is registered with this SDK here. Shows and
            // clicks therefore depend entirely on its onDisplayed and onClicked callbacks.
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
            // Reported at bind time rather than from an SDK callback, so each bindData call for
            // this platform counts exactly one show.
            onShowRes(unitId, platform, adId);
            AdvanceNative object = (AdvanceNative) content.getObject();
            // The click area is registered at bind time, so the SDK handles the first click too.
            object.registeADClickArea(layoutElementAdItem);// 注册广告点击View
            // Clicks anywhere on itemView are reported here, separately from whatever the SDK does
            // with the registered area.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRes(unitId, platform, adId);
                }
            });

        } else if (7 == platform) {
            com.bytedance.msdk.api.nativeAd.TTNativeAd object = (com.bytedance.msdk.api.nativeAd.TTNativeAd) content.getObject();
            // Unlike platform 0, all three views count as creative views here.
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementTvDesc);
            creativeViews.add(elementTvSeeDetail);

            //转化自渲染的ViewBinder为TTViewBinder
            TTViewBinder viewBinder = new TTViewBinder
                    .Builder(R.id.layout_element_ad_item)
                    .decriptionTextId(R.id.element_tv_desc)
                    .iconImageId(R.id.element_iv_icon)
                    .callToActionId(R.id.element_tv_see_detail)
                    .build();

            // The binder maps layout ids to description, icon and call-to-action roles inside
            // layoutElementAdItem, alongside the two view lists.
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
        // Platforms 0 and 7 share one logo. Platform 6 and unknown values leave the image
        // unchanged.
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
     * Clears only the image and the text. SDK registrations and mListener stay in place until the
     * next bind or unregisterElementAdListener.
     */
    public void unBindData() {
        if (null != elementIvImg) {
            elementIvImg.setImageResource(0);
        }
        if (null != elementTvDesc) {
            elementTvDesc.setText("");
        }

    }

    public void registerElementAdListener(IAdClubListener.ElementAdListenerShow listener) {
        this.mListener = listener;
    }

    public void unregisterElementAdListener() {
        this.mListener = null;
    }

    /**
     * Notifies the listener first and reports second, so an empty or null unitId skips only the
     * report. Example: platform 4 with unit "u1" sends event 40401 with platform 15 and ad_type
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
     * Mirrors onClickRes but with event 40301. It runs once per SDK show callback, and for
     * platform 6 once per bind.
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
     * The first parameter carries the unit id and lands under unit_id; msAdId lands under ad_id.
     * callers only get here with a non-empty unit id, so String.valueOf never yields "null" for
     * it.
     */
    private HashMap<String, String> getRequestParams(String adId, int platform, int type, String msAdId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(adId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(type));
        params.put("ad_id", msAdId);
        return params;
    }

    //平台类型编码转换
    public static int platformC2B(int platform) {
        // Maps internal platform codes to reported ones, with a gap after 16: 5 gives 16, 6 gives
        // 18 and 7 gives 21. Anything outside 0 to 7 gives -1, which is still sent as the platform
        // field.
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
