/*
 * Lazily created singleton holding a list of package names, empty unless callers add to it.
 * getLockedPackages returns the live list, so an addition through it is seen by every caller.
 */
package com.wikiopen.obf;

import java.util.ArrayList;
import java.util.List;

/** App settings of the lock screen: the packages it should stay away from (none are set). */
public class AppConfig {
    public static AppConfig instance;
    public final List<String> lockedPackages = new ArrayList<>();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public List<String> getLockedPackages() {
        return lockedPackages;
    }
}
