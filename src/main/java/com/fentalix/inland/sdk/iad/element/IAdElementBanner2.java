/*
 * Single-slot banner on BaseMediationIAdElement. It builds an IAdClubElementBanner2 for each
 * loaded element, forwards their show, click, close and error events to the host listener, and
 * calls showViews, which displays only the first view.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementBanner2;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;

public class IAdElementBanner2 extends BaseMediationIAdElement {


    public IAdElementBanner2(Context context) {
        super(context);
    }

    public IAdElementBanner2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementBanner2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        for (IAdClubElement element : elements) {
            IAdClubElementBanner2 elementBanner = new IAdClubElementBanner2(context, element.getPlatform());
            // The container must sit in a RelativeLayout, since its layout params are cast to
            // RelativeLayout.LayoutParams.
            elementBanner.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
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
            // Every element gets a view, though showViews attaches only the first.
            views.add(elementBanner);
            elementBanner.bindData(context, slotId, element);
        }
        // Called once after the loop, when views holds one view per element.
        showViews();
    }
}
