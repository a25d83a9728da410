/*
 * Carries one scan type's items and extra value, passing all three unchanged to ScanResult.
 */
package com.quatano.floatwindow;

import java.util.List;

/**
 * The scan engine's result of one type.
 */
public class CleanScanResult extends ScanResult {

    public CleanScanResult(int type, List<? extends ScanItem> items, Object extra) {
        super(type, items, extra);
    }
}
