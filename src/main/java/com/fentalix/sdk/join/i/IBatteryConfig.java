package com.fentalix.sdk.join.i;

import androidx.annotation.NonNull;

/**
 * 电池广告 配置类
 */
public interface IBatteryConfig {

    /**
     * 电池广告广告位
     * 输出化电池广告广告位 广告位
     *
     * @return
     */
    @NonNull
    String getUnitId();

}
