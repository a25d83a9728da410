/*
 * Renders one native feed ad inside a LinearLayout and connects it to whichever ad SDK supplied
 * it. The constructor inflates a layout chosen by the subclass and caches its child views.
 * bindData then fills the text, the icon and up to three images from the content object, and picks
 * a branch by platform number. Each branch registers click and exposure handling with its SDK and
 * routes those events through onShowRes and onClickRes. Those two notify the optional mListener
 * and send an event report whose parameters come from getRequestParams, with the platform remapped
 * by platformC2B; unBindData clears what bindData filled so the view can be reused.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsgreat.base.core.AdvanceNative;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.quatano.floatwindow.EventReporter;
import com.quatano.floatwindow.ImageLoader;
import com.kwad.sdk.api.KsNativeAd;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.fentalix.inland.sdk.adclub.R;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.win.opensdk.PBError;
import com.win.opensdk.PBMediaView;
import com.win.opensdk.PBNative;
import com.win.opensdk.PBNativeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Feed view
 */
public abstract class BaseIAdClubFeed extends LinearLayout {

    /**
     * Inflating with attachToRoot set returns the root, so this is the feed view itself; platforms
     * 2, 3 and 6 put their click listeners on it.
     */
    public View itemView;
    // container
    public LinearLayout layoutFeedAdItem;
    // icon
    public ImageView feedIvIcon;
    // ad label
    public TextView feedTvAdIcon;
    // main image
    public ImageView feedIvImg;
    // group image
    public ImageView feedIvImg2;
    /**
     * Third of the group images; together with the two above it shows at most three entries of the
     * image list, and any entry past the third is ignored.
     */
    public ImageView feedIvImg3;
    // desc
    public TextView feedTvDesc;
    // Button
    public Button feedBtnCreative;
    // title
    public TextView feedTvTitle;
    // video,  not require
    public FrameLayout feedLayoutVideo;

    // complaint
    public ImageView ivClubDislike;

    /**
     * Optional caller callback that stays null until registerFeedAdListener is called; every use
     * checks for null, so event reports still go out without it.
     */
    public IAdClubListener.FeedAdListenerShow mListener;

    /**
     * The type is passed on as the style number, which initLayoutId and initView receive under the
     * name layoutId.
     */
    public BaseIAdClubFeed(Context context,int type) {
        this(context, null, type);
    }

    /**
     * initView runs inside this constructor, so the subclass's initLayoutId is called before the
     * subclass's own field initializers have run; it must derive the layout from its argument
     * alone.
     */
    public BaseIAdClubFeed(Context context, AttributeSet attrs,int type) {
        super(context,attrs,0);
        initView(context,type);
    }

    /**
     * layout resource for the given style
     *
     * @param layoutId
     * @return
     */
    public abstract int initLayoutId(int layoutId);

    /**
     * init views for the given style
     *
     * @param context
     * @param layoutId
     */
    public void initView(Context context, int layoutId) {

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout its children and returns this view, so
        // itemView and this are the same object.
        itemView = layoutInflater.inflate(initLayoutId(layoutId), this, true);

        // Each lookup returns null when the chosen layout lacks that id. Image, video and dislike
        // views are null-checked later, but feedTvTitle, feedTvDesc, feedIvIcon, feedBtnCreative
        // and feedTvAdIcon are dereferenced in bindData without a check, so they must exist for a
        // bind past the mode check.
        layoutFeedAdItem = (LinearLayout)itemView.findViewById(R.id.layout_feed_ad_item);
        feedIvIcon = (ImageView)itemView.findViewById(R.id.feed_iv_icon);
        feedTvAdIcon = (TextView)itemView.findViewById(R.id.feed_tv_ad_icon);
        feedIvImg = (ImageView)itemView.findViewById(R.id.feed_iv_img);
        feedIvImg2 = (ImageView)itemView.findViewById(R.id.feed_iv_img2);
        feedIvImg3 = (ImageView)itemView.findViewById(R.id.feed_iv_img3);
        feedTvDesc = (TextView)itemView.findViewById(R.id.feed_tv_desc);
        feedBtnCreative = (Button)itemView.findViewById(R.id.feed_btn_creative);
        feedTvTitle = (TextView)itemView.findViewById(R.id.feed_tv_title);

        feedLayoutVideo = (FrameLayout)itemView.findViewById((R.id.feed_layout_video));

        ivClubDislike = (ImageView)itemView.findViewById(R.id.iad_club_iv_dislike);

        // Only style 1 moves the dislike icon; post defers the change to a later pass on the UI
        // thread, after construction has finished.
        if (1 == layoutId) {
            if (ivClubDislike != null) {
                ivClubDislike.post(() -> adjustDislikeMargin(context));
            }
        }
    }

