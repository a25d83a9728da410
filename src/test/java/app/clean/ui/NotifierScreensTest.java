/*
 * Drives the app's overlay and popup screens under Robolectric: the floating ball service switched
 * from the settings screen, the weather, random-function, ad and prompt popups, the
 * privacy-protection screen reached through the router, and the permission-repair screen's overlay
 * row. Each test builds its screen from an Intent and acts on it with clicks or raw touch events.
 * It then advances the main looper's fake clock so timed and posted steps run before the asserts.
 * FloatViewManager and FloatConfig keep the ball and menu in static fields, so setUp clears them
 * before every test to stop one test's views leaking into the next.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quatano.floatwindow.FloatConfig;
import com.quatano.floatwindow.FloatViewManager;
import com.quatano.floatwindow.FloatViewService;
import com.quatano.floatwindow.PromptData;
import com.quatano.floatwindow.RouterBuilder;
import com.tortelio.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

/** Issue 9: floating ball, outside-app popups, privacy protection. */
@RunWith(RobolectricTestRunner.class)
public class NotifierScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These fields are static and outlive a single test in the same JVM; nulling them makes
        // the bigView checks below start from null.
        FloatViewManager.instance = null;
        FloatConfig.floatView = null;
        FloatConfig.bigView = null;
    }

    @Test
    public void floatingBallShowsWhenSwitchedOnWithPermissionAndStopsWhenOff() {
        // ShadowSettings decides what Settings.canDrawOverlays reports; with it true, checking the
        // switch is expected to start the service.
        ShadowSettings.setCanDrawOverlays(true);
        PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        settings.scFloatView.setChecked(true);
        // Robolectric only records startService calls, so the test takes the recorded Intent and
        // builds the service from it, giving the service the same component and extras the
        // settings screen sent.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(FloatViewService.class.getName(), start.getComponent().getClassName());
        // create and then startCommand with flags 0 and startId 1 run the service lifecycle far
        // enough for it to add the ball.
        ServiceController<FloatViewService> service = Robolectric.buildService(FloatViewService.class, start)
                .create().startCommand(0, 1);
        assertTrue(FloatConfig.isFloatShown());

        // A tap opens the menu in place of the ball; the service's 2-second check leaves it alone.
        View ball = FloatConfig.floatView;
        // A DOWN at time 0 and an UP 10 ms later on the same point (5, 5) never moves the pointer,
        // so it reads as a tap rather than a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNotNull(FloatConfig.bigView);
        // Five seconds of fake time covers more than one run of the service's periodic check; the
        // ball must stay hidden while the menu is up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(FloatConfig.isFloatShown());
        FloatConfig.bigView.hideMenu();
        // The menu is not gone at once after hideMenu: a further second of looper time must pass
        // before bigView is null and the ball is back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(FloatConfig.bigView);
        assertTrue(FloatConfig.isFloatShown());

        settings.scFloatView.setChecked(false);
        // getNextStoppedService gives the Intent of the stopService call; Robolectric does not
        // tear the service down itself, hence the explicit destroy.
        Intent stop = Shadows.shadowOf(app).getNextStoppedService();
        assertEquals(FloatViewService.class.getName(), stop.getComponent().getClassName());
        service.destroy();
        assertFalse(FloatConfig.isFloatShown());

        // Without the overlay permission nothing starts.
        ShadowSettings.setCanDrawOverlays(false);
        settings.scFloatView.setChecked(true);
        // The earlier getNextStartedService already drained the queue, so null here means the
        // recheck started nothing new.
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    @Test
    public void weatherPopupShowsItsWeatherCountsDownAndCloses() {
        // The popup reads its content from this JSON string extra: city, low and high temperature,
        // weather type and an air-quality description.
        Intent intent = new Intent(app, WeatherDialogActivity.class)
                .putExtra("extra_weather_json", "{\"cityName\":\"Hangzhou\",\"minTemperature\":12,"
                        + "\"maxTemperature\":20,\"weatherType\":1,\"airQuality\":{\"description\":\"good\"}}");
        WeatherDialogActivity popup = Robolectric.buildActivity(WeatherDialogActivity.class, intent).setup().get();
        assertEquals("Hangzhou", ((TextView) popup.findViewById(R.id.city_name)).getText().toString());
        // Five seconds lets the countdown run out; only then is the close icon expected to be
        // visible.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.iv_close).getVisibility());
        popup.findViewById(R.id.rl_countdown_layout).performClick();
        assertTrue(popup.isFinishing());

        // Without weather it closes at once.
        assertTrue(Robolectric.buildActivity(WeatherDialogActivity.class).setup().get().isFinishing());
    }

    @Test
    public void randomWindowShowsItsFunctionOpensItAndCloses() {
        // Action type 0 selects the window's function; the test checks only that a title was set
        // and where the button leads, not which function it is.
        Intent intent = new Intent(app, RandomWindowActivity.class).putExtra("random_clean_action_type", 0);
        RandomWindowActivity popup = Robolectric.buildActivity(RandomWindowActivity.class, intent).setup().get();
        assertTrue(popup.mTitleView.getText().length() > 0);
        popup.mToCleanBtn.performClick();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("param"));
        assertTrue(popup.isFinishing());

        // A second window from the same Intent tests the other way out: the close control, clicked
        // after five seconds of looper time.
        RandomWindowActivity other = Robolectric.buildActivity(RandomWindowActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        other.findViewById(R.id.exit_clean_close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adAndPromptPopupsOpenOnTheirExtrasAndClose() {
        // The package name extra is all the ad popup needs to stay open.
        Activity ad = Robolectric.buildActivity(AdDialogActivity.class,
                new Intent(app, AdDialogActivity.class).putExtra("packageName", "com.example.game")).setup().get();
        assertFalse(ad.isFinishing());
        ad.findViewById(R.id.close).performClick();
        assertTrue(ad.isFinishing());

        Activity prompt = Robolectric.buildActivity(PromptDialogActivity.class,
                new Intent(app, PromptDialogActivity.class).putExtra("data", new PromptData("Storage low", "Clean now"))).setup().get();
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.close).performClick();
        assertTrue(prompt.isFinishing());
        // Without its data the prompt closes at once.
        assertTrue(Robolectric.buildActivity(PromptDialogActivity.class).setup().get().isFinishing());
    }

    @Test
    public void privacyProtectionRunsToItsResult() {
        // navigate records the start on the application; the screen is then built from that
        // recorded Intent so any extras the route adds reach it.
        RouterBuilder.getInstance().build("/clean/privacy/protection").navigate();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyProtectionActivity.class.getName(), open.getComponent().getClassName());
        PrivacyProtectionActivity screen = Robolectric.buildActivity(PrivacyProtectionActivity.class, open).setup().get();
        // Three seconds of fake time lets the scan finish and put the result fragment into
        // fl_pp_result.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_pp_result) instanceof PrivacyProtectionResultFragment);
        // The top count must be exactly cutNum as String.valueOf formats it.
        assertEquals(String.valueOf(screen.cutNum), screen.mTopScanResultNumView.getText().toString());
        assertEquals(View.VISIBLE, screen.mResultView.getVisibility());
    }

    @Test
    public void permissionRepairRowOpensOverlaySettingsAndShowsGrantedOnReturn() {
        // With the permission off, the granted mark starts hidden.
        ShadowSettings.setCanDrawOverlays(false);
        RouterBuilder.getInstance().build("/clean/permission/repair/old").navigate();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRepairActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<PermissionRepairActivity> controller =
                Robolectric.buildActivity(PermissionRepairActivity.class, open).setup();
        PermissionRepairActivity screen = controller.get();
        assertEquals(View.GONE, screen.floatviewEnable.getVisibility());

        screen.findViewById(R.id.floatview).performClick();
        // The click starts an activity from the screen itself, so the Intent is read from the
        // activity's shadow, not the application's.
        Intent settings = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming runs onResume, where the screen reads the permission again; it
        // stands for coming back from the system page.
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.floatviewEnable.getVisibility());
        assertEquals(View.GONE, screen.floatviewEnableTip.getVisibility());
    }
}
