/*
 * Builds the string-keyed HashMap payloads used for event reporting. Each static method creates
 * and returns a new map, so callers can add entries to one without affecting another. The builders
 * share a fixed set of key names (unit_id, platform, ad_type, ad_id, and optionally group_pos,
 * time, code, desc, msg, error_code and error_msg) and write numbers as decimal text with
 * String.valueOf. The methods share no state and can be called in any order.
 */
package com.fentalix.inland.sdk.iad.open;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 请求参数构建工具类：集中构建上报埋点所需的 HashMap 参数，保证各模块参数 Key 一致。
 */
public class AdRequestParams {

    /**
     * 获取当前设备的 Android ID 参数
     */
    public static HashMap<String, String> getAndroidIdParams(Context context) {
        // Reads the ANDROID_ID setting through the context's content resolver and stores it under
        // android_id. The stored value is whatever the settings lookup returns, which can be null
        // when no value is found, and a null context fails before any map is returned.
        HashMap<String, String> params = new HashMap<>();
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("android_id", androidId);
        return params;
    }

    // ==================== 基础参数构建 ====================

    /**
     * 构建仅包含 unitId 的基础参数
     *
     * @param unitId 广告位 ID
     * @return 参数 HashMap
     */
    public static HashMap<String, String> buildUnitIdParams(String unitId) {
        // unitId goes through String.valueOf(Object), so a null unitId is stored as the text
        // "null" rather than as a null value. The same holds for every unit_id entry in this
        // class.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * 构建仅包含 unitId 的基础参数（备选）
     *
     * @param unitId 广告位 ID
     * @return 参数 HashMap
     */
    public static HashMap<String, String> buildUnitIdParamsAlt(String unitId) {
        // Writes exactly the same single unit_id entry as buildUnitIdParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * 构建仅包含 unitId 的基础参数（备选二）
     *
     * @param unitId 广告位 ID
     * @return 参数 HashMap
     */
    public static HashMap<String, String> buildUnitIdParamsAltTwo(String unitId) {
        // Writes exactly the same single unit_id entry as buildUnitIdParams and
        // buildUnitIdParamsAlt.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * 构建完整广告参数
     *
     * @param groupIdx   组索引（0 表示不上报）
     * @param unitId     广告位 ID
     * @param platform   SDK 平台索引
     * @param adType     广告格式类型
     * @param sourceIdStr 广告 ID
     */
    public static HashMap<String, String> buildAdParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr) {
        // group_pos is added only for a non-zero groupIdx. So groupIdx 0 yields four keys, while
        // groupIdx 2 yields five with group_pos "2", and negative indexes are still written. ad_id
        // is stored as given, so a null sourceIdStr becomes a null value under a present key,
        // unlike unit_id.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        return params;
    }

    /**
     * 构建错误参数
     *
     * @param unitId   广告位 ID
     * @param code     错误码
     * @param message  错误信息
     */
    public static HashMap<String, String> buildErrorParams(String unitId, int code, String message) {
        // code is written as decimal text, so -3 becomes "-3". desc holds message unchanged,
        // including null.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("code", String.valueOf(code));
        params.put("desc", message);
        return params;
    }

    /**
     * 构建完整广告参数
     *
     * @param groupIdx   组索引（0 表示不上报）
     * @param unitId     广告位 ID
     * @param platform   SDK 平台索引
     * @param adType     广告格式
     * @param sourceIdStr 广告 ID
     */
    public static HashMap<String, String> buildAdClickParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr) {
        // Produces the same keys as buildAdParams and follows the same group_pos rule.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        return params;
    }

    /**
     * 构建完整广告参数
     *
     * @param groupIdx   组索引（0 表示不上报）
     * @param unitId     广告位 ID
     * @param platform   SDK 平台索引
     * @param adType     广告格式
     * @param sourceIdStr 广告 ID
     */
    public static HashMap<String, String> buildAdShowParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr) {
        // Produces the same keys as buildAdParams and follows the same group_pos rule.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        return params;
    }