    /**
     * moves the dislike button away from the right edge
     */
    private void adjustDislikeMargin(Context context) {
        ViewGroup.LayoutParams params = ivClubDislike.getLayoutParams();
        // The cast is valid only when the parent is a LinearLayout, whose params carry margins.
        // setLayoutParams is called again so the changed margin triggers a relayout.
        if (params instanceof LinearLayout.LayoutParams) {
            // 设置 margin
            ((LinearLayout.LayoutParams) params).rightMargin = dip2px(context, 48);
            ivClubDislike.setLayoutParams(params);
        }
    }

    /**
     * converts dp to px
     */
    public int dip2px(Context context, float dipValue) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds to nearest: 48
        // dp at density 2.75 gives 132.5, returned as 132, and at density 1.5 gives 72.5, returned
        // as 72.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Null when the inflated layout has no dislike icon.
     */
    @Nullable
    public ImageView getIvClubDislike() {
        return ivClubDislike;
    }

    /**
     * bind data
     *
     * @param context
     * @param unitId
     * @param iAdClubFeed
     */
    public void bindData(Context context, String unitId, IAdClubFeed iAdClubFeed) {

        // A null ad leaves the view as it was; getContent is used without a check, so a non-null
        // ad must carry content.
        if (iAdClubFeed == null) {
            return;
        }

        //Platform：0=tt，1=qq，2=baidu，3=fox，4=ks，5=jy，6=adsgreat，7=tt mediation
        final int platform = iAdClubFeed.getPlatform();
        final String adId = iAdClubFeed.getAdId();
        // mode picks the shape: 0 stops after a placeholder title, 4 adds video handling in
        // platforms 0, 1, 4, 5 and 7, and 3 makes platform 7 bind the first image as a group
        // image.
        int mode = iAdClubFeed.getMode();
        IAdClubFeedContent feedContent = iAdClubFeed.getContent();

        String icon = feedContent.getIcon();
        String creativeBtnText = feedContent.getBtnText();
        List<String> imgList = feedContent.getImgList();
        String desc = feedContent.getDescription();
        String source = feedContent.getSource();

        // shape
        if (0 == mode) {
            // Mode 0 returns before any SDK registration, so no show or click events are ever
            // reported for it.
            feedTvTitle.setText("UNKNOWN");
            return;
        }
        // An empty or null icon URL hides the icon with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(icon)) {
            feedIvIcon.setVisibility(VISIBLE);
            ImageLoader.with(context).load(icon).into(feedIvIcon);
        } else {
            feedIvIcon.setVisibility(GONE);
        }

