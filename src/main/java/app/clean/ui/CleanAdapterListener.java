/*
 * Relays adapter events to AppPackageCleanActivity. Any selection change recomputes the buttons,
 * ignoring the flag passed in, and an emptied adapter switches the screen to the empty
 * placeholder.
 */
package app.clean.ui;

import com.quatano.floatwindow.PackageCleanAdapter;

public class CleanAdapterListener implements PackageCleanAdapter.Listener {
    public final AppPackageCleanActivity activity;

    public CleanAdapterListener(AppPackageCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean hasSelected) {
        AppPackageCleanActivity.refreshButtons(activity);
    }

    @Override
    public void onEmpty() {
        AppPackageCleanActivity.setEmptyState(activity, true);
    }
}
