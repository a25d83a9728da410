/*
 * Typed getters and setters over BasePrefs for a connection URL, a first-open flag and time, a
 * disable-all flag and a download-confirm-dialog flag, each under one fixed key. The alias methods
 * at the end read and write the same keys, so either name sees the other's writes.
 */
package com.fentalix.inland.sdk.iad.open;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.BasePrefs;

public class AdCachePrefs extends BasePrefs {

    public void setConnectionUrl(String url){
        put("AD_SDK_CONNECTION_URL", url);
    }

    public String getConnectionUrl(){
        return getString("AD_SDK_CONNECTION_URL");
    }

    public void setFirstOpen(boolean firstOpen){
        put("FIRST_OPEN", firstOpen);
    }

    public boolean isFirstOpen(){
        // Reports true while the FIRST_OPEN key is unset, until setFirstOpen(false) is stored.
        return getBoolean("FIRST_OPEN", true);
    }

    public void setFirstOpenTime(long timestamp){
        put("FIRST_OPEN_TIME", timestamp);
    }

    public long getFirstOpenTime(){
        return getLong("FIRST_OPEN_TIME", 0L);
    }

    public void setAllDisabled(boolean disabled) {
        put("DISABLE_ALL", disabled);
    }

    public boolean isAllDisabled() {
        return getBoolean("DISABLE_ALL", false);
    }

    public void setDownloadConfirmDialog(boolean open){
        put("DOWNLOAD_CONFIRM_DIALOG", open);
    }

    public boolean isDownloadConfirmDialog(){
        return getBoolean("DOWNLOAD_CONFIRM_DIALOG", false);
    }

    @NonNull
    @Override
    public String getName() {
        return "IAD_CACHE";
    }

    // The names the callers use.
    public void setDisableAll(boolean disabled) {
        setAllDisabled(disabled);
    }

    public boolean isAdDisableAll() {
        return isAllDisabled();
    }

    /**
     * Stores the argument unchanged under DOWNLOAD_CONFIRM_DIALOG, so true here reads back true
     * from isDownloadConfirmDialog.
     */
    public void setDisableDownloadConfirmDialog(boolean open) {
        setDownloadConfirmDialog(open);
    }

    public boolean isDisableDownloadConfirmDialog() {
        return isDownloadConfirmDialog();
    }

    public long getAppFirstOpenTime() {
        return getFirstOpenTime();
    }
}