        // group images
        if (imgList == null || imgList.isEmpty()) {
            if (feedIvImg != null) {
                feedIvImg.setVisibility(GONE);
            }
            if (feedIvImg2 != null) {
                feedIvImg2.setVisibility(GONE);
            }
            if (feedIvImg3 != null) {
                feedIvImg3.setVisibility(GONE);
            }
        } else {
            // With one image, the first slot shows it and the other two become INVISIBLE, keeping
            // their space so the row layout holds. With none, all three become GONE. Two images
            // fill two slots, and three or more fill all three with the rest dropped.
            if (imgList.size() < 2) {
                if (feedIvImg != null) {
                    feedIvImg.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(0)).into(feedIvImg);
                }
                if (feedIvImg2 != null) {
                    feedIvImg2.setVisibility(INVISIBLE);
                }
                if (feedIvImg3 != null) {
                    feedIvImg3.setVisibility(INVISIBLE);
                }
            } else if (imgList.size() < 3) {
                if (feedIvImg != null) {
                    feedIvImg.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(0)).into(feedIvImg);
                }
                if (feedIvImg2 != null) {
                    feedIvImg2.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(1)).into(feedIvImg2);
                }
                if (feedIvImg3 != null) {
                    feedIvImg3.setVisibility(INVISIBLE);
                }
            } else {
                if (feedIvImg != null) {
                    feedIvImg.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(0)).into(feedIvImg);
                }
                if (feedIvImg2 != null) {
                    feedIvImg2.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(1)).into(feedIvImg2);
                }
                if (feedIvImg3 != null) {
                    feedIvImg3.setVisibility(VISIBLE);
                    ImageLoader.with(context).load(imgList.get(2)).into(feedIvImg3);
                }
            }
        }

        // desc info
        if (!TextUtils.isEmpty(desc)) {
            // The description also supplies the title, cut to its first ten characters: "Download
            // now free" (17 characters) becomes "Download n", while a text of exactly ten
            // characters is kept whole.
            feedTvDesc.setText(desc);
            String dealDesc = desc;
            if (dealDesc.length()>= 10){
                dealDesc = dealDesc.substring(0, 10);
            }

            feedTvTitle.setText(dealDesc);
        } else {
            // Empty or null text clears both views so that text from an earlier bind does not
            // remain on a reused view.
            feedTvDesc.setText("");
            feedTvTitle.setText("");
        }

        // set creative button info
        if (!TextUtils.isEmpty(creativeBtnText)) {
            // Without button text the button is GONE, but platforms 0 and 7 still register it as a
            // creative view.
            feedBtnCreative.setVisibility(VISIBLE);
            feedBtnCreative.setText(creativeBtnText);
        } else {
            feedBtnCreative.setVisibility(GONE);
        }

        // register click info
        ArrayList<View> clickViews = new ArrayList<>();

        // Views that trigger ad clicks for platforms 0, 1, 4 and 7; missing views are skipped,
        // while the title is added unconditionally because its presence is already assumed above.
        if (feedTvDesc != null) {
            clickViews.add(feedTvDesc);
        }
        if (feedLayoutVideo != null) {
            clickViews.add(feedLayoutVideo);
        }
        if (feedIvImg != null) {
            clickViews.add(feedIvImg);
        }
        if (feedIvImg2 != null) {
            clickViews.add(feedIvImg2);
        }
        if (feedIvImg3 != null) {
            clickViews.add(feedIvImg3);
        }

        clickViews.add(feedTvTitle);
        // model object
        if (0 == platform) {
            // register object
            TTFeedAd ttFeedAd = (TTFeedAd)feedContent.getObject();

            // Platform 0 passes the button in a separate creative list, so the SDK reports taps on
            // it through onAdCreativeClick and taps on the click views through onAdClicked.
            ArrayList<View> creativeViews = new ArrayList<>();

            if (feedBtnCreative != null) {
                creativeViews.add(feedBtnCreative);
            }

            // layoutFeedAdItem is the container the SDK watches; exposure for this platform comes
            // back through onAdShow rather than at bind time.
            ttFeedAd.registerViewForInteraction(layoutFeedAdItem, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    onClickRes(unitId, platform, adId);
                }

                // Clicks on click views and on creative views are both reported.
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    onShowRes(unitId, platform, adId);
                }
            });

            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // first set to its intrinsic size; every platform branch repeats this for its own
            // logo.
            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_tt_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

            // video
            if (4 == mode) {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the SDK's video view is first removed from any previous parent.
                // removeAllViews on that parent also drops the parent's other children.
                View contentView = feedContent.getVideoView();
                if (contentView != null) {
                    ViewGroup parent = (ViewGroup) contentView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    if (feedLayoutVideo != null) {
                        feedLayoutVideo.removeAllViews();
                        feedLayoutVideo.addView(contentView);
                        feedLayoutVideo.setVisibility(VISIBLE);
                    }
                } else {
                    // feedLayoutVideo is used unchecked on this path, so a layout bound in video
                    // mode must contain it.
                    feedLayoutVideo.setVisibility(GONE);
                }
            }
        } else if (1 == platform) {
            //1=qq
            NativeAdContainer nativeAdContainer = (NativeAdContainer)itemView.findViewById(R.id.feed_layout_qq_ad_container);
            // The content object's type must match the platform number; a mismatch throws
            // ClassCastException at this cast, as in every branch.
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData)feedContent.getObject();

            // register click area
            nativeUnifiedADData.bindAdToView(getContext(), nativeAdContainer, null, clickViews);
            // register ad operation listener
            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    // Exposure for this platform is reported only when the SDK calls onADExposed.
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onADError(AdError error) {
                    // SDK errors go only to the caller's listener; no event report is sent for
                    // them.
                    if (mListener != null) {
                        mListener.onError(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADClicked() {
                    onClickRes(unitId, platform, adId);
                }
            });

            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_qq_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

            // video
            if (4 == mode) {
                // The catch of Throwable means a missing or wrongly typed media view, or a failure
                // inside the SDK, is printed while the rest of the bind stays in place; the
                // options mute autoplay and turn off the detail page.
                try {
                    nativeUnifiedADData.bindMediaView((MediaView)findViewById(R.id.feed_media_view), new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).setEnableDetailPage(false).build(), new NativeADMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {
                        }

                        @Override
                        public void onVideoReady() {
                        }

                        @Override
                        public void onVideoLoaded(int i) {
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                        }

                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoResume() {
                        }

                        @Override
                        public void onVideoCompleted() {
                        }

                        @Override
                        public void onVideoStop() {
                        }

                        @Override
                        public void onVideoClicked() {
                        }

                    });
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else if (2 == platform) {
            //2=baidu
            NativeResponse nativeResponse = (NativeResponse)feedContent.getObject();
            // This platform registers the whole item view rather than the clickViews list.
            nativeResponse.registerViewForInteraction(itemView, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADExposed() {
                    onShowRes(unitId, platform, adId);
                }

                @Override
                public void onADStatusChanged() {
                }
            });
            // This path hands the click to the SDK; onAdClick reports it through onClickRes.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeResponse.handleClick(itemView);
                }
            });
            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_baidu_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

        } else if (6 == platform) {
            //6=adsgreat
            onShowRes(unitId, platform, adId);
            // The show report just above runs on every bindData call, not from an SDK callback,
            // and before the click area is registered.
            AdvanceNative advanceNative = (AdvanceNative)feedContent.getObject();
            // The click area is registered at bind time, so the SDK handles the first tap too.
            advanceNative.registeADClickArea(layoutFeedAdItem);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onClickRes runs again on every tap.
                    onClickRes(unitId, platform, adId);
                }
            });

            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_adsgreat_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

        } else if (3 == platform) {
            //3=fox
            FoxCustomerTm foxCustomerTm = (FoxCustomerTm)feedContent.getObject();
            // No exposure callback is used here: adExposed is sent to the SDK and onShowRes runs
            // at once on each bind.
            foxCustomerTm.adExposed();
            onShowRes(unitId, platform, adId);
            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_fox_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reports the click first, then tells the SDK, then opens its page with
                    // the content's source string.
                    onClickRes(unitId, platform, adId);
                    foxCustomerTm.adClicked();
                    foxCustomerTm.openFoxActivity(source);
                }
            });

        } else if (4 == platform) {
            //4=ks
            KsNativeAd ad = (KsNativeAd)feedContent.getObject();

            // Same container and click list as platform 0, but with no separate creative views, so
            // the button is a click target only if it appears in clickViews.
            ad.registerViewForInteraction(layoutFeedAdItem, clickViews, new KsNativeAd.AdInteractionListener() {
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

            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_ks_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

            // video
            if (4 == mode) {
                // The video view is detached from its previous parent and re-added here in the
                // same way as for platform 0.
                View contentView = feedContent.getVideoView();
                if (contentView != null) {
                    ViewGroup parent = (ViewGroup) contentView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    if (feedLayoutVideo != null) {
                        feedLayoutVideo.removeAllViews();
                        feedLayoutVideo.addView(contentView);
                        feedLayoutVideo.setVisibility(VISIBLE);
                    }
                } else {
                    feedLayoutVideo.setVisibility(GONE);
                }
            }

        } else if (5 == platform) {
            //5 = jy
            PBNative pbNative = (PBNative)feedContent.getObject();
            // Clicks and displays reach the reports only through this listener; onLoaded and
            // onFail do nothing here.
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

            // video
            if (4 == mode) {
                // Only in video mode is the layout registered with the SDK, together with the
                // media view from the content; the cast requires that view to be a PBMediaView,
                // and the registration happens before its null check.
                PBMediaView contentView =(PBMediaView) feedContent.getVideoView();
                pbNative.registerViewForInteraction(layoutFeedAdItem, contentView);

                if (contentView != null) {
                    ViewGroup parent = (ViewGroup) contentView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    if (feedLayoutVideo != null) {
                        feedLayoutVideo.removeAllViews();
                        feedLayoutVideo.addView(contentView);
                        feedLayoutVideo.setVisibility(VISIBLE);
                    }
                } else {
                    feedLayoutVideo.setVisibility(GONE);
                }
            }

            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_jy_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);
        } else if (7 == platform) {
            //7 = tt mediation
            TTNativeAdView ttNativeAdView = (TTNativeAdView)itemView.findViewById(R.id.feed_layout_mtt_ad_container);
            com.bytedance.msdk.api.nativeAd.TTNativeAd mediationNativeAd = (com.bytedance.msdk.api.nativeAd.TTNativeAd)feedContent.getObject();

            ArrayList<View> creativeViews = new ArrayList<>();

            // bind layout ids to the ad fields
            TTViewBinder.Builder builder = new TTViewBinder.Builder(initLayoutId(7));
            if (feedTvTitle != null) {
                builder.titleId(R.id.feed_tv_title);
            }
            if (feedIvIcon != null) {
                builder.iconImageId(R.id.feed_iv_icon);
            }
            if (feedIvImg != null) {
                // In mode 3 the first image is bound as a group image, in every other mode as the
                // main image.
                if (3 == mode) {
                    builder.groupImage1Id(R.id.feed_iv_img);
                } else {
                    builder.mainImageId(R.id.feed_iv_img);
                }
            }
            if (feedIvImg2 != null) {
                builder.groupImage2Id(R.id.feed_iv_img2);
            }
            if (feedIvImg3 != null) {
                builder.groupImage3Id(R.id.feed_iv_img3);
            }
            if (feedTvDesc != null) {
                builder.decriptionTextId(R.id.feed_tv_desc);
            }
            if (feedBtnCreative != null) {
                builder.callToActionId(R.id.feed_btn_creative);
                creativeViews.add(feedBtnCreative);
            }

            Drawable drawable = getResources().getDrawable(R.drawable.iadclub_tt_logo);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            feedTvAdIcon.setCompoundDrawables(drawable, null, null, null);

            // Click and show reports for this platform come only through this listener.
            mediationNativeAd.setTTNativeAdListener(new TTNativeAdListener() {
                @Override
                public void onAdClick() {
                    onClickRes(unitId, platform, adId);
                }

                @Override
                public void onAdShow() {
                    onShowRes(unitId, platform, adId);
                }
            });

            // video
            if (4 == mode) {
                // The video listener does nothing; the try guards the media view lookup and cast,
                // and if either throws, the media view is left out of both lists and the binder
                // while registration still happens.
                try {
                    mediationNativeAd.setTTVideoListener(new TTVideoListener() {
                        @Override
                        public void onVideoCompleted() {
                        }

                        @Override
                        public void onVideoError(com.bytedance.msdk.api.AdError adError) {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoResume() {
                        }

                        @Override
                        public void onVideoStart() {
                        }
                    });
                    // The media view joins both the click and the creative lists only in video
                    // mode.
                    TTMediaView mediaView = (TTMediaView)findViewById(R.id.feed_media_view);
                    clickViews.add(mediaView);
                    creativeViews.add(mediaView);
                    builder.mediaViewIdId(R.id.feed_media_view);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // Registration comes last so the SDK receives the completed click lists and binder.
            mediationNativeAd.registerView(ttNativeAdView, clickViews, creativeViews, builder.build());
        }
    }

    /**
     * clear bound data
     */
    public void unBindData() {
        // setImageResource(0) clears each image. Visibility and the ad-label drawable are left as
        // bindData set them, and bindData sets them again on the next bind.
        if (feedIvIcon != null) {
            feedIvIcon.setImageResource(0);
        }
        if (feedIvImg != null) {
            feedIvImg.setImageResource(0);
        }
        if (feedIvImg2 != null) {
            feedIvImg2.setImageResource(0);
        }
        if (feedIvImg3 != null) {
            feedIvImg3.setImageResource(0);
        }
        if (feedTvDesc != null) {
            feedTvDesc.setText("");
        }
        if (feedBtnCreative != null) {
            feedBtnCreative.setText("");
        }
        if (feedTvDesc != null) {
            feedTvDesc.setText("");
        }
        if (feedLayoutVideo != null) {
            // Removing the video views frees the SDK's video view so it can be attached to another
            // container.
            feedLayoutVideo.removeAllViews();
        }

        feedTvTitle.setText("");
    }

    /**
     * register ad listener
     *
     * @param listener
     */
    public void registerFeedAdListener(IAdClubListener.FeedAdListenerShow listener) {
        // Only one listener is kept, and a new call replaces the old one.
        mListener = listener;
    }

    /**
     * unregister ad listener
     */
    public void unregisterFeedAdListener() {
        // Event reports are still sent after this; only the callback is dropped.
        mListener = null;
    }

    /**
     * Notifies the listener first, even when unitId is empty. The report with event code 40301 is
     * sent only for a non-empty unit id, with the platform remapped and ad_type fixed at 6.
     */
    private void onShowRes(final String unitId, final int platform, final String adId) {
        if (mListener != null) {
            mListener.onAdShow();
        }

        if (TextUtils.isEmpty(unitId)) {
            return;
        }

        EventReporter.report(getContext(),
                40301,
                System.currentTimeMillis(),
                getRequestParams(unitId, platformC2B(platform), 6, adId));
    }

    /**
     * Works like onShowRes but calls onClick and uses event code 40401; each call sends its own
     * report, so each tap yields a separate report.
     */
    private void onClickRes(final String unitId, final int platform, final String adId) {
        if (mListener != null) {
            mListener.onClick();
        }

        if (TextUtils.isEmpty(unitId)) {
            return;
        }

        EventReporter.report(getContext(),
                40401,
                System.currentTimeMillis(),
                getRequestParams(unitId, platformC2B(platform), 6, adId));
    }

    // maps the client platform tag to the tag used in reports
    public static int platformC2B(int p) {
        // Maps 0 to 5 onto 11 to 16 in order, 6 to 18 and 7 to 21, so platform 6 is reported as
        // 18; any other value, such as 8 or -1, returns -1.
        if (p == 0) {
            return 11;
        } else if (1 == p) {
            return 12;
        } else if (2 == p) {
            return 13;
        } else if (3 == p) {
            return 14;
        } else if (4 == p) {
            return 15;
        } else if (5 == p) {
            return 16;
        } else if (6 == p) {
            return 18;
        } else if (7 == p) {
            return 21;
        }

        return -1;
    }

    private HashMap<String, String> getRequestParams(final String unitId, final int platform,
            final int adType, final String adId) {
        // unit_id is never empty here because both callers return early on an empty one; adId is
        // stored as given and may be null, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("unit_id", String.valueOf(unitId));
        map.put("platform", String.valueOf(platform));
        map.put("ad_type", String.valueOf(adType));
        map.put("ad_id", adId);

        return map;
    }

}
