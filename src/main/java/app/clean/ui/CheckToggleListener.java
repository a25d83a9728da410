/*
 * Toggles an item holder's checked state on click. It reports the new state to the selection
 * callback, swaps the check icon to match, and then tells the optional item-check listener, so
 * that listener sees the holder already updated.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.AppInfoAdapter;
import com.quatano.floatwindow.SelectionCallback;
import com.tortelio.clean.R;

public class CheckToggleListener implements View.OnClickListener {
    public final AppInfoHolder holder;
    public final SelectionCallback selectionCallback;
    public final AppInfoAdapter.OnItemCheckListener clickCallback;

    public CheckToggleListener(AppInfoHolder holder, SelectionCallback selectionCallback, AppInfoAdapter.OnItemCheckListener clickCallback) {
        this.holder = holder;
        this.selectionCallback = selectionCallback;
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        // Flips the state first so every later read of isChecked returns the new value.
        holder.setChecked(!holder.isChecked());
        selectionCallback.onSelected(holder.isChecked());
        if (holder.isChecked()) {
            holder.getSelectedView().setImageResource(R.drawable.check);
        } else {
            holder.getSelectedView().setImageResource(R.drawable.uncheck);
        }

        // The item-check listener is optional and is skipped when null.
        if (clickCallback != null) {
            clickCallback.onItemChecked();
        }
    }
}
