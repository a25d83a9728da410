/*
 * Contract of the notifier screen that RedPacketPresenter drives.
 */
package com.quatano.floatwindow;

/** The red packet notifier screen. */
public interface RedPacketView extends ActivityProvider {
    void onRefresh();

    void onDismiss();

    void showNoticeCount(int count);
}
