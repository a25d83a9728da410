/*
 * Loads one element ad for an ad position: it fetches the position's config, falls back to a
 * locally stored copy when the fetch fails, then tries the config's groups in order until one
 * yields an ad. loadElementAd resets state and calls requestConfig, whose callback hands the
 * config to applyConfig. requestAd then tries the front group through loadPlatforms, which
 * requests every source of that group at once and keeps the first success. A failed group is
 * removed so the next one can be tried, and the outer listener hears only the final result.
 * refCount lets several holders share one loader until release brings it to zero.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quatano.floatwindow.LogUtil;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.ArrayList;
import java.util.List;

public class ElementAdLoader2 {

    public final String tag = ElementAdLoader2.class.getSimpleName();
    /**
     * The element of the first source that delivered ads. It is set only while loaded is still
     * false, and the final release destroys it.
     */
    public IAdClubParams.Element element;
    /**
     * True once any source of the current load has delivered ads. After that, later successes are
     * destroyed instead of reported, and late errors no longer reach the group listener. reset
     * clears it.
     */
    public boolean loaded = false;
    public IAdListener.ElementAdLoadListener elementAdLoadListener;
    /**
     * 1-based number of the group being tried, passed to the reporter. applyConfig sets it to 1
     * and each fallback adds one. Example: after groups 1 and 2 fail, the third group is reported
     * as 3.
     */
    public int groupIndex = 1;
    /**
     * Set by requestConfig and cleared on every final success or error. While it is set,
     * loadElementAd returns at once.
     */
    public boolean loading = false;
    /**
     * Number of holders. The constructor counts as the first holder, retain adds one and release
     * removes one.
     */
    public int refCount = 0;
    /**
     * Groups still to try, in config order. Index 0 is the group in flight, and failed groups are
     * removed from the front.
     */
    public List<AdGroup> adGroups = new ArrayList<>();

    public ElementAdLoader2() { retain(); }

    public void retain() {
        refCount++;
    }

    public void loadElementAd(final Activity activity, final String adPositionId, final float width, final float height) {
        // reset runs after the loading check, so a second call while a request is in flight leaves
        // the groups and the element that the running request uses alone.
        if (loading) {
            LogUtil.log("Element-isLoading");
            return;
        }
        reset();

        requestConfig(activity, adPositionId, width, height);
    }

    /**
     * Clears the groups, the kept element and the loaded flag, but not loading or the listener. It
     * drops the element without destroying it, so release must destroy the element before calling
     * this.
     */
    private void reset() {
        if (adGroups != null) {
            adGroups.clear();
        }
        element = null;
        loaded = false;
    }

    private void requestConfig(final Activity activity, final String adPositionId, final float width, final float height) {
        // Set before the network call so a second loadElementAd made during it returns early.
        loading = true;
        LogUtil.log("Element-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, adPositionId);
        AdServices.getInstance().getCache().requestConfig(activity, adPositionId, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int code, String desc, AdConfigResponse response) {
                // A finishing or destroyed activity ends the load with an error before anything is
                // reported, and the config result is discarded.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (elementAdLoadListener != null) {
                        elementAdLoadListener.onError(Integer.MIN_VALUE, "activity is finish");
                    }
                    return;
                }

                LogUtil.log("Element-requestConfig:resultCode=" + code + "-desc=" + desc);
                AdReporter.getInstance().reportSlotResult(activity, adPositionId, code, desc);
                if (code == 0 && response != null) {
                    // A good config is stored as JSON per position before it is used, so a later
                    // failed request can fall back to it through readCachedConfig.
                    String json = new Gson().toJson(response);
                    SdkRegistry.getInstance().getLocalStorage()
                            .saveElementConfig(adPositionId, json);
                    applyConfig(activity, adPositionId, response, width, height);
                } else {
                    // On failure the cached config is used. If readCachedConfig returns null it
                    // has already called onError, and the request ends there.
                    AdConfigResponse cached = readCachedConfig(activity, adPositionId, code, desc);
                    if (cached == null) { loading = false; return; }
                    applyConfig(activity, adPositionId, cached, width, height);
                }
            }
        });
    }

    /**
     * Returns the config last saved for this position, or null after telling the listener. When
     * nothing is stored, the error carries the request's own code and desc. When the stored JSON
     * parses to null, it carries a fixed message.
     */
    private AdConfigResponse readCachedConfig(Context ctx, String adPositionId, int code, String desc) {
        String json = SdkRegistry.getInstance().getLocalStorage()
                .getElementConfig(adPositionId);
        if (TextUtils.isEmpty(json)) {
            if (elementAdLoadListener != null) {
                elementAdLoadListener.onError(code, desc);
            }
            return null;
        }
        AdConfigResponse adConfigResponse = new Gson().fromJson(json, AdConfigResponse.class);
        if (adConfigResponse == null) {
            if (elementAdLoadListener != null) {
                elementAdLoadListener.onError(Integer.MIN_VALUE, "insideAds is null");
            }
            return null;
        }
        return adConfigResponse;
    }


    /**
     * Checks the config in a fixed order: config and groups present, switch equal to 1, groups
     * copied in. Each failing check clears loading, reports the reason and tells the listener.
     * Groups are appended to adGroups, which reset emptied at the start of this load.
     */
    private void applyConfig(final Activity activity, final String adPositionId, AdConfigResponse adConfigResponse, final float width, final float height) {
        if (adConfigResponse == null || adConfigResponse.getGroups() == null || adConfigResponse.getGroups().isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "ad config params is null");
            if (elementAdLoadListener != null) {
                elementAdLoadListener.onError(Integer.MIN_VALUE, "ad config params is null");
            }
            return;
        }

        LogUtil.log("Element-switch=" + adConfigResponse.getUnitSwitch());
        // Any switch value other than 1 counts as off.
        if (adConfigResponse.getUnitSwitch() != 1) {
            loading = false;
            AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "switch is off");
            if (elementAdLoadListener != null) {
                elementAdLoadListener.onError(Integer.MIN_VALUE, "switch is off");
            }
            return;
        }
        adGroups.addAll(adConfigResponse.getGroups());

        if (adGroups.isEmpty()) {
            loading = false;
            if (elementAdLoadListener != null) {
                AdReporter.getInstance().reportPlatformResult(activity, adPositionId, "ad config group is empty");
                elementAdLoadListener.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
            return;
        }

        LogUtil.log("Element-groupSize=" + adGroups.size());
        AdReporter.getInstance().reportLoadFailure(activity, adPositionId);
        // Numbering restarts at 1 for the first group of this load.
        groupIndex = 1;
        requestAd(activity, adPositionId, width, height);
    }

    /**
     * Tries adGroups.get(0) with a listener that either moves on or finishes. On error with more
     * than one group left, the front group is removed and requestAd calls itself on the new front.
     * With one group left, the error goes out. Example: groups A, B and C all fail, groupIndex
     * goes 1, 2, 3, and one onError carries C's code.
     */
    private void requestAd(final Activity activity, final String adPositionId, final float width, final float height) {
        if (adGroups.isEmpty()) {
            loading = false;
            if (elementAdLoadListener != null) {
                elementAdLoadListener.onError(Integer.MIN_VALUE, "adGroupList is empty");
            }
            return;
        }
        AdGroup adGroup = adGroups.get(0);
        IAdListener.ElementAdLoadListener adLoadListener = new IAdListener.ElementAdLoadListener() {
            @Override
            public void onError(int code, String desc) {
                if (adGroups.size() > 1) {
                    adGroups.remove(0);
                    groupIndex++;
                    requestAd(activity, adPositionId, width, height);
                } else {
                    loading = false;
                    if (elementAdLoadListener != null) {
                        elementAdLoadListener.onError(code, desc);
                    }
                }
            }

            @Override
            public void onLoaded(List<IAdClubElement> ads) {
                loading = false;
                if (elementAdLoadListener != null) {
                    elementAdLoadListener.onLoaded(ads);
                }
            }
        };
        LogUtil.log("Element-requestAd");
        loadPlatforms(activity, adPositionId, adGroup, width, height, adLoadListener);
    }

    /**
     * Requests every source of the group at once. Only the answer that brings the pending count to
     * zero may send the group error, and only if loaded is still false. A null or empty source
     * list fails the group straight away.
     */
    private void loadPlatforms(final Activity activity, final String adPositionId, AdGroup adGroup, final float width, final float height, IAdListener.ElementAdLoadListener adLoadListener) {
        List<AdSourceConfig> adSources = adGroup.getAds();
        if (adSources == null || adSources.isEmpty()) {
            if (adLoadListener != null) {
                adLoadListener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        // counts the platforms of this group that have not answered yet
        final int[] size = new int[]{adSources.size()};
        for (AdSourceConfig adSource : adSources) {
            AdItem itemSource = null;
            try {
                Gson gson = new Gson();
                // The params are written to JSON and read back as ClickAreaConfig to get a typed
                // item. A parse exception leaves itemSource null.
                itemSource = gson.fromJson(gson.toJson(adSource.getParams()), ClickAreaConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sources whose params cannot be read as ClickAreaConfig are skipped and counted as
            // answered, so the group error still fires once every source is done.
            if (itemSource == null) {
                if ((--size[0]) <= 0 && !loaded && adLoadListener != null) {
                    adLoadListener.onError(Integer.MIN_VALUE, "ad source params is invalid");
                }
                continue;
            }
            // The source's platform replaces the item's index, which is then mapped to the index
            // passed to IAdClubSDK.
            itemSource.setIndex(adSource.getPlatform());
            final IAdClubParams.Element element = IAdClubParams.Element.getInstance();
            element.setPlatform(PlatformMapper.toIndex(itemSource.getIndex()));
            element.setAdId(itemSource.getItemId());
            element.setWidth(width);
            element.setHeight(height);
            element.setCount(1);
            // The SDK index is mapped back to a platform code for reports.
            final int platform = PlatformMapper.toPlatformCode(element.getPlatform());
            LogUtil.log("Element-request:platform =" + itemSource.getIndex());
            AdReporter.getInstance().reportLoadError(activity, groupIndex, adPositionId, itemSource.getIndex(), 10, itemSource.getItemId());
            IAdClubSDK.loadElement(activity, element, new IAdClubListener.ElementAdListenerLoad() {
                @Override
                public void onError(int code, String msg) {
                    if (element == null) {
                        return;
                    }
                    LogUtil.log("Element-onError:platform =" + PlatformMapper.toPlatformCode(element.getPlatform()) + "-msg=" + msg);
                    AdReporter.getInstance().reportError(activity, groupIndex, adPositionId, platform, 10, element.getAdId(), code, msg);
                    // A failed source is released through destroyPlatform before it is counted as
                    // answered.
                    destroyPlatform(activity, element.getPlatform(), element.getAdId());
                    // Example: with three sources, two failures take the count from 3 to 1. The
                    // last failure makes it 0 and, if no source has loaded, the group fails with
                    // that last code and message.
                    if ((--size[0]) > 0) {
                        //do nothing
                    } else {
                        if (!loaded) {
                            if (adLoadListener != null) {
                                adLoadListener.onError(code, msg);
                            }
                        }
                    }
                }

                @Override
                public void onLoaded(List<IAdClubElement> ads) {
                    if (element == null) {
                        return;
                    }

                    // An empty result counts as a failed source. The group listener hears of it
                    // only after the last pending source answers and no source has loaded.
                    if (ads == null || ads.isEmpty()) {
                        AdReporter.getInstance().reportError(activity, groupIndex, adPositionId, platform, 10, element.getAdId(), Integer.MIN_VALUE, "ads is empty");
                        if ((--size[0]) <= 0 && !loaded && adLoadListener != null) {
                            adLoadListener.onError(Integer.MIN_VALUE, "ads is empty");
                        }
                        return;
                    }

                    LogUtil.log("Element-onLoaded:platform =" + PlatformMapper.toPlatformCode(element.getPlatform()));
                    AdReporter.getInstance().reportLoaded(activity, groupIndex, adPositionId, platform, 10, element.getAdId());
                    // A success also counts as an answer, so later failures can still bring the
                    // count to zero. loaded then stops them from sending the group error.
                    size[0]--;
                    // The first success wins: it is kept and reported to the group listener. Any
                    // later success in the same load is destroyed at once.
                    if (loaded) {
                        destroyPlatform(activity, element.getPlatform(), element.getAdId());
                    } else {
                        loaded = true;
                        ElementAdLoader2.this.element = element;
                        if (adLoadListener != null) {
                            adLoadListener.onLoaded(ads);
                        }
                    }
                }
            });
        }
    }

    public void setElementAdLoadListener(IAdListener.ElementAdLoadListener elementAdLoadListener) {
        this.elementAdLoadListener = elementAdLoadListener;
    }

    private void destroyPlatform(Activity activity, int platformIndex, String adId) {
        LogUtil.log("Element-recycle:platform =" + PlatformMapper.toPlatformCode(platformIndex));
        IAdClubSDK.destroy(activity, platformIndex, adId);
    }


    /**
     * Returns true only when this call brings refCount to zero. In that case it destroys the kept
     * element, drops the listener and resets state. Each earlier call only decrements and returns
     * false. The loading flag is left unchanged.
     */
    public boolean release(final Activity activity) {
        refCount--;
        if (refCount != 0) {
            return false;
        }

        if (element != null) {
            destroyPlatform(activity, element.getPlatform(), element.getAdId());
        }
        elementAdLoadListener = null;
        reset();
        return true;
    }

}
