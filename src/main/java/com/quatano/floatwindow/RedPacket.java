/*
 * A Room entity row of the RedPackets table, one red packet each.
 */
package com.quatano.floatwindow;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A red packet seen in a notification: where it came from, who sent it, when. */
@Entity(tableName = "RedPackets")
public class RedPacket {
    /**
     * Room assigns the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String fromPlatform;
    public String fromUser;
    public long dateTime;
}
