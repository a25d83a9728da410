/*
 * Handles HomeFragment's privacy dialog callbacks, and each of the three actions logs a
 * ClickTracker event. A guide click marks the guide as dismissed, and agreeing hands dismissal to
 * the fragment. Cancelling records the refusal in AgreementStore and closes the dialog itself.
 */
package app.clean.ui;

import com.quatano.floatwindow.AgreementStore;
import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.PrivacyDialog;

public class CleanDialogListener implements PrivacyDialog.Listener {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public CleanDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuideClick() {
        HomeFragment.setGuideDismissed(fragment, true);
        ClickTracker.onEvent(fragment.getActivity(), 101050);
    }

    @Override
    public void onAgree() {
        ClickTracker.onEvent(fragment.getActivity(), 101001);
        HomeFragment.dismissPrivacyDialogFor(fragment);
    }

    @Override
    public void cancel() {
        // Flags the agreement as pending on the fragment and persists the refusal before the
        // dialog closes.
        HomeFragment.setAgreementPending(fragment, true);
        ClickTracker.onEvent(fragment.getActivity(), 101003);
        AgreementStore.setRefused(fragment.getActivity(), true);
        HomeFragment.getPrivacyDialog(fragment).dismiss();
    }
}
