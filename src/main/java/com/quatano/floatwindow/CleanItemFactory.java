/*
 * Static tables for the numeric scan types, plus converters between flat ScanItem lists and
 * day-bucketed CleanGroupItems. typePaths gives the folders a type covers; typeFlags marks the
 * types whose files are pictures. create turns scan rows into a group. getSelectedItems and its
 * aliases turn the ticked files back into rows for deleting.
 */
package com.quatano.floatwindow;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat folders of each scan type (relative to external storage, "*" matching any one
 * folder, such as the account folders) and the builders between scan rows and clean groups.
 */
public class CleanItemFactory {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Keyed by scan type; a type without an entry has no folder list here.
     */
    public static final SparseArray<String[]> typePaths = new SparseArray<>();
    /** 0 where a type's files are pictures, shown in a grid. */
    public static final SparseIntArray typeFlags = new SparseIntArray();

    static {
        // 3 rubbish: logs, crash reports and temporary files.
        typePaths.put(3, new String[]{"tencent/MicroMsg/xlog", "tencent/MicroMsg/crash",
                "tencent/MicroMsg/CheckResUpdate", "tencent/MicroMsg/*/temp"});
        // 8 emoji cache.
        typePaths.put(8, new String[]{"tencent/MicroMsg/*/emoji"});
        // 4 other caches: avatars and mini-program files.
        typePaths.put(4, new String[]{"tencent/MicroMsg/*/avatar", "tencent/MicroMsg/wxafiles"});
        // 5 friends' moments.
        typePaths.put(5, new String[]{"tencent/MicroMsg/*/sns"});
        // 6 chat images, 7 chat videos, 9 voice messages, 10 saved pictures and videos, 11 files.
        typePaths.put(6, new String[]{"tencent/MicroMsg/*/image2"});
        typePaths.put(7, new String[]{"tencent/MicroMsg/*/video"});
        typePaths.put(9, new String[]{"tencent/MicroMsg/*/voice2"});
        typePaths.put(10, new String[]{"tencent/MicroMsg/WeiXin"});
        typePaths.put(11, new String[]{"tencent/MicroMsg/Download"});
        // Readers pass a default for types missing here; the clean page passes 1, so unlisted
        // types show as plain rows.
        typeFlags.put(6, 0);
        typeFlags.put(7, 1);
        typeFlags.put(9, 1);
        typeFlags.put(10, 0);
        typeFlags.put(11, 1);
        typeFlags.put(15, 0);
        typeFlags.put(16, 1);
        typeFlags.put(17, 0);
        typeFlags.put(18, 1);
        typeFlags.put(19, 1);
        typeFlags.put(20, 1);
    }

    /** Groups the rows by day, newest first, all ticked. */
    public static CleanGroupItem create(List<? extends ScanItem> items) {
        CleanGroupItem group = new CleanGroupItem();
        if (items == null) {
            return group;
        }
        // Counts whole days since the epoch, in UTC. With today at day 20,000, a file modified on
        // day 19,998 lands in day 2. A future timestamp would give a negative day, so it is
        // clamped to 0.
        long today = System.currentTimeMillis() / DAY_MS;
        for (ScanItem item : items) {
            int day = (int) Math.max(0, today - item.getLastModified() / DAY_MS);
            group.add(day, new ScanFile(item));
        }
        return group;
    }

    public static CleanGroupItem buildGroupItem(List<? extends ScanItem> items) {
        return create(items);
    }

    /** The rows of the ticked files. */
    public static List<ScanItem> getSelectedItems(CleanGroupItem group) {
        // A null group gives an empty list, never null.
        List<ScanItem> list = new ArrayList<>();
        if (group == null) {
            return list;
        }
        SparseArray<CleanSubItem> subItems = group.getSubItems();
        // Days are walked in key order, so the rows come out newest day first.
        for (int i = 0; i < subItems.size(); i++) {
            for (ScanFile file : subItems.valueAt(i).getFiles()) {
                if (file.isSelect()) {
                    list.add(file.getScanItem());
                }
            }
        }
        return list;
    }

    public static List<ScanItem> toScanItems(CleanGroupItem group) {
        return getSelectedItems(group);
    }

    public static List<ScanItem> createItems(CleanGroupItem group) {
        return getSelectedItems(group);
    }

    /**
     * Converts each ticked row with FileNode.of, keeping the same order.
     */
    public static List<FileNode> getFileNodes(CleanGroupItem group) {
        List<FileNode> list = new ArrayList<>();
        for (ScanItem item : getSelectedItems(group)) {
            list.add(FileNode.of(item));
        }
        return list;
    }

    /** Forgets which types have been scanned, before a new full scan. */
    public static void reset() {
        // Clears only the shared cachedFlags on ScanHub; groups already built are left as they
        // are.
        ScanHub.getInstance().cachedFlags.clear();
    }
}
