/*
 * Receives rise callbacks from a RiseNumberTextView for an AutoCleanFragment; both callbacks are
 * empty, so attaching it changes nothing.
 */
package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

public class CounterListener implements RiseNumberTextView.OnRiseListener {

    public final AutoCleanFragment fragment;

    public CounterListener(AutoCleanFragment autoCleanFragment) {
        fragment = autoCleanFragment;
    }

    @Override
    public void onRise(float v) {

    }

    @Override
    public void onRise(float v, float v1) {

    }
}
