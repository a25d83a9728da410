/*
 * Gson-mapped group of ad sources that a loader requests together, bounded by one timeout in
 * milliseconds.
 */
package com.fentalix.inland.sdk.iad.open;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//广告组实体类
public class AdGroup {
    @SerializedName("ads")
    public List<AdSourceConfig> ads;//广告源列表
    @SerializedName("timeout")
    public long timeout = 5000L;//分组超时

    public List<AdSourceConfig> getAds() {
        return ads;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setAds(List<AdSourceConfig> ads) {
        this.ads = ads;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
