/*
 * onResult carries one scan type's items and their total size; onFinish carries no data.
 */
package com.quatano.floatwindow;

import java.util.List;

/**
 * Contract between the scan engine (ScanHub) and the screens that observe one scan type.
 */
public interface ScanContract {

    interface ScanCallback {
        void onResult(int type, List<ScanItem> items, long size);

        void onFinish();
    }
}
