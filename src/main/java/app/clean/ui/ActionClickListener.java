/*
 * Click handler that closes the dialog held in HomeActivity.permissionDialog; it keeps the
 * activity only to reach that field.
 */
package app.clean.ui;

import android.view.View;

/** Lock-screen permission dialog, inner close button. */
public class ActionClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ActionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
    }
}
