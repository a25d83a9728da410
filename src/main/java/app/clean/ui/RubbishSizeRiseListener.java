/*
 * Keeps the rubbish size unit and theme in step while a RiseNumberTextView counts up. On each
 * progress tick and at the end it sets the unit text and calls applyThemeSize with the fixed size
 * given at construction. It skips both steps when the activity is gone or finishing.
 */
package app.clean.ui;

import com.tortelio.clean.widget.RiseNumberTextView;

public class RubbishSizeRiseListener implements RiseNumberTextView.NumberListener {
    public final RubbishCleanFragment fragment;
    public final String unitText;
    public final long size;

    public RubbishSizeRiseListener(RubbishCleanFragment fragment, String unitText, long size) {
        this.fragment = fragment;
        this.unitText = unitText;
        this.size = size;
    }

    @Override
    public void onProgress(float number, float progress) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.tvRubbishSizeUnit.setText(unitText);
            RubbishCleanFragment.applyThemeSize(fragment, size);
        }
    }

    @Override
    public void onEnd(float number) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.tvRubbishSizeUnit.setText(unitText);
            RubbishCleanFragment.applyThemeSize(fragment, size);
        }
    }
}
