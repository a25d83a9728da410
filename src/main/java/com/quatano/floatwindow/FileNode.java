/*
 * Turns any ScanItem into a FileNode by copying its fields into a new object.
 */
package com.quatano.floatwindow;

/**
 * A scanned file as the screens name it: a ScanItem row that is not itself stored.
 */
public class FileNode extends ScanItem {

    /**
     * A FileNode is returned as it is and not copied, so changes made through the result then also
     * reach the object passed in.
     */
    public static FileNode of(ScanItem item) {
        if (item instanceof FileNode) {
            return (FileNode) item;
        }
        FileNode node = new FileNode();
        node.cloneFromFileInfo(item);
        return node;
    }

    /** Copies the row's fields into this one. */
    public void cloneFromFileInfo(ScanItem item) {
        // Copies id, path, name, size, file type, both times and clean type; any other ScanItem
        // field keeps its default.
        setId(item.getId());
        setPath(item.getPath());
        setName(item.getName());
        setSize(item.getSize());
        setFileType(item.getFileType());
        setLastModified(item.getLastModified());
        setCleanType(item.getCleanType());
        setUpdateDataTime(item.getUpdateDataTime());
    }
}
