package com.quatano.floatwindow;

/** The popup shown for an app package. */
public interface AdDialogView extends DialogContentView {
}
