/*
 * Handles the delete confirmation on the package-clean screen. It closes the dialog, marks the
 * activity as cleaned so back navigation returns cleaned data, and asks the presenter to delete
 * the adapter's currently selected items.
 */
package app.clean.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.AppPackageCleanPresenter;

public class CleanConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final AppPackageCleanActivity activity;

    public CleanConfirmListener(AppPackageCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        AppPackageCleanActivity.setCleaned(activity, true);
        ((AppPackageCleanPresenter) AppPackageCleanActivity.getPresenter(activity))
                .deleteItems(AppPackageCleanActivity.getAdapter(activity).getSelectedItems());
    }
}
