/*
 * Holds one app row of the battery list: an icon, a name, and a check toggle. newInstance inflates
 * the row layout. bind fills the row from an AppInfo and wires the check icon and text to flip the
 * app's selection and notify the adapter's listener. BatteryActivity uses that listener to sync
 * its select-all icon and saver button.
 */
package com.tortelio.clean.ui.battery;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelio.clean.R;
import com.wikiopen.obf.AppInfo;
import com.wikiopen.obf.BatteryAdapter;

public class BatteryAppInfoViewHolder extends RecyclerView.ViewHolder {

    public ImageView selectedIcon;
    public ImageView iconView;
    public TextView appNameView;
    public TextView selectedText;
    /**
     * Mirrors the bound AppInfo's selection; it is reset on every bind, so a recycled holder does
     * not keep the previous row's state.
     */
    public boolean selected = false;

    public BatteryAppInfoViewHolder(Context context, View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
        selectedText = (TextView) itemView.findViewById(R.id.tv_selected);
        appNameView = (TextView) itemView.findViewById(R.id.tv_app_name);
    }

    @Keep
    public static BatteryAppInfoViewHolder newInstance(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_app_info_battery,
                parent, false);
        return new BatteryAppInfoViewHolder(context, view);
    }

    public void bind(final Context context, final AppInfo appInfo, final BatteryAdapter.ItemListener listener) {

        // A null item leaves the row showing whatever it last held.
        if (appInfo == null) {
            return;
        }

        iconView.setImageDrawable(appInfo.getIcon());
        appNameView.setText(appInfo.getAppName());
        // Cleared on every bind; it serves only as a second tap target.
        selectedText.setText("");

        selected = appInfo.isSelected();

        if (selected) {
            selectedIcon.setImageResource(R.drawable.check);
        } else {
            selectedIcon.setImageResource(R.drawable.uncheck);
        }

        // Each bind replaces the previous listener, so taps act on the appInfo bound most
        // recently.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = !selected;
                // Written back to the model before the listener runs, so the adapter's hasSelected
                // and isAllSelected see the change.
                appInfo.setSelected(selected);

                if (selected) {
                    selectedIcon.setImageResource(R.drawable.check);
                } else {
                    selectedIcon.setImageResource(R.drawable.uncheck);
                }

                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        };

        selectedText.setOnClickListener(onClickListener);
        selectedIcon.setOnClickListener(onClickListener);
    }

}
