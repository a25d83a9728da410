/*
 * Drives the weather dialog's countdown on the looper it is given. Each MSG_COUNTDOWN tick shows
 * the activity's countdown value, decrements it, and posts the next tick one second later. When
 * the value reaches -1, the tick hides the number and shows the close button instead of posting
 * again.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Counts down on the weather dialog and shows the close button when done.
 */
public class WeatherCountdownHandler extends Handler {

    public final WeatherDialogActivity activity;

    public WeatherCountdownHandler(WeatherDialogActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case WeatherDialogActivity.MSG_COUNTDOWN:
                // Starting from 3, the ticks show 3, 2, 1 and 0 a second apart. The fifth tick
                // finds -1 and reveals the close button.
                if (activity.countdown == -1) {
                    activity.tvCountdown.setVisibility(View.GONE);
                    activity.ivClose.setVisibility(View.VISIBLE);
                } else {
                    activity.tvCountdown.setText(String.valueOf(activity.countdown));
                    activity.countdown--;
                    sendMessageDelayed(obtainMessage(WeatherDialogActivity.MSG_COUNTDOWN), 1000L);
                }
                break;
            default:
                break;
        }
    }
}
