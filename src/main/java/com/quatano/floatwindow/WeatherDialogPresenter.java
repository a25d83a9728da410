/*
 * Holds its view directly, hides the ad area when started, records release in a flag and forwards
 * a close request to the view's onAdClose.
 */
package com.quatano.floatwindow;

/** Weather popup: it shows no ad (the ad networks answer no fill) and closes on request. */
public class WeatherDialogPresenter extends CleanPresenter {
    public final WeatherDialogView view;
    public boolean released;

    public WeatherDialogPresenter(WeatherDialogView view) {
        this.view = view;
    }

    public void start() {
        view.setAdVisible(false);
    }

    public void pause() {
    }

    public void release() {
        released = true;
    }

    public void onClose() {
        view.onAdClose();
    }
}
