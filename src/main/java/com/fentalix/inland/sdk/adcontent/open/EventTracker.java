/*
 * A process-wide singleton turns ad and page events into EventReporter.report calls. Each report
 * method builds its parameter map with an EventParams builder, then sendEvent adds the event code
 * and the current wall-clock time in milliseconds. It holds no state beyond the instance, so calls
 * may come in any order, and each call sends exactly one event.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;

import com.quatano.floatwindow.EventReporter;

import java.util.HashMap;

public class EventTracker {

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    public volatile static EventTracker instance = null;

    public static EventTracker getInstance() {
        if(null == instance) {
            synchronized (EventTracker.class) {
                if(null == instance) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void reportLoad(Context context, String unitId, int platform) {
        HashMap<String, String> params = EventParams.loadParams(unitId, platform);
        sendEvent(context, EventCode.EVENT_LOAD, params);
    }

    public void reportRequest(Context context, String unitId, int platform) {
        HashMap<String, String> params = EventParams.requestParams(unitId, platform);
        sendEvent(context, EventCode.EVENT_REQUEST, params);
    }

    public void reportError(Context context, String unitId, int platform) {
        HashMap<String, String> params = EventParams.failParams(unitId, platform);
        sendEvent(context, EventCode.EVENT_ERROR, params);
    }

    /**
     * Sends the fail event with the same two keys as a click, unit id and platform, but with no
     * type.
     */
    public void reportFail(Context context, String unitId, int platform) {
        HashMap<String, String> params = EventParams.clickParams(unitId, platform);
        sendEvent(context, EventCode.EVENT_FAIL, params);
    }

    /**
     * The channel id goes under channel_id and the position under page, through channelPageParams.
     */
    public void reportImpression(Context context, String unitId, int platform, int channel, int position) {
        HashMap<String, String> params = EventParams.channelPageParams(unitId, platform, channel, position);
        sendEvent(context, EventCode.EVENT_IMPRESSION, params);
    }

    public void reportClick(Context context, String unitId, int platform, String type) {
        HashMap<String, String> params = EventParams.typeParams(unitId, platform, type);
        sendEvent(context, EventCode.EVENT_CLICK, params);
    }

    public void reportClose(Context context, String unitId, int platform) {
        HashMap<String, String> params = EventParams.platformParams(unitId, platform);
        sendEvent(context, EventCode.EVENT_CLOSE, params);
    }

    /**
     * position is reported under the page key.
     */
    public void reportPageView(Context context, String unitId, int platform, int position) {
        HashMap<String, String> params = EventParams.pageParams(unitId, platform, position);
        sendEvent(context, EventCode.EVENT_PAGE_VIEW, params);
    }

    /**
     * Passes null instead of a map, so the reporter receives no parameters for a page entry.
     */
    public void reportPageEnter(Context context) {
        sendEvent(context, EventCode.EVENT_PAGE_ENTER, null);
    }

    /**
     * The timestamp is taken here at send time rather than when the event happened, so every
     * report method shares this one clock.
     */
    private void sendEvent(Context context, int key, HashMap<String, String> params) {
        EventReporter.report(context, key, System.currentTimeMillis(), params);
    }

    // The names the callers use.
    public void reportClose(Context context, String unitId, int platform, int channel, int position) {
        reportImpression(context, unitId, platform, channel, position);
    }

    public void reportNoAd(Context context, String unitId, int platform) {
        reportClose(context, unitId, platform);
    }
}
