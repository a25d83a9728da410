/*
 * Callbacks for the two prompt choices; CleanCountDownTimer also calls onClean when its countdown
 * ends.
 */
package app.clean.ui;

public interface PromptActionListener {

    void onClean();

    void onCancel();
}
