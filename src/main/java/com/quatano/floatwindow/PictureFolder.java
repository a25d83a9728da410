/*
 * Holds one picture folder's path, name, picture count and cover picture path.
 */
package com.quatano.floatwindow;

/**
 * A folder holding pictures: its path, name, picture count and first picture.
 */
public class PictureFolder {
    /**
     * The public fields and the getters give the same values; setting a field changes what the
     * getter returns.
     */
    public String path;
    public String name;
    public int count;
    public String coverPath;

    public PictureFolder(String path, String name, int count, String coverPath) {
        this.path = path;
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
