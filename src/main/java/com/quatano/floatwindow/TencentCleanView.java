/*
 * The callbacks the chat-app presenter uses for per-type results, for loading type ids and for the
 * clean animation.
 */
package com.quatano.floatwindow;

/**
 * The WeChat/QQ clean page as its presenter sees it.
 */
public interface TencentCleanView {
    void onItemScanned(int itemId, ScanResult result);

    void onItemLoaded(int itemId, ScanResult result);

    void loadTypeIds();

    void showCleanAnimation();
}
