/*
 * The three button roles of a ConfirmDialog, matching its positive, neutral and negative buttons.
 */
package com.quatano.floatwindow;

/** Which button of a ConfirmDialog was pressed. */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
