/*
 * Checks the launch path from the launcher intent, through the splash screen, to the home screen
 * under Robolectric. The package manager builds the launch intent. SplashActivity must start
 * HomeActivity with the extra unchanged and then finish. That started intent then builds the home
 * screen, and collectText walks its visible view tree so the test can print and check the labels
 * shown.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the launcher does (the manifest's MAIN/LAUNCHER activity) and follows it to the
 * home screen; prints the text the home screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeScreen() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The extra rides on the launch intent so the test can check that the splash screen passes
        // it on untouched to the next screen.
        launch.putExtra("param", "notice_turn_clean_memory");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // getNextStartedActivity pops the first intent the splash started; if it started none, the
        // null makes getComponent throw and the test fails.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("notice_turn_clean_memory", next.getStringExtra("param"));
        assertTrue(splash.isFinishing());

        // The home screen is built from the exact intent the splash produced, so it sees the same
        // extras; visible() attaches the window so visibility in collectText matches what would be
        // on screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        // Runs main-thread work posted during setup before the view tree is read.
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        collectText(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen shows:");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        // containsAll ignores order and any extra labels; the message carries the full list so a
        // failure shows what was actually on screen.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Home", "News", "Video", "Me", "Memory boost")));
    }

    /**
     * Depth-first walk that appends the non-empty text of each visible TextView in tree order. An
     * INVISIBLE or GONE view cuts off its whole subtree, so labels on hidden pages are left out.
     */
    private static void collectText(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button and other TextView subclasses are collected too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
