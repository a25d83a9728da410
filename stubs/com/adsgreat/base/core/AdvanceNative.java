// Stand-in for the Adsgreat ad SDK (com.adsgreat.base), which no registry serves: loads answer "no fill".
package com.adsgreat.base.core;

import android.view.View;

public class AdvanceNative extends AGNative {

    AdvanceNative() {
        super(null);
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public String getButtonStr() {
        return "";
    }

    /**
     * An empty body here: unlike the SDK, no click area is registered.
     */
    public void registeADClickArea(View view) {
    }
}
