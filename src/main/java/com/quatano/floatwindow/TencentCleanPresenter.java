/*
 * Starts one scan per deep-clean type of one of two chat apps. Each result is stored as a group in
 * the static store of the matching clean fragment, and the view is told about it per type.
 * buildCleanItems later gathers the ticked files of chosen types from such a store. getTypeIds
 * picks the type array and remembers it for a scan started without ids.
 */
package com.quatano.floatwindow;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import app.clean.ui.QqCleanFragment;
import app.clean.ui.WechatCleanFragment;

/**
 * The WeChat/QQ clean page's deep-clean scan (WeChat 6, 7, 9, 11; QQ 17-20) and its clean list.
 */
public class TencentCleanPresenter extends BasePresenter<TencentCleanView> {
    public static final int[] WECHAT_DEEP_IDS = {6, 7, 9, 11};
    public static final int[] QQ_DEEP_IDS = {17, 18, 19, 20};

    private int[] typeIds;

    public TencentCleanPresenter(TencentCleanView view) {
        super(view);
    }

    public int[] getTypeIds(String cleanType) {
        // Any value other than "WeChat", null included, picks the QQ type ids.
        typeIds = "WeChat".equals(cleanType) ? WECHAT_DEEP_IDS : QQ_DEEP_IDS;
        return typeIds;
    }

    /** Scans the deep types; each result goes to the deep-clean page's store and then to the view. */
    public void startScan(int[] ids) {
        // With no ids, the view is asked to load them and typeIds is read afterwards. getTypeIds
        // must have run by then, or the loop gets null.
        if (ids == null) {
            view.loadTypeIds();
            ids = typeIds;
        }
        // This is an identity test: only the shared WECHAT_DEEP_IDS array counts. A copy holding
        // the same values takes the QQ branch.
        final boolean weChat = ids == WECHAT_DEEP_IDS;
        if (weChat) {
            // A new store replaces the one before, so the results of the previous scan are
            // dropped.
            WechatCleanFragment.pendingInfos = new SparseArray<>();
        } else {
            QqCleanFragment.categoryMapBackup = new SparseArray<>();
        }
        for (int id : ids) {
            ScanHub.getInstance().scan(id, new ScanListener.ScanCallback() {
                @Override
                public void onScanFinished(int type, List<ScanItem> list, long size) {
                    // Results may arrive in any order, and each group is stored under its own
                    // type.
                    CleanGroupItem group = CleanItemFactory.create(list);
                    (weChat ? WechatCleanFragment.pendingInfos : QqCleanFragment.categoryMapBackup).append(type, group);
                    if (view != null) {
                        view.onItemLoaded(type, new CleanScanResult(type, list, null));
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /** The ticked files of the given types. */
    public List<ScanItem> buildCleanItems(int[] itemIds, SparseArray<CleanGroupItem> results) {
        List<ScanItem> items = new ArrayList<>();
        for (int id : itemIds) {
            // Types without a stored group are skipped, and a null store yields an empty list.
            if (results != null && results.get(id) != null) {
                items.addAll(CleanItemFactory.getSelectedItems(results.get(id)));
            }
        }
        return items;
    }
}
