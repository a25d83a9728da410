/*
 * Relays AdHelper ad events into HomeFragment's ad flags. Closing or failing clears both the
 * requested and pending flags and then calls showAdInterval, while showing only marks the ad as
 * pending.
 */
package app.clean.ui;

import com.quatano.floatwindow.AdHelper;

public class AdStateListener implements AdHelper.AdListener {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public AdStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        HomeFragment.setAdRequested(fragment, false);
        HomeFragment.setAdPending(fragment, false);
        HomeFragment.showAdInterval(fragment);
    }

    @Override
    public void onError() {
        HomeFragment.setAdRequested(fragment, false);
        HomeFragment.setAdPending(fragment, false);
        HomeFragment.showAdInterval(fragment);
    }

    @Override
    public void onShow() {
        // Leaves the requested flag unchanged; only onClose and onError reset it.
        HomeFragment.setAdPending(fragment, true);
    }
}
