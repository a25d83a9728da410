/*
 * Holds an AuthorizationActivity and answers RiseNumberTextView's number-change callbacks, doing
 * nothing for either value or range changes.
 */
package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

public class RiseNumberListener implements RiseNumberTextView.OnNumberChangeListener {
    public final AuthorizationActivity owner;

    public RiseNumberListener(AuthorizationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(float v) {

    }

    @Override
    public void onRangeChanged(float v, float v1) {

    }
}
