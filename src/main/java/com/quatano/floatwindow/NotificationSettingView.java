/*
 * Calls the presenter makes to grey out or enable the style choices, tick one, and show a chosen
 * style.
 */
package com.quatano.floatwindow;

import android.widget.ImageView;

/** The resident notification settings screen. */
public interface NotificationSettingView extends ActivityProvider {
    void disableStyleOptions();

    void enableStyleOptions();

    void checkRadio(ImageView img);

    void showTransparentStyle();

    void showWhiteStyle();

    void showBlackStyle();
}
