/*
 * Click listener that only dismisses the given CommonDialog; the PermissionRepairActivity it also
 * holds is not touched, so the activity stays open.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CommonDialog;

public class DismissClickListener2 implements View.OnClickListener {
    public final PermissionRepairActivity activity;
    public final CommonDialog dialog;

    public DismissClickListener2(PermissionRepairActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
