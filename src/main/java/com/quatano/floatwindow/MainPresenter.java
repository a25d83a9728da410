/*
 * A view is attached only when the given context itself implements MainView; otherwise the
 * presenter runs with no view attached.
 */
package com.quatano.floatwindow;

import android.content.Context;

import com.fentalix.inland.sdk.iad.open.IAdSDK;

/** Presenter of the home shell: refresh() fetches the cloud settings again. */
public class MainPresenter extends CleanPresenter<MainContract.MainView> {

    public MainPresenter(Context context) {
        this.context = context;
        if (context instanceof MainContract.MainView) {
            attachView((MainContract.MainView) context);
        }
    }

    public void refresh() {
        IAdSDK.refreshCloudConfig(context);
    }
}
