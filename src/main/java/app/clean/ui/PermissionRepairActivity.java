package app.clean.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.quatano.floatwindow.AutoPermissionPresenter;
import com.quatano.floatwindow.CommonDialog;
import com.quatano.floatwindow.FloatConfig;
import com.quatano.floatwindow.FloatViewService;
import com.quatano.floatwindow.ResultCallback;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;

/**
 * Permission repair: the older screen's rows (overlay, overlay on desktop, auto start,
 * notification), with the fast-repair prompt going through the accessibility repair and the
 * permission state reported whenever the floating ball service is up.
 */
@Route(path = "/clean/permission/repair/old")
public class PermissionRepairActivity extends com.tortelio.clean.ui.permissionrepair.PermissionRepairActivity {
    public AutoPermissionPresenter autoPresenter;
    public ResultCallback resultCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AutoPermissionPresenter getAutoPresenter(PermissionRepairActivity activity) {
        return activity.autoPresenter;
    }

    public static void setResultCallback(PermissionRepairActivity activity, ResultCallback callback) {
        activity.resultCallback = callback;
    }

    /** The screen itself answers for the callback: refresh() re-reads and reports the state. */
    public static PermissionRepairActivity getResultCallback(PermissionRepairActivity activity) {
        return activity;
    }

    public static void dismissFloatView(PermissionRepairActivity activity) {
        FloatConfig.hideFloat(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        autoPresenter = new AutoPermissionPresenter(this);
        super.onCreate(savedInstanceState);
        FloatViewService.setCallback(new ServiceCallback(this));
    }

    /** Re-reads the permissions and shows them. */
    public void refresh() {
        if (mPresenter != null) {
            mPresenter.checkPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(new StatusReportTask(this));
    }

    /** The fast-repair prompt: confirm starts the accessibility repair, the close icon dismisses. */
    @Override
    public void showPermissionActivity() {
        CommonDialog dialog = new CommonDialog(this);
        @SuppressLint("InflateParams") View dialogView =
                LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        dialogView.findViewById(R.id.btn_dialog_confirm)
                .setOnClickListener(new AccessibilityClickListener(this, dialog));
        dialogView.findViewById(R.id.dialog_permission_close)
                .setOnClickListener(new DismissClickListener2(this, dialog));
        dialog.show(this, dialogView);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (FloatViewService.callback instanceof ServiceCallback
                && ((ServiceCallback) FloatViewService.callback).service == this) {
            FloatViewService.setCallback(null);
        }
        super.onDestroy();
    }
}
