package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * Description: The type Rise number listener one.
 */
public class RiseNumberListenerOne implements RiseNumberTextView.RiseNumberListener {

    /**
     * Kept but unused; both callbacks are empty.
     */
    public final ComplexResultFragment fragment;

    /**
     * Instantiates a new Rise number listener one.
     *
     * @param fragment the fragment
     */
    public RiseNumberListenerOne(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberUpdate(float number) {

    }

    @Override
    public void onNumberChange(float oldNumber, float newNumber) {

    }
}
