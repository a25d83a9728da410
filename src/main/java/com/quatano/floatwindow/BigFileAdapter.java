/*
 * Passes the context, row layout and the caller's items unchanged to FileListAdapter and adds
 * nothing else.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.List;

/** The toolkit's big-file list: a {@link FileListAdapter} over the fragment's own list. */
public class BigFileAdapter extends FileListAdapter {

    public BigFileAdapter(Context context, int layoutId, List<BigFileItem> items) {
        super(context, layoutId, items);
    }
}
