/*
 * When the information dialog is confirmed, asks the host VersionInfoActivity to switch fragments
 * in R.id.fl_layout, passing its information and content fragments and the tag "information".
 */
package app.clean.ui;

import com.quatano.floatwindow.InformationFragment;
import com.tortelio.clean.R;

public class FragmentConfirmListener implements InformationFragment.ConfirmListener {
    public final VersionInfoActivity host;

    public FragmentConfirmListener(VersionInfoActivity host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        host.switchFragment(
                R.id.fl_layout,
                VersionInfoActivity.getInformationFragment(host),
                VersionInfoActivity.getContentFragment(host),
                "information");
    }
}
