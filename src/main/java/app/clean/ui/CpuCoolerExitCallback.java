/*
 * Finishes CpuCoolerActivity once the exit dialog from CleanTaskManager closes or fails; showing
 * the dialog changes nothing.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanTaskManager;

public class CpuCoolerExitCallback implements CleanTaskManager.DialogCallback {

    public final CpuCoolerActivity activity;
    public CpuCoolerExitCallback(CpuCoolerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void show() {

    }

    @Override
    public void close() {
        activity.finish();
    }

    /**
     * The error details are ignored; a failure still finishes the activity.
     */
    @Override
    public void fail(int errorType, String message) {
        activity.finish();
    }
}
