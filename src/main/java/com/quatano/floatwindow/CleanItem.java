package com.quatano.floatwindow;

/** One big file as the file manager lists it. */
public class CleanItem extends FileNode {
}
