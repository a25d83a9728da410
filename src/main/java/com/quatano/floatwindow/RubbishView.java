/*
 * Receives the junk scan's output: the groups found so far with their stage, and a total size in
 * bytes.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;

/**
 * The junk clean screen as its presenter sees it.
 */
public interface RubbishView {

    /** The groups so far; stage 0..3 while scanning, any other value when the scan is done. */
    void showRubbishGroups(ArrayList<RubbishGroup> groups, int stage);

    void showRubbishSize(long size);
}
