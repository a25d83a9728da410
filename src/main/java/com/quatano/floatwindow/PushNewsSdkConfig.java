package com.quatano.floatwindow;

import android.content.Context;

import com.fentalix.sdk.join.i.IPushNewsConfig;
import com.fentalix.sdk.middle.open.HSCPushNewsAtTimeBean;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

/** News pushes: off, no time slots. */
public class PushNewsSdkConfig implements IPushNewsConfig {
    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public List<HSCPushNewsAtTimeBean> atTimes() {
        return new ArrayList<>();
    }

    @Override
    public int notificationSmallIconRes() {
        return R.drawable.ic_launcher;
    }

    @Override
    public void closedNewsDetailPage(Context context) {
    }
}
