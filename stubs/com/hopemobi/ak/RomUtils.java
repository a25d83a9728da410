// Stand-in for the keep-alive SDK's ROM helper (com.hopemobi.ak.RomUtils), which no registry serves:
// tells the phone maker from android.os.Build.MANUFACTURER.
package com.hopemobi.ak;

import android.os.Build;

public class RomUtils {
    private static final int ROM_OTHER = 0;
    private static final int ROM_XIAOMI = 1;
    private static final int ROM_HUAWEI = 2;
    private static final int ROM_OPPO = 3;
    private static final int ROM_VIVO = 4;

    public static int getCurrentROM() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (maker) {
            case "xiaomi":
                return ROM_XIAOMI;
            case "huawei":
            case "honor":
                return ROM_HUAWEI;
            case "oppo":
                return ROM_OPPO;
            case "vivo":
                return ROM_VIVO;
            default:
                return ROM_OTHER;
        }
    }
}
