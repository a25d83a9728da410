/*
 * Mutable record of one uninstalled app's leftover folders, filled by ResidualPresenter and shown
 * and ticked by ResidualListAdapter.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Folders an uninstalled app left on storage: the app's name and package, the folders, their
 * total size and the tick.
 */
public class ResidualItem {

    public String name;
    public String packageName;
    /**
     * Holds absolute folder paths, added one by one through getPaths() while the scan runs; the
     * list object itself is never replaced.
     */
    public final List<String> paths = new ArrayList<>();
    public long size;
    /**
     * Starts ticked, so every found app is selected until the user unticks it.
     */
    public boolean checked = true;

    public ResidualItem(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getPaths() {
        return paths;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