    /**
     * 构建完整广告参数
     *
     * @param groupIdx   组索引（0 表示不上报）
     * @param unitId     广告位 ID
     * @param platform   SDK 平台索引
     * @param adType     广告格式
     * @param sourceIdStr 广告 ID
     */
    public static HashMap<String, String> buildAdCloseParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr) {
        // Produces the same keys as buildAdParams and follows the same group_pos rule.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        return params;
    }

    // ==================== 复杂参数构建 ====================

    /**
     * 构建仅包含 unitId 的参数
     */
    public static HashMap<String, String> buildUnitOnlyParams(String unitId) {
        // Writes the same single unit_id entry as buildUnitIdParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        return params;
    }

    /**
     * 构建带 unitId 与描述的参数
     */
    public static HashMap<String, String> buildUnitDescParams(String unitId, String desc) {
        // desc is stored exactly as passed, so a null desc leaves a null value under the key.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("desc", desc);
        return params;
    }

    /**
     * 构建带耗时统计的参数
     */
    public static HashMap<String, String> buildAdTimeParams(String unitId, int platform, int adType, String sourceIdStr, int time) {
        // time is the caller's int written as text, so 1250 becomes "1250". No group_pos entry is
        // ever added here, whatever group the ad came from.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * 构建带耗时统计的参数（备选重载）
     */
    public static HashMap<String, String> buildAdTimeParamsAlt(String unitId, int platform, int adType, String sourceIdStr, int time) {
        // Writes the same five keys and values as buildAdTimeParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * 构建带耗时统计的参数（备选二重载）
     */
    public static HashMap<String, String> buildAdTimeParamsAltTwo(String unitId, int platform, int adType, String sourceIdStr, int time) {
        // Writes the same five keys and values as buildAdTimeParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * 构建带错误码/错误信息的参数
     */
    public static HashMap<String, String> buildAdErrorParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr
            , int errorCode, String errorMessage) {
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("error_code", String.valueOf(errorCode));
        // TextUtils.isEmpty is true for both null and "". So error_msg is always present and never
        // null, unlike desc, msg and ad_id, which may hold null.
        if (TextUtils.isEmpty(errorMessage)) {
            params.put("error_msg", "");
        } else {
            params.put("error_msg", errorMessage);
        }
        return params;
    }

    /**
     * 构建完整广告参数
     */
    public static HashMap<String, String> buildAdEventParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr) {
        // Same keys and group_pos rule as buildAdParams.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        return params;
    }

    /**
     * 构建带消息内容的广告参数
     */
    public static HashMap<String, String> buildAdMsgParams(int groupIdx, String unitId, int platform, int adType, String sourceIdStr, String message) {
        // msg is stored as passed, so a null message becomes a null value.
        HashMap<String, String> params = new HashMap<>();
        if (groupIdx != 0) {
            params.put("group_pos", String.valueOf(groupIdx));
        }
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("msg", message);
        return params;
    }

    /**
     * 构建带广告格式与耗时的参数
     */
    public static HashMap<String, String> buildAdLoadParams(String unitId, int adType, int time) {
        // Only three keys are written here; platform and ad_id are left out.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("ad_type", String.valueOf(adType));
        params.put("time", String.valueOf(time));
        return params;
    }

    /**
     * 构建带耗时统计的参数
     */
    public static HashMap<String, String> buildAdTimeParamsWithId(String unitId, int platform, int adType, String sourceIdStr, int time) {
        // Writes the same five keys and values as buildAdTimeParams.
        HashMap<String, String> params = new HashMap<>();
        params.put("unit_id", String.valueOf(unitId));
        params.put("platform", String.valueOf(platform));
        params.put("ad_type", String.valueOf(adType));
        params.put("ad_id", sourceIdStr);
        params.put("time", String.valueOf(time));
        return params;
    }

}
