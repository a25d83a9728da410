package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

/**
 * Description: The type Rise number listener third.
 */
public class RiseNumberListenerThree implements RiseNumberTextView.RiseNumberListener {

    /**
     * Kept but unused; both callbacks are empty.
     */
    public final ComplexResultFragment fragment;

    /**
     * Instantiates a new Rise number listener third.
     *
     * @param fragment the fragment
     */
    public RiseNumberListenerThree(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberUpdate(float number) {

    }

    @Override
    public void onNumberChange(float oldNumber, float newNumber) {

    }
}
