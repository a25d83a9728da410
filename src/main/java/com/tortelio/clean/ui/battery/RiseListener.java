/*
 * Each time RiseNumberTextView calls onRise, sets the battery number's text to the level held by
 * ScanEndCallback, unless the activity is finishing.
 */
package com.tortelio.clean.ui.battery;

import android.widget.TextView;

import com.tortelio.clean.widget.RiseNumberTextView;

public class RiseListener implements RiseNumberTextView.Listener {

    public final ScanEndCallback callback;

    public RiseListener(ScanEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRise(float v) {

        if (callback.activity.getActivity() == null || callback.activity.getActivity().isFinishing()) {
            return;
        }

        TextView tvBatteryPower = callback.activity.tvBatteryPower;
        if (tvBatteryPower != null) {
            // Uses the callback's integer level, not the float argument, so the text shows a whole
            // number.
            tvBatteryPower.setText(String.valueOf(callback.level));
        }
    }

    @Override
    public void onRiseChanged(float v, float v1) {}
}
