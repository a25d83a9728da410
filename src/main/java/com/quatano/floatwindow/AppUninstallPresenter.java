/*
 * Loads the installed apps for the uninstall screen and passes each removed package's name to the
 * view while the presenter lives.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * App uninstall: loads the installed apps, and turns each "remove" package event into
 * {@link AppUninstallView#onAppUninstalled(String)}, which removes the row and asks for the next.
 */
public class AppUninstallPresenter extends CleanPresenter<AppUninstallView> {

    public final AppUninstallView uninstallView;
    public final Disposable packageEvents;

    public AppUninstallPresenter(AppUninstallView view) {
        super(view);
        this.uninstallView = view;
        // Subscribed at construction and delivered on the main thread. Only "remove" actions reach
        // the view, and only while its activity exists and is not finishing.
        packageEvents = TimingAdManager.getInstance().toObservable(PackageChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    Activity activity = uninstallView.getActivity();
                    if ("remove".equals(event.getAction()) && activity != null && !activity.isFinishing()) {
                        uninstallView.onAppUninstalled(event.getPackageName());
                    }
                });
    }

    public void loadApps() {
        Activity activity = uninstallView.getActivity();
        if (activity != null) {
            // Loads labels and file sizes on the calling thread before handing the list over.
            uninstallView.showApps(AppListLoader.loadEntries(activity));
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops removals from reaching a destroyed view.
        packageEvents.dispose();
        super.onDestroy();
    }
}
