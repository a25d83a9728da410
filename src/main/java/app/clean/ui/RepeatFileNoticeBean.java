/*
 * A plain holder for a repeat-file scan notice: a completion flag, a total size, a file count and
 * a separate size field. All four are public and mutable, and toString prints them for logging.
 */
package app.clean.ui;

import androidx.annotation.Keep;

@Keep
public class RepeatFileNoticeBean {
    public boolean scanComplete = false;
    public long fileSize = 0L;
    public int fileNum = 0;
    /**
     * Has no initializer, so it starts at Java's default of 0, the same as fileSize.
     */
    public long size;

    @Override
    public String toString() {
        return "RepeatFileNoticeBean{" +
                "scanComplete=" + scanComplete +
                ", fileSize=" + fileSize +
                ", fileNum=" + fileNum +
                ", size=" + size +
                '}';
    }
}
