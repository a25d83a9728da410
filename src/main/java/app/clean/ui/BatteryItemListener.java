/*
 * Reacts to a row's check change. It syncs the battery fragment's select-all icon with the adapter
 * and enables the saver button only while at least one item is selected.
 */
package app.clean.ui;

import com.quatano.floatwindow.CheckStateHelper;

public class BatteryItemListener implements CheckStateHelper.Listener {

    public final BatteryFragment fragment;

    public BatteryItemListener(BatteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChanged() {
        boolean isAllSelected = BatteryFragment.getAdapter(fragment).isAllSelected();
        BatteryFragment.refreshSelectAllIcon(fragment, isAllSelected);
        if (BatteryFragment.getAdapter(fragment).hasSelected()) {
            fragment.btnBatterySaver.setEnabled(true);
        } else {
            fragment.btnBatterySaver.setEnabled(false);
        }
    }

}
