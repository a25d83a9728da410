/*
 * Builds the string-keyed parameter maps that EventTracker attaches to reported events, with a
 * fresh HashMap on each call. Numbers go through String.valueOf, and so does the unit id, using
 * the Object overload, so a null unit id becomes the text null rather than a missing entry.
 * Several builders produce the same keys from the same arguments. The group builders add group_pos
 * only for a nonzero location, so location 0 leaves that key out entirely.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;

public class EventParams {
    /**
     * platformCode is stored as given, so a null code becomes a null value, which HashMap allows,
     * rather than the text null. For example, unitId u1, sourceSdk 2, adType 3 and time 1500 give
     * unit_id u1, platform 2, ad_type 3, ad_id as passed and time 1500.
     */
    public static HashMap<String, String> adTimeParams(String unitId, int sourceSdk, int adType, String platformCode, int time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * The same as adTimeParams without platform and ad_id, for events that know only the ad type.
     */
    public static HashMap<String, String> adTypeTimeParams(String unitId, int adType, int time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("ad_type", String.valueOf(adType));
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * Builds exactly the same five entries as adTimeParams.
     */
    public static HashMap<String, String> adTimeParams2(String unitId, int sourceSdk, int adType, String platformCode, int time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * Two keys, unit id and platform; EventTracker also uses this builder for its fail event.
     */
    public static HashMap<String, String> clickParams(String unitId, int source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(source));
        return params;
    }

    /**
     * For location 3 the map holds group_pos 3 plus the four ad keys. For location 0 it holds only
     * the four, and a negative location is still written.
     */
    public static HashMap<String, String> groupAdParams(int location, String unitId, int sourceSdk, int adType, String platformCode) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        return params;
    }

    /**
     * The same keys and the same location rule as groupAdParams.
     */
    public static HashMap<String, String> groupAdClickParams(int location, String unitId, int sourceSdk, int adType, String platformCode) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        return params;
    }

    /**
     * Identical output to groupAdParams for the same arguments.
     */
    public static HashMap<String, String> groupAdShowParams(int location, String unitId, int sourceSdk, int adType, String platformCode) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        return params;
    }

    /**
     * Identical to adTimeParams; the time is written as a plain integer with no unit added.
     */
    public static HashMap<String, String> adTimeShowParams(String unitId, int sourceSdk, int adType, String platformCode, int time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * Holds a single enable key whose value is the text true or false.
     */
    public static HashMap<String, String> enableParams(Context context, boolean enable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("enable", String.valueOf(enable));
        return params;
    }

    /**
     * Unit id and platform, the same two keys that clickParams, loadParams and failParams produce.
     */
    public static HashMap<String, String> requestParams(String unitId, int source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(source));
        return params;
    }

    /**
     * Also unit id and platform; EventTracker sends this map with the close event.
     */
    public static HashMap<String, String> platformParams(String unitId, int platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        return params;
    }

    /**
     * Only unit_id; unitIdParams, unitOnlyParams and adUnitParams build the same one-key map.
     */
    public static HashMap<String, String> unitParams(String unitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * Adds page to the unit and platform keys; EventTracker passes a list position here for page
     * views.
     */
    public static HashMap<String, String> pageParams(String unitId, int platform, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("page", String.valueOf(page));
        return params;
    }

    /**
     * Keyed by id, name and stay_time rather than unit_id. stay is written as given, so its unit
     * is whatever the caller measured.
     */
    public static HashMap<String, String> stayTimeParams(int id, String type, long stay) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("name", type);
        params.put("stay_time", String.valueOf(stay));
        return params;
    }

    /**
     * Reads the ANDROID_ID setting through the context's content resolver at call time; if the
     * lookup returns null, the entry holds null.
     */
    public static HashMap<String, String> androidIdParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("android_id", Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID));
        return params;
    }

    /**
     * Unit id and platform, for load events.
     */
    public static HashMap<String, String> loadParams(String unitId, int platform) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        return params;
    }

    /**
     * The same five entries as adTimeParams.
     */
    public static HashMap<String, String> adTimeLoadParams(String unitId, int sourceSdk, int adType, String platformCode, int time) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * Unit id and platform; EventTracker sends this map with the error event.
     */
    public static HashMap<String, String> failParams(String unitId, int source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(source));
        return params;
    }

    public static HashMap<String, String> unitIdParams(String unitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    public static HashMap<String, String> unitOnlyParams(String unitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    public static HashMap<String, String> adUnitParams(String unitId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * Unit id plus a free-text desc, passed through unchanged.
     */
    public static HashMap<String, String> descParams(String unitId, String desc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("desc", desc);
        return params;
    }

    /**
     * Adds error_code and error_msg to the group keys. A null or empty message is stored as the
     * empty string, so error_msg is always present, unlike ad_id, which may be null.
     */
    public static HashMap<String, String> groupAdErrorParams(int location, String unitId, int sourceSdk, int adType, String platformCode, int errorCode, String msg) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("error_code", String.valueOf(errorCode));
        if(TextUtils.isEmpty(msg)) {
            params.put("error_msg", "");
        } else {
            params.put("error_msg", msg);
        }
        return params;
    }

    /**
     * The same output as groupAdParams.
     */
    public static HashMap<String, String> groupAdParams2(int location, String unitId, int sourceSdk, int adType, String platformCode) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        return params;
    }

    /**
     * Unit id, platform and a caller-chosen type string; EventTracker uses it for clicks.
     */
    public static HashMap<String, String> typeParams(String unitId, int source, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(source));
        params.put("type", type);
        return params;
    }

    /**
     * The same output as groupAdParams.
     */
    public static HashMap<String, String> groupAdLoadParams(int location, String unitId, int sourceSdk, int adType, String platformCode) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        return params;
    }

    /**
     * Stores the second argument under code, not platform, and the message under desc, so
     * errorParams(u, 5, m) yields code 5.
     */
    public static HashMap<String, String> errorParams(String unitId, int source, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("code", String.valueOf(source));
        params.put("desc", msg);
        return params;
    }

    /**
     * One key, status, holding the integer as text.
     */
    public static HashMap<String, String> statusParams(int status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        return params;
    }

    /**
     * Group keys plus msg, which is stored as given even when null, unlike the error message in
     * groupAdErrorParams.
     */
    public static HashMap<String, String> groupAdMsgParams(int location, String unitId, int sourceSdk, int adType, String platformCode, String msg) {
        HashMap<String, String> params = new HashMap<>();
        if(location != 0) {
            params.put("group_pos", String.valueOf(location));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", platformCode);
        params.put("msg", msg);
        return params;
    }

    /**
     * Unit id, platform, channel_id and page; EventTracker fills page with an item position for
     * impressions.
     */
    public static HashMap<String, String> channelPageParams(String unitId, int sourceSdk, int channelId, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(sourceSdk));
        params.put("channel_id", String.valueOf(channelId));
        params.put("page", String.valueOf(page));
        return params;
    }

}
