/*
 * Holds one row of the CPU cooler app list. newInstance inflates the row layout and the
 * constructor finds its four views. bind fills the icon and name from an AppInfo and copies the
 * item's checked state into the holder. It then attaches one CheckToggleListener to both the check
 * image and its text. Package-private accessors expose the flag and the check image to other
 * classes in this package.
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

import com.quatano.floatwindow.AppInfo;
import com.quatano.floatwindow.CpuCoolerAdapter;
import com.tortelio.clean.R;

public class AppInfoHolder extends RecyclerView.ViewHolder {

    private ImageView iconView;
    private ImageView selectedView;
    private TextView selectedText;
    private TextView nameText;
    private boolean checked = false;

    public AppInfoHolder(Context context, View view) {
        super(view);

        iconView = view.findViewById(R.id.iv_icon);

        selectedView = view.findViewById(R.id.iv_selected);

        selectedText = view.findViewById(R.id.tv_selected);

        // The name view is looked up with an id from a different resource class than the other
        // three views.
        nameText = view.findViewById(com.fentalix.inland.sdk.ad.R.id.tv_app_name);
    }

    @Keep
    public static AppInfoHolder newInstance(Context context, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.holder_app_info_cpu, parent, false);

        AppInfoHolder holder = new AppInfoHolder(context, view);

        return holder;
    }

    boolean isChecked() {
        return checked;
    }

    ImageView getSelectedView() {
        return selectedView;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void bind(Context context, AppInfo appInfo, CpuCoolerAdapter.Listener listener) {
        // A null item leaves the views and listeners from the previous bind in place.
        if (appInfo == null) {
            return;
        }

        iconView.setImageDrawable(appInfo.getIcon());

        nameText.setText(appInfo.getName());

        // The text beside the check image is emptied on each bind, but it still receives the
        // toggle listener below.
        selectedText.setText("");

        checked = appInfo.isChecked();

        if (checked) {
            selectedView.setImageResource(R.drawable.check);
        }else {
            selectedView.setImageResource(R.drawable.uncheck);
        }

        // A fresh listener on every bind captures the current item, so a recycled holder never
        // toggles the item it showed before.
        CheckToggleListener toggleListener = new CheckToggleListener(this, appInfo, listener);

        selectedText.setOnClickListener(toggleListener);
        selectedView.setOnClickListener(toggleListener);
    }
}
