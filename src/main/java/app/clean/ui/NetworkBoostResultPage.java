/*
 * Page-style network boost result that puts a single NetworkOptimizeFragment into the base class's
 * page list. It supplies the icon and title and posts event 1110 after the base boost-done
 * handling. It builds the description from the fragment's measured speed and gain, or a best-speed
 * text when loadAd is true.
 */
package app.clean.ui;

import com.quatano.floatwindow.EventMessage;
import com.quatano.floatwindow.PageFragment;
import com.quatano.floatwindow.TimingAdManager;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

public class NetworkBoostResultPage extends BoostBaseFragment {

    public NetworkOptimizeFragment resultFragment;

    @Override
    public int getIconRes() {
        return R.drawable.completed_net_optimize;
    }

    @Override
    public int getTitleRes() {
        return R.string.network_title;
    }

    @Override
    public void onBoostDone() {
        super.onBoostDone();
        TimingAdManager.getInstance().post(new EventMessage(1110));

    }

    @Override
    public List<PageFragment> createPages() {
        List<PageFragment> pages = new ArrayList<>();
        // Reusing the existing fragment keeps its measured speed if createPages runs again.
        if (resultFragment == null) {
            resultFragment = new NetworkOptimizeFragment();
        }
        pages.add(resultFragment);

        return pages;
    }

    @Override
    public void initData() {

    }

    @Override
    public String buildDescText(boolean loadAd) {
        String str;
        // Example: with loadAd false, speed text "12.5KB/s" and gain 52.4, the format arguments
        // are "12.5KB/s" and "52.4KB/s".
        if (loadAd) {
            str = getString(R.string.network_best);
        } else if (resultFragment != null) {
            str = getString(R.string.network_optimize, resultFragment.getSpeedText(), resultFragment.getSpeedValue() + "KB/s");
        } else {
            str = getString(R.string.network_optimize, "0KB", "0KB/s");
        }

        return str;
    }
}
