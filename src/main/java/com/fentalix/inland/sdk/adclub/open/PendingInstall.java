/*
 * Holds one queued install: the app name that keys the queue, the downloaded file path, and the
 * millisecond time it was queued, which is used for cooling.
 */
package com.fentalix.inland.sdk.adclub.open;

public class PendingInstall {
    public String name;
    public String filePath;
    public long time;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
