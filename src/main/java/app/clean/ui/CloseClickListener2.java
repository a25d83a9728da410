/*
 * Click listener that finishes the PermissionRepairActivity it was built with, on any click.
 */
package app.clean.ui;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {
    public final PermissionRepairActivity activity;

    public CloseClickListener2(PermissionRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
