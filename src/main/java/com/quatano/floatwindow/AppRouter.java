/*
 * Maps navigation paths to screen class names and resolves a path to its class by reflection on
 * request. find resolves nothing until init has filled the table, which it does only once. Later
 * init calls only replace the stored application. All access goes through the instance lock, and
 * callers get copies, never the live map.
 */
package com.quatano.floatwindow;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The path table of the screens: each {@link Route} path, and the paths the code navigates whose
 * screen carries no annotation, to the screen's class name. Classes are loaded when first reached.
 */
public class AppRouter {

    private static final AppRouter INSTANCE = new AppRouter();

    private final Map<String, String> routes = new HashMap<>();
    /**
     * Set on every init call, even when the table is already filled.
     */
    public Application application;

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        application = app;
        // A second init keeps the existing table, so entries are never added twice or reset.
        if (!routes.isEmpty()) {
            return;
        }
        // Paths declared by @Route on the screens.
        routes.put("/clean/main/home", "app.clean.ui.HomeActivity");
        routes.put("/clean/clean/complex", "app.clean.ui.ComplexCleanActivity");
        routes.put("/clean/rubbish", "app.clean.ui.RubbishActivity");
        routes.put("/clean/clean/wx/old", "app.clean.ui.WxCleanActivity");
        routes.put("/clean/clean/tencent/clean", "app.clean.ui.CleanActivity");
        routes.put("/clean/short/video/old", "app.clean.ui.ShortVideoActivity");
        routes.put("/clean/residual/old", "app.clean.ui.ResidualActivity");
        routes.put("/clean/network/optimization/old", "app.clean.ui.NetworkBoostResultActivity");
        routes.put("/clean/cpu/cooler/old", "app.clean.ui.CpuCoolerActivity");
        routes.put("/clean/battery/old", "app.clean.ui.BatteryActivity");
        routes.put("/clean/app/manager/old", "app.clean.ui.AppUninstallActivity");
        routes.put("/clean/red/packet/old", "app.clean.ui.RedPacketActivity");
        routes.put("/clean/only/anim", "app.clean.ui.OnlyAnimActivity");
        routes.put("/clean/personal/setting", "app.clean.ui.PersonalSettingActivity");
        routes.put("/clean/personal/feedback", "app.clean.ui.FeedbackActivity");
        // Paths navigated to whose screens carry no @Route.
        routes.put("/clean/clean/qq/old", "app.clean.ui.QqCleanActivity");
        routes.put("/clean/scan/virus/old", "app.clean.ui.VirusKillActivity");
        routes.put("/clean/file/manager/old", "app.clean.ui.FileManagerActivity");
        routes.put("/clean/privacy/protection", "app.clean.ui.PrivacyProtectionActivity");
        routes.put("/clean/permission/repair/old", "app.clean.ui.PermissionRepairActivity");
        routes.put("/clean/push/web/rx", "app.clean.ui.WebPageHost");
    }

    public synchronized Map<String, String> getRoutes() {
        // A snapshot: later changes to the table do not show up in the returned map, and the
        // returned map cannot be changed.
        return Collections.unmodifiableMap(new HashMap<>(routes));
    }

    /** The screen class of {@code path}, or null when the path is unknown or its class is absent. */
    public synchronized Class<?> find(String path) {
        String name = routes.get(path);
        if (name == null) {
            return null;
        }
        try {
            // Class.forName loads and initialises the class on first use. A path whose class is
            // not in the app gives null instead of an error.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
