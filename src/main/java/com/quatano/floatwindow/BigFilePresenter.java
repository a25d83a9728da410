/*
 * Takes all the BigFileItem rows to delete in a single onDelete call.
 */
package com.quatano.floatwindow;

import java.util.List;

/** A presenter that deletes the big files the user selected. */
public interface BigFilePresenter {

    void onDelete(List<BigFileItem> items);
}
