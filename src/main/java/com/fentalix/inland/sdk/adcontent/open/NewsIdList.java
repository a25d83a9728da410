/*
 * Request body for the push-news call: Gson writes the id list under the JSON key "ids", as built
 * by RequestJsonBuilder.buildIdsJson.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsIdList {

    /**
     * 详情id列表
     */
    @SerializedName("ids")
    public List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
