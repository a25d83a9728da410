/*
 * Outcome of one ad load: the ad object, a ready flag, and a code and message for failures.
 * SplashAdController fills one per ad source, setting ready when the ad loads and storing the code
 * and message when it fails.
 */
package com.fentalix.inland.sdk.iad.open;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

public class AdLoadResult<T extends IAdClubParams.Base> {
    public T ad;
    /**
     * Starts false, so a result counts as not ready until a load callback sets it.
     */
    public boolean ready = false;
    public int code;
    public String message;

    public T getAd() {
        return ad;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
