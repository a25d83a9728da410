/*
 * Loads element ads through an ElementAdLoader2 and shows only the first built view, with no
 * rolling between views. After init supplies the activity and slot, start or reLoad clears the old
 * views and calls loadAd. The load callback fills elements and calls the subclass's
 * createElementViews, which builds views and calls showViews. start and reLoad do nothing while
 * loading, set a pending flag while animating is true, and are dropped by a one-second throttle
 * when repeated.
 */
package com.fentalix.inland.sdk.iad.element;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.quatano.floatwindow.DisplayUtil;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg;
import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg2;
import com.fentalix.inland.sdk.iad.R;
import com.fentalix.inland.sdk.iad.open.DislikeHelper;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.ElementAdLoader2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseMediationIAdElement extends LinearLayout {
    public static final String TAG = BaseMediationIAdElement.class.getSimpleName();
    public Activity activity;
    public String slotId;

    public float elementWidth = 0;
    public float elementHeight = 0;
    public FrameLayout container;
    public ImageView dislikeView;
    public int rollIndex = 0;
    public int rollCount = 0;
    public boolean animating = false;
    public boolean pendingStart = false;
    public boolean pendingReload = false;
    /**
     * True from loadAd until the loader reports an error or a result for a live activity; start
     * and reLoad do nothing while it is set.
     */
    public boolean loading = false;
    public long lastCallTime;

    public List<IAdClubElement> elements;
    public List<ViewGroup> views;
    public ADListener listener;
    public ElementAdLoader2 adLoader;
    public Handler handler;
    public Runnable rollRunnable;

    public BaseMediationIAdElement(Context context) {
        this(context, null);
    }

    public BaseMediationIAdElement(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMediationIAdElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout from getViewId must contain layout_element, as the container is used without null
     * checks; the dislike button is optional and hidden at first.
     */
    public void initViews(Context context) {
        View view = inflate(context, getViewId(), this);
        container = view.findViewById(R.id.layout_element);
        dislikeView = view.findViewById(R.id.iad_iv_dislike);
        if (dislikeView != null) {
            dislikeView.setVisibility(GONE);
        }

        adLoader = new ElementAdLoader2();
        elements = Collections.synchronizedList(new ArrayList<>());
        views = Collections.synchronizedList(new ArrayList<>());
        elementWidth = DisplayUtil.dpToPx(context, 60);
        elementHeight = DisplayUtil.dpToPx(context, 60);

        handler = new Handler(Looper.getMainLooper());
    }

    public int getViewId() {
        return R.layout.iad_view_element;
    }

    /**
     * Builds the ad views for the loaded elements.
     */
    public abstract void createElementViews(Context context);

    @Keep
    public void start() {
        // A start already deferred by setting pendingStart skips the one-second throttle.
        if (isRequestTooFrequent() && !pendingStart) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(slotId)) {
            Log.e(TAG, "please init first");
        } else if (loading) {// already loading, ignore
        } else if (animating) {// run again once the animation ends
            pendingStart = true;
        } else {
            clearViews();
            // Unlike the rolling variant, start and reLoad take the same load path with no action
            // type.
            loadAd();
        }
    }

    @Keep
    public void reLoad() {
        if (isRequestTooFrequent() && !pendingReload) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(slotId)) {
            Log.e(TAG, "please init first");
        } else if (loading) {// already loading, ignore
        } else if (animating) {// run again once the animation ends
            pendingReload = true;
        } else {
            clearViews();
            loadAd();
        }
    }

    @Keep
    public void init(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    @Keep
    public void destroy(Activity activity) {
        // Clears views before releasing the loader for the given activity.
        clearViews();
        if (adLoader != null) {
            adLoader.release(activity);
        }
    }

    @Keep
    public boolean isLoading() {
        return loading;
    }

    @Keep
    public void setListener(ADListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
        adLoader.loadElementAd(activity, slotId, elementWidth, elementHeight);
        adLoader.setElementAdLoadListener(new IAdListener.ElementAdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                loading = false;
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onLoaded(List<IAdClubElement> adClubElements) {
                // Results that arrive after the activity is finishing or destroyed are dropped.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                loading = false;

                if (adClubElements == null || adClubElements.isEmpty()) {
                    if (listener != null) {
                        // Integer.MAX_VALUE marks failures detected here: an empty result, or no
                        // usable first view.
                        listener.onError(Integer.MAX_VALUE, "no fill");
                    }
                } else {
                    elements.addAll(adClubElements);
                    createElementViews(activity);
                    if (dislikeView != null) {
                        // The dislike close only notifies the listener, since nothing rolls here.
                        DislikeHelper.bindDislikeWithCallback(null, BaseMediationIAdElement.this, dislikeView, null, () -> cancelAndClose());
                    }
                }
            }

            private void cancelAndClose() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    /**
     * Stops animations, empties and hides the container, resets the counters and any posted
     * runnable, then drops views and elements.
     */
    private void clearViews() {
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View temporaryDetach = views.get(i);
            if (temporaryDetach != null) {
                temporaryDetach.clearAnimation();
            }
        }
        container.removeAllViews();
        container.setVisibility(GONE);
        rollCount = 0;
        rollIndex = 0;
        handler.removeCallbacks(rollRunnable);
        rollRunnable = null;
        views.clear();
        elements.clear();
    }

    /**
     * Reports onLoaded once any view exists, then reports an error if the first view is null, so a
     * listener can receive both.
     */
    public void showViews() {
        if (views.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "no ad");
            }
            container.setVisibility(GONE);
        } else {
            if (listener != null) {
                listener.onLoaded();
            }
            // Only the first view is shown; later views stay built but unattached.
            View view = views.get(0);
            if (view == null) {
                if (listener != null) {
                    listener.onError(Integer.MAX_VALUE, "no ad");
                }
                return;
            }
            // A view can have only one parent, so it is detached from any previous one; adding it
            // here while still attached would throw.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.removeAllViews();
            container.setVisibility(VISIBLE);
            container.addView(view);

            // Full-screen image element views start their own animation once attached, using this
            // view's context.
            if (view instanceof IAdClubElementFullScreenImg)
                ((IAdClubElementFullScreenImg) view).startAnim(getContext());

            else if (view instanceof IAdClubElementFullScreenImg2)
                ((IAdClubElementFullScreenImg2) view).startAnim(getContext());
        }
    }

    /**
     * Returns true when called again within one second of the last accepted call.
     */
    public boolean isRequestTooFrequent() {
        long lastTime = System.currentTimeMillis();
        // Calls at 1000, 1500 and 2100 ms return false, true, false: the throttled call leaves
        // lastCallTime at 1000, and a zero gap is not throttled.
        if (0 < (lastTime - lastCallTime) && (lastTime - lastCallTime) < 1000) {
            return true;
        }
        lastCallTime = lastTime;
        return false;
    }
    /**
     * Codes of Integer.MAX_VALUE come from this class; others pass through from the loader or the
     * ad views.
     */
    @Keep
    public interface ADListener {

        @Keep
        void onLoaded();

        @Keep
        void onError(int code, String message);

        @Keep
        void onAdShow();

        @Keep
        void onClick();

        void onClose();
    }

}
