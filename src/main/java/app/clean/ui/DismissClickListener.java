package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CommonDialog;

/** Auto-start permission dialog, cancel. */
public class DismissClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final CommonDialog dialog;

    public DismissClickListener(HomeActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
