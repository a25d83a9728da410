// Stand-in for the accessibility automation base service (com.fentalix.tool.accessibility.AutoCoreService),
// which is not in the tree: hands every accessibility event to a(AccessibilityEvent) and automates nothing.
package com.fentalix.tool.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public abstract class AutoCoreService extends AccessibilityService {

    public abstract void a(AccessibilityEvent event);

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event != null) {
            a(event);
        }
    }

    @Override
    public void onInterrupt() {
    }
}
