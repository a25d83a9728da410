/*
 * Rolling banner on BaseIAdElement. For each loaded element it creates an IAdClubElementBanner,
 * forwards its show, click, close and error events to the host listener, and hands the views to
 * showLoaded. Views enter by sliding up from one height below and leave by sliding up out of
 * place, each over 500 ms.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementBanner;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;

public class IAdElementBanner extends BaseIAdElement {

    /**
     * Resource id passed to each banner through setTextColor; a change reaches only banners
     * created on the next load.
     */
    public int textColor = android.R.color.white;
    public IAdElementBanner(Context context) {
        super(context);
    }

    public IAdElementBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        for (IAdClubElement element : elements) {
            IAdClubElementBanner elementBanner = new IAdClubElementBanner(context, element.getPlatform());
            // The container's layout params are cast to RelativeLayout.LayoutParams, so the
            // container must sit in a RelativeLayout or this throws ClassCastException.
            elementBanner.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            elementBanner.setTextColor(textColor);
            elementBanner.registerElementAdListener(new IAdClubListener.ElementAdListenerShow() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onClick() {
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onClose() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }
            });
            // Added before bindData, so views keeps the same order as elements.
            views.add(elementBanner);
            elementBanner.bindData(context, slotId, element);
        }
        // Runs once every element has a view, starting display or rolling.
        showLoaded();
    }

    @Override
    public void fateInAnim(View view, Animation.AnimationListener animation) {
        // Y moves from one view height below its place to its place, a slide up into view.
        Animation fadeInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(animation);
        view.startAnimation(fadeInAnimation);
    }

    @Override
    public void fateOutAnim(View view, Animation.AnimationListener animation) {
        // Y moves from its place to one view height above, sliding out upward.
        Animation fadeOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setAnimationListener(animation);
        view.startAnimation(fadeOutAnimation);
    }

    @Keep
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
