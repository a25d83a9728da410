/*
 * Loads feed ads for one position and hands each result batch to a waiting listener in arrival
 * order. A page number of 1 or less fetches the config through requestConfig and applyConfig,
 * falling back to a stored copy; later pages reuse the groups already held. requestAd picks the
 * group at pageIndex, wrapping to 0, and loadPlatforms requests all its sources at once. Batches
 * are queued in loadedFeeds, and dispatchLoaded pairs them one to one with listeners. When a whole
 * group fails, the next group is tried until each group has been tried once in a row, and then
 * waiting listeners get the error.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedAdLoader {
    /**
     * Set on every loadFeedAd call, even one that returns early because a load is running. It keys
     * reports and the stored config.
     */
    public String adPositionId;
    //记录广告回调的接口
    public List<IAdListener.FeedAdLoadListener> listeners = Collections.synchronizedList(new ArrayList<IAdListener.FeedAdLoadListener>());
    //记录广告的接口
    public List<List<IAdClubFeed>> loadedFeeds = Collections.synchronizedList(new ArrayList<List<IAdClubFeed>>());

    /**
     * Index into adGroups of the group to try next. It advances after each group finishes and
     * wraps to 0 once it reaches the group count.
     */
    public int pageIndex = 0;
    /**
     * Groups tried since the last success. A success resets it to 0, and the fallback stops once
     * it reaches the group count. Example: with 3 groups that all fail, starting at pageIndex 1,
     * the tries are groups 1, 2 and 0, and then the fallback stops.
     */
    private int triedGroups = 0;
    /**
     * Number of holders. The constructor counts as the first holder, retain adds one and release
     * removes one.
     */
    public int refCount = 0;
    //当前请求
    public boolean loading = false;
    public List<AdGroup> adGroups = new ArrayList<>();

    public FeedAdLoader() {
        retain();
    }

    public void retain() {
        refCount++;
    }

    /**
     * Takes no listener itself, so callers queue listeners through addListener. Page numbers of 1
     * or less refresh the config. Higher numbers reuse the groups kept from the last config, and
     * when no groups are kept they only clear loading.
     */
    public void loadFeedAd(final Activity activity, String adPositionId, int pageSlotNo, final AdDimensions dims) {
        this.adPositionId = adPositionId;
        if (loading) {
            LogUtil.log("Feed-isLoading");
            return;
        }

        // triedGroups restarts for each load, so the fallback counts only this load's groups.
        loading = true;
        triedGroups = 0;
        if (pageSlotNo <= 1) {
            LogUtil.log("Feed-requestConfig-page=" + pageSlotNo);
            requestConfig(activity, dims);
        } else {
            if (adGroups == null || adGroups.isEmpty()) {
                loading = false;
            } else {
                requestAd(activity, dims);
            }
        }
    }

    private void clearAdGroups() {
        if (adGroups != null) {
            adGroups.clear();
        }
    }

    private void requestConfig(final Activity activity, final AdDimensions dims) {
        // Groups from an earlier config are dropped here, and applyConfig later appends the new
        // ones.
        clearAdGroups();
        LogUtil.log("Feed-requestConfig-" + adPositionId);
        AdReporter.getInstance().reportSlotRequest(activity, adPositionId);
        AdServices.getInstance().getCache().requestConfig(activity, adPositionId, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int code, String desc, AdConfigResponse response) {
                // Unlike the config checks, this path passes the request's own code and desc to
                // the waiting listeners.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    notifyError(code, desc);
                    return;
                }

                LogUtil.log("Feed-requestConfig:resultCode=" + code + "-desc=" + desc);
                AdReporter.getInstance().reportSlotResult(activity, adPositionId, code, desc);
                if (code == 0 && response != null) {
                    String json = new Gson().toJson(response);
                    SdkRegistry.getInstance().getLocalStorage()
                            .saveFeedConfig(adPositionId, json);
                    applyConfig(activity, response, dims);
                } else {
                    // When readCachedConfig returns null, applyConfig takes its missing-config
                    // branch, and that branch clears loading.
                    applyConfig(activity, readCachedConfig(activity, code, desc), dims);
                }
            }
        });
    }

    /**
     * Returns the stored config, or null after sending the listeners an error. When nothing is
     * stored, the error carries the request's code and desc. When the JSON parses to null, it
     * carries a fixed message.
     */
    private AdConfigResponse readCachedConfig(Context ctx, int code, String desc) {
        String json = SdkRegistry.getInstance().getLocalStorage()
                .getFeedConfig(adPositionId);
        if (TextUtils.isEmpty(json)) {
            notifyError(code, desc);
            return null;
        }
        AdConfigResponse adConfigResponse = new Gson().fromJson(json, AdConfigResponse.class);
        if (adConfigResponse == null) {
            notifyError(Integer.MIN_VALUE, "insideAds is null");
            return null;
        }
        return adConfigResponse;
    }

    public void applyConfig(final Activity activity, AdConfigResponse adConfigResponse, final AdDimensions dims) {
        if (adConfigResponse == null || adConfigResponse.getGroups() == null || adConfigResponse.getGroups().isEmpty()) {
            loading = false;
            // A missing config resets loading, reports the result and sends waiting listeners an
            // error.
            AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "ad config params is null");
            notifyError(Integer.MIN_VALUE, "ad config params is null");
            return;
        }
        LogUtil.log("Feed-switch=" + adConfigResponse.getUnitSwitch());
        if (adConfigResponse.getUnitSwitch() != 1) {
            loading = false;
            AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "switch is off");
            notifyError(Integer.MIN_VALUE, "switch is off");
            return;
        }
        adGroups.addAll(adConfigResponse.getGroups());

        LogUtil.log("Feed-groupSize=" + adGroups.size());
        if (adGroups.isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "ad config group is empty");
            notifyError(Integer.MIN_VALUE, "ad config group is empty");
            return;
        }

        AdReporter.getInstance().reportLoadFailure(activity, adPositionId);
        // A fresh config starts at index 1. With a single group, requestAd wraps this back to 0.
        pageIndex = 1;
        requestAd(activity, dims);
    }

    private void requestAd(final Activity activity, final AdDimensions dims) {
        if (adGroups == null || adGroups.isEmpty()) {
            loading = false;
            return;
        }

        // The wrap makes later pages cycle through the groups. Example: with 2 groups and
        // pageIndex 2, group 0 is used.
        if (pageIndex >= adGroups.size()) {
            pageIndex = 0;
        }
        triedGroups++;

        AdGroup adGroup = adGroups.get(pageIndex);
        LogUtil.log("Feed-requestAd");
        List<AdSourceConfig> adSources = adGroup.getAds();
        if (adSources == null || adSources.isEmpty()) {
            loading = false;
            notifyError(Integer.MIN_VALUE, "ads is empty");
            return;
        }
        // The pending count uses the number of sources being requested in this group.
        final int[] size = new int[]{adSources.size()};
        // One listener serves all sources of this group and runs once per source answer. The
        // answer that takes the count to 0 decides whether to try another group.
        IAdListener.FeedAdLoadListener adLoadListener = new IAdListener.FeedAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                size[0]--;
                if (size[0] <= 0) {
                    pageIndex++;
                    // Moves to the next group only while listeners are still waiting, nothing
                    // is queued, and not every group has failed in a row.
                    if (loadedFeeds.isEmpty() && !listeners.isEmpty() && triedGroups < adGroups.size()) {
                        requestAd(activity, dims);
                    } else {
                        loading = false;
                        if (loadedFeeds.isEmpty() && !listeners.isEmpty()) {
                            notifyError(code, msg);
                        }
                    }
                }
            }

            @Override
            public void onLoaded(List<IAdClubFeed> result) {
                // Each batch is queued and dispatched at once, before the count is checked, so the
                // first source to answer serves a waiting listener. Extra batches stay queued for
                // listeners added later.
                loadedFeeds.add(result);
                triedGroups = 0;
                dispatchLoaded();
                size[0]--;
                if (size[0] <= 0) {
                    pageIndex++;
                    // After the last answer, another group is requested only if the queue was used
                    // up and listeners are still waiting.
                    if (loadedFeeds.isEmpty() && !listeners.isEmpty()) {
                        requestAd(activity, dims);
                    } else {
                        loading = false;
                    }
                }
            }
        };

        loadPlatforms(activity, adSources, dims, adLoadListener);
    }

    /**
     * Starts one request per usable source. A null dims fails the group through a single onError
     * call. Null sources, and sources whose params cannot be read as AdCountItem, are skipped
     * without a request.
     */
    private void loadPlatforms(final Activity activity, List<AdSourceConfig> adSources, final AdDimensions dims, IAdListener.FeedAdLoadListener adLoadListener) {
        if (dims == null) {
            if (adLoadListener != null) {
                adLoadListener.onError(Integer.MIN_VALUE, "FeedParams is invalid");
            }
            return;
        }
        LogUtil.log("Feed-childrenSize=" + adSources.size());
        for (int i = 0; i < adSources.size(); i++) {
            final AdSourceConfig adSource = adSources.get(i);
            if (adSource == null) {
                continue;
            }
            AdCountItem itemSource = null;
            try {
                Gson gson = new Gson();
                // The params are written to JSON and read back as AdCountItem to get a typed item.
                // A parse exception leaves itemSource null.
                itemSource = gson.fromJson(gson.toJson(adSource.getParams()), AdCountItem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (itemSource == null) {
                continue;
            }
            itemSource.setIndex(adSource.getPlatform());
            final IAdClubParams.Feed feed = IAdClubParams.Feed.getInstance();
            feed.setPlatform(PlatformMapper.toIndex(itemSource.getIndex()));
            feed.setAdId(itemSource.getItemId());
            feed.setWidth(dims.getWidth());
            feed.setHeight(dims.getHeight());
            feed.setCount(1);
            final int platform = itemSource.getIndex();

            LogUtil.log("Feed-request:platform =%s-adId =%s", itemSource.getIndex(), itemSource.getItemId());
            AdReporter.getInstance().reportLoadError(activity, pageIndex, adPositionId, itemSource.getIndex(), 6, itemSource.getItemId());
            IAdClubSDK.loadFeed(activity, feed, new IAdClubListener.FeedAdListenerLoad() {
                @Override
                public void onError(int code, String msg) {
                    LogUtil.log("Feed-onError:platform=" + platform + "-adId=" + feed.getAdId() + "-msg=" + msg);
                    // Reports use pageIndex as it stands when the answer arrives.
                    AdReporter.getInstance().reportError(activity, pageIndex, adPositionId, platform, 6, feed.getAdId(), code, msg);
                    if (adLoadListener != null) {
                        adLoadListener.onError(code, msg);
                    }
                }

                @Override
                public void onLoaded(List<IAdClubFeed> ads) {
                    LogUtil.log("Feed-onLoaded:platform=" + platform + "-adId=" + feed.getAdId());
                    AdReporter.getInstance().reportLoaded(activity, pageIndex, adPositionId, platform, 6, feed.getAdId());
                    if (adLoadListener != null) {
                        adLoadListener.onLoaded(ads);
                    }
                }
            });
        }
    }

    /**
     * Listeners queue in the order they are added. Each one later gets either one batch from
     * dispatchLoaded or an error from notifyError, and is then removed.
     */
    public void addListener(IAdListener.FeedAdLoadListener adViewListener) {
        if (adViewListener != null && listeners != null) {
            listeners.add(adViewListener);
        }
    }

    /**
     * Pairs the oldest queued batch with the oldest listener until either queue is empty. Example:
     * two batches and three listeners leave one listener waiting and no batches queued.
     */
    private void dispatchLoaded() {
        synchronized (this) {
            LogUtil.log("Feed-callback-bef:listenerSize =" + listeners.size() + "-adSize=" + loadedFeeds.size());
            while (!loadedFeeds.isEmpty() && !listeners.isEmpty()) {
                List<IAdClubFeed> adClubFeeds = loadedFeeds.remove(0);
                IAdListener.FeedAdLoadListener listener = listeners.remove(0);
                //防止重复回调加载的广告
                listener.onLoaded(adClubFeeds);
            }
            LogUtil.log("Feed-callback-aft:listenerSize =" + listeners.size() + "-adSize=" + loadedFeeds.size());
        }
    }

    /**
     * Sends the error to every waiting listener and empties the list, so each listener hears it
     * once. Queued batches stay in loadedFeeds.
     */
    private void notifyError(int code, String msg) {
        synchronized (this) {
            if (listeners == null) return;
            while (!listeners.isEmpty()) {
                for (IAdListener.FeedAdLoadListener listener : listeners) {
                    listener.onError(code, msg);
                }
                listeners.clear();
            }
        }
    }

    /**
     * Returns true only when this call brings refCount to zero, and then drops the groups.
     * Listeners and queued batches are not cleared.
     */
    public boolean release(final Activity activity) {
        refCount--;
        if (refCount != 0) {
            return false;
        }
        clearAdGroups();
        return true;
    }


}
