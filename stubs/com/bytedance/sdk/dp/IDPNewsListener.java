// Stand-in for the ByteDance news content SDK (com.bytedance.sdk.dp), which no registry serves: the news widget has no content.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }
}
