/*
 * Completes a degree rise started by onTemperatureLoaded: while the activity remains, it stores
 * the target degree, prints it and refreshes the theme.
 */
package app.clean.ui;

import android.app.Activity;

import com.tortelio.clean.widget.RiseNumberTextView;

class TemperatureAnimListener implements RiseNumberTextView.RiseNumberListener {

    private final CpuCoolerFragment owner;

    private final double targetDegree;

    TemperatureAnimListener(CpuCoolerFragment fragment, double degree) {
        this.owner = fragment;

        this.targetDegree = degree;
    }

    @Override
    public void onFinish(float number) {
        Activity activity = owner.getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The degree given to the constructor is stored, not the animation's final number.
        owner.setTemperature(targetDegree);

        owner.tvCpuDegree.setText(String.valueOf((float) owner.getTemperature()));

        owner.refreshTheme();
    }

    @Override
    public void onUpdate(float begin, float end) {

    }
}
