package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.SettingsLauncher;

/** Lock-screen permission dialog, confirm: opens the overlay settings. */
public class PermissionClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PermissionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        SettingsLauncher.openOverlaySettings(activity);
    }
}
