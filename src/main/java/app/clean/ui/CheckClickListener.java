/*
 * Toggles one app row's checked state on click. It writes the new state to both the view holder
 * and the item, swaps the check image to match, then notifies the listener if one was given.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CheckItem;
import com.quatano.floatwindow.CheckStateHelper;
import com.tortelio.clean.R;

public class CheckClickListener implements View.OnClickListener {

    public final AppInfoViewHolder holder;
    public final CheckItem item;
    public final CheckStateHelper.Listener listener;

    public CheckClickListener(AppInfoViewHolder holder, CheckItem item, CheckStateHelper.Listener listener) {
        this.holder = holder;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The holder's flag is flipped first and then copied to the item, so the two agree even if
        // the item's flag differed.
        AppInfoViewHolder.setChecked(holder, !AppInfoViewHolder.isChecked(holder));
        item.setChecked(AppInfoViewHolder.isChecked(holder));
        if (AppInfoViewHolder.isChecked(holder)) {
            AppInfoViewHolder.getSelectedIcon(holder).setImageResource(R.drawable.check);
        } else {
            AppInfoViewHolder.getSelectedIcon(holder).setImageResource(R.drawable.uncheck);
        }
        // A null listener is allowed, and the toggle still takes effect.
        if (listener != null) {
            listener.onCheckChanged();
        }
    }

}
