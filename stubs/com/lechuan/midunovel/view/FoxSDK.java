// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.view;

import android.content.Context;

public class FoxSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
