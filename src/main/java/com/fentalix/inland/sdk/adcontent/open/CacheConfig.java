/*
 * Persists the content SDK's start-up settings as strings through the put and getString calls
 * inherited from BasePreferences. Each setter writes under a fixed key that its matching getter
 * reads back, so the two literals in each pair must stay equal. getServerUrl is only another
 * reader of the connection URL key.
 */
package com.fentalix.inland.sdk.adcontent.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BasePreferences;

public class CacheConfig extends BasePreferences {
    @Override
    public @NonNull String getName() {
        return "IAD_CONTENT_CACHE";
    }

    public void setDuAppId(String appId) {
        put("DU_APP_ID", appId);
    }

    public void setConnectionUrl(String connectionUrl) {
        put("CONTENT_SDK_CONNECTION_URL", connectionUrl);
    }

    public void setTtDpAppId(String appId) {
        put("TT_DP_APP_ID", appId);
    }

    public void setTtDpPartner(String partner) {
        put("TT_DP_PARTNER", partner);
    }

    public void setTtDpSecureKey(String secret) {
        put("TT_DP_SECURE_KEY", secret);
    }

    public String getDuAppId() {
        return getString("DU_APP_ID");
    }

    public String getConnectionUrl() {
        return getString("CONTENT_SDK_CONNECTION_URL");
    }

    public String getTtDpAppId() {
        return getString("TT_DP_APP_ID");
    }

    public String getTtDpPartner() {
        return getString("TT_DP_PARTNER");
    }

    public String getTtDpSecureKey() {
        return getString("TT_DP_SECURE_KEY");
    }

    // The name the content APIs call: the config server's base URL.
    public String getServerUrl() {
        return getConnectionUrl();
    }

    // The push-news service address (the maker's service is not rebuilt): this machine unless set.
    public String getPushNewsUrl() {
        // Falls back to a loopback address until setPushNewsUrl has stored a value; the other
        // getters here pass no default.
        return getString("PUSH_NEWS_URL", "http://127.0.0.1:8080/bd/getItem");
    }

    public void setPushNewsUrl(String url) {
        put("PUSH_NEWS_URL", url);
    }
}
