/*
 * The privacy protection result page's ad area and its visibility.
 */
package com.quatano.floatwindow;

import android.view.ViewGroup;

/** The privacy protection result page. */
public interface PrivacyProtectionResultView {
    ViewGroup getAdContainer();

    void setAdVisible(boolean visible);
}
