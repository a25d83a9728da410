package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 处理主界面广告的延时消息。<br>
 * Handles the delayed home screen ad message.
 */
public class HomeAdHandler extends Handler {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    /**
     * 构造 instantiate.
     *
     * @param fragment 该广告处理程序关联的父fragment。 the parent fragment this ad handler is associated with.
     * @param looper   该处理程序将运行的Looper。 the Looper this handler will run on.
     */
    public HomeAdHandler(HomeFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 1000 is handled; any other what is ignored. The pending flag is cleared before
        // the interstitial is triggered, so that code sees no ad waiting.
        if (msg.what == 1000) {
            Log.e("Home", "home ad handleMessage.....");
            HomeFragment.setAdPending(fragment, false);
            HomeFragment.triggerInterstitialAd(fragment);
        }
    }
}
