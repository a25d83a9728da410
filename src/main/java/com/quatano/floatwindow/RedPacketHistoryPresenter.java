/*
 * Backs the red packet history page. It loads the stored packets, turns each into a
 * RedPacketRecord for the view, and deletes one or all of them through RedPacketPresenter's DAO.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;

/** Loads and deletes the stored red packets. */
public class RedPacketHistoryPresenter extends CleanPresenter {
    public final RedPacketHistoryView view;

    public RedPacketHistoryPresenter(RedPacketHistoryView view) {
        this.view = view;
    }

    public void loadRecords() {
        List<RedPacketRecord> records = new ArrayList<>();
        RedPacket[] all = RedPacketPresenter.getDao().loadAll();
        if (all != null) {
            for (RedPacket packet : all) {
                records.add(new RedPacketRecord(packet.id, packet.fromPlatform, packet.fromUser,
                        packet.dateTime));
            }
        }
        view.showRecords(records);
    }

    public void deleteRecord(RedPacketRecord record) {
        RedPacket packet = new RedPacket();
        packet.id = record.id;
        packet.fromPlatform = record.platform;
        packet.fromUser = record.fromUser;
        packet.dateTime = record.time;
        // Only the id chosen above decides which row goes; the other copied fields don't affect
        // the match.
        RedPacketPresenter.getDao().delete(packet);
        // Reloads the whole list, so the view shows the store as it now is.
        loadRecords();
    }

    public void deleteAll() {
        RedPacketPresenter.getDao().deleteAll();
        // No reload here; the view clears itself.
        view.onRecordsCleared();
    }
}
