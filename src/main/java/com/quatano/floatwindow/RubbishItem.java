/*
 * Mutable model of one deletable file or folder, built from a FileInfo and ticked by default.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.text.TextUtils;

/**
 * One row of a junk group: a file or folder to delete, with its size and tick.
 */
public class RubbishItem {

    public String name;
    public String path;
    public long size;
    public boolean checked = true;

    public static RubbishItem from(Context context, FileInfo info) {
        RubbishItem item = new RubbishItem();
        // The app name wins when it is not empty; a FileInfo with an empty app name and the file
        // name app.log is shown as app.log.
        item.name = TextUtils.isEmpty(info.getAppName()) ? info.getFileName() : info.getAppName();
        item.path = info.getFilePath();
        item.size = info.getFileSize();
        return item;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
