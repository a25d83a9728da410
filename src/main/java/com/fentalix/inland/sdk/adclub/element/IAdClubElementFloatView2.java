/*
 * Renders one ad element as a floating image-and-text item and wires it to the ad SDK object the
 * element carries, chosen by an integer platform code. The constructor's platform code picks the
 * inflated layout. bindData then fills the image and description, casts the content's object to
 * the matching SDK type and registers views and callbacks on it. Every show or click callback goes
 * through onShowRes or onClickRes, which notify the registered listener and, when a unit id is
 * present, send an event through AdEventReporter with the code translated by platformC2B.
 * Construct and bind with the same code, because the branches for codes 1 and 7 use views from the
 * layout initLayoutId picks for that code.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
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
import com.quatano.floatwindow.AdEventReporter;
import com.bumptech.glide.RequestBuilder;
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

public class IAdClubElementFloatView2 extends LinearLayout {
    public ImageView elementIvImg;
    public TextView elementTvDesc;
    public RoundedCornersTransform cornerTransform;
    public RelativeLayout layoutElementAdItem;
    /**
     * Read at each callback rather than captured at bind time, so registering or unregistering
     * after bindData still changes who is notified. When it is null, only the event report is
     * made.
     */
    public IAdClubListener.ElementAdListenerShow mListener;
    /**
     * inflate is given this view as root, so it attaches the layout's children here and returns
     * this same view. Lookups on it search the inflated children.
     */
    public View itemView;

    /**
     * The platform code is fixed here because it selects the layout; a later bindData with a
     * different code keeps this layout.
     */
    public IAdClubElementFloatView2(Context context,int platform) {
        this(context, null,platform);
    }

    public IAdClubElementFloatView2(Context context, AttributeSet attrs, int platform) {
        super(context, attrs, 0);
        initView(context, platform);
    }

    public void initView(Context context,int platform) {
        itemView = LayoutInflater.from(context).inflate(initLayoutId(platform), this);
        layoutElementAdItem = itemView.findViewById(R.id.layout_element_ad_item);
        elementIvImg = itemView.findViewById(R.id.element_iv_img);
        elementTvDesc = itemView.findViewById(R.id.element_tv_desc);
        // The corner radius is 5 dip in pixels, e.g. 14 px at density 2.75 (5 × 2.75 + 0.5 =
        // 14.25, truncated).
        cornerTransform = new RoundedCornersTransform(context, dip2px(context, 5));
        cornerTransform.setRoundedCorners(false,true,false,true);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void registerElementAdListener(IAdClubListener.ElementAdListenerShow listener) {
        mListener = listener;
    }

    public void unregisterElementAdListener() {
        mListener = null;
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel instead of
        // truncating, e.g. 1.5 dip at density 3 gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * A null element changes nothing. content.getObject() is cast to the SDK type for the
     * element's code, so an object of another type throws ClassCastException. Codes without a
     * branch, such as 3, get image and text only, with no callbacks and so no reports.
     */
    public void bindData(final Context context, final String unitId, IAdClubElement element) {
        if (element == null){
            return;
        }
        final int platform = element.getPlatform();
        final String adId = element.getAdId();
        element.getMode();
        IAdClubElementContent content = element.getContent();
        List<String> imgList = content.getImgList();
        if (imgList != null && !imgList.isEmpty()) {
            // Only the first URL is used, loaded with the rounded-corner transform; with no images
            // the view falls back to a per-platform logo.
            String imgUrl = imgList.get(0);
            ((RequestBuilder) RequestManager.with(context).load(imgUrl).transform(cornerTransform)).into(elementIvImg);
        } else {
            setDefaultIcon(platform, elementIvImg);
        }
        String desc = content.getDescription();
        // An empty description leaves the previous text in place; unBindData is what clears it.
        if (!TextUtils.isEmpty(desc)) {
            elementTvDesc.setText(desc);
        }
        // The image and description are the tappable views handed to the SDKs in branches 0, 1, 4
        // and 7.
        final ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(elementIvImg);
        clickViews.add(elementTvDesc);
        if (platform == 0) {

            TTFeedAd ttFeedAd = (TTFeedAd) content.getObject();
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementTvDesc);
            // Both lists hold the same two views. Only onAdCreativeClick reports a click, so a tap
            // the SDK routes to onAdClicked is not reported.
            ttFeedAd.registerViewForInteraction(layoutElementAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd nativeAd) {
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                    onClickRes(unitId,platform,adId);
                }

                @Override
                public void onAdShow(TTNativeAd nativeAd) {
                    onShowRes(unitId,platform,adId);
                }
            });
        } else if (1 == platform) {
            // This container id comes from the layout initLayoutId picks for code 1, so the view
            // should be constructed with that same code.
            NativeAdContainer qqAdContainer = itemView.findViewById(R.id.element_layout_qq_ad_container);
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) content.getObject();
            nativeUnifiedADData.bindAdToView(getContext(), qqAdContainer, null, clickViews);
            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADError(AdError adError) {
                    // Errors go only to the listener; no event is reported for them.
                    if (mListener != null) {
                        mListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADExposed() {
                    onShowRes(unitId,platform,adId);
                }

                @Override
                public void onADClicked() {
                    onClickRes(unitId,platform,adId);
                }
            });
        } else if (2 == platform) {
            final NativeResponse nativeADDataRef = (NativeResponse) content.getObject();
            // The whole view is registered here, whereas branches 0, 4 and 7 register
            // layoutElementAdItem.
            nativeADDataRef.registerViewForInteraction(itemView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onAdClick() {
                    onClickRes(unitId,platform,adId);
                }

                @Override
                public void onADExposed() {
                    onShowRes(unitId,platform,adId);
                }

                @Override
                public void onADStatusChanged() {
                }
            });
            // This click path hands the click to the SDK; onAdClick reports it and notifies the
            // listener.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeADDataRef.handleClick(itemView);
                }
            });
        } else if (4 == platform) {
            KsNativeAd ksNativeAd = (KsNativeAd) content.getObject();
            ksNativeAd.registerViewForInteraction(layoutElementAdItem, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    onClickRes(unitId,platform,adId);
                }

                @Override
                public boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    onShowRes(unitId,platform,adId);
                }
            });

        } else if (5 == platform) {
            PBNative pbNative = (PBNative) content.getObject();
            // Only a listener is set here, so show and click reports depend entirely on PBNative
            // invoking onDisplayed and onClicked.
            pbNative.setNativeListener(new PBNativeListener() {
                @Override
                public void onFail(PBError pbError) {

                }

                @Override
                public void onLoaded() {
                }

                @Override
                public void onDisplayed() {
                    onShowRes(unitId,platform,adId);
                }

                @Override
                public void onClicked() {
                    onClickRes(unitId,platform,adId);
                }
            });
        } else if (6 == platform) {
            // Unlike the other branches, the show is reported as soon as bindData runs rather than
            // from an SDK callback, so each bind of a code-6 element reports one show.
            onShowRes(unitId,platform,adId);
            final AdvanceNative advanceNative = (AdvanceNative) content.getObject();
            // The click area is registered at bind time, so the SDK handles the first click too.
            advanceNative.registeADClickArea(layoutElementAdItem);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click is reported.
                    onClickRes(unitId,platform,adId);
                }
            });
        }else if (7 == platform) {
            com.bytedance.msdk.api.nativeAd.TTNativeAd ttNativeAd = (com.bytedance.msdk.api.nativeAd.TTNativeAd) content.getObject();
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementTvDesc);
            // The binder ids refer to views in the layout picked for code 7, including a
            // call-to-action id not looked up anywhere else in this class.
            TTViewBinder viewBinder = new TTViewBinder.Builder(R.id.layout_element_ad_item)
                    .decriptionTextId(R.id.element_tv_desc)
                    .callToActionId(R.id.element_tv_see_detail)
                    .build();
            ttNativeAd.registerView(layoutElementAdItem,clickViews,creativeViews,viewBinder);
            ttNativeAd.setTTNativeAdListener(new TTNativeAdListener() {
                @Override
                public void onAdShow() {
                    onShowRes(unitId,platform,adId);
                }

                @Override
                public void onAdClick() {
                    onClickRes(unitId,platform,adId);
                }
            });
        }
    }

    /**
     * All values become strings. Callers reach here only with a non-empty unitId, and adid goes in
     * as given, possibly null.
     */
    private HashMap<String, String> getRequestParams(String unitId, int platform, int adType, String adid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", adid);
        return params;
    }

    /**
     * The listener is told first, so it hears about shows even when an empty unit id suppresses
     * the report. Example: unitId "u1" with platform 4 reports platform 15 and ad_type 10.
     */
    private void onShowRes(final String unitId, final int platform, final String adid) {
        if (mListener != null) {
            mListener.onAdShow();
        }
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        // 40301: show event
        AdEventReporter.report(getContext(), 40301, System.currentTimeMillis(), getRequestParams(unitId, platformC2B(platform), 10, adid));
    }

    /**
     * Mirrors onShowRes with the click event code; a null or empty unitId skips only the report,
     * not the listener call.
     */
    private void onClickRes(final String unitId, final int platform, final String adid) {
        if (mListener != null) {
            mListener.onClick();
        }
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        // 40401: click event
        AdEventReporter.report(getContext(), 40401, System.currentTimeMillis(), getRequestParams(unitId, platformC2B(platform), 10, adid));
    }

    /**
     * Code 6 and unknown codes set no logo, leaving whatever drawable the view already holds;
     * codes 0 and 7 share one logo.
     */
    private void setDefaultIcon(int platform, ImageView view) {
        if (platform == 0) {
            view.setImageResource(R.drawable.iadclub_float_view_tt_logo);
        } else if (1 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_qq_logo);
        } else if (3 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_fox_logo);
        }else if (4 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_ks_logo);
        }else if (2 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_bd_logo);
        }else if (5 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_jy_logo);
        }else if (7 == platform) {
            view.setImageResource(R.drawable.iadclub_float_view_tt_logo);
        }
    }

    /**
     * Clears only the image and text; SDK registrations from bindData and the listener from
     * registerElementAdListener stay in place.
     */
    public void unBindData(){
        if (elementIvImg != null) {
            elementIvImg.setImageResource(0);
        }
        if (elementTvDesc != null) {
            elementTvDesc.setText("");
        }
    }

    /**
     * Codes 1 and 7 get their own layouts; every other code, including unknown ones, uses the
     * default.
     */
    private int initLayoutId(int platform){
        int layoutId = R.layout.iadclub_element_float_view2;
        if (1 == platform) {
            layoutId = R.layout.iadclub_element_qq_float_view2;
        } else if (7 == platform) {
            layoutId = R.layout.iadclub_element_mtt_float_view2;
        }
        return layoutId;
    }

    // Maps the local platform code to the code used in reported events; -1 if unknown.
    public static int platformC2B(int platform) {
        if (platform == 0) {
            return 11;
        }
        if (1 == platform) {
            return 12;
        }
        if (2 == platform) {
            return 13;
        }
        if (3 == platform) {
            return 14;
        }
        if (4 == platform) {
            return 15;
        }
        if (5 == platform) {
            return 16;
        }
        // The mapping is not a fixed offset: code 6 gives 18 rather than 17, and code 7 gives 21.
        if (6 == platform) {
            return 18;
        }
        if (7 == platform) {
            return 21;
        }
        return -1;
    }
}
