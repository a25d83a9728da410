/*
 * Builds the JSON request bodies for the news and feed endpoints with Gson. The two unit-id
 * builders produce the same object with a unit_id key and return null for a null or empty id. The
 * id-list builder wraps a non-empty list under the key ids and returns null for a null or empty
 * list.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 构建请求的json
 */

public class RequestJsonBuilder {

    /**
     * 构建请求Json
     *
     * @param unitId
     * @return
     */
    public static String buildUnitIdJson(String unitId) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces a body.
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }
        UnitIdRequest unitId2 = new UnitIdRequest();
        unitId2.setUnitId(unitId);
        Gson gson = new Gson();
        return gson.toJson(unitId2);
    }

    /**
     * Gives the same output as buildUnitIdJson and is used by FeedConfigApi; for example "42"
     * becomes {"unit_id":"42"}.
     */
    public static String buildFeedIdJson(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return null;
        }
        UnitIdRequest unitId2 = new UnitIdRequest();
        unitId2.setUnitId(unitId);
        Gson gson = new Gson();
        return gson.toJson(unitId2);
    }

    /**
     * 构建请求Json
     *
     * @param ids
     * @return
     */
    public static String buildIdsJson(List<String> ids) {
        // A list of empty strings still counts as non-empty and is serialised as it is.
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        NewsIdList newsIdList = new NewsIdList();
        newsIdList.setIds(ids);
        Gson gson = new Gson();
        return gson.toJson(newsIdList);
    }
}
