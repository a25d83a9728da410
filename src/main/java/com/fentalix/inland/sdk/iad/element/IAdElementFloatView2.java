/*
 * Builds a sliding floating ad element with the same flow as the fading one, but using
 * IAdClubElementFloatView2 views. Each element gets one view that shares the container's layout
 * params, forwards its events to listener, is added to views and bound, and then showLoaded runs.
 * fateInAnim slides a view in from the right by one own width, and fateOutAnim slides it out to
 * the left by one own width, each over 500 ms.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFloatView2;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;

public class IAdElementFloatView2 extends BaseIAdElement {

    /**
     * The one- and two-argument constructors chain to the three-argument one with null attributes
     * and style 0, so every construction path ends in a single super call.
     */
    public IAdElementFloatView2(Context context) {
        this(context, null);
    }

    public IAdElementFloatView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IAdElementFloatView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        for (IAdClubElement element : elements) {
            IAdClubElementFloatView2 view = new IAdClubElementFloatView2(context, element.getPlatform());
            // Every view receives the same LayoutParams instance from container. The cast fails
            // with ClassCastException unless the container sits in a RelativeLayout-compatible
            // parent.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) container.getLayoutParams());
            view.setLayoutParams(layoutParams);
            // The null check runs at event time against the current listener field, so a listener
            // attached later still gets the show, click, close and error events.
            view.registerElementAdListener(new IAdClubListener.ElementAdListenerShow() {
                @Override
                public void onAdShow() {
                    if(listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onClick() {
                    if(listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onClose() {
                    if(listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(listener != null) {
                        listener.onError(code, msg);
                    }
                }
            });
            views.add(view);
            // Binding comes after the listener is registered and the view is recorded, so
            // callbacks raised during bindData reach listener.
            view.bindData(context, slotId, element);
        }
        // Reached even when elements is empty, in which case views has gained nothing.
        showLoaded();
    }

    @Override
    public void fateInAnim(View view, Animation.AnimationListener listener) {
        // X runs from 1f to 0f of the view's own width while Y stays at 0. For example, a 300 px
        // wide view starts drawn 300 px to the right of its place and ends exactly in place. Only
        // the drawing moves, so touches hit the real position throughout the slide.
        Animation alphaAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,1f, Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void fateOutAnim(View view, Animation.AnimationListener listener) {
        // X runs from 0f to -1f, so a 300 px wide view ends drawn 300 px left of its place. With
        // no fillAfter it is drawn back in place when the animation ends, so hiding or removing it
        // has to happen through listener.
        Animation alphaAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,-1f,
                Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF,0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
    }
}
