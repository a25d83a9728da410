/*
 * Loads a banner for one position as a waterfall of groups. Each round loads every source in the
 * head group in parallel under one timer. Results are stored in pendingResults by source position
 * and handed out in position order, so the lowest-position success is delivered and later banners
 * are destroyed. If the round ends in failure, createListener's onError drops the head group and
 * requests the next one, and only the final group's error reaches the caller's listener. reset
 * clears all of this state and destroys the banner that was delivered.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtils;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.List;

public class BannerAd extends AdController {
    /**
     * Start time of the current round. handleCallback compares it with timeoutMillis to decide
     * whether the round has expired.
     */
    public long requestTime = 0;
    public long timeoutMillis = 5000;
    /**
     * Set once a banner is delivered in dispatchResults. From then on, later successful results
     * are destroyed instead of delivered.
     */
    public boolean bannerLoaded = false;
    /**
     * Cleared when the caller receives a banner. After that, source callbacks destroy any other
     * banner that arrives late.
     */
    public boolean showable = true;
    /**
     * Cleared after the first show is forwarded, so later show callbacks, such as from refreshes,
     * are only reported to AdReporter.
     */
    public boolean reportable = true;

    public IAdClubParams.Banner loadedBanner;
    /**
     * Source results keyed by their position in the group, so dispatch can follow configuration
     * order whatever order results arrive in.
     */
    public SparseArray<BannerAdInfo> pendingResults = new SparseArray<>();

    @Override
    public void setAdInfo(Activity activity, String put, String get) {
        // Stores the config JSON under the position key in local storage, which is where
        // getCachedConfig reads it back.
        SdkRegistry.getInstance().getLocalStorage().putConfig(put, get);
    }

    @Override
    public void reset(Activity activity) {
        if (adGroups != null) {
            adGroups.clear();
        }

        if (loadedBanner != null) {
            // The banner that was handed out is destroyed before state is cleared, so a restart
            // leaves no live banner behind.
            destroyAd(activity, PlatformMapper.toPlatformCode(loadedBanner.getPlatform()), loadedBanner.getAdId(), "reset");
            loadedBanner = null;
        }

        if (pendingResults != null) {
            pendingResults.clear();
        }

        groupIndex = 1;
        timedOut = false;
        bannerLoaded = false;
        requestTime = 0L;
        showable = true;
        reportable = true;
        
        // Removes a pending timer so it cannot fire into the next round.
        cancelTimeout();
    }

    @Override
    public void requestAd(Activity activity, BaseAdParams params) {
        timedOut = false;
        // Always requests the head group. The waterfall moves on by removing that head in onError,
        // not by indexing into the list.
        AdGroup group = adGroups.get(0);
        LogUtils.debug("Banner-requestAd");
        loadAds(activity, group, params, createListener(activity, params));
    }

    private void loadAds(Activity activity, AdGroup group, BaseAdParams adParams, IAdListener.BannerAdListener baseAdListener) {
        // Only TouchInfo parameters are accepted. Anything else fails the round at once through
        // the internal listener.
        TouchInfo params = toBannerParams(adParams);
        if (params == null) {
            if (baseAdListener != null) {
                baseAdListener.onError(Integer.MIN_VALUE, "BannerParams is invalid");
            }

            return;
        }

        List<AdSourceConfig> ads = group.getAds();
        // Each group brings its own timeout, which replaces the 5000 ms default.
        timeoutMillis = group.getTimeout();
        if (ads == null || ads.isEmpty()) {
            if (baseAdListener != null) {
                baseAdListener.onError(Integer.MIN_VALUE, "ads is empty");
            }

            return;
        }

        requestTime = System.currentTimeMillis();
        expectedCount = ads.size();
        // The timer starts before any load, so a round where every source stays silent still ends
        // through handleCallback.
        scheduleTimeout(activity, baseAdListener, timeoutMillis);

        for (int i = 0; i < ads.size(); i++) {
            AdSourceConfig adSourceConfig = ads.get(i);
            if (adSourceConfig == null) {
                continue;
            }

            AdSizeItem adItem = null;
            try {
                // Round-trips the source params through Gson into an AdSizeItem. A source whose
                // params cannot be converted is skipped.
                String json = new Gson().toJson(adSourceConfig.getParams());
                adItem = new Gson().fromJson(json, AdSizeItem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adItem == null) {
                continue;
            }

            adItem.setIndex(adSourceConfig.getPlatform());

            IAdClubParams.Banner value = IAdClubParams.Banner.getInstance();
            value.setPlatform(PlatformMapper.toIndex(adItem.getIndex()));
            value.setAdId(adItem.getItemId());
            value.setWidth(params.getPointX());
            value.setHeight(params.getPointY());
            // The three TouchInfo values are passed as the banner's width, height and refresh
            // setting.
            value.setRefresh(params.getPointType());

            logEvent("request", adItem.getIndex(), adItem.getItemId(), "");
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPosition, adItem.getIndex(),
                    0, adItem.getItemId());

            BannerAdInfo adInfo = new BannerAdInfo();
            adInfo.setBanner(value);

            recordTimestamp(requestStep, adItem.getIndex(), value.getAdId(), System.currentTimeMillis());
            // The loop index i becomes the result's position, which sets its priority in
            // dispatchResults.
            IAdClubSDK.loadBanner(activity, value, createResultListener(activity, i, adInfo, baseAdListener));
        }
    }

    private IAdListener.BannerAdListener createListener(Activity activity, BaseAdParams params) {
        return new IAdListener.BannerAdListener() {
            @Override
            public void onLoaded(View view) {
                // Clearing showable makes later source loads destroy their banners instead of
                // queueing them.
                showable = false;

                loading = false;
                if (getListener(BannerAd.this) != null) {
                    getListener(BannerAd.this).onLoaded(view);
                }
            }

            @Override
            public void onAdShow() {
                if (getListener(BannerAd.this) != null) {
                    getListener(BannerAd.this).onAdShow();
                }

                reportable = false;
            }

            @Override
            public void onClick() {
                if (getListener(BannerAd.this) != null) {
                    getListener(BannerAd.this).onClick();
                }
            }

            @Override
            public void onClosed() {
                if (getListener(BannerAd.this) != null) {
                    getListener(BannerAd.this).onClosed();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Another group remains, so the failed head is dropped, groupIndex advances and
                // stale results are cleared before the next group is requested. Only the last
                // group's error is passed on.
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    groupIndex++;
                    pendingResults.clear();
                    requestAd(activity, params);
                } else {
                    loading = false;
                    if (getListener(BannerAd.this) != null) {
                        getListener(BannerAd.this).onError(code, msg);
                    }
                }
            }
        };
    }

    private IAdListener.BannerAdListener getListener() {
        if (listener != null && listener instanceof IAdListener.BannerAdListener) {
            return (IAdListener.BannerAdListener) listener;
        } else {
            return null;
        }
    }

    private IAdClubListener.BannerAdListener createResultListener(Activity activity, int position, BannerAdInfo adInfo, IAdListener.BannerAdListener baseAdListener) {
        IAdClubParams.Banner banner = adInfo.getBanner();
        int platform = PlatformMapper.toPlatformCode(banner.getPlatform());
        // Captures the round number. A callback whose captured number no longer matches groupIndex
        // belongs to a group already abandoned and must not touch pendingResults.
        int requestGroup = groupIndex;
        return new IAdClubListener.BannerAdListener() {
            @Override
            public void onLoaded(View view) {
                // A load with no view is stored as a failed result, like an error from the source.
                if (view == null) {
                    AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform,
                            0, banner.getAdId(), Integer.MIN_VALUE, "bannerView is empty");

                    // The empty-view failure is only queued while its round is still open, with
                    // nothing delivered and no timeout.
                    if (!getShowable(BannerAd.this) || getBannerLoaded(BannerAd.this) || timedOut || requestGroup != groupIndex) {
                        return;
                    }
                    adInfo.setLoaded(false);
                    adInfo.setPosition(Integer.MIN_VALUE);
                    adInfo.setAdId("bannerView is empty");
                    getPendingResults(BannerAd.this).append(position, adInfo);
                    handleCallback(activity, baseAdListener);
                    return;
                }

                AdReporter.getInstance().reportLoaded(activity, groupIndex, adPosition, platform,
                        0, banner.getAdId());

                // After a banner was handed out, a repeat load of that banner (auto refresh) is
                // left alone and any other late banner is destroyed.
                if (!getShowable(BannerAd.this)) {
                    // An auto refresh of the delivered banner calls back with the same object, so
                    // only other banners are destroyed.
                    if (banner != loadedBanner) {
                        destroyAd(activity, platform, banner.getAdId(), "has load");
                    }
                    return;
                }

                logEvent("onLoaded", platform, banner.getAdId(), "");

                reportFill(activity, platform, banner.getAdId());

                // Someone already won, the round timed out, or the group moved on, so this banner
                // can never be shown and is destroyed.
                if (getBannerLoaded(BannerAd.this) || timedOut || requestGroup != groupIndex) {
                    destroyAd(activity, platform, banner.getAdId(), "has load");

                    return;
                }

                adInfo.setLoaded(true);
                adInfo.setView(view);

                getPendingResults(BannerAd.this).append(position, adInfo);
                handleCallback(activity, baseAdListener);
            }

            @Override
            public void onAdShow() {
                AdReporter.getInstance().reportShow(activity, groupIndex, adPosition, platform,
                        0, banner.getAdId());

                // Show callbacks after the first are counted by AdReporter but not timed or
                // forwarded.
                if (!getReportable(BannerAd.this)) {
                    return;
                }

                logEvent("onAdShow", platform, banner.getAdId(), "");

                reportShow(activity, platform, banner.getAdId());

                if (baseAdListener != null) {
                    baseAdListener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                logEvent("onClick", platform, banner.getAdId(), "");

                AdReporter.getInstance().reportAdEvent(activity, groupIndex, adPosition, platform,
                        0, banner.getAdId());

                if (baseAdListener != null) {
                    baseAdListener.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent("onClosed", platform, banner.getAdId(), "");

                if (baseAdListener != null) {
                    baseAdListener.onClosed();
                }
            }

            @Override
            public void onError(int code, String msg) {
                AdReporter.getInstance().reportError(activity, groupIndex, adPosition, platform,
                        0, banner.getAdId(), code, msg);

                // After a banner was handed out, errors from other sources are only reported.
                if (!getShowable(BannerAd.this)) {
                    return;
                }

                logEvent("onError", platform, banner.getAdId(), "msg=" + msg);
                // Times the failure from the REQUEST stamp. A failure records no FILL stamp.
                reportRequest(activity, platform, banner.getAdId());

                if (getBannerLoaded(BannerAd.this) || timedOut || requestGroup != groupIndex) {
                    return;
                }

                adInfo.setLoaded(false);
                adInfo.setPosition(code);
                adInfo.setAdId(msg);

                getPendingResults(BannerAd.this).append(position, adInfo);
                handleCallback(activity, baseAdListener);
            }
        };
    }

    @Override
    public void handleCallback(Activity activity, IAdListener.BaseListener baseListener) {
        IAdListener.BannerAdListener baseAdListener = (IAdListener.BannerAdListener) baseListener;

        // The timer is stopped only when a result or the round's error is handed out; until then
        // it keeps running so the timeout can still end the round.

        boolean timeout = System.currentTimeMillis() - requestTime > timeoutMillis;
        if (timeout) {
            cancelTimeout();
            LogUtils.debug(getPlatformName() + "-callback:timeout");

            // 超时：为尚未返回结果的位置补充失败结果
            for (int i = 0; i < expectedCount; i++) {
                // Gaps are filled in ascending order, so positions 0 to i-1 are all present when i
                // is checked. indexOfKey(i) == i therefore holds exactly when position i already
                // has a result.
                if (pendingResults.indexOfKey(i) == i) {
                    continue;
                }

                BannerAdInfo adInfo = new BannerAdInfo();
                adInfo.setLoaded(false);
                adInfo.setPosition(Integer.MIN_VALUE);
                adInfo.setAdId("timeout");
                pendingResults.append(i, adInfo);
            }

            dispatchResults(activity, baseAdListener);
        } else {
            // Without a timeout, nothing is dispatched until position 0 answers, because higher
            // positions cannot win before it.
            if (pendingResults.keyAt(0) != 0) {
                return;
            }

            LogUtils.debug("%s-callback:normal", getPlatformName());
            dispatchResults(activity, baseAdListener);
        }
    }

    private void dispatchResults(Activity activity, IAdListener.BannerAdListener baseAdListener) {
        LogUtils.debug("%s-callback:%s", getPlatformName(), pendingResults.toString());

        for (int i = 0; i < pendingResults.size(); i++) {
            // Dispatch stops at the first missing position. For example, with keys {0, 2}, only
            // position 0 is handled until position 1 arrives.
            if (pendingResults.keyAt(i) != i) {
                return;
            }

            BannerAdInfo adInfo = pendingResults.valueAt(i);

            IAdClubParams.Banner banner = adInfo.getBanner();
            // Timeout fillers carry no banner. One at the last position ends the round with its
            // stored code and message.
            if (banner == null) {
                if (i == expectedCount - 1) {
                    cancelTimeout();
                    if (baseAdListener != null) {
                        baseAdListener.onError(adInfo.getPosition(), adInfo.getAdId());
                    }

                    return;
                }

                continue;
            }

            int platform = PlatformMapper.toPlatformCode(banner.getPlatform());
            // Defensive path for results that follow a delivered banner: they are destroyed
            // instead of delivered.
            if (bannerLoaded) {
                destroyAd(activity, platform, banner.getAdId(), "has load");

                continue;
            }

            if (!adInfo.isLoaded()) {
                // A failure ends the round only at the last position. Earlier failures let the
                // next position be considered.
                if (i == expectedCount - 1) {
                    cancelTimeout();
                    if (baseAdListener != null) {
                        baseAdListener.onError(adInfo.getPosition(), adInfo.getAdId());
                    }
                }

                continue;
            }

            // Marks the round as won. With pendingResults cleared, the loop ends after this
            // delivery.
            bannerLoaded = true;
            cancelTimeout();
            pendingResults.clear();
            expectedCount = 0;

            reportReady(activity, platform, banner.getAdId());

            loadedBanner = banner;
            if (baseAdListener != null) {
                baseAdListener.onLoaded(adInfo.getView());
            }
        }
    }

    @Override
    public String getCachedConfig(Context context) {
        return SdkRegistry.getInstance().getLocalStorage().getConfig(adPosition);
    }

    private TouchInfo toBannerParams(BaseAdParams params) {
        // A null argument also returns null, which loadAds reports as invalid parameters.
        if (params == null || !(params instanceof TouchInfo)) {
            return null;
        }

        return (TouchInfo) params;
    }

    @Override
    public int getAdType() {
        // Banner type code passed in every report.
        return 0;
    }

    @Override
    public String getPlatformName() {
        return "Banner";
    }

    /**
     * Static accessors that the anonymous listeners use to read and write this instance's flags
     * and results.
     */
    public static boolean getShowable(BannerAd bannerAd) {
        return bannerAd.showable;
    }

    public static boolean getBannerLoaded(BannerAd bannerAd) {
        return bannerAd.bannerLoaded;
    }

    public static SparseArray getPendingResults(BannerAd bannerAd) {
        return bannerAd.pendingResults;
    }

    public static boolean getReportable(BannerAd bannerAd) {
        return bannerAd.reportable;
    }

    public static IAdListener.BannerAdListener getListener(BannerAd bannerAd) {
        return bannerAd.getListener();
    }

    public static boolean setShowable(BannerAd bannerAd, boolean showable) {
        // Returns the value it was given, not the previous one.
        bannerAd.showable = showable;
        return showable;
    }

    public static boolean setReportable(BannerAd bannerAd, boolean reportable) {
        bannerAd.reportable = reportable;
        return reportable;
    }
}
