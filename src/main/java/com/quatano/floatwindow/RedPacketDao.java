/*
 * Room access to the RedPackets table: insert, delete one, delete all, and load all.
 */
package com.quatano.floatwindow;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** The stored red packets. */
@Dao
public interface RedPacketDao {
    /**
     * A row with an existing id is overwritten, not added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RedPacket data);

    /**
     * Room matches the row by primary key, so only the id has to be right.
     */
    @Delete
    void delete(RedPacket obj);

    @Query("DELETE FROM RedPackets")
    void deleteAll();

    @Query("SELECT * FROM RedPackets")
    RedPacket[] loadAll();
}
