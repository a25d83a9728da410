/*
 * When the scan animation ends, unless the fragment is in best state, swaps the scan view for the
 * cooler layout. It also syncs the select-all icon and the clean button with the adapter and
 * counts the degree up from 0.
 */
package app.clean.ui;

import android.animation.Animator;
import android.view.View;

class ScanAnimListener implements Animator.AnimatorListener {

    final CpuCoolerFragment owner;

    ScanAnimListener(CpuCoolerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (owner.isBestState()) {
            return;
        }

        owner.lavScan.setVisibility(View.GONE);

        owner.layoutCpuCooler.setVisibility(View.VISIBLE);

        owner.lavClean.setVisibility(View.GONE);

        owner.setSelectAll(owner.getAdapter().isAllSelected());

        owner.btnCpuCooler.setEnabled(owner.getAdapter().hasSelected());

        // Reads the stored temperature now; if onTemperatureLoaded's rise has not finished, this
        // is still 0.
        owner.tvCpuDegree.startRise(0, (float) owner.getTemperature(), new TemperatureTickListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
