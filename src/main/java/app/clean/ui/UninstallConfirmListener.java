/*
 * Closes the confirmation dialog and uninstalls the package the adapter reports as selected. The
 * activity's onAppUninstalled continues with any remaining selection when it is called.
 */
package app.clean.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;

public class UninstallConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final AppUninstallActivity activity;

    public UninstallConfirmListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        String path = AppUninstallActivity.getAdapter(activity).getSelectedPackage();
        AppUtils.uninstallApp(path);
    }
}
