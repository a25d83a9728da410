/*
 * Serializable record of an app's leftovers, so it can travel as an Intent or Bundle extra; paths
 * starts as an empty list.
 */
package com.wikiopen.obf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What an uninstalled app left behind: its package, name, leftover paths and their total size. */
public class CleanData implements Serializable {
    public String packageName;
    public String appName;
    public long size;
    public List<String> paths = new ArrayList<>();
}
