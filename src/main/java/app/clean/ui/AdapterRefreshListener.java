/*
 * Keeps the uninstall screen in step with its app list. On every selection change, removal or
 * clearing, it recomputes the buttons and the select-all icon and then notifies the header
 * adapter.
 */
package app.clean.ui;

import com.quatano.floatwindow.AppListAdapter;

public class AdapterRefreshListener implements AppListAdapter.Listener {
    public final AppUninstallActivity activity;

    public AdapterRefreshListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        AppUninstallActivity.refreshButtons(activity);
        // The RecyclerView shows the header adapter, which wraps the list adapter, so the header
        // adapter is the one notified.
        AppUninstallActivity.getHeaderAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved() {
        AppUninstallActivity.refreshButtons(activity);
        AppUninstallActivity.getHeaderAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onItemsCleared() {
        AppUninstallActivity.refreshButtons(activity);
        AppUninstallActivity.getHeaderAdapter(activity).notifyDataSetChanged();
    }
}
