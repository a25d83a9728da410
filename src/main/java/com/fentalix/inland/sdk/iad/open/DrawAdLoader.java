/*
 * Loads draw ads for one ad position by requesting every source of the first ad group at once and
 * delivering the first ready one in config order. Each source's callbacks store a DrawAdViews in
 * results under its slot number and call handleCallback, which waits for slot 0, or fills gaps
 * once the group's timeout has passed, before dispatchResult walks the slots in order. An error
 * that ends a group makes the wrapper from createListener drop that group and request the next.
 * The loaded and timedOut flags make late callbacks destroy or ignore their ads, and reset clears
 * everything for reuse.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.quatano.floatwindow.Logger;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class DrawAdLoader extends AdController {
    /**
     * The draw ad handed to the caller; reset destroys it through destroyAd and clears it.
     */
    public IAdClubParams.Draw currentDraw;
    public long requestStartTime = 0;
    /**
     * Five seconds until loadAds replaces it with the current group's timeout.
     */
    public long timeoutMillis = 5 * 1000;
    /**
     * Set once dispatchResult delivers an ad; while set, later fills are destroyed and later
     * errors ignored, until reset clears it.
     */
    public boolean loaded = false;
    /**
     * Outcomes of the current group keyed by each source's position in the group's ad list, so key
     * order is config order whichever source answers first.
     */
    public SparseArray<DrawAdViews> results = new SparseArray<>();

    /**
     * Reads the listener field on every call and returns it only when it is a DrawAdListener, so
     * each wrapper callback reaches whatever listener is set at that moment.
     */
    private IAdListener.DrawAdListener findDrawListener(){
        if(listener != null && listener instanceof IAdListener.DrawAdListener){
            return (IAdListener.DrawAdListener) listener;
        }
        return null;
    }

    /**
     * Wraps the caller's listener for one request: show and click pass straight through, while an
     * error either moves on to the next ad group or, on the last group, ends loading and is
     * forwarded.
     */
    private IAdListener.DrawAdListener createListener(Activity activity, BaseAdParams params){
        return new IAdListener.DrawAdListener() {
            @Override
            public void onAdShow(View adView) {
                if (findDrawListener() != null) {
                    findDrawListener().onAdShow(adView);
                }
            }

            @Override
            public void onClick(View adView) {
                if (findDrawListener() != null) {
                    findDrawListener().onClick(adView);
                }
            }

            @Override
            public void onError(int code, String msg) {
                //重试下一组
                if (adGroups.size() > 1) {
                    // Removing the failed group makes the next one index 0, which requestAd always
                    // loads; e.g. with groups [A, B] an error on A drops A, clears its results,
                    // moves groupIndex from 1 to 2 and loads B, and an error on B then goes to the
                    // caller.
                    adGroups.remove(0);
                    results.clear();
                    groupIndex ++;
                    requestAd(activity, params);
                }else{
                    loading = false;
                    if (findDrawListener() != null) {
                        findDrawListener().onError(code, msg);
                    }
                }
            }

            @Override
            public void onLoaded(List<View> viewList) {
                // Loading ends only here or on the final error; a retried group keeps loading set.
                loading = false;
                if (findDrawListener() != null) {
                    findDrawListener().onLoaded(viewList);
                }
            }
        };
    }

    @Override
    public void setAdInfo(Activity activity, String adKey, String adValue) {
        SdkRegistry.getInstance().getLocalStorage().putDraw(adKey, adValue);
    }

    /**
     * Drops all groups, destroys the delivered ad, clears stored results, restarts groupIndex at 1
     * and clears the timeout, timedOut and loaded flags so the next request starts from nothing.
     */
    @Override
    public void reset(Activity activity) {
        if(this.adGroups != null){
            this.adGroups.clear();
        }
        if(this.currentDraw != null){
            int pf= PlatformMapper.toPlatformCode(currentDraw.getPlatform());
            String adId = currentDraw.getAdId();
            destroyAd(activity, pf, adId,"reset");
            this.currentDraw = null;
        }
        if(this.results != null){
            this.results.clear();
        }
        this.groupIndex = 1;
        this.timedOut = false;
        this.loaded = false;
        requestStartTime = 0;
        cancelTimeout();
    }

    @Override
    public void requestAd(Activity activity, BaseAdParams params) {
        // Clears timedOut so callbacks of the new group are not ignored after an earlier group
        // timed out.
        timedOut = false;
        // Requires at least one group, as get(0) throws on an empty list; onError removes failed
        // groups so this advances through them.
        AdGroup adGroup = adGroups.get(0);
        Logger.log("Draw-requestAd");
        loadAds(activity, adGroup, params, createListener(activity, params));
    }

    /**
     * Returns null for a null argument or any BaseAdParams that is not an AdIndexParams, which
     * loadAds reports through onError.
     */
    private static AdIndexParams asDrawParams(BaseAdParams params) {
        if (params != null && (params instanceof AdIndexParams)) {
            return (AdIndexParams) params;
        }
        return null;
    }

    private void loadAds(Activity activity, AdGroup adGroup, BaseAdParams adParams, IAdListener.DrawAdListener listener) {
        AdIndexParams params = asDrawParams(adParams);
        if (params == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "DrawParams is invalid");
            }
            return;
        }

        List<AdSourceConfig> ads = adGroup.getAds();
        // The group's own timeout replaces the previous value before the timer is scheduled, and
        // handleCallback compares elapsed time against it.
        this.timeoutMillis = adGroup.getTimeout();
        if (ads != null && !ads.isEmpty()) {
            this.requestStartTime = System.currentTimeMillis();
            // Counts every entry in the list, and slot numbers below are list positions; with
            // three sources the slots are 0, 1 and 2, and slot 2 is the one whose failure reaches
            // the caller.
            this.expectedCount = ads.size();
            //超时计算
            scheduleTimeout(activity, listener, timeoutMillis);
            for (int i = 0, len = ads.size(); i < len; i++) {
                AdSourceConfig bean = ads.get(i);
                if (bean == null) {
                    continue;
                }
                AdItem adItem = null;
                try {
                    // Round-trips the source's params through JSON to read them as a
                    // DefaultAdItem; a conversion failure leaves adItem null and the source is
                    // skipped.
                    String json = new Gson().toJson(bean.getParams());
                    adItem = new Gson().fromJson(json, DefaultAdItem.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (adItem == null) {
                    continue;
                }
                adItem.setIndex(bean.getPlatform());
                IAdClubParams.Draw draw = IAdClubParams.Draw.getInstance();
                // Fills the SDK request from the converted item: the mapped platform, the item id
                // as ad id, and the params' index as the count.
                draw.setPlatform(PlatformMapper.toIndex(adItem.getIndex()));
                draw.setAdId(adItem.getItemId());
                draw.setCount(params.getIndex());

                logEvent("request", adItem.getIndex(), adItem.getItemId(), "");
                AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, adItem.getIndex(), 7, adItem.getItemId());

                // Each source gets its own container carrying its request, which createAdListener
                // fills with the outcome and stores under slot i.
                DrawAdViews container = new DrawAdViews();
                container.setAd(draw);

                recordTimestamp("REQUEST", adItem.getIndex(), draw.getAdId(), System.currentTimeMillis());
                IAdClubSDK.loadDraw(activity, draw, createAdListener(activity, i, container, listener));
            }
        } else {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
        }
    }

    private IAdClubListener.DrawAdListener createAdListener(Activity activity, int index, DrawAdViews container, IAdListener.DrawAdListener listener){
        // Captures the request and its platform code once, so every callback logs and reports
        // under the same platform and ad id before the loaded and timedOut checks.
        IAdClubParams.Draw draw = container.getAd();
        int platform = PlatformMapper.toPlatformCode(draw.getPlatform());
        return new IAdClubListener.DrawAdListener() {
            @Override
            public void onAdShow(View adView) {
                logEvent("onAdShow", platform, draw.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform, 7, draw.getAdId());
                reportShow(activity, platform, draw.getAdId());
                if (listener != null) {
                    listener.onAdShow(adView);
                }
            }

            @Override
            public void onClick(View adView) {
                logEvent("onClick", platform, draw.getAdId(), "");
                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform, 7, draw.getAdId());
                if (listener != null) {
                    listener.onClick(adView);
                }
            }

            @Override
            public void onError(int code, String msg) {
                logEvent("onError", platform, draw.getAdId(), "msg=" + msg);
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 7, draw.getAdId(), code, msg);
                reportRequest(activity, platform, draw.getAdId());
                // After delivery or a timeout a late error is only reported, not stored, so it can
                // trigger neither another dispatch nor an onError.
                if(loaded || timedOut){//加载完成
                    return;
                }
                container.setReady(false);
                container.setCode(code);
                container.setMessage(msg);
                results.append(index, container);
                handleCallback(activity, listener);
            }

            @Override
            public void onLoaded(List<View> viewList) {
                // An empty fill is stored as a failed slot, like an error from this source.
                if (viewList == null || viewList.isEmpty()) {
                    AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform, 7, draw.getAdId(), Integer.MIN_VALUE, "bannerView is empty");
                    if(loaded || timedOut){//加载完成
                        return;
                    }
                    container.setReady(false);
                    container.setCode(Integer.MIN_VALUE);
                    container.setMessage("bannerView is empty");
                    results.append(index, container);
                    handleCallback(activity, listener);
                    return;
                }
                logEvent("onLoaded", platform, draw.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform, 7, draw.getAdId());
                reportFill(activity, platform, draw.getAdId());
                // A fill arriving after delivery or timeout is destroyed at once, since nothing
                // will hand it to the caller.
                if(loaded || timedOut){//加载完成
                    destroyAd(activity, platform, draw.getAdId(), "has load");
                    return;
                }
                // A ready container keeps its views so dispatchResult can pass them to onLoaded.
                container.setReady(true);
                container.setViews(viewList);
                results.append(index, container);
                handleCallback(activity, listener);
            }
        };
    }

    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener listener) {
        // The cast expects a DrawAdListener, such as the wrapper loadAds passes through
        // createAdListener.
        IAdListener.DrawAdListener drawListener = (IAdListener.DrawAdListener)listener;
        // 判断回调超时
        if((System.currentTimeMillis() - requestStartTime) > timeoutMillis) {
            // Past the deadline, e.g. 5200 ms after a 5000 ms group started, the timer is
            // cancelled and each missing slot gets a timeout entry with no ad, so dispatchResult
            // sees slots 0 to expectedCount - 1 without a gap and still delivers any ready slot.
            cancelTimeout();
            Logger.log(getPlatformName()+"-callback:timeout");
            for (int k = 0; k < expectedCount; k++) {
                // With keys contiguous from 0, key k sits at position k; indexOfKey is negative
                // when slot k never answered.
                if (results.indexOfKey(k) != k) {
                    DrawAdViews item = new DrawAdViews();
                    item.setReady(false);
                    item.setCode(Integer.MIN_VALUE);
                    item.setMessage("timeout");
                    results.append(k, item);
                }
            }
            dispatchResult(activity, drawListener);
            return;
        }
        // Wait until the first slot has reported
        if (results.keyAt(0) != 0) {
            return;
        }
        // Slot 0 has top priority, so nothing is dispatched before it answers; e.g. with slot 1
        // ready and slot 0 pending the call returns, and once slot 0 errors dispatchResult skips
        // it and delivers slot 1.
        Logger.log(getPlatformName()+"-callback:normal");
        // Once every slot has answered no timeout is needed; otherwise the timer keeps running so
        // a ready slot behind a pending one is still picked up.
        if (results.size() >= expectedCount) {
            cancelTimeout();
        }
        dispatchResult(activity, drawListener);
        // dispatchResult may just have set loaded, which also ends the wait.
        if (loaded) {
            cancelTimeout();
        }
    }

    // Walks the results in slot order; the first ready ad is delivered, later ones are destroyed
    private void dispatchResult(Activity activity, IAdListener.DrawAdListener listener){
        Logger.log(getPlatformName()+"-callback:"+results.toString());
        for (int i = 0; i < results.size(); i++) {
            // Stops at the first gap in the keys, so a ready slot behind one that has not answered
            // waits for it or for the timeout.
            if (results.keyAt(i) != i) {
                break;
            }
            DrawAdViews item = results.valueAt(i);
            IAdClubParams.Draw bean = item.getAd();
            // Timeout entries carry no ad; such an entry is skipped unless it is the last slot, in
            // which case its timeout code and message go to onError.
            if (bean == null) {
                if (i == expectedCount -1){
                    if (listener != null) {
                        listener.onError(item.getCode(), item.getMessage());
                    }
                    return;
                }
                continue;
            }
            int platform = PlatformMapper.toPlatformCode(bean.getPlatform());
            // If an earlier pass already delivered an ad, any further stored ad is destroyed
            // rather than shown.
            if(loaded){
                destroyAd(activity, platform, bean.getAdId(), "has load");
                continue;
            }
            // A failed slot stays silent unless it is the last; e.g. with three slots all failing,
            // only slot 2's code and message reach onError.
            if (!item.isReady()) {
                if (i == expectedCount -1 && listener != null) {
                    listener.onError(item.getCode(), item.getMessage());
                }
                continue;
            }
            // Delivery clears results and zeroes expectedCount, which ends this loop after the
            // current slot and leaves nothing for a later pass.
            loaded = true;
            results.clear();
            expectedCount = 0;
            reportReady(activity, platform, bean.getAdId());
            currentDraw = bean;
            if (listener != null) {
                listener.onLoaded(item.getViews());
            }
        }
    }

    @Override
    public String getCachedConfig(Context context) {
        // Reads the locally stored draw config for adPosition from the same storage that setAdInfo
        // writes through putDraw.
        return SdkRegistry.getInstance().getLocalStorage().getDraw(adPosition);
    }

    @Override
    public int getAdType() {
        // The same 7 is passed as the ad type to every AdReporter call in this class.
        return 7;
    }

    @Override
    public String getPlatformName() {
        return "Draw";
    }
}
