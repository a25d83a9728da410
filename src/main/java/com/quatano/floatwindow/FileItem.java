/*
 * Wraps a single File as a SingleResource so it can be passed around as one resource.
 */
package com.quatano.floatwindow;

import java.io.File;

public class FileItem extends SingleResource<File> {
    public FileItem(File data) {
        super(data);
    }
}
