/*
 * Mutable record for one banner ad: the banner params object, an integer position, the ad id, the
 * rendered View, and a loaded flag. There are only getters and setters. Nothing ties view to
 * loaded, so callers must keep the two consistent themselves.
 */
package com.fentalix.inland.sdk.iad.open;

import android.view.View;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

public class BannerAdInfo {
    public IAdClubParams.Banner banner;
    public int position;
    public String adId;
    public View view;
    /**
     * Starts false and changes only through setLoaded.
     */
    public boolean loaded = false;

    public IAdClubParams.Banner getBanner() {
        return banner;
    }

    public int getPosition() {
        return position;
    }

    public String getAdId() {
        return adId;
    }

    public View getView() {
        return view;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setBanner(IAdClubParams.Banner banner) {
        this.banner = banner;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
