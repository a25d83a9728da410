// Stand-in for the ByteDance analytics SDK (com.bytedance.applog), which no registry serves: records and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
