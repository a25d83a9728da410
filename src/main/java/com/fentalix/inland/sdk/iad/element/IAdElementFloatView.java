/*
 * Builds a floating ad element: for each IAdClubElement held by the base class it creates one
 * IAdClubElementFloatView, gives it the container's layout params, forwards its show, click, close
 * and error events to listener, records it in views, binds its data, and then calls showLoaded.
 * fateInAnim and fateOutAnim supply 500 ms fades and report progress through the caller's
 * animation listener.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFloatView;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;

public class IAdElementFloatView extends BaseIAdElement {

    public IAdElementFloatView(Context context) {
        super(context);
    }

    public IAdElementFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        // Each element yields exactly one view. An empty elements list adds no views but still
        // reaches showLoaded.
        for (IAdClubElement element : elements) {
            IAdClubElementFloatView view = new IAdClubElementFloatView(context, element.getPlatform());
            // The same LayoutParams object from container is handed to every view, so a change to
            // it affects all of them. The cast throws ClassCastException if the container's params
            // are not RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) container.getLayoutParams());
            view.setLayoutParams(layoutParams);
            // listener is read when each event fires, not when this callback is registered. A
            // listener set after creation therefore still receives events, and while it is null
            // the events are dropped.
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
            // The view is stored and wired before bindData runs, so any event that binding raises
            // on it is already forwarded.
            views.add(view);
            view.bindData(context, slotId, element);
        }
        showLoaded();
    }

    @Override
    public void fateInAnim(View view, Animation.AnimationListener listener) {
        // AlphaAnimation changes only how the view is drawn, not its alpha property. Because
        // fillAfter is not set, the view draws at its own alpha again once the animation ends.
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void fateOutAnim(View view, Animation.AnimationListener listener) {
        // Fades from opaque to transparent over 500 ms. The view draws normally again when the
        // animation ends, so anything that should keep it hidden has to run from listener.
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(listener);
        view.startAnimation(alphaAnimation);
    }
}
