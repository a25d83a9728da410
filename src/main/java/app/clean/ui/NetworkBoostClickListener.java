/*
 * Gives the boost fragment's root layout a click handler; any listener makes the layout clickable,
 * so taps stop there instead of reaching views behind it.
 */
package app.clean.ui;

import android.view.View;

public class NetworkBoostClickListener implements View.OnClickListener {

    public final NetworkBoostFragment fragment;

    public NetworkBoostClickListener(NetworkBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 空实现，仅消费点击事件
    }
}
