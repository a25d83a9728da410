/*
 * Base for permission helpers whose host supplies a FragmentManager; showRationaleDialog uses that
 * manager to look for a rationale dialog already added under a fixed tag, and builds and shows a
 * new one only when none is found, so repeated requests do not stack dialogs.
 */
package com.quatano.floatwindow;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class PermissionsHelper<T> extends BasePermissionsHelper<T> {

    public PermissionsHelper(@NonNull T host) {
        super(host);
    }

    /**
     * Must return the manager that is searched for the existing dialog and that also receives the
     * new one.
     */
    public abstract FragmentManager getFragmentManager();

    @Override
    public void showRationaleDialog(@NonNull String posText,
                                    @NonNull String negText,
                                    @NonNull String rationaleMsg,
                                    @StyleRes int theme,
                                    int requestCode,
                                    @NonNull String... perms) {

        FragmentManager fragmentManager = getFragmentManager();
        // The lookup and the show call use the same tag string, so changing only one of them
        // disables the duplicate check.
        Fragment fragment = fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat");
        if (fragment instanceof RationaleDialogCompat) {
            Log.d(TAG, "Found existing fragment, not showing rationale.");
        } else {
            RationaleDialogCompat.newInstance(posText, negText, rationaleMsg,
                    theme, requestCode, perms)
                    .showAllowingStateLoss(fragmentManager, "RationaleDialogFragmentCompat");
        }
    }

    public static final String TAG = "BSPermissionsHelper";
}
