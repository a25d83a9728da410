/*
 * Clears ScanHub's shared cachedFlags, so the next scan pass repeats every type.
 */
package com.quatano.floatwindow;

/** The scan engine's per-type "already scanned" marks; clear() makes the next pass rescan every type. */
public class ScanResultCache {

    public static void clear() {
        ScanHub.getInstance().cachedFlags.clear();
    }
}
