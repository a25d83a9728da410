/*
 * Inflates one of three full-screen ad layouts, fills its icon, main image, title and description
 * from an IAdClubElement, and hands the views to the ad SDK object that the element's platform
 * code selects. The constructor must run first, because initView is what sets the view fields that
 * bindData later reads. bindData wires the SDK callbacks into onShowRes and onClickRes. Those two
 * share the mListener field, set or cleared through the register and unregister methods, and when
 * a unit id is present they send an event through EventReporter with parameters from
 * getRequestParams and a platform code mapped by platformC2B.
 */
package com.fentalix.inland.sdk.adclub.element;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quatano.floatwindow.EventReporter;
import com.quatano.floatwindow.RequestManager;
import com.quatano.floatwindow.Target;
import com.bumptech.glide.request.transition.Transition;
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

public class IAdClubElementFullScreenImg2 extends LinearLayout {

    /**
     * inflate is called with attachToRoot true, so it returns this layout itself; itemView is this
     * view, and a listener set on it covers the whole element.
     */
    public View itemView;
    /**
     * Set once in initView by id; findViewById gives null when the chosen layout lacks an id, and
     * only unBindData checks for null before use.
     */
    public RelativeLayout layoutElementAdItem;
    public RelativeLayout elementLayoutTop;
    public LinearLayout elementLayoutBottom;
    public ImageView elementIvIcon;
    public ImageView elementIvImg;
    public TextView elementTvDesc;
    public TextView elementTvTitle;
    public RelativeLayout elementLayoutDetail;
    public ImageView elementBtnClose;

    /**
     * viewType picks the layout through initLayoutId and is read only during construction, so it
     * is fixed for the life of the view.
     */
    public IAdClubElementFullScreenImg2(Context context, int viewType) {
        this(context, null, viewType);
    }

