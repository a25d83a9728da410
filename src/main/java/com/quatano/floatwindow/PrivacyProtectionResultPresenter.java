/*
 * Backs the privacy protection result page; loadAd always hides the ad area and makes no request.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Privacy protection result: the ad networks answer no fill, so the ad area stays hidden. */
public class PrivacyProtectionResultPresenter extends CleanPresenter<PrivacyProtectionResultView> {
    public final PrivacyProtectionResultView resultView;

    public PrivacyProtectionResultPresenter(PrivacyProtectionResultView view) {
        this.resultView = view;
    }

    public void loadAd(Context context) {
        resultView.setAdVisible(false);
    }
}
