/*
 * Passes FloatViewService events to PermissionRepairActivity. On connect it hands the
 * ResultCallback over through setResultCallback, which StatusReportTask later refreshes through
 * getResultCallback; on destroy it dismisses the float view.
 */
package app.clean.ui;

import com.quatano.floatwindow.FloatViewService;
import com.quatano.floatwindow.ResultCallback;

public class ServiceCallback implements FloatViewService.Callback {

    public final PermissionRepairActivity service;

    public ServiceCallback(PermissionRepairActivity service) {
        this.service = service;
    }

    @Override
    public void onConnected(ResultCallback callback) {
        PermissionRepairActivity.setResultCallback(service, callback);
    }

    @Override
    public void onDestroy() {
        PermissionRepairActivity.dismissFloatView(service);
    }
}
