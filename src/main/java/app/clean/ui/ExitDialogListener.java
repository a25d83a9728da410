package app.clean.ui;

import com.fentalix.sdk.middle.open.HopeSDKClubListener;

/** The exit dialog: confirm leaves the app, cancel stays. */
public class ExitDialogListener implements HopeSDKClubListener.DialogListener {
    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
