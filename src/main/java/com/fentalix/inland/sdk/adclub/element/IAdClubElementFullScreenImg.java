/*
 * Renders one native ad as a full-screen image card and connects it to the ad SDK object that the
 * element carries. Construction inflates a layout chosen by platform number and caches its child
 * views. bindData then fills the icon, main image, title and description, and registers views with
 * that SDK object so its show and click callbacks go through onShowRes and onClickRes. Those two
 * notify the registered listener and, when a unit id is present, send a statistics report with the
 * platform translated by platformC2B. bindData needs the views cached at construction, and
 * callbacks read mListener when they fire, so the listener may be set before or after binding.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.quatano.floatwindow.AdStatistics;
import com.quatano.floatwindow.CornerTransform;
import com.quatano.floatwindow.RequestManager;
import com.quatano.floatwindow.RequestOptionsHelper;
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

/**
 * The layout is inflated into this view itself, so every public view field points into this view's
 * own subtree; a field stays null if the chosen layout has no view with that id.
 */
public class IAdClubElementFullScreenImg extends LinearLayout {
    public ImageView elementBtnClose;
    public TextView elementTvTitle;
    public TextView elementTvDesc;
    public ImageView elementIvImg;
    public ImageView elementIvIcon;
    public RelativeLayout layoutElementAdItem;
    public RelativeLayout elementLayoutTop;
    public LinearLayout elementLayoutBottom;
    public RelativeLayout elementLayoutDetail;
    /**
     * Callbacks read this only when they fire, so clearing it stops later notifications but not
     * the statistics reports, which do not depend on it.
     */
    public IAdClubListener.ElementAdListenerShow mListener;
    /**
     * Holds the inflated root, used for ids that are not cached as fields and as the click target
     * for platforms 2 and 6.
     */
    public View itemView;

    /**
     * Delegates with null attributes.
     */
    public IAdClubElementFullScreenImg(Context context, int platform) {
        this(context, null, platform);
    }

    /**
     * initView runs during construction, so the platform passed here fixes the layout for the
     * whole life of the view.
     */
    public IAdClubElementFullScreenImg(Context context, AttributeSet attrs, int platform) {
        super(context, attrs, 0);
        initView(context, platform);
    }

