/*
 * Receives the counter's progress and range callbacks for SpeedActivity and ignores both, so
 * nothing reacts to the count.
 */
package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

public class SpeedNumberListener implements RiseNumberTextView.RiseNumberListener {

    public final SpeedActivity activity;

    public SpeedNumberListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRise(float curNum) {
    }

    @Override
    public void onRiseRange(float startNum, float endNum) {
    }

}
