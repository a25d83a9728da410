/*
 * Confirm handler for the auto-start permission dialog. It closes the dialog and then routes to
 * the "/clean/permission/repair/old" page, passing HomeActivity.TAG under the "whereEnter" key.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CommonDialog;
import com.quatano.floatwindow.RouterBuilder;

/** Auto-start permission dialog, confirm: opens the permission repair page. */
public class AutoEnableConfirmListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final CommonDialog dialog;

    public AutoEnableConfirmListener(HomeActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone before the next page opens.
        dialog.dismiss();
        RouterBuilder.getInstance().build("/clean/permission/repair/old").withString("whereEnter", HomeActivity.TAG).navigate();
    }
}
