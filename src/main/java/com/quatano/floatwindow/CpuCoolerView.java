/*
 * Callbacks the CPU cooler presenter makes once per scan: the apps first, then the temperature in
 * degrees Celsius.
 */
package com.quatano.floatwindow;

import java.util.List;

/**
 * The CPU cooler page as its presenter sees it.
 */
public interface CpuCoolerView {

    void onAppsLoaded(List<AppInfo> apps);

    void onTemperatureLoaded(double temperature);
}
