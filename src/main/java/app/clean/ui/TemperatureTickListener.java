/*
 * Completes the count up from 0 started when the scan ends: while the activity remains, it prints
 * the stored temperature and refreshes the theme.
 */
package app.clean.ui;

import android.app.Activity;

import com.tortelio.clean.widget.RiseNumberTextView;

class TemperatureTickListener implements RiseNumberTextView.RiseNumberListener {

    final ScanAnimListener owner;

    TemperatureTickListener(ScanAnimListener scanAnimListener) {
        this.owner = scanAnimListener;
    }

    @Override
    public void onFinish(float number) {
        Activity activity = owner.owner.getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Printed as a float, so 45 shows as "45.0" and 45.5 as "45.5".
        owner.owner.tvCpuDegree.setText(String.valueOf((float)owner.owner.getTemperature()));

        owner.owner.refreshTheme();
    }

    @Override
    public void onUpdate(float begin, float end) {

    }
}
