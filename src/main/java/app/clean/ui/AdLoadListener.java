/*
 * Shows or hides the two ad containers it was given at construction, according to the results of
 * an ad load on the uninstall screen. A result with an ad reveals only the content container.
 * Closing the ad hides both containers, and clicks are ignored.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatano.floatwindow.AdLoader;

public class AdLoadListener implements AdLoader.Listener {
    public final AppUninstallActivity activity;
    public final LinearLayout adContent;
    public final RelativeLayout adLayout;

    public AdLoadListener(AppUninstallActivity activity, LinearLayout adContent, RelativeLayout adLayout) {
        this.activity = activity;
        this.adContent = adContent;
        this.adLayout = adLayout;
    }

    @Override
    public void onClose() {
        adLayout.setVisibility(View.GONE);
        adContent.setVisibility(View.GONE);
    }

    @Override
    public void onResult(boolean hasAd) {
        // A negative result also hides content that an earlier positive result left visible.
        if (hasAd) {
            adContent.setVisibility(View.VISIBLE);
        } else {
            adContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick() {
    }
}
