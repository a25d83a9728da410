package com.quatano.floatwindow;

/** The popup shown for a PromptData. */
public interface PromptDialogView extends DialogContentView {
}
