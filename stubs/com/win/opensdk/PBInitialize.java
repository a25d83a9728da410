// Stand-in for the "win" ad SDK (com.win.opensdk), which no registry serves: loads answer "no fill".
package com.win.opensdk;

import android.content.Context;

public class PBInitialize {

    public static void init(Context context, String appId) {
    }
}
