/*
 * Plain holder of one history entry, ordered by time alone.
 */
package com.quatano.floatwindow;

/** One red packet of the history list; the natural order is newest first. */
public class RedPacketRecord implements Comparable<RedPacketRecord> {
    public long id;
    public String platform;
    public String fromUser;
    public long time;

    public RedPacketRecord(long id, String platform, String fromUser, long time) {
        this.id = id;
        this.platform = platform;
        this.fromUser = fromUser;
        this.time = time;
    }

    @Override
    public int compareTo(RedPacketRecord other) {
        // The arguments are swapped, so a record at time 200 compared with one at 100 gives -1 and
        // sorts first.
        return Long.compare(other.time, time);
    }
}
