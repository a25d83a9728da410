// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: loads answer "no fill".
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private boolean initialized;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both arguments are ignored here, and the call always reports success.
     */
    public boolean initWith(Context context, String appId) {
        initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
