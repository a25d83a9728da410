/*
 * Maps each scan type number to the folders a scan searches, with each path resolved against
 * external storage. The map is filled once in the static block. It is public and mutable, so every
 * caller sees the same arrays.
 */
package com.quatano.floatwindow;

import android.util.SparseArray;

/**
 * The QQ folders of each scan type, relative to external storage ("*" matches any one folder).
 */
public class ExtraItemFactory {
    public static final SparseArray<String[]> typePaths = new SparseArray<>();

    static {
        // 13 rubbish: logs and disk caches.
        typePaths.put(13, new String[]{"tencent/MobileQQ/log", "tencent/MobileQQ/diskcache",
                "tencent/MobileQQ/thumb"});
        // 14 head icons, 15 chat picture cache, 16 short-video cache.
        typePaths.put(14, new String[]{"tencent/MobileQQ/head"});
        typePaths.put(15, new String[]{"tencent/MobileQQ/chatpic"});
        typePaths.put(16, new String[]{"tencent/MobileQQ/shortvideo"});
        // Deep clean: 17 received pictures, 18 received videos, 19 voice messages, 20 received files.
        typePaths.put(17, new String[]{"tencent/MobileQQ/photo", "Tencent/QQ_Images"});
        typePaths.put(18, new String[]{"Tencent/QQ_Videos"});
        // The "*" stands for one folder level with any name, so the ptt subfolder under every such
        // folder is covered.
        typePaths.put(19, new String[]{"tencent/MobileQQ/*/ptt"});
        typePaths.put(20, new String[]{"Tencent/QQfile_recv"});
    }
}
