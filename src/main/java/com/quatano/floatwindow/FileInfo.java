/*
 * A mutable record of one file found by a scan. The File constructor fills in the path, name, size
 * and mark type. The APK app fields and the installed and selected flags are public and set by
 * other code.
 */
package com.quatano.floatwindow;

import java.io.File;

/**
 * A file found on storage: path, name, size, its junk kind (mark type) and, for an APK, the app
 * it installs.
 */
public class FileInfo {

    /**
     * Mark types: 0 for an APK, 1 for a temporary file, 2 for a log, 3 for an ad file.
     */
    public static final int MARK_APK = 0;
    public static final int MARK_TEMP = 1;
    public static final int MARK_LOG = 2;
    public static final int MARK_AD = 3;

    public String filePath;
    public String fileName;
    public long fileSize;
    public int markType;
    public String appName;
    public String packageName;
    public String versionName;
    public int versionCode;
    public boolean installed;
    public boolean selected;

    public FileInfo() {
    }

    public FileInfo(File file, int markType) {
        this.filePath = file.getAbsolutePath();
        this.fileName = file.getName();
        // The size is read once here. File.length gives 0 for a missing file, and later changes to
        // the file are not seen.
        this.fileSize = file.length();
        this.markType = markType;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns the same value as getFilePath.
     */
    public String getPath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getMarkType() {
        return markType;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Only sets the flag; nothing here refreshes a list that shows the file.
        this.selected = selected;
    }
}
