/*
 * Stores one boolean, whether ad log upload is enabled, in the base class's preferences under the
 * store name returned by getName.
 */
package com.fentalix.inland.sdk.adclub.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BasePreferences;

public class AdClubHookConfig extends BasePreferences {
    public void setLogUploadEnabled(boolean enabled) {
        put("AD_LOG_UPLOAD_ENABLE", enabled);
    }

    public boolean isLogUploadEnabled() {
        return getBoolean("AD_LOG_UPLOAD_ENABLE");
    }

    @NonNull
    @Override
    public String getName() {
        return "IAD_CLUB_HOOK";
    }
}
