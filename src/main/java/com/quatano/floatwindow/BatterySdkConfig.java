/*
 * Gives the battery page's ad layer a fixed unit id through IBatteryConfig.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;

import com.fentalix.sdk.join.i.IBatteryConfig;

/** The ad unit of the battery page. */
public class BatterySdkConfig implements IBatteryConfig {
    @NonNull
    @Override
    public String getUnitId() {
        return "238001";
    }
}
