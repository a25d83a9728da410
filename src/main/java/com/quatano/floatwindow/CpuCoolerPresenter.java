/*
 * Gathers what the CPU cooler page shows: the user apps with their labels and icons, then a
 * temperature read from the last battery broadcast. scan runs on the calling thread and reports to
 * the view in that order, apps before temperature.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * CPU cooler: the apps that may run in the background (the user apps) and the temperature (the
 * battery's, which sits next to the CPU; 36 °C when the system gives none).
 */
public class CpuCoolerPresenter extends BasePresenter<CpuCoolerView> {

    public static final double DEFAULT_TEMPERATURE = 36.0;

    public final CpuCoolerView coolerView;

    public CpuCoolerPresenter(CpuCoolerView view) {
        super(view);
        this.coolerView = view;
    }

    public void scan() {
        // context comes from BasePresenter; without one, nothing is reported.
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : AppListLoader.userApps(context)) {
            apps.add(new AppInfo(info.packageName, String.valueOf(info.loadLabel(pm)), info.loadIcon(pm)));
        }
        coolerView.onAppsLoaded(apps);
        coolerView.onTemperatureLoaded(readTemperature(context));
    }

    public static double readTemperature(Context context) {
        // Passing a null receiver only returns the last sticky battery intent and registers
        // nothing.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // The extra is in tenths of a degree, so 372 gives 37.2. A missing intent, a missing
        // extra, zero or a negative value gives 36.0.
        return tenths > 0 ? tenths / 10.0 : DEFAULT_TEMPERATURE;
    }
}
