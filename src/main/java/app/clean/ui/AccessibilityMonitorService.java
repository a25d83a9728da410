/*
 * Handles accessibility events but acts only on window-state-change events. The first one sets
 * windowStateChanged to true. Nothing here clears the flag, so every later one returns at once,
 * and other event types fall through the switch untouched.
 */
package app.clean.ui;

import android.view.accessibility.AccessibilityEvent;

import com.fentalix.tool.accessibility.AutoCoreService;

public class  AccessibilityMonitorService extends AutoCoreService {
    public static final String TAG = "MyAccessService";
    public boolean windowStateChanged = false;

    @Override
    public void a(AccessibilityEvent event) {
        int type = event.getEventType();
        switch (type) {
            case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                if (windowStateChanged) {
                    return;
                }
                windowStateChanged = true;
                break;
        }
    }
}
