/*
 * Robolectric tests that drive the home screen as a user would and check which screens it starts,
 * with which request codes and extras. They cover menu and card taps, route lookups, result
 * handling, the privacy dialog, notice and widget launches, back-press exit flows and the personal
 * tab. Each test starts HomeActivity through startHome, which runs the full lifecycle, lets
 * startup work settle and empties the queue of started activities. Assertions therefore see only
 * the starts the test itself causes. Taps go through tap so that click guards and debounces never
 * drop them.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatano.floatwindow.AppRouter;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.PrivacyDialog;
import com.quatano.floatwindow.RouterBuilder;
import com.quatano.floatwindow.StoragePermissions;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.AppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab's jobs (issues 5 and 6): routes with their extras, results, privacy, notices, widget, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** ClickUtil keeps its last tap across tests; each test starts its clock past every earlier one. */
    private static int clockHours;

    /**
     * The application context, shared by prefs, permission shadows and intents built in every
     * test.
     */
    private Application app;
    /**
     * Kept as a field so that drainStarted and lifecycle calls in tests reach the activity most
     * recently built by startHome or by a test itself.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        // The jump grows with each test: the first moves the clock 1 hour, the second 2 more, and
        // so on.
        ShadowSystemClock.advanceBy(Duration.ofHours(++clockHours));
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so the home tab can scan storage; the privacy
        // tests deny them again before starting.
        Shadows.shadowOf(app).grantPermissions(StoragePermissions.PERMISSIONS);
        // A stored agreement keeps the privacy dialog from opening at startup; the two privacy
        // tests set it back to false.
        PrefsUtil.putBoolean(app, "isAgree", true);
    }

    /**
     * A null intent means a plain launch of HomeActivity; notice and widget tests build their own
     * intents instead.
     */
    private HomeActivity startHome(Intent intent) {
        if (intent == null) intent = new Intent(app, HomeActivity.class);
        // setup runs create, start, postCreate and resume, and visible attaches the window so
        // views can be laid out and clicked.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible();
        // 300 ms of main-looper time lets posted and briefly delayed startup work finish before
        // the test looks at anything.
        idle(300);
        // Startup may open screens of its own; clearing them means the next queued start can only
        // come from the test's action.
        drainStarted();
        return controller.get();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private void drainStarted() {
        ShadowActivity shadow = Shadows.shadowOf(controller.get());
        // Each get call pops one queued start, so the empty loops run until both queues return
        // null.
        while (shadow.getNextStartedActivityForResult() != null) { }
        while (shadow.getNextStartedActivity() != null) { }
    }

    /** A tap as the user makes it: past the fast-click guard and ButterKnife's debounce. */
    private static void tap(View view) {
        // One second of fake time is enough to pass both click guards without real waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Pending main-thread work runs first, so the click does not race unfinished layout or
        // posted tasks.
        idle(0);
        // performClick returns true only when a click listener is set, so a view with no handler
        // fails here.
        assertTrue(view.performClick());
        // Runs whatever the click posted, such as a startActivity issued from a handler.
        idle(0);
    }

    /**
     * Looks only at the list's current child views, so the row must already be laid out; matching
     * by label keeps the test independent of menu order.
     */
    private static View rowWithText(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            // contentEquals compares against any CharSequence, including styled text that equals
            // would not match.
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Matches the target by class name and the exact request code, since the home tab routes
     * results by that code.
     */
    private static void assertStarted(ShadowActivity.IntentForResult started, Class<?> screen, int requestCode) {
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void compressCardShowsThePicturesTheCompressScreenOffers() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Two pictures of 2 << 20 and 3 << 20 bytes, that is 2 MiB and 3 MiB, in the camera
        // folder.
        CleanJobsTest.make(new File(camera, "IMG_1.jpg"), 2 << 20);
        CleanJobsTest.make(new File(camera, "IMG_2.jpg"), 3 << 20);
        HomeFragment fragment = startHome(null).homeFragment;
        // The expected size text comes from the same formatter, here for 5 << 20 = 5,242,880
        // bytes, so the check does not depend on the formatter's wording.
        assertEquals(ByteFormatter.format(5 << 20).getText(), fragment.mZipSize.getText().toString());
        // Two pictures were made, hence "+ 2".
        assertEquals("+ 2", fragment.mZipImgMore.getText().toString());
    }

    @Test
    public void homeMenusAndCardsOpenTheirFeaturesWithExtras() {
        HomeActivity home = startHome(null);
        HomeFragment fragment = home.homeFragment;
        ShadowActivity shadow = Shadows.shadowOf(home);

        // Rows are found by their localized label, so adding or reordering menu entries leaves the
        // test intact.
        tap(rowWithText(fragment.rvCoreMenu, R.id.tv_core_menu_name, app.getString(R.string.home_fun_speed)));
        ShadowActivity.IntentForResult memory = shadow.getNextStartedActivityForResult();
        assertStarted(memory, ComplexCleanActivity.class, HomeFragment.REQUEST_MEMORY);
        assertEquals(2201, memory.intent.getIntExtra("operation_type", 0));
        assertEquals("home", memory.intent.getStringExtra("whereEnter"));
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(memory.intent.getBooleanExtra("IS_AUTO_CLEAN", true));
        // The memory percent must be the presenter's current value, passed through as an int.
        assertEquals(fragment.presenter.getMemoryPercent(), memory.intent.getIntExtra("operation_type_memory_size", 0));

        tap(rowWithText(fragment.rvMoreMenu, R.id.tv_more_menu_name, app.getString(R.string.home_fun_file)));
        ShadowActivity.IntentForResult files = shadow.getNextStartedActivityForResult();
        assertStarted(files, FileManagerActivity.class, HomeFragment.REQUEST_FILE_MANAGER);
        assertEquals("home", files.intent.getStringExtra("whereEnter"));

        tap(fragment.getView().findViewById(R.id.zip_header));
        assertStarted(shadow.getNextStartedActivityForResult(), CompressPicturesActivity.class, HomeFragment.REQUEST_ZIP);

        tap(fragment.getView().findViewById(R.id.similar_header));
        ShadowActivity.IntentForResult similar = shadow.getNextStartedActivityForResult();
        assertStarted(similar, SameImgActivity.class, HomeFragment.REQUEST_SIMILAR_PICTURE);
        // The default is false, so the flag must be set to true explicitly.
        assertTrue(similar.intent.getBooleanExtra("is_show_loading_anim", false));

        tap(fragment.mBottomButton);
        ShadowActivity.IntentForResult rubbish = shadow.getNextStartedActivityForResult();
        assertStarted(rubbish, RubbishActivity.class, HomeFragment.REQUEST_RUBBISH);
        // A default of -1 makes a missing extra fail unless mSize itself is -1.
        assertEquals(fragment.mSize, rubbish.intent.getLongExtra("extra_rubbish_size", -1));
        assertEquals("home_bottom", rubbish.intent.getStringExtra("whereEnter"));
    }

    @Test
    public void routerResolvesPathsPutsExtrasAndRefusesUnknownPaths() {
        HomeActivity home = startHome(null);
        // Every route the home screen uses; each must map to an Activity subclass that the
        // manifest declares.
        String[] homePaths = {"/clean/main/home", "/clean/clean/complex", "/clean/rubbish", "/clean/clean/wx/old",
                "/clean/clean/qq/old", "/clean/short/video/old", "/clean/residual/old", "/clean/network/optimization/old",
                "/clean/scan/virus/old", "/clean/file/manager/old", "/clean/privacy/protection", "/clean/push/web/rx",
                "/clean/personal/setting", "/clean/personal/feedback"};
        for (String path : homePaths) {
            Class<?> screen = AppRouter.getInstance().find(path);
            assertNotNull("no screen for " + path, screen);
            assertTrue(path, Activity.class.isAssignableFrom(screen));
            // resolveActivity returns null for an activity missing from the manifest, which a real
            // start would reject.
            assertNotNull(path + " not in the manifest",
                    app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
        }

        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("html", "<p>x</p>");
        // Single extras, an int and a whole bundle are all merged into one intent; navigate
        // returns true once it has started the activity with code 77.
        assertTrue(RouterBuilder.getInstance().build("/clean/rubbish").with("extra_rubbish_size", 5L)
                .withInt("n", 3).with(bundle).navigate(home, 77));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertStarted(started, RubbishActivity.class, 77);
        assertEquals(5L, started.intent.getLongExtra("extra_rubbish_size", 0));
        assertEquals(3, started.intent.getIntExtra("n", 0));
        // The bundle's entries land in the intent as ordinary extras.
        assertEquals("<p>x</p>", started.intent.getStringExtra("html"));

        // Without an activity the screen opens from the application, in a new task.
        assertTrue(RouterBuilder.getInstance().build("/clean/push/web/rx").withString("title", "t").navigate());
        Intent fromApp = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageHost.class.getName(), fromApp.getComponent().getClassName());
        // The bit test passes as long as FLAG_ACTIVITY_NEW_TASK is set, whatever other flags are
        // present.
        assertTrue((fromApp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Clears the home queue so the unknown-path checks below start from empty queues.
        drainStarted();

        // An unknown path returns false on both navigate forms and queues nothing on either the
        // activity or the application.
        assertFalse(RouterBuilder.getInstance().build("/clean/no/such/page").navigate(home, 5));
        assertFalse(RouterBuilder.getInstance().build("/clean/no/such/page").navigate());
        assertNull(Shadows.shadowOf(home).getNextStartedActivityForResult());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void featureResultUpdatesStepFlagsTotalAndBottomText() {
        HomeActivity home = startHome(null);
        HomeFragment fragment = home.homeFragment;
        tap(rowWithText(fragment.rvCoreMenu, R.id.tv_core_menu_name, app.getString(R.string.home_fun_speed)));
        ShadowActivity.IntentForResult memory = Shadows.shadowOf(home).getNextStartedActivityForResult();
        // receiveResult hands the result back for the recorded intent, so it reaches the home tab
        // with the request code the tap used.
        Shadows.shadowOf(home).receiveResult(memory.intent, Activity.RESULT_OK,
                new Intent().putExtra(HomeFragment.EXTRA_CLEAN_DATA, 3L * 1024 * 1024));
        idle(0);
        assertTrue(fragment.memory);
        assertEquals(3L * 1024 * 1024, fragment.mCleanDataSize);
        String text = fragment.mBottomText.getText().toString();
        // A loose check: only the prefix and the digit 3 from the formatted size are required.
        assertTrue(text, text.startsWith("Cleaned ") && text.contains("3"));
        assertEquals(app.getString(R.string.home_bottom_button2), fragment.mBottomButton.getText().toString());
    }

    @Test
    public void resultRulesCancelChainAndAllDone() {
        HomeActivity home = startHome(null);
        HomeFragment fragment = home.homeFragment;
        ShadowActivity shadow = Shadows.shadowOf(home);

        // A cancelled result changes nothing.
        home.onActivityResult(HomeFragment.REQUEST_RUBBISH, Activity.RESULT_CANCELED,
                new Intent().putExtra(HomeFragment.EXTRA_CLEAN_DATA, 10L));
        // The extra is ignored on cancel: no step flag and no size change.
        assertFalse(fragment.rubbish_clean);
        // Still 0 after the cancelled result's 10 bytes.
        assertEquals(0, fragment.mCleanDataSize);

        // The junk result can chain straight into memory boost.
        home.onActivityResult(HomeFragment.REQUEST_RUBBISH, Activity.RESULT_OK,
                new Intent().putExtra(HomeFragment.EXTRA_TO_FUN, HomeFragment.TO_FUN_MEMORY));
        // The chained result both marks junk clean as done and starts memory boost straight away,
        // with the memory request code.
        assertTrue(fragment.rubbish_clean);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertStarted(next, ComplexCleanActivity.class, HomeFragment.REQUEST_MEMORY);

        // Every step done: the bottom text says so; codes outside 1101-1119 don't reach the home tab.
        home.onActivityResult(4242, Activity.RESULT_OK, new Intent().putExtra(HomeFragment.EXTRA_CLEAN_DATA, 10L));
        // The 10 bytes from code 4242 are not counted.
        assertEquals(0, fragment.mCleanDataSize);
        // These nine codes, with the junk step already marked above, complete every step, so the
        // bottom text must switch to the all-done message.
        int[] steps = {1102, 1112, 1104, 1105, 1113, 1114, 1110, 1109, 1108};
        // Empty result intents are enough, because only the code and RESULT_OK mark a step done.
        for (int code : steps) home.onActivityResult(code, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.home_bottom_text3), fragment.mBottomText.getText().toString());
    }

    @Test
    public void firstStartShowsPrivacyDialogAgreeThenAsksStorage() {
        // Undoes both defaults from setUp so that the first start behaves like a fresh install.
        PrefsUtil.putBoolean(app, "isAgree", false);
        Shadows.shadowOf(app).denyPermissions(StoragePermissions.PERMISSIONS);
        HomeActivity home = startHome(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be the privacy dialog and must already be on screen after startup.
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        tap(dialog.findViewById(R.id.btn_privacy_agree));
        assertFalse(dialog.isShowing());
        // Agreeing stores isAgree and privacy_handled, and leaves privacy_refused false.
        assertTrue(PrefsUtil.getBoolean(app, "isAgree"));
        assertTrue(PrefsUtil.getBoolean(app, "privacy_handled", false));
        assertFalse(PrefsUtil.getBoolean(app, "privacy_refused", false));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        // The mask keeps only the low 16 bits, so any higher bits added to the request code do not
        // affect the check.
        assertEquals(10001, asked.requestCode & 0xffff);
        // The request asks for exactly the storage permissions, in the same order.
        assertEquals(java.util.Arrays.asList(StoragePermissions.PERMISSIONS), java.util.Arrays.asList(asked.requestedPermissions));
    }

    @Test
    public void privacyRefusalIsRecordedAndNotAskedAgain() {
        PrefsUtil.putBoolean(app, "isAgree", false);
        Shadows.shadowOf(app).denyPermissions(StoragePermissions.PERMISSIONS);
        HomeActivity home = startHome(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Refusing also closes the dialog, and the storage request below is still made.
        tap(dialog.findViewById(R.id.btn_privacy_refuse));
        assertFalse(dialog.isShowing());
        // As the code records it: the refusal is stored, and the dialog counts as answered.
        assertTrue(PrefsUtil.getBoolean(app, "privacy_refused", false));
        // privacy_handled stays false after a refusal, while isAgree is set anyway.
        assertFalse(PrefsUtil.getBoolean(app, "privacy_handled", false));
        assertTrue(PrefsUtil.getBoolean(app, "isAgree"));
        assertEquals(10001, Shadows.shadowOf(home).getLastRequestedPermission().requestCode & 0xffff);
        // The first instance is torn down fully before the relaunch.
        controller.pause().stop().destroy();

        // Clears the dialog left by the first launch, so the check below sees only dialogs from
        // the relaunch.
        ShadowDialog.reset();
        startHome(null);
        // instanceof is also false for null, so this passes whether the relaunch shows another
        // dialog or none.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void noticeParamsOpenTheirFeatures() {
        HomeActivity home = startHome(null);
        ShadowActivity shadow = Shadows.shadowOf(home);
        // Each row holds the notice param, the expected screen, its request code, and the expected
        // operation_type, where 0 means that check is skipped.
        Object[][] table = {
                {"notice_turn_clean_wx", WxCleanActivity.class, 1104, 0},
                {"notice_turn_clean_qq", QqCleanActivity.class, 1107, 0},
                {"notice_turn_clean_cpu", ComplexCleanActivity.class, 1108, 2203},
                {"notice_turn_clean_hot", ComplexCleanActivity.class, 1108, 2203},
                {"notice_turn_clean_video", ShortVideoActivity.class, 1105, 0},
                {"notice_turn_clean_rubbish", RubbishActivity.class, 1103, 0},
                {"notice_turn_clean_memory", ComplexCleanActivity.class, 1102, 2201},
                {"notice_turn_clean_memory_number", ComplexCleanActivity.class, 1102, 2201},
                {"notice_turn_clean_battery", ComplexCleanActivity.class, 1109, 2202},
                {"notice_turn_clean_net", NetworkBoostResultActivity.class, 1110, 0},
                {"notice_turn_clean_permission_1", RubbishActivity.class, 1103, 0},
                {"notice_turn_clean_permission_2", RubbishActivity.class, 1103, 0},
                {"notice_turn_clean_limit", RubbishActivity.class, 1103, 0},
                {"notice_turn_clean_bug", RubbishActivity.class, 1103, 0},
        };
        for (Object[] row : table) {
            // The same extras go with every notice; only the rows checked below must carry them
            // through.
            Intent notice = new Intent(app, HomeActivity.class).putExtra("param", (String) row[0]).putExtra("where", "push")
                    .putExtra("extra_rubbish_size", 123456L).putExtra("operation_type_memory_size", 88);
            // newIntent delivers the intent to the running activity, just as a notice tap on an
            // open app does.
            controller.newIntent(notice);
            // A full second of looper time lets notice handling that is posted or delayed run.
            idle(1000);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertStarted(started, (Class<?>) row[1], (Integer) row[2]);
            // One notice must start its screen exactly once.
            assertNull(row[0] + " opened twice", shadow.getNextStartedActivityForResult());
            if ((Integer) row[3] != 0) {
                assertEquals(row[0].toString(), row[3], started.intent.getIntExtra("operation_type", 0));
                // Rows with an operation type must also ask for auto clean; the default false
                // makes a missing flag fail.
                assertTrue(row[0] + "", started.intent.getBooleanExtra("IS_AUTO_CLEAN", false));
            }
            // Permission, limit and bug notices are not required to pass on the "push" origin.
            if (!row[0].toString().contains("permission") && !row[0].toString().contains("limit")
                    && !row[0].toString().contains("bug")) {
                assertEquals("push", started.intent.getStringExtra("whereEnter"));
            }
            if ("notice_turn_clean_rubbish".equals(row[0])) {
                assertEquals(123456L, started.intent.getLongExtra("extra_rubbish_size", 0));
            }
            if (row[0].toString().startsWith("notice_turn_clean_memory")) {
                assertEquals(88, started.intent.getIntExtra("operation_type_memory_size", 0));
            }
            // The test holds the same intent object the activity received, and the param has been
            // blanked on it after handling.
            assertEquals("", notice.getStringExtra("param"));
            // Empties the queues so the next row's start is read alone.
            drainStarted();
        }

        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("param", "notice_turn_web")
                .putExtra("html", "<p>news</p>").putExtra("title", "News"));
        idle(1000);
        // The web notice starts from the application rather than for a result, so it is read from
        // the application's queue.
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebPageHost.class.getName(), web.getComponent().getClassName());
        // html and title are copied from the notice onto the page intent.
        assertEquals("<p>news</p>", web.getStringExtra("html"));
        assertEquals("News", web.getStringExtra("title"));

        drainStarted();
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("param", "notice_turn_video"));
        idle(1000);
        // The video notice starts a plain activity on home, named here by class name only.
        assertEquals("com.fentalix.inland.sdk.adcontent.activity.VideoActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());

        drainStarted();
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("param", "notice_turn_unknown"));
        idle(1000);
        // An unrecognized param starts nothing on either queue.
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void widgetTapOpensLauncherThenMemoryCleanOnce() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Creates a widget instance so that the widget provider runs and fills in its layout.
        int widgetId = Shadows.shadowOf(manager).createWidget(AppWidget.class, R.layout.appwidget_layout);
        View widget = Shadows.shadowOf(manager).getViewFor(widgetId);
        assertNotNull(widget.findViewById(R.id.ll_appwidget));
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so non-null shows the
        // widget registered one for SplashActivity with request code 0; extras do not take part in
        // this match.
        android.app.PendingIntent tap = android.app.PendingIntent.getActivity(app, 0,
                new Intent(app, SplashActivity.class), android.app.PendingIntent.FLAG_NO_CREATE);
        assertNotNull("the widget sets no tap target", tap);
        // Sending it performs the start, which lands on the application's queue.
        tap.send();
        Intent launch = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("notice_turn_clean_memory", launch.getStringExtra("param"));
        assertTrue(launch.getBooleanExtra("from_app_widget_key", false));

        // setup runs the splash screen, which hands off to home; its plain start carries the
        // intent home is built with.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent homeIntent = Shadows.shadowOf(splash).getNextStartedActivity();
        // Throws away any for-result starts from the splash screen, so they cannot be mistaken for
        // home's.
        while (Shadows.shadowOf(splash).getNextStartedActivityForResult() != null) { }
        controller = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().visible();
        idle(1000);
        ShadowActivity shadow = Shadows.shadowOf(controller.get());
        ShadowActivity.IntentForResult memory = shadow.getNextStartedActivityForResult();
        assertStarted(memory, ComplexCleanActivity.class, HomeFragment.REQUEST_MEMORY);
        assertEquals(2201, memory.intent.getIntExtra("operation_type", 0));
        // Unlike the menu tap, this launch path asks for auto clean.
        assertTrue(memory.intent.getBooleanExtra("IS_AUTO_CLEAN", false));
        // The memory clean must start only once, even though the param passes through splash and
        // then home.
        assertNull("memory clean opened twice", shadow.getNextStartedActivityForResult());
    }

    @Test
    public void backShowsExitCardThenExitDialogWhoseConfirmFinishes() {
        HomeActivity home = startHome(null);
        // The first back shows the exit card and leaves the activity running.
        home.onBackPressed();
        idle(0);
        assertTrue(home.exitAdHelper.isShowing());
        assertFalse(home.isFinishing());
        // Closing the card returns to home, so the next back goes on to the exit dialog.
        tap(home.exitAdHelper.dialog.findViewById(R.id.btn_exit_action_close));
        assertFalse(home.exitAdHelper.isShowing());

        home.onBackPressed();
        idle(0);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The negative button dismisses the dialog and the activity keeps running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        idle(0);
        // Only the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void relaunchAfterExitSurvivesScanEvents() {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the default handler, so
        // any such error fails the assertion below with its details.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            startHome(null).finish();
            // The first instance is destroyed completely before the relaunch.
            controller.pause().stop().destroy();
            HomeActivity again = startHome(null);
            // TimingAdManager is a singleton that outlives the destroyed activity, so this event
            // reaches whatever is still subscribed to it.
            com.quatano.floatwindow.TimingAdManager.getInstance().post(new com.quatano.floatwindow.ScanEvent(-1));
            idle(0);
            assertTrue(errors.toString(), errors.isEmpty());
            // Handling the event must leave the new instance's clean button enabled.
            assertTrue(again.homeFragment.tvToClean.isEnabled());
        } finally {
            // Resetting in finally keeps the collecting error handler out of later tests.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void exitCascadeBranches() {
        // The exit card's button opens the step it names (junk clean first).
        HomeActivity home = startHome(null);
        home.onBackPressed();
        idle(0);
        // The card's action button starts the step it names, here junk clean with its own request
        // code.
        tap(home.exitAdHelper.dialog.findViewById(R.id.btn_exit_action));
        assertStarted(Shadows.shadowOf(home).getNextStartedActivityForResult(), RubbishActivity.class, HomeFragment.REQUEST_RUBBISH);

        // A visible splash ad swallows back; the back-confirm dialog, when enabled, confirms the exit.
        home.mSplashLayoutAd.setVisibility(View.VISIBLE);
        // Clears older dialogs so the null check sees only what this back press creates.
        ShadowAlertDialog.reset();
        home.onBackPressed();
        // No dialog and no finish: a visible splash ad swallows the back press.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home.mSplashLayoutAd.setVisibility(View.GONE);
        // Setting both fields directly forces the branch that shows the back-confirm dialog.
        home.exitConfirmEnabled = true;
        home.backDialog = new com.quatano.floatwindow.BackConfirmDialog(home);
        home.onBackPressed();
        idle(0);
        // Confirming in that dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void personalTabReachesSettingsAndFeedback() {
        HomeActivity home = startHome(null);
        // The tab index is looked up in the fragment list rather than assumed.
        int personalIndex = home.fragments.indexOf(home.personalFragment);
        // Switching the pager creates the personal tab's view, which is otherwise not available.
        home.mainViewPager.setCurrentItem(personalIndex);
        idle(0);
        View tab = home.personalFragment.getView();
        ShadowActivity shadow = Shadows.shadowOf(home);

        tap(tab.findViewById(R.id.personal_setting));
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertNotNull("settings not opened", settings);
        // Settings opens for a result with the tab's own request code.
        assertEquals(PersonalFragment2.REQUEST_SETTINGS, settings.requestCode);
        // The class is checked by name only.
        assertEquals("app.clean.ui.PersonalSettingActivity", settings.intent.getComponent().getClassName());
        drainStarted();

        tap(tab.findViewById(R.id.personal_feedback));
        // Feedback is a plain start and does not wait for a result.
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    }
}
