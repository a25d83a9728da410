/*
 * Timed description cycle for NetworkOptimizeFragment. Each message shows entry textIndex of
 * network_optimize_text, advances the index, and posts again 1000 ms later through the fragment's
 * handler.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tortelio.clean.R;

public class PageTextHandler extends Handler {

    public final NetworkOptimizeFragment fragment;

    public PageTextHandler(NetworkOptimizeFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // No context means the fragment is detached; returning without rescheduling ends the
        // cycle.
        if (fragment.getContext() == null) {
            return;
        }

        String[] list = fragment.getResources().getStringArray(R.array.network_optimize_text);
        // The cycle ends once textIndex reaches the array length, so an empty array shows nothing.
        if (fragment.textIndex < list.length) {
            NetworkOptimizeFragment.showDescription(fragment, list[fragment.textIndex]);
            fragment.textIndex++;
            fragment.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