    /**
     * defStyleAttr is always 0, so only attrs and the theme style this LinearLayout.
     */
    public IAdClubElementFullScreenImg2(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs, 0);
        initView(context, viewType);
    }

    /**
     * Inflates the layout chosen by type into this view and caches each child by id. Because
     * attachToRoot adds the new tree as a child, calling this again would add a second copy beside
     * the first.
     */
    public void initView(Context context, int type) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(initLayoutId(type), this, true);
        layoutElementAdItem = itemView.findViewById(R.id.layout_element_ad_item);
        elementLayoutTop = itemView.findViewById(R.id.element_layout_top);
        elementLayoutBottom = itemView.findViewById(R.id.element_layout_bottom);
        elementIvIcon = itemView.findViewById(R.id.element_iv_icon);
        elementIvImg = itemView.findViewById(R.id.element_iv_img);
        elementTvDesc = itemView.findViewById(R.id.element_tv_desc);
        elementTvTitle = itemView.findViewById(R.id.element_tv_title);
        elementLayoutDetail = itemView.findViewById(R.id.element_layout_detail);
        elementBtnClose = itemView.findViewById(R.id.element_btn_close);
    }

    /**
     * colorResId is a color resource id, not a color value; it is resolved through
     * getResources().getColor before being applied.
     */
    public void setTopColor(int colorResId) {
        elementLayoutTop.setBackgroundColor(getResources().getColor(colorResId));
    }

    /**
     * Types 1 and 7 get their own layouts, and every other value, including 0, falls back to the
     * generic one. For example, initLayoutId(7) returns the mtt layout and initLayoutId(3) returns
     * the generic one.
     */
    private int initLayoutId(int stype) {
        if (1 == stype) {
            return R.layout.iadclub_element_qq_fullscreen_img2;
        } else if (7 == stype) {
            return R.layout.iadclub_element_mtt_fullscreen_img2;
        } else {
            return R.layout.iadclub_element_fullscreen_img2;
        }
    }

    /**
     * Clears only the icon, since resource id 0 makes ImageView show nothing; the main image and
     * texts stay as they were.
     */
    public void unBindData() {
        if (elementIvIcon != null) {
            elementIvIcon.setImageResource(0);
        }
    }

    /**
     * Plays the detail animation once on elementLayoutDetail; initView must have run so that the
     * field is set.
     */
    public void startAnim(Context context) {
        Animation animDetail = AnimationUtils.loadAnimation(context, R.anim.iadclub_element_detail_anim);
        elementLayoutDetail.startAnimation(animDetail);
    }

    /**
     * Fills the views, then registers them with the SDK object held in the content, cast to the
     * type the platform code implies; a different object type throws ClassCastException. A null
     * element returns at once. Each listener captures the final unitId, platform and adId, so
     * later callbacks report the values of this binding.
     */
    public void bindData(Context context, final String unitId, final IAdClubElement adClubElement) {
        if (adClubElement == null) return;
        final int platform = adClubElement.getPlatform();
        final String adId = adClubElement.getAdId();
        adClubElement.getMode();
        IAdClubElementContent elContent = adClubElement.getContent();
        String icon = elContent.getIcon();
        final List<String> imgList = elContent.getImgList();
        String title = elContent.getTitle();
        String desc = elContent.getDescription();

        // Icon source priority: the icon URL if set, else the first image URL, else a bundled logo
        // for the platform. For example, an empty icon with imgList [a, b] loads a into the icon.
        if (TextUtils.isEmpty(icon) && (imgList == null || imgList.isEmpty())) {
            //兼容优量汇 icon和imglist为空
            setDefaultIcon(platform, elementIvIcon);
        } else if (!TextUtils.isEmpty(icon)) {
            RequestManager.with(context).load(icon).into(elementIvIcon);
        } else {
            String imgUrl = imgList.get(0);
            RequestManager.with(context).load(imgUrl).into(elementIvIcon);
        }
        // The first image goes to the main image view through a custom Target that sets the
        // drawable when it is ready. An empty first URL is skipped, and onLoadCleared leaves the
        // current drawable in place.
        if (imgList != null && !imgList.isEmpty()) {
            String imgUrl = imgList.get(0);
            if (!TextUtils.isEmpty(imgUrl)) {
                RequestManager.with(context).load(imgUrl).into(new Target<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable f, @Nullable Transition<? super Drawable> transition) {
                        elementIvImg.setImageDrawable(f);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        // An empty title or description keeps the text the view already had, which matters when
        // the view is rebound with other data.
        if (!TextUtils.isEmpty(desc)) {
            elementTvDesc.setText(desc);
        }
        if (!TextUtils.isEmpty(title)) {
            elementTvTitle.setText(title);
        }

        // clickViews goes to the SDK registrations for platforms 0, 1, 4 and 7; creativeViews is
        // filled and used only for 0 and 7.
        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();

        clickViews.add(elementIvIcon);
        clickViews.add(elementIvImg);
        clickViews.add(elementTvTitle);
        clickViews.add(elementTvDesc);
        clickViews.add(elementLayoutBottom);
        clickViews.add(elementLayoutDetail);

        // The close button is set up for every platform and is not in clickViews, so its tap only
        // reaches mListener.onClose and sends no event.
        elementBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });

        if (platform == 0) {
            //头条
            TTFeedAd ttFeedAd = (TTFeedAd) elContent.getObject();
            // Every view added here is also in clickViews.
            creativeViews.add(elementIvImg);
            creativeViews.add(elementIvIcon);
            creativeViews.add(elementTvTitle);
            creativeViews.add(elementLayoutDetail);

            // Taps on click views reach onAdClicked and taps on creative views reach
            // onAdCreativeClick. Both report a click.
            ttFeedAd.registerViewForInteraction(layoutElementAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    onShowRes(unitId, platform, adId);
                }
            });
        } else if (1 == platform) {
            //优量汇
            NativeAdContainer nativeAdContainer = itemView.findViewById(R.id.element_layout_qq_ad_container);
            NativeUnifiedADData nativeAdData = (NativeUnifiedADData) elContent.getObject();
            // bindAdToView receives clickViews and null layout params; show and click reports then
            // come only through the event listener set below.
            nativeAdData.bindAdToView(getContext(), nativeAdContainer, null, clickViews);

            nativeAdData.setNativeAdEventListener(new NativeADEventListener() {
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
                    // SDK errors go to mListener with the SDK's own code and message; unlike show
                    // and click, nothing is sent to EventReporter.
                    if (mListener != null) {
                        mListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {
                }
            });

        } else if (2 == platform) {
            //百度
            final NativeResponse response = (NativeResponse) elContent.getObject();
            // Registers the whole itemView rather than the clickViews list, so any part of the
            // element counts for this SDK.
            response.registerViewForInteraction(itemView, new NativeResponse.AdInteractionListener() {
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
            // This tap hands the click to the SDK; onAdClick reports it and notifies mListener.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    response.handleClick(itemView);
                }
            });
        } else if (4 == platform) {
            //快手
            KsNativeAd ksNativeAd = (KsNativeAd) elContent.getObject();
            // Only clickViews is passed here; creativeViews stays empty for this platform.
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
                public boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
                    return false;
                }
            });
        } else if (5 == platform) {
            // Only the listener is set here, so show and click reports depend on the SDK calling
            // onDisplayed and onClicked; onFail and onLoaded do nothing.
            PBNative pbNative = (PBNative) elContent.getObject();
            pbNative.setNativeListener(new PBNativeListener() {
                @Override
                public void onDisplayed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onClicked() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onFail(PBError error) {

                }

                @Override
                public void onLoaded() {

                }
            });
        } else if (6 == platform) {
            // Show is reported as soon as data is bound, not on an SDK exposure callback.
            onShowRes(unitId, platform, adId);
            final AdvanceNative nativeAd = (AdvanceNative) elContent.getObject();
            // click area is registered at bind time, so the SDK handles the first click too
            nativeAd.registeADClickArea(layoutElementAdItem);
            // Unlike platform 2, this tap reports the click directly and does not forward it to
            // the SDK object.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickRes(unitId, platform, adId);
                }
            });
        } else if (7 == platform) {
            com.bytedance.msdk.api.nativeAd.TTNativeAd nativeAd = (com.bytedance.msdk.api.nativeAd.TTNativeAd) elContent.getObject();
            creativeViews.add(elementIvImg);
            creativeViews.add(elementIvIcon);
            creativeViews.add(elementTvTitle);
            creativeViews.add(elementLayoutDetail);

            // The listener is set on the ad object itself rather than passed to registerView.
            nativeAd.setTTNativeAdListener(new TTNativeAdListener() {
                @Override
                public void onAdShow() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }
            });

            TTViewBinder viewBinder = null;
            // The binder maps layout ids to roles for the SDK; callToActionId uses
            // element_tv_see_detail, which initView does not cache in a field.
            viewBinder = new TTViewBinder.Builder(R.id.layout_element_ad_item)
                    .titleId(R.id.element_tv_title)
                    .mainImageId(R.id.element_iv_img)
                    .decriptionTextId(R.id.element_tv_desc)
                    .iconImageId(R.id.element_iv_icon)
                    .callToActionId(R.id.element_tv_see_detail)
                    .build();
            nativeAd.registerView(layoutElementAdItem, clickViews, creativeViews, viewBinder);
        }
    }

    /**
     * Picks a bundled logo for platforms 0 to 5; for 6, 7 or any other code the icon keeps its
     * previous image. Reached only when both the icon URL and the image list are empty.
     */
    private void setDefaultIcon(int platform, ImageView imageView) {
        if (platform == 0) {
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
     * A single listener slot shared by the close button and every SDK callback; the callbacks read
     * the field when they fire, so replacing it redirects callbacks already registered in
     * bindData.
     */
    public IAdClubListener.ElementAdListenerShow mListener;

    /**
     * Can be called before or after bindData, since listeners read mListener only when a callback
     * fires.
     */
    public void registerElementAdListener(IAdClubListener.ElementAdListenerShow listener) {
        mListener = listener;
    }

    /**
     * After this, shows and clicks are still sent to EventReporter when a unit id was given; only
     * the listener calls stop.
     */
    public void unregisterElementAdListener() {
        mListener = null;
    }

    /**
     * The listener is notified before the unit id check, so an empty unitId still reaches onClick
     * but sends no event. Clicks use event 40401 with ad_type 10 and the mapped platform; for
     * example, platform 4 is sent as 15.
     */
    private void onClickRes(String unitId, int platform, String adId) {
        if (mListener != null) {
            mListener.onClick();
        }
        if (TextUtils.isEmpty(unitId)) return;
        HashMap<String, String> params = getRequestParams(unitId, platformC2B(platform), 10, adId);
        EventReporter.report(getContext(), 40401, System.currentTimeMillis(), params);
    }

    /**
     * Same order as onClickRes, but with onAdShow and event 40301. Nothing remembers an earlier
     * show, so a repeated SDK exposure callback reports again.
     */
    private void onShowRes(String unitId, int platform, String adId) {
        if (mListener != null) {
            mListener.onAdShow();
        }
        if (TextUtils.isEmpty(unitId)) return;
        HashMap<String, String> params = getRequestParams(unitId, platformC2B(platform), 10, adId);
        EventReporter.report(getContext(), 40301, System.currentTimeMillis(), params);
    }

    /**
     * String.valueOf would turn a null unitId into the text null, but both callers return earlier
     * on an empty id. adId is stored as given, and HashMap accepts null.
     */
    private HashMap<String, String> getRequestParams(String unitId, int platform, int formId, String adId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(formId));
        params.put("ad_id", adId);
        return params;
    }

    /**
     * Maps element platform codes to the codes sent in reports: 0 to 5 become 11 to 16, 6 becomes
     * 18 and 7 becomes 21, so 17, 19 and 20 are never produced. An unknown code gives -1, which
     * callers still send.
     */
    public static int platformC2B(int channelSdkId) {
        if (channelSdkId == 0) return 11;
        if (1 == channelSdkId) return 12;
        if (2 == channelSdkId) return 13;
        if (3 == channelSdkId) return 14;
        if (4 == channelSdkId) return 15;
        if (5 == channelSdkId) return 16;
        if (6 == channelSdkId) return 18;
        if (7 == channelSdkId) return 21;
        return -1;
    }
}
