/*
 * Turns each ad lifecycle step into an analytics event. Every public method picks a fixed numeric
 * event id, builds its parameter map through the matching AdRequestParams builder, and hands both
 * to sendEvent, which adds the current time and passes them to EventSender.send. One shared
 * instance is created lazily and reached through getInstance. The object holds no other state, so
 * calls can come in any order. The ad loaders pass formatType 1 for interstitial and 2 for native,
 * matching their getAdType values.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;

import com.quatano.floatwindow.EventSender;

import java.util.HashMap;

public class AdReporter {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    public static volatile AdReporter instance;

    /**
     * Double-checked locking: the unlocked null test skips the monitor once the instance exists,
     * and the second test inside the lock stops two racing threads from each creating one.
     */
    public static AdReporter getInstance() {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter();
                }
            }
        }
        return instance;
    }

    public void reportInit(Context context) {
        sendEvent(context, 10000, null);
    }

    public void reportRequestFailure(Context context, String adUnitIdStr) {
        sendEvent(context, 41002, AdRequestParams.buildUnitIdParamsAlt(adUnitIdStr));
    }

    public void reportLoadFailure(Context context, String adUnitIdStr) {
        sendEvent(context, 40001, AdRequestParams.buildUnitIdParamsAltTwo(adUnitIdStr));
    }

    /**
     * The loaders call this from each source's onAdShow callback, alongside their own reportShow.
     */
    public void reportShow(Context context, int adGroupIndex, String adPositionText, int platformType,
                                 int formatType, String unitIdValue) {
        sendEvent(context, 40301, AdRequestParams.buildAdParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue));
    }

    public void reportCacheFailure(Context context, String adUnitIdStr) {
        sendEvent(context, 41003, AdRequestParams.buildUnitOnlyParams(adUnitIdStr));
    }

    /**
     * Called from the interstitial loader's source onReady callback, before the loader checks
     * whether that ad can still be used.
     */
    public void reportReady(Context context, int adGroupIndex, String adPositionText, int platformType,
                                  int formatType, String unitIdValue) {
        sendEvent(context, 40203, AdRequestParams.buildAdShowParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue));
    }

    /**
     * The loaders call this once per source, right as its load request is issued and before any
     * result arrives.
     */
    public void reportLoadError(Context context, int adGroupIndex, String adPositionText,
                                       int platformType, int formatType, String unitIdValue) {
        sendEvent(context, 40101, AdRequestParams.buildAdCloseParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue));
    }

    /**
     * Called from a source's onLoaded callback; the native loader calls it only when a non-null
     * view came back.
     */
    public void reportLoaded(Context context, int adGroupIndex, String adPositionText,
                                     int platformType, int formatType, String unitIdValue) {
        sendEvent(context, 40201, AdRequestParams.buildAdClickParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue));
    }

    /**
     * The slot methods take the position first and the group index second, the reverse of the
     * per-source methods, and they carry a duration in seconds.
     */
    public void reportSlotShow(Context context, String adPositionText, int adGroupIndex, int formatType,
                                      String unitIdValue, int durationSec) {
        sendEvent(context, 40503, AdRequestParams.buildAdTimeParamsAlt(adPositionText, adGroupIndex,
                formatType, unitIdValue, durationSec));
    }

    public void reportSlotClick(Context context, String adPositionText, int adGroupIndex, int formatType,
                                       String unitIdValue, int durationSec) {
        sendEvent(context, 40504, AdRequestParams.buildAdTimeParamsAltTwo(adPositionText, adGroupIndex,
                formatType, unitIdValue, durationSec));
    }

    public void reportSlotLoad(Context context, String adPositionText, int adGroupIndex, int formatType,
                                       String unitIdValue, int durationSec) {
        sendEvent(context, 40501, AdRequestParams.buildAdTimeParams(adPositionText, adGroupIndex,
                formatType, unitIdValue, durationSec));
    }

    /**
     * Unlike reportInit, this attaches the parameters that AdRequestParams.getAndroidIdParams
     * reads from the context.
     */
    public void reportStart(Context context) {
        sendEvent(context, 10001, AdRequestParams.getAndroidIdParams(context));
    }

    public void reportSlotRequest(Context context, String adPositionText) {
        sendEvent(context, 41000, AdRequestParams.buildUnitIdParams(adPositionText));
    }

    public void reportSlotResult(Context context, String adPositionText, int adGroupIndex, String responseData) {
        sendEvent(context, 41001, AdRequestParams.buildErrorParams(adPositionText, adGroupIndex, responseData));
    }

    public void reportPlatformResult(Context context, String unitIdValue, String resultReason) {
        sendEvent(context, 41004, AdRequestParams.buildUnitDescParams(unitIdValue, resultReason));
    }

    /**
     * Sent from each source's onError, and by the native loader for an empty view, even when that
     * result arrives too late to be used.
     */
    public void reportError(Context context, int adGroupIndex, String adPositionText,
                                   int platformType, int formatType, String unitIdValue,
                                   int errorCode, String errorMessage) {
        sendEvent(context, 40202, AdRequestParams.buildAdErrorParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue, errorCode, errorMessage));
    }

    /**
     * The loaders send this when a source reports a click.
     */
    public void reportAdEvent(Context context, int adGroupIndex, String adPositionText,
                                      int platformType, int formatType, String unitIdValue) {
        sendEvent(context, 40401, AdRequestParams.buildAdEventParams(adGroupIndex,
                adPositionText, platformType, formatType, unitIdValue));
    }

    public void reportFailure(Context context, int adGroupIndex, String adPositionText,
                                     int platformType, int formatType, String unitIdValue,
                                     String message) {
        sendEvent(context, 40204, AdRequestParams.buildAdMsgParams(adGroupIndex, adPositionText,
                platformType, formatType, unitIdValue, message));
    }

    public void reportSlotCount(Context context, String adPositionText, int adGroupIndex, int formatType) {
        sendEvent(context, 40505, AdRequestParams.buildAdLoadParams(adPositionText,
                adGroupIndex, formatType));
    }

    public void reportSlotTiming(Context context, String adPositionText, int adGroupIndex,
                                         int formatType, String unitIdValue, int durationSec) {
        sendEvent(context, 40502, AdRequestParams.buildAdTimeParamsWithId(adPositionText, adGroupIndex,
                formatType, unitIdValue, durationSec));
    }

    /**
     * The timestamp is taken here, so each event carries its send time rather than the time the
     * reported step happened.
     */
    private void sendEvent(Context context, int eventId, HashMap<String, String> paramsMap) {
        EventSender.send(context, eventId, System.currentTimeMillis(), paramsMap);
    }
}
