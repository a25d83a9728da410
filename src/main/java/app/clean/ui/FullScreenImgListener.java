package app.clean.ui;

import android.view.View;

import com.fentalix.inland.sdk.iad.element.BaseMediationIAdElement;

/** Shows the full-screen image ad when it is on screen and hides it when it closes or fails. */
public class FullScreenImgListener implements BaseMediationIAdElement.ADListener {
    public final HomeActivity activity;

    public FullScreenImgListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onError(int code, String message) {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow() {
        activity.mAdElementFullScreenImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }
}
