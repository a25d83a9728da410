/*
 * Builds the full-screen image element on the mediation base class. initViews adds an
 * ElementAdLoader2 after the base setup, and getViewId names the layout iad_view_element_full.
 * createElementViews hides dislikeView, then makes one IAdClubElementFullScreenImg per element
 * with the container's layout params and the optional top color, forwards its events to listener,
 * stores and binds it, and ends with showViews. A top color only reaches the views if setTopColor
 * is called before createElementViews.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.iad.R;
import com.fentalix.inland.sdk.iad.open.ElementAdLoader2;

public class IAdElementFullScreenImg extends BaseMediationIAdElement {

    public ElementAdLoader2 imageHelper;
    /**
     * 0 means no top color was set. Because the check compares against 0, the fully transparent
     * color 0x00000000 can never be applied.
     */
    public int topColor = 0;
    public IAdElementFullScreenImg(Context context) {
        super(context);
    }

    public IAdElementFullScreenImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementFullScreenImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createElementViews(Context context) {
        // dislikeView may be null, hence the check. It is hidden before any element view is
        // created.
        if(dislikeView != null) {
            dislikeView.setVisibility(GONE);
        }
        for (IAdClubElement element : elements) {
            IAdClubElementFullScreenImg view = new IAdClubElementFullScreenImg(context, element.getPlatform());
            // One shared LayoutParams instance serves every view. The cast throws if the
            // container's params are not RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) container.getLayoutParams());
            view.setLayoutParams(layoutParams);
            // Only a nonzero topColor is passed on; otherwise the view keeps its own default.
            if(topColor != 0) {
                view.setTopColor(topColor);
            }
            // listener is looked up when each event fires, so one attached after this point still
            // receives events, and a null one causes them to be skipped.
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
            view.bindData(context, slotId, element);
        }
        // showViews, not showLoaded as in the float elements, is the final step once every view is
        // bound.
        showViews();
    }

    @Override
    public void initViews(Context context) {
        // super.initViews runs first so the base setup is complete before imageHelper is created.
        super.initViews(context);
        imageHelper = new ElementAdLoader2();
    }

    @Override
    public int getViewId() {
        // This is the layout resource this element reports to its base class. The second
        // full-screen variant returns the same layout.
        return R.layout.iad_view_element_full;
    }

    public void setTopColor(int topColor) {
        this.topColor = topColor;
    }
}
