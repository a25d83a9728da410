/*
 * Supplies the push news SDK's settings: pushes on, three fixed times a day, the launcher icon as
 * the small icon, and nothing done when a news detail page closes.
 */
package com.quatano.floatwindow;

import android.content.Context;

import com.fentalix.sdk.join.i.IPushNewsConfig;
import com.fentalix.sdk.middle.open.HSCPushNewsAtTimeBean;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/** News pushes: on, at a few times of the day. */
public class PushNewsSdkConfig implements IPushNewsConfig {
    @Override
    public boolean isEnable() {
        return true;
    }

    @Override
    public List<HSCPushNewsAtTimeBean> atTimes() {
        // A new list on each call, so callers may change it freely.
        List<HSCPushNewsAtTimeBean> times = new ArrayList<>();
        times.add(new HSCPushNewsAtTimeBean(8, 30));
        times.add(new HSCPushNewsAtTimeBean(12, 30));
        times.add(new HSCPushNewsAtTimeBean(19, 30));
        return times;
    }

    @Override
    public int notificationSmallIconRes() {
        return R.drawable.ic_launcher;
    }

    @Override
    public void closedNewsDetailPage(Context context) {
    }
}
