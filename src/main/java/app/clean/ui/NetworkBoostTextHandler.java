/*
 * Drives NetworkBoostFragment's description cycle on the main looper. Each message shows the next
 * network_optimize_text entry and reschedules itself 1000 ms later until descIndex passes the
 * array end.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tortelio.clean.R;

public class NetworkBoostTextHandler extends Handler {

    public final NetworkBoostFragment fragment;

    public NetworkBoostTextHandler(NetworkBoostFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A detached fragment has no context, so the cycle stops here without rescheduling.
        if (fragment.getContext() == null) {
            return;
        }
        String[] list = fragment.getResources().getStringArray(R.array.network_optimize_text);

        // Example with 4 entries: initData shows entry 0, three messages show entries 1 to 3, and
        // the fourth finds descIndex 4 and stops.
        if (fragment.descIndex < list.length) {
            NetworkBoostFragment.showDescText(fragment, list[fragment.descIndex]);
            fragment.descIndex++;
            fragment.textHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
