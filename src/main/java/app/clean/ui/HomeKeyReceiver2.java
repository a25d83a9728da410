package app.clean.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Home or recent-apps key while the home shell is visible: closes its permission dialog. */
public class HomeKeyReceiver2 extends BroadcastReceiver {
    public final HomeActivity activity;
    public final Runnable onHomeKey;

    public HomeKeyReceiver2(HomeActivity activity, Runnable onHomeKey) {
        this.activity = activity;
        this.onHomeKey = onHomeKey;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) return;
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            if (activity.permissionDialog != null) activity.permissionDialog.dismiss();
            if (onHomeKey != null) onHomeKey.run();
        }
    }
}
