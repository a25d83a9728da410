/*
 * Posted once a non-empty scan finishes, it refreshes the list, counts the wait-clean number up
 * from 0 to the formatted total over 2000 ms with its unit shown, and swaps the header to the
 * totals. It does nothing after the view is destroyed, and exceptions are only printed.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;

public class ShowWaitCleanTask implements Runnable {
    public final ResidualCleanFragment fragment;

    public ShowWaitCleanTask(ResidualCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (ResidualCleanFragment.isDestroyed(fragment)) {
                return;
            }
            ResidualCleanFragment.getAdapter(fragment).notifyDataSetChanged();
            SizeFormatter.FormattedSize size = SizeFormatter.toFormattedSize(ResidualCleanFragment.getTotalSizeOf(fragment));
            fragment.mWaitCleanSize.setDuration(2000);
            fragment.mWaitCleanSize.setFromNumber(0.0f);
            // size.value is a string, parsed as the rise target and also set as the first text,
            // e.g. a total formatted as 12.5 MB rises to 12.5 with MB as the unit.
            fragment.mWaitCleanSize.setNumber(Float.valueOf(size.value));
            fragment.mWaitCleanSize.setText(size.value);
            fragment.mWaitCleanUnit.setText(size.unit.text);
            fragment.mWaitCleanSize.start();
            fragment.mWaitCleanText.setText(R.string.wait_clean);
            fragment.mWaitCleanSize.setVisibility(View.VISIBLE);
            fragment.mWaitCleanUnit.setVisibility(View.VISIBLE);
            // Hides the progress wheel and shows the selected count and the checkbox.
            ResidualCleanFragment.refreshTotals(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
