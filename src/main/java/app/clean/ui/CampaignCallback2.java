/*
 * Back-confirm dialog callback for the home screen: confirming finishes the activity, and
 * cancelling leaves it as it is.
 */
package app.clean.ui;

import com.quatano.floatwindow.BackConfirmDialog;

/** The back-confirm dialog: confirm leaves the app. */
public class CampaignCallback2 implements BackConfirmDialog.Callback {
    public final HomeActivity activity;

    public CampaignCallback2(HomeActivity activity) {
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
