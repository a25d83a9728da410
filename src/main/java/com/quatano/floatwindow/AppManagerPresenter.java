package com.quatano.floatwindow;

import android.app.Activity;

/**
 * App manager: loads the installed apps.
 */
public class AppManagerPresenter extends CleanPresenter<AppManagerView> {

    public final AppManagerView managerView;

    public AppManagerPresenter(AppManagerView view) {
        super(view);
        this.managerView = view;
    }

    public void loadApps() {
        Activity activity = managerView.getActivity();
        if (activity != null) {
            managerView.showAppList(AppListLoader.loadEntries(activity));
        }
    }
}
