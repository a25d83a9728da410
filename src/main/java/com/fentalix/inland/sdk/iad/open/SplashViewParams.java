/*
 * Adds the ViewGroup a splash ad is placed in to the shared ad request parameters.
 */
package com.fentalix.inland.sdk.iad.open;

import android.view.ViewGroup;

public class SplashViewParams extends BaseAdParams {
    public ViewGroup viewGroup;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
