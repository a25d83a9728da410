/*
 * Holds one row of the selectable app list. bind copies an item's icon, name and checked flag into
 * the row and attaches one click handler to both the check text and the check icon. The holder's
 * checked field mirrors the item's flag so that handler can toggle both, and the static helpers
 * let it read and change that field.
 */
package app.clean.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.CheckItem;
import com.quatano.floatwindow.CheckStateHelper;
import com.tortelio.clean.R;

public class AppInfoViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView appName;
    public TextView selectedText;
    public ImageView selectedIcon;
    /**
     * Current check state of the row, reset from the item on every bind, because a recycled row
     * may have shown another item before.
     */
    public boolean checked = false;

    public AppInfoViewHolder(Context context, View view) {
        super(view);
        icon = view.findViewById(R.id.iv_icon);
        selectedIcon = view.findViewById(R.id.iv_selected);
        selectedText = view.findViewById(R.id.tv_selected);
        appName = view.findViewById(com.fentalix.inland.sdk.ad.R.id.tv_app_name);
    }

    @Keep
    public static AppInfoViewHolder newInstance(Context context, ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_app_info_battery, container, false);
        return new AppInfoViewHolder(context, view);
    }

    /**
     * A null item leaves the row's previous icon, text and click listeners in place.
     */
    public void bind(final Context context, final CheckItem item, final CheckStateHelper.Listener listener) {
        if (item == null) {
            return;
        }
        icon.setImageDrawable(item.getIcon());
        appName.setText(item.getName());
        // The label is cleared so text from a previous item does not linger, while it still takes
        // clicks.
        selectedText.setText("");
        checked = item.isChecked();
        if (checked) {
            selectedIcon.setImageResource(R.drawable.check);
        } else {
            selectedIcon.setImageResource(R.drawable.uncheck);
        }
        // A new listener is made on each bind so clicks act on the item bound now, not on one the
        // recycled row showed earlier.
        CheckClickListener clickListener = new CheckClickListener(this, item, listener);
        selectedText.setOnClickListener(clickListener);
        selectedIcon.setOnClickListener(clickListener);
    }

    /**
     * Returns the value it stored, so a caller can set and use the state in one expression.
     */
    public static boolean setChecked(AppInfoViewHolder holder, boolean isChecked) {
        holder.checked = isChecked;
        return isChecked;
    }

    public static boolean isChecked(AppInfoViewHolder holder) {
        return holder.checked;
    }

    public static ImageView getSelectedIcon(AppInfoViewHolder holder) {
        return holder.selectedIcon;
    }

}
