/*
 * Request parameters that carry two view groups, a main container and a separate skip container.
 * They travel as BaseAdParams and are read back after a type check.
 */
package com.fentalix.inland.sdk.iad.open;

import android.view.ViewGroup;

public class AdContainerParams extends BaseAdParams {
    public ViewGroup container;
    public ViewGroup skipContainer;

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getSkipContainer() {
        return skipContainer;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSkipContainer(ViewGroup skipContainer) {
        this.skipContainer = skipContainer;
    }
}
