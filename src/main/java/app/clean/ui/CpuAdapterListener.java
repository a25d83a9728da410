/*
 * After each selection change, sets the select-all icon from isAllSelected and enables the clean
 * button when any item is selected.
 */
package app.clean.ui;

import com.quatano.floatwindow.CpuCoolerAdapter;

class CpuAdapterListener implements CpuCoolerAdapter.Listener {

    private final CpuCoolerFragment fragment;

    CpuAdapterListener(CpuCoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        fragment.setSelectAll(fragment.getAdapter().isAllSelected());

        fragment.btnCpuCooler.setEnabled(fragment.getAdapter().hasSelected());
    }
}
