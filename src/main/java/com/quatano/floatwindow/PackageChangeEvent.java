/*
 * An immutable pair of the intent data and an action word, with the package name derived from the
 * data on demand.
 */
package com.quatano.floatwindow;

/**
 * Bus event: a package was added, removed or replaced. {@code dataString} is the intent's data
 * ("package:com.example"), {@code action} "add", "remove" or "replace".
 */
public class PackageChangeEvent {

    public final String dataString;
    public final String action;

    public PackageChangeEvent(String dataString, String action) {
        this.dataString = dataString;
        this.action = action;
    }

    /** The package name without the "package:" scheme. */
    public String getPackageName() {
        // Strips the 8-character "package:" prefix, so "package:com.example" gives "com.example".
        // Data without the prefix, or null, is returned unchanged.
        return dataString != null && dataString.startsWith("package:") ? dataString.substring(8) : dataString;
    }

    public String getAction() {
        return action;
    }
}
