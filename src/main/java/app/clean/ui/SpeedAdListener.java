/*
 * Shows the banner frame when the ad request reports back, whatever hasAd is. It hides the frame
 * again when the ad is closed, keeping its space. Both steps are skipped once the activity is
 * finishing.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.BannerAdHelper;

public class SpeedAdListener implements BannerAdHelper.Listener {

    public final SpeedActivity activity;

    public SpeedAdListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean hasAd) {
        if (!activity.isFinishing()) {
            activity.mTopAdLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClose() {
        if (!activity.isFinishing()) {
            activity.mTopAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick() {
    }

}
