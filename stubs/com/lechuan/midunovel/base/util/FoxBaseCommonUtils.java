// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.base.util;

public class FoxBaseCommonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
