package com.fentalix.inland.sdk.iad.open;

import android.view.View;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

/**
 * Holds a native ad load result typed to IAdClubParams.Native, together with the View built to
 * display it.
 */
public class NativeAdHolder extends AdLoadResult<IAdClubParams.Native> {
    public View adView;

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }
}
