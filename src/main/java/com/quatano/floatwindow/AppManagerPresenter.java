/*
 * Shows the installed-app list and reloads all of it whenever a package-removal event arrives, for
 * as long as the presenter lives.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * App manager: loads the installed apps, and loads them again on each "remove" package event.
 */
public class AppManagerPresenter extends CleanPresenter<AppManagerView> {

    public final AppManagerView managerView;
    public final Disposable packageEvents;

    public AppManagerPresenter(AppManagerView view) {
        super(view);
        this.managerView = view;
        // Subscribed in the constructor and delivered on the main thread. Events with other
        // actions, or events that arrive while the activity is gone or finishing, are ignored.
        packageEvents = TimingAdManager.getInstance().toObservable(PackageChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    Activity activity = managerView.getActivity();
                    if ("remove".equals(event.getAction()) && activity != null && !activity.isFinishing()) {
                        loadApps();
                    }
                });
    }

    public void loadApps() {
        Activity activity = managerView.getActivity();
        if (activity != null) {
            managerView.showAppList(AppListLoader.loadEntries(activity));
        }
    }

    @Override
    public void onDestroy() {
        // Ends the subscription so later removals do not reload a destroyed screen.
        packageEvents.dispose();
        super.onDestroy();
    }
}
