/*
 * Loads native element ads for an ad position and returns one element per configured slot. A first
 * request, with needCount of 1 or less, fetches the position's config, caching it as JSON on
 * success or falling back to the cached copy on failure, and applyConfig keeps its sources and
 * slot indexes; later pages reuse those lists. loadElements asks each source for up to three
 * elements and counts down the answers, then deliverLoaded orders the results by slot. refCount
 * starts at 1 from the constructor, and release tears down only when it reaches zero.
 */
package com.fentalix.inland.sdk.iad.open;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quatano.floatwindow.Logger;
import com.fentalix.inland.sdk.adclub.element.IAdClubElement;
import com.fentalix.inland.sdk.adclub.open.IAdClubListener;
import com.fentalix.inland.sdk.adclub.open.IAdClubParams;
import com.fentalix.inland.sdk.adclub.open.IAdClubSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ElementAdLoader {

    public final String tag = ElementAdLoader.class.getSimpleName();

    public IAdListener.ElementAdLoadListener listener;

    public List<AdSourceConfig> configs;
    /**
     * Each entry names a source by its position in loadElements' converted item list;
     * deliverLoaded takes one element from that source per occurrence, in this order.
     */
    public List<Integer> slotIndexes;
    /**
     * Element requests of the latest loadElements call, kept so release can destroy them.
     */
    public List<IAdClubParams.Element> requestedElements;
    /**
     * Holders of this loader; the constructor counts as the first, retain adds one and release
     * removes one.
     */
    public int refCount = 0;

    public ElementAdLoader(){
        configs = new ArrayList<>();
        slotIndexes = new ArrayList<>();
        requestedElements = new ArrayList<>();
        retain();
    }

    /**
     * Clears the config lists but not requestedElements, which release destroys separately.
     */
    private void clearLists(){
        if(configs != null){
            configs.clear();
        }
        if(slotIndexes != null){
            slotIndexes.clear();
        }
    }

    public void retain(){
        refCount ++;
    }

    public void requestElements(final Activity activity, final String adPosition, final int needCount, final float width, final float height) {
        Logger.log("Element-requestConfig-page="+needCount);
        // A page count of 1 or less fetches a fresh config; higher pages reuse configs and
        // slotIndexes from the last one and fail with "no ad config" if none was applied.
        if (needCount <= 1) {
            requestConfig(activity, adPosition, width, height);
        }else{
            loadElements(activity, adPosition, width, height);
        }
    }

    private void requestConfig(final Activity activity, final String adPosition, final float width, final float height){
        // Starting from empty lists makes the fetched config replace, rather than add to, the
        // previous one.
        clearLists();
        Logger.log("Element-requestConfig");
        AdReporter.getInstance().reportSlotRequest(activity, adPosition);
        AdServices.getInstance().getCache().fetchAdInfoResult(activity, adPosition, new ResultCallback<AdUnitIndexConfig>() {
            @Override
            public void onCallback(int resultCode, String desc, AdUnitIndexConfig result) {
                // A finishing or destroyed activity ends the request with an error before anything
                // is reported or cached.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    if(listener != null){
                        listener.onError(Integer.MIN_VALUE,"activity is finish");
                    }
                    return;
                }
                Logger.log("Element-requestConfig:resultCode="+resultCode+"-desc="+desc);
                AdReporter.getInstance().reportSlotResult(activity, adPosition, resultCode, desc);
                if (resultCode != 0 || result == null) {
                    // On failure or no result the cached config is used; when none exists
                    // readCachedConfig has already called onError, and applyConfig then only
                    // reports the null.
                    result = readCachedConfig(activity, adPosition, resultCode, desc);
                    applyConfig(activity, adPosition,result, width, height);
                }else{
                    String json = new Gson().toJson(result);
                    // A successful config is saved as JSON under the ad position for the fallback
                    // above.
                    SdkRegistry.getInstance().getLocalStorage().putValue(adPosition, json);
                    applyConfig(activity, adPosition, result, width, height);
                }
            }
        });
    }

    /**
     * Returns the cached config, or null after passing the original code and description to
     * onError when nothing is cached, or a fixed error when the JSON parses to null.
     */
    private AdUnitIndexConfig readCachedConfig(Context context, String adPosition, int resultCode, String desc){
        String configJson = SdkRegistry.getInstance().getLocalStorage().getValue(adPosition);
        if(TextUtils.isEmpty(configJson)){
            if(listener != null){
                listener.onError(resultCode,desc);
            }
            return null;
        }
        AdUnitIndexConfig result = new Gson().fromJson(configJson, AdUnitIndexConfig.class);
        if (result == null) {
            if(listener != null){
                listener.onError(Integer.MIN_VALUE,"insideAds is null");
            }
            return null;
        }
        return result;
    }

    private void applyConfig(Activity activity, String adPosition,  AdUnitIndexConfig result, float width, float height){
        if(result == null){
            AdReporter.getInstance().reportPlatformResult(activity, adPosition, "ad config params is null");
            return;
        }
        Logger.log("Element-switch="+result.getUnitSwitch());
        // Only a switch value of exactly 1 enables the position; any other value is reported as an
        // error.
        if (result.getUnitSwitch() != 1) {
            AdReporter.getInstance().reportPlatformResult(activity, adPosition, "switch is off");
            if(listener != null){
                listener.onError(Integer.MIN_VALUE,"switch is off");
            }
            return;
        }
        if (result.getAds() == null || result.getIndexes() == null || result.getAds().isEmpty() || result.getIndexes().isEmpty()) {
            AdReporter.getInstance().reportPlatformResult(activity, adPosition, "ads is empty");
            if(listener != null){
                listener.onError(Integer.MIN_VALUE,"ads is empty");
            }
            return;
        }
        // requestConfig emptied both lists, so they now hold just this config.
        configs.addAll(result.getAds());
        slotIndexes.addAll(result.getIndexes());
        if (configs.isEmpty()) {
            if (listener != null) {
                AdReporter.getInstance().reportPlatformResult(activity, adPosition, "ad config group is empty");
                listener.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
            return;
        }
        AdReporter.getInstance().reportLoadFailure(activity, adPosition);
        loadElements(activity, adPosition, width, height);
    }

    private void loadElements(final Activity activity, final String adPosition, final float width, final float height){
        if(configs.isEmpty() || slotIndexes.isEmpty()){
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no ad config");
            }
            return;
        }
        if(requestedElements != null){
            requestedElements.clear();
        }
        List<AdCountItem> adItems = new ArrayList<>();
        Iterator<AdSourceConfig> it = configs.iterator();
        while (it.hasNext()){
            AdSourceConfig bean = it.next();
            AdCountItem adItem = null;
            try {
                // Converts each source's params through JSON to an AdCountItem; sources that fail
                // are left out, so later positions count only converted items.
                String json = new Gson().toJson(bean.getParams());
                adItem = new Gson().fromJson(json, AdCountItem.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(adItem == null){
                continue;
            }
            // The platform is kept in SDK index form and used that way for requests and destroys.
            adItem.setIndex(PlatformMapper.toIndex(bean.getPlatform()));
            adItems.add(adItem);
        }
        final HashMap<Integer, List<IAdClubElement>> allResult = new HashMap<>();
        // Counts down the pending requests; results are delivered once all have answered
        final int[] count = {adItems.size()};
        // Each item counts down once, here when its count is zero or less or in its request's
        // callback; e.g. three items with counts 2, 0 and 1 start at 3, drop to 2 at once and
        // deliver after both requests answer. With no converted items the loop never runs and no
        // callback follows.
        for(int i=0;i<adItems.size();i++){
            AdCountItem bean = adItems.get(i);
            // The item's position keys its result in allResult and is what slotIndexes values
            // refer to.
            final int index = i;
            final IAdClubParams.Element element = IAdClubParams.Element.getInstance();
            int needCount = bean.getCount();
            if(needCount <= 0){
                count[0] --;
                if(count[0] == 0){
                    deliverLoaded(allResult);
                }
                continue;
            }
            // Each request asks for at most three elements; a count of 5 becomes 3.
            if(needCount > 3){
                needCount = 3;
            }
            element.setCount(needCount);
            element.setWidth(width);
            element.setHeight(height);
            element.setPlatform(bean.getIndex());
            element.setAdId(bean.getItemId());
            // Recorded so release can destroy this request later.
            requestedElements.add(element);
            Logger.log("Element-request:platform ="+PlatformMapper.toPlatformCode(bean.getIndex()));
            AdReporter.getInstance().reportLoadError(activity, 0, adPosition, PlatformMapper.toPlatformCode(bean.getIndex()), 10, bean.getItemId());
            IAdClubSDK.loadElement(activity, element, new IAdClubListener.ElementAdListenerLoad() {
                @Override
                public void onError(int i, String s) {
                    if(element == null || allResult == null || count == null){
                        return;
                    }
                    Logger.log("Element-onError:platform ="+PlatformMapper.toPlatformCode(element.getPlatform())+"-msg="+s);
                    AdReporter.getInstance().reportError(activity, 0, adPosition, PlatformMapper.toPlatformCode(element.getPlatform()), 10, element.getAdId(), i, s);
                    // A failed source is destroyed at once and counts as answered, leaving no
                    // entry in allResult.
                    destroyElement(activity, element.getPlatform(), element.getAdId());
                    count[0] --;
                    if(count[0] == 0){
                        deliverLoaded(allResult);
                    }
                }

                @Override
                public void onLoaded(List<IAdClubElement> list) {
                    if(element == null || allResult == null || count == null){
                        return;
                    }
                    Logger.log("Element-onLoaded:platform ="+PlatformMapper.toPlatformCode(element.getPlatform()));
                    AdReporter.getInstance().reportLoaded(activity, 0, adPosition, PlatformMapper.toPlatformCode(element.getPlatform()), 10, element.getAdId());
                    // Stores the whole list under the item's position; deliverLoaded takes
                    // elements from its front.
                    allResult.put(index, list);
                    count[0] --;
                    if(count[0] == 0){
                        deliverLoaded(allResult);
                    }
                }
            });
        }
    }

    private void deliverLoaded(HashMap<Integer, List<IAdClubElement>> map){
        // An empty map means every source failed or asked for nothing, reported as no fill.
        if(map == null || map.isEmpty()){
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no fill");
            }
            return;
        }
        if(slotIndexes == null){
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "destroy");
            }
            return;
        }
        // Walks slotIndexes in order, taking the next unused element of the named source; e.g.
        // slots [0, 0, 1] with results {0: [a, b], 1: [c]} give [a, b, c], while a slot whose
        // source is missing or used up is skipped, so the list can be shorter than slotIndexes.
        List<IAdClubElement> result = new ArrayList<>();
        Iterator<Integer> it = slotIndexes.iterator();
        while(it.hasNext()){
            int index = it.next();
            List<IAdClubElement> elements = map.get(index);
            if(elements == null || elements.isEmpty()){
                continue;
            }
            result.add(elements.get(0));
            elements.remove(0);
        }
        if(listener != null){
            listener.onLoaded(result);
        }
    }

    public void setListener(IAdListener.ElementAdLoadListener listener){
        this.listener = listener;
    }

    private void destroyElement(Activity activity,int platform, String adId){
        Logger.log("Element-recycle:platform ="+PlatformMapper.toPlatformCode(platform));
        IAdClubSDK.destroy(activity, platform, adId);
    }

    /**
     * Only the last holder's release tears down: it drops the listener, destroys each recorded
     * request through the SDK and clears the lists, returning true; earlier calls just decrement
     * and return false.
     */
    public boolean release(Context activity){
        refCount --;
        if(refCount == 0){
            this.listener = null;
            if(requestedElements != null){
                Iterator<IAdClubParams.Element> it = requestedElements.iterator();
                while (it.hasNext()){
                    IAdClubParams.Element adItem = it.next();
                    IAdClubSDK.destroy(activity, adItem.getPlatform(), adItem.getAdId());
                }
                requestedElements.clear();
            }
            clearLists();
            return true;
        }
        return false;
    }
}
