/*
 * Loads an interstitial ad with the mobads SDK and shows it inside an AlertDialog. load destroys
 * any earlier ad and dialog, creates a new InterstitialAd and attaches a listener. That listener
 * sets loaded and loadTime when the ad is ready, and clears them when the ad is presented,
 * dismissed or fails. isReady combines those flags with the SDK's own readiness and a 30-minute
 * window, and show builds the dialog only when isReady holds.
 */
package com.fentalix.inland.sdk.adclub.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdSize;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.fentalix.inland.sdk.adclub.R;

public class IntervalAdManager {

    public InterstitialAd   interstitialAd;

    public long loadTime = 0L;
    public boolean loaded = false;
    public Dialog dialog;
    // A loaded ad counts as ready for 30 minutes.
    public static final long VALID_PERIOD_MS = 1800_000L;

    public IntervalAdManager(Activity activity) {

    }

    private void clearState() {
        loaded = false;
        loadTime = 0L;
    }

    /**
     * Example: for an ad ready at time T, a check at T + 1,800,000 ms passes, but one at T +
     * 1,800,001 ms does not.
     */
    public boolean isReady() {
        boolean inValidPeriod = System.currentTimeMillis() - loadTime <= VALID_PERIOD_MS;
        return interstitialAd != null && loaded && interstitialAd.isAdReady() && inValidPeriod;
    }

    public void load(Activity activity, String appId, IAdClubListener.IntervalAdListener adListener) {
        destroy();
        // Requested with the video-before-play interstitial size. The appId string is passed to
        // the SDK as the ad id.
        interstitialAd = new InterstitialAd(activity, AdSize.InterstitialForVideoBeforePlay, appId);
        interstitialAd.setListener(createListener(activity, adListener));
        interstitialAd.loadAd();

    }

    public boolean show(Activity activity) {
        if (!isReady()) {
            return false;
        }
        // Returns true once the dialog is shown, not once the ad has been displayed.
        showDialog(activity);

        return true;

    }

    private void showDialog(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The ad is rendered into the layout_interval_ad container of the inflated view before the
        // dialog is shown. The dialog is kept in a field so that onAdDismissed and destroy can
        // close it.
        View view = LayoutInflater.from(activity).inflate(R.layout.iadclub_dialog_bd_interval_ad, null, false);
        builder.setView(view);
        dialog = builder.create();
        RelativeLayout layout = view.findViewById(R.id.layout_interval_ad);
        interstitialAd.showAdInParentForVideoApp(activity, layout);
        dialog.show();
    }

    private InterstitialAdListener createListener(Activity activity, IAdClubListener.IntervalAdListener
            adListener) {
        return new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (adListener != null) {
                    adListener.onLoaded();
                }
                loaded = true;
                loadTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onReady();
                }
            }
            @Override
            public void onAdPresent() {
                // Clearing on present makes isReady false while the ad is on screen, so a repeat
                // show returns false.
                clearState();
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }
            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
            @Override
            public void onAdDismissed() {
                clearState();
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }
            @Override
            public void onAdFailed(String reason) {
                // SDK failures carry Integer.MIN_VALUE as the code and the SDK's reason as the
                // message.
                handleError(Integer.MIN_VALUE, reason, adListener);
            }
        };
    }

    private void handleError(int code, String msg, IAdClubListener.IntervalAdListener adListener) {
        clearState();
        if (adListener != null) {
            adListener.onError(code, msg);
        }
    }

    /**
     * Destroys the SDK ad and also closes any open dialog, so a reload does not leave the old
     * dialog on screen.
     */
    public void destroy() {
        clearState();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Alias for load; release is likewise an alias for destroy.
     */
    public void loadAd(Activity activity, String appId, IAdClubListener.IntervalAdListener adListener) {
        load(activity, appId, adListener);
    }

    public void release() {
        destroy();
    }
}
