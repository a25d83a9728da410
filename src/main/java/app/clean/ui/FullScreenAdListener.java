package app.clean.ui;

import com.fentalix.inland.sdk.iad.open.IAdListener;
import com.fentalix.inland.sdk.iad.open.IAdSDK;

/** Full-screen video for the exit cascade: retried while loads fail; closing the shown video ends the app. */
public class FullScreenAdListener implements IAdListener.FullScreenVideoAdListener {
    public final HomeActivity activity;

    public FullScreenAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        activity.adLoadCount++;
        if (activity.adLoadCount < activity.maxAdRetries && !activity.isFinishing()) {
            IAdSDK.FullScreenVideo.load(activity, "236001", this);
        }
    }

    @Override
    public void onLoaded() {
        activity.adLoadCount = 0;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdDismiss() {
        if (activity.fullScreenVideoShown) {
            activity.finish();
        }
    }
}