    /**
     * Loads the animation on every call and needs elementLayoutDetail, which is found in initView;
     * it is null if the layout lacks that id.
     */
    public void startAnim(Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.iadclub_element_detail_anim);
        elementLayoutDetail.startAnimation(animation);
    }

    /**
     * Only 1 and 7 have their own layouts; every other value, including unknown or negative ones,
     * gets the default layout. For example, platform 4 gets iadclub_element_fullscreen_img.
     */
    private int initLayoutId(int platform) {
        if (1 == platform) {
            return R.layout.iadclub_element_qq_fullscreen_img;
        } else if (7 == platform) {
            return R.layout.iadclub_element_mtt_fullscreen_img;
        } else {
            return R.layout.iadclub_element_fullscreen_img;
        }
    }

    public void initView(Context context, int platform) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the layout as children of this LinearLayout
        // instead of returning a detached tree.
        itemView = mInflater.inflate(initLayoutId(platform), this, true);
        layoutElementAdItem = itemView.findViewById(R.id.layout_element_ad_item);
        elementLayoutTop = itemView.findViewById(R.id.element_layout_top);

        elementLayoutBottom = itemView.findViewById(R.id.element_layout_bottom);
        elementIvIcon = itemView.findViewById(R.id.element_iv_icon);
        elementIvImg = itemView.findViewById(R.id.element_iv_img);
        elementTvDesc = itemView.findViewById(R.id.element_tv_desc);
        elementTvTitle = itemView.findViewById(R.id.element_tv_title);
        elementLayoutDetail = itemView.findViewById(R.id.element_layout_detail);

        // Only the close button gets a click listener in bindData that is not routed to an ad SDK.
        elementBtnClose = itemView.findViewById(R.id.element_btn_close);
    }

    /**
     * Expects a color resource id, not an ARGB value, because it is resolved through
     * getResources().getColor.
     */
    public void setTopColor(int color){
        elementLayoutTop.setBackgroundColor(getResources().getColor(color));
    }

    public void registerElementAdListener(IAdClubListener.ElementAdListenerShow listener) {
        mListener = listener;
    }

    public void unregisterElementAdListener() {
        mListener = null;
    }

    /**
     * Returns silently on a null element; otherwise it expects getContent() to supply an object
     * whose type matches the platform number, since each branch casts it directly.
     */
    public void bindData(Context context, final String unitId, final IAdClubElement element) {
        if (element == null) {
            return;
        }
        final int platform = element.getPlatform();
        final String adId = element.getAdId();
        element.getMode();
        IAdClubElementContent content = element.getContent();
        String icon = content.getIcon();
        List<String> imgList = content.getImgList();
        String title = content.getTitle();
        String description = content.getDescription();
        // The icon comes from the icon URL, or else from the first image, or else a bundled logo.
        // For example, an empty icon with imgList ["a.jpg"] loads a.jpg into the icon view with
        // corner radius 45.
        if (TextUtils.isEmpty(icon) && (imgList == null || imgList.isEmpty())) {
            setDefaultIcon(platform, elementIvIcon);
        } else if (!TextUtils.isEmpty(icon)) {
            RequestManager.with(context).load(icon).apply(RequestOptionsHelper.transform(new CornerTransform(45))).into(elementIvIcon);
        } else {
            String img = imgList.get(0);
            RequestManager.with(context).load(img).apply(RequestOptionsHelper.transform(new CornerTransform(45))).into(elementIvIcon);
        }
        // The main image is loaded only when the first entry is non-empty; otherwise the image
        // view keeps whatever it already showed.
        if(imgList!=null && !imgList.isEmpty()) {
            String img = imgList.get(0);
            if (!TextUtils.isEmpty(img)) {
                RequestManager.with(context).load(img).apply(RequestOptionsHelper.transform(new CornerTransform(20))).into(elementIvImg);
            }
        }
        // Empty text leaves the view's current text in place, so a reused view keeps its earlier
        // title or description.
        if (!TextUtils.isEmpty(description)) {
            elementTvDesc.setText(description);
        }
        if (!TextUtils.isEmpty(title)) {
            elementTvTitle.setText(title);
        }
        // The close button is left out of this list, so tapping it is never reported as an ad
        // click.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(elementIvIcon);
        clickViews.add(elementIvImg);
        clickViews.add(elementTvTitle);
        clickViews.add(elementTvDesc);
        clickViews.add(elementLayoutBottom);
        clickViews.add(elementLayoutDetail);

        elementBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });

        // Each branch casts content.getObject() to that platform's SDK type; an object of another
        // type throws ClassCastException here.
        if (platform == 0) {
            TTFeedAd mTTFeedAd = (TTFeedAd) content.getObject();
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementIvIcon);
            creativeViews.add(elementTvTitle);
            creativeViews.add(elementLayoutDetail);
            // Clicks on clickViews reach onAdClicked and clicks on creativeViews reach
            // onAdCreativeClick. Both report a click.
            mTTFeedAd.registerViewForInteraction(layoutElementAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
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
            // This id is looked up from the layout that initLayoutId picks for platform 1.
            NativeAdContainer nwv = itemView.findViewById(R.id.element_layout_qq_ad_container);
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) content.getObject();
            // Null layout parameters let the SDK choose its own placement inside the container.
            nativeUnifiedADData.bindAdToView(getContext(), nwv, null, clickViews);
            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADError(AdError adError) {
                    if (mListener != null) {
                        mListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADClicked() {
                    onClickRes(unitId, platform, adId);
                }
            });
        } else if (2 == platform) {
            // Final so that the click listener below can call handleClick on it.
            final NativeResponse nativeResponse = (NativeResponse) content.getObject();
            nativeResponse.registerViewForInteraction(itemView, new NativeResponse.AdInteractionListener() {


                @Override
                public void onADExposed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }

                // Left empty, so this callback reaches neither the listener nor statistics.
                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADStatusChanged() {
                }
            });
            // With attachToRoot true, inflate returns this view, so itemView is the whole card.
            // This listener hands the click to the SDK. mListener and the statistics click report
            // are both notified only through onAdClick above.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeResponse.handleClick(itemView);
                }
            });
        } else if (4 == platform) {
            // Registers on the card root with the shared click views; there is no separate
            // creative list here.
            KsNativeAd ksNativeAd = (KsNativeAd) content.getObject();
            ksNativeAd.registerViewForInteraction(layoutElementAdItem, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if (5 == platform) {
            ((PBNative) content.getObject()).setNativeListener(new PBNativeListener() {
                @Override
                public void onFail(PBError pbError) {
                }

                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onClicked() {
                    onClickRes(unitId, platform, adId);
                }
            });
        } else if (6 == platform) {
            // Unlike the other branches, the show is reported at bind time and not from an SDK
            // callback, so each bindData call for platform 6 counts one show.
            onShowRes(unitId, platform, adId);
            final AdvanceNative ad = (AdvanceNative) content.getObject();
            // The click area is registered once at bind time, so the SDK handles the first click
            // too.
            ad.registeADClickArea(layoutElementAdItem);
            // A tap anywhere on the card reports a click through onClickRes.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRes(unitId, platform, adId);
                }
            });
        } else if (7 == platform) {
            // The fully qualified name is needed because the simple name TTNativeAd already refers
            // to the type imported for platform 0.
            com.bytedance.msdk.api.nativeAd.TTNativeAd mTTFeedAd = (com.bytedance.msdk.api.nativeAd.TTNativeAd) content.getObject();
            ArrayList<View> creativeViews = new ArrayList<>();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementIvIcon);
            creativeViews.add(elementTvTitle);
            creativeViews.add(elementLayoutDetail);
            // The listener is set before registerView, so it is already in place when the views
            // are registered.
            mTTFeedAd.setTTNativeAdListener(new TTNativeAdListener() {
                @Override
                public void onAdShow() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }
            });
            // All ids come from the platform 7 layout; the call-to-action id is referenced only
            // here and is not cached as a field.
            TTViewBinder.Builder builder = new TTViewBinder.Builder(R.id.layout_element_ad_item)
                    .titleId(R.id.element_tv_title)
                    .mainImageId(R.id.element_iv_img)
                    .decriptionTextId(R.id.element_tv_desc)
                    .iconImageId(R.id.element_iv_icon)
                    .callToActionId(R.id.element_tv_see_detail);
            TTViewBinder ttViewBinder = builder.build();
            mTTFeedAd.registerView(layoutElementAdItem, clickViews, creativeViews, ttViewBinder);
        }

    }

    /**
     * The listener is told first, even when no unit id is set; only the statistics report depends
     * on unitId.
     */
    private void onClickRes(final String unitId, final int platform, final String adId) {
        if (mListener != null) {
            mListener.onClick();
        }
        // An empty or null unit id skips the report.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        // report the click event
        AdStatistics.report(getContext(), 40401, System.currentTimeMillis(),
                getRequestParams(unitId, platformC2B(platform), 10, adId));
    }

    /**
     * Mirrors onClickRes with the show event code, so it follows the same order: listener first,
     * then the report only when a unit id is present.
     */
    private void onShowRes(final String unitId, final int platform, final String adId) {
        if (mListener != null) {
            mListener.onAdShow();
        }
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        // report the show event
        AdStatistics.report(getContext(), 40301, System.currentTimeMillis(),
                getRequestParams(unitId, platformC2B(platform), 10, adId));
    }

    /**
     * Both callers pass 10 as advertType. By the time this runs, posId is non-empty, and plan may
     * be null because HashMap accepts null values.
     */
    private HashMap<String, String> getRequestParams(String posId, int channel, int advertType, String plan) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(posId));
        params.put("platform", String.valueOf(channel));
        params.put("ad_type", String.valueOf(advertType));
        params.put("ad_id", plan);
        return params;
    }

    /**
     * Translates the element's platform number into the number sent in reports. For example, 6
     * maps to 18 and 7 to 21; any value not listed, such as 9, stays -1.
     */
    public static int platformC2B(int platformC) {
        int platformB = -1;
        if (0 == platformC) {
            platformB = 11;

        } else if (1 == platformC) {
            platformB = 12;
        } else if (2 == platformC) {
            platformB = 13;

        } else if (3 == platformC) {
            platformB = 14;

        } else if (4 == platformC) {
            platformB = 15;

        } else if (5 == platformC) {
            platformB = 16;
        } else if (6 == platformC) {
            platformB = 18;
        } else if (7 == platformC) {
            platformB = 21;
        }
        return platformB;
    }

    /**
     * Platforms 6, 7 and any other value have no branch, so the icon view keeps its current image.
     */
    private void setDefaultIcon(int platform, ImageView imageView) {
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
        }
    }

    /**
     * Clears only the icon; resource id 0 removes its drawable, while the main image, texts and
     * SDK registrations stay as bindData left them.
     */
    public void unBindData() {
        if (elementIvIcon != null) {
            elementIvIcon.setImageResource(0);
        }
    }
}
