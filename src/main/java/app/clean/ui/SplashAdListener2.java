/*
 * Ends the home screen's in-app splash ad: the four ending callbacks (error, skip, time over,
 * timeout) all run hide, which empties the ad layer, destroys the splash of its unit and cancels a
 * pending timed ad, while load, show and click change nothing.
 */
package app.clean.ui;

import android.view.View;

import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.quatano.floatwindow.TimingAdManager;

/** The in-app splash ad: any end (error, skip, time over) hides its layer, as HomeActivity.hideSplashAd does. */
public class SplashAdListener2 implements IAdListener.SplashAdListener {
    public final HomeActivity activity;

    public SplashAdListener2(HomeActivity activity) {
        this.activity = activity;
    }

    private void hide() {
        // The answer may come after the home screen was destroyed and its views unbound.
        if (activity.mSplashLayoutAd != null) {
            activity.mSplashLayoutAd.setVisibility(View.GONE);
            activity.mSplashLayoutAd.removeAllViews();
        }
        IAdSDK.Splash.destroy(activity, "237002");
        // Cancels the TimingAdManager entry "show_home_timing_ad" together with the splash.
        TimingAdManager.getInstance().cancel("show_home_timing_ad");
    }

    @Override
    public void onError(int errCode, String errMsg) {
        hide();
    }

    /**
     * Loading and showing leave the layer up; only an ending callback removes it.
     */
    @Override
    public void onSplashAdLoad() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdSkip() {
        hide();
    }

    @Override
    public void onAdTimeOver() {
        hide();
    }

    @Override
    public void onTimeout() {
        hide();
    }
}
