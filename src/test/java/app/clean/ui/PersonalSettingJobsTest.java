/*
 * Walks the settings screen's rows in one test, each step starting from the state the one before
 * left behind. In turn it flips the lock switch, turns the floating ball on through its
 * overlay-permission dialog, and turns the desk-only switch on through its usage-access dialog. It
 * then turns the ball off again and follows the notification row. Permission changes are made on
 * Robolectric's shadows, and pausing and resuming the controller stands for the return from the
 * system page, which is when the screen reads the permissions again. tap idles the main looper
 * before and after each click so posted work has run before the asserts.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RouterBuilder;
import com.tortelio.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The settings page (/clean/personal/setting, issue 6): each row toggles what it names. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsRowsToggleTheirPrefs() {
        ShadowSettings.setCanDrawOverlays(false);
        Intent intent = RouterBuilder.getInstance().build("/clean/personal/setting").toIntent(app);
        assertNotNull(intent);
        ActivityController<PersonalSettingActivity> controller =
                Robolectric.buildActivity(PersonalSettingActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
        PersonalSettingActivity settings = controller.get();

        // The lock switch starts checked; reading LOCK_SWITCH with a default of true below means
        // false can only come from a stored false.
        assertTrue(settings.scLock.isChecked());
        tap(settings.findViewById(R.id.personal_lock));
        assertFalse(settings.scLock.isChecked());
        assertFalse(PrefsUtil.getBoolean(app, PrefsUtil.LOCK_SWITCH, true));

        // Floating ball without the overlay permission: the explaining dialog, then the system page;
        // back with the permission, the switch is on and stored.
        tap(settings.findViewById(R.id.personal_float_view));
        // The dialog shows and the pref is still off: nothing is stored until the permission is
        // actually granted.
        assertTrue("float dialog not shown", settings.dialog != null && settings.dialog.isShowing());
        assertFalse(PrefsUtil.getBoolean(app, PrefsUtil.FLOAT_VIEW_SWITCH, false));
        // The positive button sends the user to the overlay-permission page; the started Intent is
        // read from the activity's shadow.
        settings.dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent system = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, system.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.scFloatView.isChecked());
        assertTrue(PrefsUtil.getBoolean(app, PrefsUtil.FLOAT_VIEW_SWITCH, false));
        // Once the ball is on, the desk-only row becomes enabled.
        assertTrue(settings.scFloatWindowInDesk.isEnabled());

        // Desk only, without usage access: its dialog, the system page, and on when allowed.
        android.app.AppOpsManager ops = app.getSystemService(android.app.AppOpsManager.class);
        // MODE_IGNORED for this uid and package makes the usage-stats check fail, so tapping
        // desk-only raises its dialog instead of switching on.
        Shadows.shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        tap(settings.findViewById(R.id.personal_float_window_in_desk));
        assertTrue("desk dialog not shown", settings.dialog.isShowing());
        settings.dialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, Shadows.shadowOf(settings).getNextStartedActivity().getAction());
        Shadows.shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // After the mode is set to MODE_ALLOWED, the resume makes the screen find usage access
        // granted and turn the desk-only switch on.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.scFloatWindowInDesk.isChecked());
        assertTrue(PrefsUtil.getBoolean(app, PrefsUtil.FLOAT_VIEW_ONLY_IN_DESK_SWITCH, false));

        // Floating ball off again: stored off, and the desk-only row is disabled.
        tap(settings.findViewById(R.id.personal_float_view));
        // Read with a default of true, so false means false was written.
        assertFalse(PrefsUtil.getBoolean(app, PrefsUtil.FLOAT_VIEW_SWITCH, true));
        assertFalse(settings.scFloatWindowInDesk.isEnabled());

        // The notification row opens NotificationActivity2 rather than toggling anything.
        tap(settings.findViewById(R.id.personal_notification));
        assertEquals(NotificationActivity2.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
