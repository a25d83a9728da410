package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.AppStateMonitor;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.TimingAdManager;

/** The application's main-thread handler for the foreground checks and the return from background. */
public class MainHandler extends Handler {
    public static final int MSG_STATE_CHECK = 1;
    public static final int MSG_BACKGROUND_RETURN = 2;

    public final MainApplication app;

    public MainHandler(MainApplication app, Looper looper) {
        super(looper);
        this.app = app;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_STATE_CHECK:
                // The check goes on only while the app is in the foreground.
                if (!app.isInBackground()) {
                    AppStateMonitor.start(this);
                } else {
                    LogUtil.log(MainApplication.getTag(), "app in background, state check stops");
                }
                break;
            case MSG_BACKGROUND_RETURN:
                TimingAdManager.getInstance().reset("show_home_timing_ad");
                break;
            default:
                break;
        }
    }
}
