// Stand-in for the Adsgreat ad SDK (com.adsgreat.base), which no registry serves: loads answer "no fill".
package com.adsgreat.base.core;

public class AGNative {

    private final String errorsMsg;

    AGNative(String errorsMsg) {
        this.errorsMsg = errorsMsg;
    }

    public String getErrorsMsg() {
        return errorsMsg;
    }
}
