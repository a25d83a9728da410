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
        show(View.GONE);
    }

    @Override
    public void onAdShow() {
        show(View.VISIBLE);
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
        show(View.GONE);
    }

    /** The answer may come after the home screen was destroyed and its views unbound. */
    private void show(int visibility) {
        if (activity.mAdElementFullScreenImg != null) {
            activity.mAdElementFullScreenImg.setVisibility(visibility);
        }
    }
}
