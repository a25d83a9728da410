/*
 * Builds the second full-screen image element, which follows the same steps as the first but
 * creates IAdClubElementFullScreenImg2 views. During createElementViews, dislikeView is hidden,
 * then each element gets one view that shares the container's layout params, takes topColor when
 * it is nonzero, and forwards events to listener. The view is then stored and bound, and showViews
 * runs at the end. initViews adds an ElementAdLoader2 after base setup, and getViewId reports
 * iad_view_element_full.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg2;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.iad.R;
import com.fentalix.inland.sdk.iad.open.ElementAdLoader2;

public class IAdElementFullScreenImg2 extends BaseMediationIAdElement {

    public ElementAdLoader2 imageHelper;
    /**
     * Zero doubles as "unset", so passing 0 to setTopColor leaves views with their own color.
     */
    public int topColor = 0;
    public IAdElementFullScreenImg2(Context context) {
        super(context);
    }

    public IAdElementFullScreenImg2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementFullScreenImg2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        // The null check allows layouts without a dislike view. When one exists, it is hidden
        // before views are built.
        if(dislikeView != null) {
            dislikeView.setVisibility(GONE);
        }
        for (IAdClubElement element : elements) {
            IAdClubElementFullScreenImg2 view = new IAdClubElementFullScreenImg2(context, element.getPlatform());
            // The container's LayoutParams object itself, not a copy, is assigned to each view.
            // The cast fails unless it is a RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) container.getLayoutParams());
            view.setLayoutParams(layoutParams);
            // topColor is read here only, so setTopColor must precede createElementViews to have
            // any effect.
            if(topColor != 0) {
                view.setTopColor(topColor);
            }
            // Each event checks listener at the moment it fires, so events go nowhere while it is
            // null and reach whichever listener is set at that time.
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
            // The view is already registered and in views before bindData, so events raised during
            // binding are forwarded.
            view.bindData(context, slotId, element);
        }
        // Runs even when elements is empty and no view was added.
        showViews();
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Created after super.initViews, so the base setup is done before this helper exists.
        imageHelper = new ElementAdLoader2();
    }

    @Override
    public int getViewId() {
        return R.layout.iad_view_element_full;
    }

    public void setTopColor(int topColor) {
        // Only stores the color. Views already built by createElementViews are not updated.
        this.topColor = topColor;
    }
}
