// Stand-in for the Fox ad SDK (com.lechuan.midunovel), which no registry serves: loads answer "no fill".
package com.lechuan.midunovel.base.util;

public class FoxBaseGsonUtil {

    /** Nothing is ever parsed here: the stand-in never receives an ad. */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return null;
    }
}
