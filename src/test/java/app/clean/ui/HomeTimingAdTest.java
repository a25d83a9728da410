/*
 * Checks that the home screen's timed ad works through the kinds listed in the back-ad config, one
 * kind per timer run, and that each kind hides again when it finds no fill. The splash container
 * and the full-screen image element are swapped for recording subclasses after setup, so only the
 * ad pass is logged. The main looper is advanced by hand. The stored ad index shows which kind
 * comes next. Before the second run the home fragment's onShow must re-arm the timer, because the
 * first run leaves no message 1000 queued.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.StoragePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home screen's timed ad takes its kind in turn from the back-ad config. */
@RunWith(RobolectricTestRunner.class)
public class HomeTimingAdTest {

    @Test
    public void timedAdShowsSplashThenFullScreenImageInTurnAndEachEndsInNoFill() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(StoragePermissions.PERMISSIONS);
        PrefsUtil.putBoolean(app, "isAgree", true);
        // The config lists the kinds in turn, and the stored index picks one: index 0 gives kind 5
        // and moves to 1, index 1 gives kind 10 and wraps back to 0, as the asserts below expect.
        PrefsUtil.put(app, PrefsUtil.KEY_FUN_BACK_AD_CONFIG, "[5,10]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        List<Integer> splash = new ArrayList<>();
        // The swap happens after setup, so visibility calls made while the activity was built are
        // not recorded.
        home.mSplashLayoutAd = new FrameLayout(home) {
            @Override
            public void setVisibility(int visibility) {
                splash.add(visibility);
                super.setVisibility(visibility);
            }
        };
        // This is a one-element array because the anonymous subclass can only capture an
        // effectively final local, yet it needs a counter it can change.
        int[] imgStarts = {0};
        home.mAdElementFullScreenImg = new IAdElementFullScreenImg(home) {
            @Override
            public void start() {
                imgStarts[0]++;
                super.start();
            }
        };

        idle(6000); // past the first-ad delay: kind 5, the splash, which finds no fill and hides
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), splash);
        assertEquals(0, imgStarts[0]);
        assertEquals(1, PrefsUtil.getInt(app, PrefsUtil.KEY_FUN_AD_INDEX, 0));
        // After an ad the timer does not re-arm itself, so without the onShow call below the
        // second 6000 ms would show nothing.
        assertFalse(home.homeFragment.mHandler.hasMessages(1000));

        home.homeFragment.onShow(); // the home tab shows again and restarts the timer
        idle(6000); // kind 10, the full-screen image, which finds no fill
        assertEquals(1, imgStarts[0]);
        assertEquals(View.GONE, home.mAdElementFullScreenImg.getVisibility());
        assertEquals(2, splash.size());
        assertEquals(0, PrefsUtil.getInt(app, PrefsUtil.KEY_FUN_AD_INDEX, 0));
        assertFalse(home.homeFragment.mHandler.hasMessages(1000));
    }

    /**
     * Time moves in 100 ms steps, 60 steps for 6000 ms, so delayed messages fire in order and work
     * they post with short delays also runs inside the window.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
