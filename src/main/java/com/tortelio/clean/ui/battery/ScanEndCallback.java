/*
 * Runs when the BSView scan ends for one battery level. Unless the activity is finishing or in
 * best state, it applies the theme, swaps the scan area for the results layout and syncs the
 * select-all icon and saver button with the adapter. It then counts the battery number up from 0
 * to the level.
 */
package com.tortelio.clean.ui.battery;

import android.view.View;

import com.wikiopen.obf.ScanListener;
import com.wikiopen.obf.ScanState;

public class ScanEndCallback extends ScanListener {

    public final int level;
    public final BatteryActivity activity;

    public ScanEndCallback(BatteryActivity activity, int level) {
        super();
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onScanEnd(ScanState scanState) {
        super.onScanFinished(scanState);

        if (activity.getActivity() == null || activity.getActivity().isFinishing()) {
            return;
        }

        if (BatteryActivity.isBestState(activity)) {
            return;
        }

        BatteryActivity.updateTheme(activity);
        activity.lavBatteryScan.setVisibility(View.GONE);
        activity.layoutBattery.setVisibility(View.VISIBLE);

        BatteryActivity.syncSelectIcon(activity, BatteryActivity.getAdapter(activity).isAllSelected());
        activity.btnBatterySaver.setEnabled(BatteryActivity.getAdapter(activity).hasSelected());

        // Example: a level of 80 rises from 0 to 80, and RiseListener then sets the text to "80".
        activity.tvBatteryPower.startRise(0, level, new RiseListener(this));
    }
}
