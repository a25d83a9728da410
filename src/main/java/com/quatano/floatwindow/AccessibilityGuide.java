/*
 * Holds fully qualified activity class names; Arrays.asList makes this a fixed-size list, so
 * entries cannot be added at runtime.
 */
package com.quatano.floatwindow;

import java.util.Arrays;
import java.util.List;

/** Screens from which the accessibility repair first shows its preparation page. */
public class AccessibilityGuide {
    public static final List<String> ACTIVITY_NAMES = Arrays.asList(
            "app.clean.ui.PermissionRepairActivity",
            "com.tortelio.clean.ui.permissionrepair.PermissionRepairActivity");
}
