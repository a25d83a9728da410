/*
 * Callback that FirstDrawView invokes once, on its first onDraw.
 */
package app.clean.ui;

public interface OnFirstDrawListener {
    /**
     * 加载首帧回调
     */
    void onFirstDraw();
}
