/*
 * Delayed task posted by AppInstallResultActivity.onResume. It reveals the close button, which
 * also lets Back through, and logs the time; it does nothing if the activity is already finishing.
 */
package app.clean.ui;

import android.util.Log;
import android.view.View;

public class CloseLayoutShowTask implements Runnable {
    public final AppInstallResultActivity activity;

    public CloseLayoutShowTask(AppInstallResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.rlCloseLayout.setVisibility(View.VISIBLE);
        Log.d("InstallUninstallClean", "关闭按钮显示的时间: " + System.currentTimeMillis());
    }
}
