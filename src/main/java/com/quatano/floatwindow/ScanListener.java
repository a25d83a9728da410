/*
 * Adapter callback shapes over ScanContract.ScanCallback. The two ScanContract-based interfaces
 * turn the engine's single onResult into their own method names, and every other method has an
 * empty default, so implementers override only what they use. onFinish has no default in either
 * and must be written by each implementer. ScanCallback2 is a separate shape for picture-group
 * results and does not extend the contract.
 */
package com.quatano.floatwindow;

import app.clean.ui.CompressPictureItem;
import app.clean.ui.RepeatFileNoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan callback shapes the screens implement. Each hands the engine's ScanContract result on
 * to its own method names.
 */
public interface ScanListener {

    interface ScanCallback extends ScanContract.ScanCallback {
        default void onProgress(int type, long size) {
        }

        default void onFileScanned(int type, ScanItem item) {
        }

        default void onScanFinished(int type, List<ScanItem> list, long size) {
        }

        default void onFileInfoList(int type, List<FileNode> list, long size) {
        }

        default void onFileInfo(int type, FileNode item) {
        }

        default void onItemProgress(int type, long time) {
        }

        /**
         * Calls onScanFinished first with the raw items, then onFileInfoList with each item
         * wrapped by FileNode.of, in the same order. The items list must not be null, because the
         * loop reads it directly.
         */
        @Override
        default void onResult(int type, List<ScanItem> items, long size) {
            onScanFinished(type, items, size);
            List<FileNode> nodes = new ArrayList<>();
            for (ScanItem item : items) {
                nodes.add(FileNode.of(item));
            }
            onFileInfoList(type, nodes, size);
        }
    }

    interface Callback extends ScanContract.ScanCallback {
        default void onItemFound(int scanState, ScanItem item) {
        }

        default void onScanResult(int scanId, List<ScanItem> items, long maxSize) {
        }

        default void onSizeChanged(int scanId, long currentTotalSize) {
        }

        /**
         * Passes the result straight on to onScanResult. None of the other defaults here is called
         * by this code.
         */
        @Override
        default void onResult(int type, List<ScanItem> items, long size) {
            onScanResult(type, items, size);
        }
    }

    interface ScanCallback2 {
        default void onProgress(RepeatFileNoticeBean notice, List<CompressPictureItem> groups) {
        }

        default void onScanFinished(List<CompressPictureItem> groups) {
        }

        default void onItemsRemoved(List<CompressPictureItem> groups) {
        }
    }
}
