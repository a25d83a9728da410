/*
 * Contract the red packet history screen offers: refresh, retry, show records, and react when the
 * records are cleared.
 */
package com.quatano.floatwindow;

import java.util.List;

/** The red packet history list. */
public interface RedPacketHistoryView extends ActivityProvider {
    void onRefresh();

    void onRetry();

    void showRecords(List<RedPacketRecord> records);

    void onRecordsCleared();
}
