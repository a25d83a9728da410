/*
 * Shows a rotating strip of element ads inside a layout inflated into this LinearLayout. After
 * init supplies the activity and slot, start or reLoad clears the old views and asks an
 * ElementAdLoader for elements. The load callback hands the elements to the subclass's
 * createElementViews, which builds views and calls showLoaded. One view is shown as is; with
 * several, a main-thread Handler reposts a roll runnable every rollTime, and each roll animates
 * the current child out and the next one in through the subclass's animation hooks. Calls made
 * during an animation are parked in pendingStart or pendingReload and replayed when it ends, and a
 * one-second throttle drops repeated calls.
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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.quatano.floatwindow.DisplayUtil;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.iad.R;
import com.fentalix.inland.sdk.iad.open.DislikeHelper;
import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.ElementAdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseIAdElement extends LinearLayout {
    public static final String TAG = BaseIAdElement.class.getSimpleName();

    /**
     * Roll interval floor in milliseconds; setRollTime only accepts values above it.
     */
    public final long defaultRollTime = 10000;
    /**
     * Read each time the roll runnable reposts itself, so a change takes effect from the next
     * post.
     */
    public long rollTime = defaultRollTime;
    public Activity activity;
    public String slotId;
    /**
     * Requested element size in pixels, set to 60 dp each in initViews and passed to the loader
     * with every request.
     */
    public float elementWidth = 0;
    public float elementHeight = 0;

    public FrameLayout container;
    public ImageView dislikeView;
    /**
     * Number of views being rolled; set only in showLoaded for two or more views and reset by
     * clearViews, so it stays zero for a single view.
     */
    public int viewCount = 0;
    /**
     * Index into views of the next view to fade in; fadeInCurrent advances it after each finished
     * enter animation, and the roll runnable wraps it to zero once it reaches viewCount.
     */
    public int rollIndex = 0;
    /**
     * True between the start and end of an enter or exit animation; start and reLoad defer rather
     * than clear views while it is set.
     */
    public boolean animating = false;
    /**
     * Set when start or reLoad arrives mid-animation; the end-of-animation callbacks replay the
     * call, and while the flag is set the throttle is skipped.
     */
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
    public ElementAdLoader adLoader;
    /**
     * Bound to the main looper, so the roll runnable and the view work it triggers run on the UI
     * thread.
     */
    public Handler handler;
    public Runnable rollRunnable;

    public BaseIAdElement(Context context) {
        this(context, null);
    }

    public BaseIAdElement(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIAdElement(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout from getViewId must contain layout_element, since container is used without null
     * checks later; the dislike button is optional and starts hidden.
     */
    public void initViews(Context context) {
        View view = inflate(context, getViewId(), this);
        container = view.findViewById(R.id.layout_element);
        dislikeView = view.findViewById(R.id.iad_iv_dislike);
        if (dislikeView != null) {
            dislikeView.setVisibility(GONE);
        }

        adLoader = new ElementAdLoader();
        elements = Collections.synchronizedList(new ArrayList<>());
        views = Collections.synchronizedList(new ArrayList<>());
        elementWidth = DisplayUtil.dpToPx(context, 60);
        elementHeight = DisplayUtil.dpToPx(context, 60);

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Subclasses may return another layout, which must keep the same view ids.
     */
    public int getViewId() {
        return R.layout.iad_view_element;
    }

    private void removeRollCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(getRollRunnable());
        }
    }

    /**
     * Created lazily and reused, so removeCallbacks and postDelayed see the same instance until
     * clearViews drops it.
     */
    private Runnable getRollRunnable() {
        if (rollRunnable == null) {
            rollRunnable = new Runnable() {
                @Override
                public void run() {
                    // With three views, after views 0, 1 and 2 have faded in rollIndex is 3, so
                    // the next tick resets it to 0 before rolling.
                    if (rollIndex >= viewCount) {
                        rollIndex = 0;
                    }
                    rollToNext();
                    if (handler != null) {
                        handler.postDelayed(this, rollTime);
                    }
                }
            };
        }
        return rollRunnable;
    }

    /**
     * Plays the enter animation on {@code view}; {@code animation} receives its callbacks.
     */
    @Keep
    public abstract void fateInAnim(View view, Animation.AnimationListener animation);

    /**
     * Plays the exit animation on {@code view}; {@code animation} receives its callbacks.
     */
    @Keep
    public abstract void fateOutAnim(View view, Animation.AnimationListener animation);

    /**
     * Called after a successful load with elements filled; the banner subclass builds one view per
     * element into views and then calls showLoaded.
     */
    public abstract void createElementViews(Context context);

    @Keep
    public void start() {
        // A start already deferred by an animation bypasses the one-second throttle, so the replay
        // from the animation callback is not dropped.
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
            // Passes action type 1 to the loader; reLoad passes 2, which with the pending flag is
            // the only difference between the two paths.
            loadAd(1);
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
            loadAd(2);
        }
    }

    @Keep
    public void init(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    @Keep
    public void destroy(Activity activity) {
        // Clears views and stops rolling before releasing the loader for the given activity.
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

    @Keep
    public void setRollTime(long duration) {
        // Values of 10000 ms or less are ignored: 15000 is accepted, while 8000 leaves the current
        // value.
        if (duration > 10000) {
            this.rollTime = duration;
        }
    }

    /**
     * Shows the container and animates the current view out before the next one comes in.
     */
    public void rollToNext() {
        // The container is hidden by clearViews, so it is made visible before the first roll.
        container.setVisibility(VISIBLE);
        fadeOutCurrent();
    }

    public void loadAd(int actionType) {
        loading = true;
        adLoader.requestElements(activity, slotId, actionType, elementWidth, elementHeight);
        adLoader.setListener(new IAdListener.ElementAdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                loading = false;
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onLoaded(List<IAdClubElement> adClubElements) {
                // A result arriving after the host activity is finishing or destroyed is dropped
                // without building views.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loading = false;
                if (adClubElements == null || adClubElements.isEmpty()) {
                    if (listener != null) {
                        // Integer.MAX_VALUE is the code this class uses for its own failures, here
                        // an empty result.
                        listener.onError(Integer.MAX_VALUE, "no fill");
                    }
                } else {
                    elements.addAll(adClubElements);
                    createElementViews(activity);
                    if (dislikeView != null) {
                        // Closing through the dislike button stops the roll runnable before
                        // telling the listener.
                        DislikeHelper.bindDislikeWithCallback(null, BaseIAdElement.this, dislikeView, null, () -> cancelAndClose());
                    }
                }
            }

            private void cancelAndClose() {
                BaseIAdElement.cancelRoll(BaseIAdElement.this);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    /**
     * Stops each view's animation, empties and hides the container, and resets the counters. It
     * also cancels the pending roll and discards the runnable, so the next roll builds a new one,
     * then drops views and elements.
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
        rollIndex = 0;
        viewCount = 0;
        handler.removeCallbacks(rollRunnable);
        rollRunnable = null;
        views.clear();
        elements.clear();
    }

    /**
     * With no views this reports an error and hides the container; otherwise it reports onLoaded
     * before anything is attached.
     */
    public void showLoaded() {
        if (views.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, "no ad");
            }
            container.setVisibility(GONE);
        } else {
            if (listener != null) {
                listener.onLoaded();
            }
            // A single view is added directly, with no animation and no roll runnable.
            if (views.size() == 1) {
                View view = views.get(0);
                if (view != null) {
                    container.setVisibility(VISIBLE);
                    container.addView(view);
                } else {
                    container.setVisibility(GONE);
                }
            } else {
                // The first view fades in at once and the runnable is first posted one rollTime
                // later; for three views and 10000 ms, views 0, 1, 2, 0 appear at 0 s, 10 s, 20 s
                // and 30 s.
                rollIndex = 0;
                viewCount = views.size();
                rollToNext();
                handler.postDelayed(getRollRunnable(), rollTime);
            }
        }
    }

    public void fadeInCurrent() {
        if (!views.isEmpty()) {
            // An index at or past the end shows nothing; the roll runnable resets it to zero
            // before the next roll.
            if (rollIndex >= views.size()) {
                return;
            }
            // The container holds one view at a time, so the outgoing view is removed before the
            // next is added.
            container.removeAllViews();
            View child = views.get(rollIndex);
            if (child != null) {
                container.addView(child);
                fateInAnim(child, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animating = false;
                        child.clearAnimation();
                        // A deferred start or reload takes priority over advancing. The flag is
                        // cleared only after the call, so the call still sees it and skips the
                        // throttle.
                        if (pendingStart) {
                            start();
                            pendingStart = false;
                        } else if (pendingReload) {
                            reLoad();
                            pendingReload = false;
                        } else {
                            // Advances only after the enter animation has finished, so the next
                            // roll fades in the following view.
                            rollIndex++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    private void fadeOutCurrent() {
        // On the first roll the container is empty, so the else branch goes straight to fading in.
        View child = container.getChildAt(0);
        if (child != null) {
            fateOutAnim(child, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    child.clearAnimation();
                    // As in the enter callback, a deferred call replaces the fade-in that would
                    // otherwise follow.
                    if (pendingStart) {
                        start();
                        pendingStart = false;
                    } else if (pendingReload) {
                        reLoad();
                        pendingReload = false;
                    } else {
                        fadeInCurrent();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            container.removeAllViews();
            fadeInCurrent();
        }
    }

    /**
     * Returns true when called again within one second of the last accepted call.
     */
    public boolean isRequestTooFrequent() {
        long lastTime = System.currentTimeMillis();
        // A gap of zero counts as allowed, and a throttled call leaves lastCallTime unchanged.
        // Calls at 1000, 1500 and 2100 ms give false, true, false, since the third is compared
        // with 1000.
        if (0 < (lastTime - lastCallTime) && (lastTime - lastCallTime) < 1000) {
            return true;
        }
        lastCallTime = lastTime;
        return false;
    }

    /**
     * Stops future rolls without touching views; the view currently shown stays in place.
     */
    public static void cancelRoll(BaseIAdElement view) {
        view.removeRollCallbacks();
    }

    /**
     * Errors raised by this class use code Integer.MAX_VALUE with message no fill or no ad; other
     * codes come from the loader or the ad views.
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
