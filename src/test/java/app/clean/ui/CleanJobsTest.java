/*
 * Drives each cleaning screen under Robolectric as the home screen launches it, mostly through
 * route intents from RouterBuilder. For each screen it checks the result page text, which fixture
 * files remain on the emulated external storage, and the result code and "extra_clean_data" extra
 * returned after back is pressed. Shared helpers create fixture files of an exact byte count, poll
 * the main looper until a condition holds (failing the test on timeout), and find the visible
 * ResultFragment. Scans and animations run asynchronously, so every check that follows a launch or
 * click waits through waitFor first.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import com.quatano.floatwindow.AdCachePathRegistry;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.RouterBuilder;
import com.quatano.floatwindow.RubbishGroup;
import com.quatano.floatwindow.RubbishItem;
import com.quatano.floatwindow.SizeFormatter;
import com.tortelio.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The clean jobs of issue 7, each started as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class CleanJobsTest {

    private Application app;
    private File root;

    @Before
    public void setUp() {
        // Re-read before each test; the tests place fixture files under the external storage root
        // taken here.
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes size zero bytes, so the file length is exactly size. It returns the file so callers
     * can chain getParentFile() when a screen lists the folder rather than the file. An existing
     * file is truncated and rewritten.
     */
    static File make(File file, int size) throws IOException {
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream below
        // throws and the test errors.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Idles the main looper (animations included) until done, up to 20 s of clock and 10 s of wall time. */
    static void waitFor(String what, BooleanSupplier done) {
        // Two limits apply: at most 200 rounds of 100 ms of looper time (20 s of clock), and this
        // 10 s wall-clock deadline for work on real background threads.
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Advancing the looper clock runs delayed posts and animation frames that are due
            // within the 100 ms.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (System.currentTimeMillis() > end) {
                break;
            }
            try {
                // The short real sleep gives background scan threads wall time to progress between
                // idles.
                Thread.sleep(5);
            } catch (InterruptedException ignored) {
            }
        }
        // The condition is checked once more after the loop, so a condition that turned true
        // during the last idle still passes.
        assertTrue("timed out: " + what, done.getAsBoolean());
    }

    /**
     * Linear search of one group's items by absolute path. It returns null when the file is not
     * listed, so a caller's getSize() then throws a NullPointerException instead of failing an
     * assertion.
     */
    private static RubbishItem find(List<RubbishGroup> groups, int group, File file) {
        for (RubbishItem item : groups.get(group).getItems()) {
            if (item.getPath().equals(file.getAbsolutePath())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void junkCleanListsGroupsDeletesTickedAndReportsSize() throws IOException {
        // A file in the app's own cache folder; the cache group lists the folder, so the parent is
        // kept for later lookups and the existence check.
        File cache = make(new File(root, "Android/data/" + app.getPackageName() + "/cache/img.dat"), 500).getParentFile();
        File apk = make(new File(root, "Download/old.apk"), 1000);
        File tmp = make(new File(root, "work/a.tmp"), 2000);
        File log = make(new File(root, "work/b.log"), 3000);
        // The folder path comes from the first registry entry's second element and is appended to
        // the root as a string, so that path must begin with a separator.
        File ad = make(new File(root + AdCachePathRegistry.adCachePaths.get(0).second, "ad.png"), 4000).getParentFile();
        // Not junk under any group, so it is expected to survive the clean.
        File keep = make(new File(root, "Pictures/photo.jpg"), 700);
        File adLogs = make(new File(root, "logs/sdk.log"), 300).getParentFile(); // "/logs" is a registered ad folder

        // The extra_rubbish_size of 99999 is never what gets reported; the result below reflects
        // the scanned and ticked selection.
        Intent intent = RouterBuilder.getInstance().build("/clean/rubbish").with("extra_rubbish_size", 99999L)
                .with("IS_AUTO_CLEAN", false).with("whereEnter", "HomeFragment").with("IS_BEST_STATE", false)
                .with("speeded_up_data", 70).with("deep_clean_data", 1.5f).noInterceptor().toIntent(app);
        RubbishActivity activity = Robolectric.buildActivity(RubbishActivity.class, intent).setup().visible().get();
        RubbishCleanFragment fragment = activity.rubbishFragment;
        // Robolectric renders nothing by itself, so this view's draw pass is run by hand on an
        // off-screen canvas before the test waits for the scan.
        activity.findViewById(R.id.first_draw_view).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // The clean button becomes enabled when the scan is done, so it serves as the completion
        // signal.
        waitFor("scan", () -> fragment.btnRubbishClean.isEnabled());

        List<RubbishGroup> groups = fragment.adapter.getGroups();
        // Group order, as the lookups below assume: 0 cache, 1 apk, 2 tmp, 3 log, 4 ad folders.
        assertEquals(5, groups.size());
        assertEquals(500, find(groups, 0, cache).getSize());
        assertEquals(1000, find(groups, 1, apk).getSize());
        assertEquals(2000, find(groups, 2, tmp).getSize());
        assertEquals(3000, find(groups, 3, log).getSize());
        assertEquals(4000, find(groups, 4, ad).getSize());
        assertEquals(300, find(groups, 4, adLogs).getSize());
        // Everything starts ticked: 500 + 1000 + 2000 + 3000 + 4000 + 300 = 10800. The photo is
        // not counted.
        assertEquals(10800, fragment.adapter.getSelectedSize());

        // untick the log file in its group, as the user taps its box
        fragment.adapter.expandGroup(3);
        // Lets the expansion's posted adapter updates run before the views are laid out.
        ShadowLooper.idleMainLooper();
        // Without a real window, the list must be measured and laid out by hand; a height of 4000
        // is large enough for the expanded child to get a view holder.
        fragment.rvRubbish.measure(0, 0);
        fragment.rvRubbish.layout(0, 0, 480, 4000);
        // Adapter positions 0 to 3 are the four group headers before group 4. Expanded group 3's
        // only item follows at position 4, because groups 0 to 2 stay collapsed.
        fragment.rvRubbish.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_rubbish_item_check).performClick();
        assertFalse(find(groups, 3, log).isChecked());
        // 10800 - 3000 = 7800, once the log file's 3000 bytes are unticked.
        assertEquals(7800, fragment.adapter.getSelectedSize());

        fragment.btnRubbishClean.performClick();
        // The result page is considered shown when the content container is hidden and the result
        // fragment is attached.
        waitFor("result page", () -> activity.contentView.getVisibility() == android.view.View.GONE
                && activity.resultFragment.isAdded());
        // Every ticked entry, including the two folders, is removed from disk.
        assertFalse(cache.exists() || apk.exists() || tmp.exists() || ad.exists() || adLogs.exists());
        assertTrue(log.exists() && keep.exists());
        // The text formats the cleaned 7800 bytes, not the 99999 passed in the intent.
        assertEquals(app.getString(R.string.result_rubbish_desc, SizeFormatter.formatSize(7800).toString()), activity.resultFragment.text);

        // Two back presses are needed before the activity finishes here.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The reported size matches the deleted selection, 7800.
        assertEquals(7800, Shadows.shadowOf(activity).getResultIntent().getLongExtra("extra_clean_data", -1));
    }

    /** The result page a host shows once its content container is gone, or null. */
    static ResultFragment resultShown(androidx.fragment.app.FragmentActivity activity, int contentId) {
        if (activity.findViewById(contentId).getVisibility() != android.view.View.GONE) {
            return null;
        }
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResultFragment && f.isAdded() && !f.isHidden()) {
                return (ResultFragment) f;
            }
        }
        return null;
    }

    /** Starts a route as the home screen does, waits for its result page, presses back, returns the result. */
    private <T extends BaseAdActivity> T runToResult(Class<T> type, Intent intent, int contentId, String text) {
        assertNotNull(intent);
        // Confirms the route resolves to the expected activity class before launching it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        waitFor(type.getSimpleName() + " result page", () -> activity.endAdShown && resultShown(activity, contentId) != null);
        if (text != null) {
            assertEquals(text, resultShown(activity, contentId).text);
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void junkPageLeftDuringTheScanClosesQuietly() throws Exception {
        make(new File(root, "work/a.tmp"), 2000);
        Intent intent = RouterBuilder.getInstance().build("/clean/rubbish").with("whereEnter", "HomeFragment").noInterceptor().toIntent(app);
        ActivityController<RubbishActivity> page = Robolectric.buildActivity(RubbishActivity.class, intent).setup().visible();
        page.get().findViewById(R.id.first_draw_view).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // The page is torn down while the scan may still be running.
        page.pause().stop().destroy();
        // Joining every thread named "rubbish-scan" makes the scan finish after the destroy. The
        // idle below then delivers whatever it posted to the main thread, and the test passes if
        // none of that throws.
        for (Thread scan : Thread.getAllStackTraces().keySet()) {
            if (scan.getName().equals("rubbish-scan")) {
                scan.join();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void oneShotBoostersReachTheirResultPages() {
        // Used as assertion messages and wait labels, matched by index with cards and texts.
        String[] keys = {"memory", "battery", "cpu"};
        RouterBuilder.Postcard[] cards = {
                RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", false).with("whereEnter", "HomeFragment").with("operation_type", 2201).with("IS_BEST_STATE", false).with("operation_type_memory_size", 70),
                RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", false).with("whereEnter", "HomeFragment").with("operation_type", 2202).with("IS_BEST_STATE", false),
                RouterBuilder.getInstance().build("/clean/clean/complex").with("IS_AUTO_CLEAN", false).with("whereEnter", "HomeFragment").with("IS_BEST_STATE", false).with("operation_type", 2203)};
        // Expected string resources, paired by index with the three route cards.
        int[] texts = {R.string.result_desc_memory, R.string.result_power_hungry_applications_1, R.string.result_fever_problem_1};
        for (int i = 0; i < cards.length; i++) {
            ComplexCleanActivity a = Robolectric.buildActivity(ComplexCleanActivity.class, cards[i].toIntent(app)).setup().visible().get();
            // The lambda reads the loop's local activity a, which is final for each iteration.
            waitFor(keys[i], () -> a.endAdShown && resultShown(a, R.id.fl_complex_content) != null);
            // Only the memory card passes a size (70), so its expected text is "70%"; the other
            // two take the percent the fragment computed.
            String number = i == 0 ? "70%" : String.valueOf(a.complexFragment.percent);
            assertEquals(keys[i], app.getString(texts[i], number), a.resultView.text);
            a.onBackPressed();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
            // These boosters report no cleaned bytes: the extra is 0, not the -1 default.
            assertEquals(0, Shadows.shadowOf(a).getResultIntent().getLongExtra("extra_clean_data", -1));
        }
    }

    @Test
    public void deepCleanAccelerationAndBigFileReachTheirResultPages() {
        ComplexCleanActivity deep = runToResult(ComplexCleanActivity.class, RouterBuilder.getInstance().build("/clean/clean/complex")
                .with("IS_BEST_STATE", false).with("whereEnter", "HomeFragment").with("operation_type", 2204)
                .with("operation_type_is_loading_key", true).with("deep_clean_rubbish_size_float", 1.5f).toIntent(app),
                R.id.fl_complex_content, app.getString(R.string.deep_clean_result, "1.5"));
        // The float extra of 1.5 is treated as gigabytes: 1.5 * 1024^3 = 1610612736 bytes, cast to
        // long.
        assertEquals((long) (1.5 * 1024 * 1024 * 1024), Shadows.shadowOf(deep).getResultIntent().getLongExtra("extra_clean_data", -1));

        // The size extra of 15 appears as the text "15" in the acceleration result.
        runToResult(ComplexCleanActivity.class, RouterBuilder.getInstance().build("/clean/clean/complex").with("whereEnter", "HomeFragment")
                .with("operation_type", 2205).with("operation_type_is_loading_key", true).with("powerful_acceleration_size", 15).toIntent(app),
                R.id.fl_complex_content, app.getString(R.string.powerful_acceleration_result, "15"));

        // With IS_BEST_STATE true, the result shows the base-state label instead of a cleaned
        // amount.
        ComplexCleanActivity big = runToResult(ComplexCleanActivity.class, RouterBuilder.getInstance().build("/clean/clean/complex").with("whereEnter", "HomeFragment")
                .with("IS_BEST_STATE", true).with("operation_type", 2206).toIntent(app),
                R.id.fl_complex_content, app.getString(R.string.label_base_state));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(big).getResultCode());
    }

    @Test
    public void networkBoostVirusScanAndAnimationPageReachResults() {
        // A null text checks only that the result page appears and the result code is OK.
        NetworkBoostResultActivity net = runToResult(NetworkBoostResultActivity.class, RouterBuilder.getInstance()
                .build("/clean/network/optimization/old").with("whereEnter", "HomeFragment").toIntent(app), R.id.fl_network_boost_content, null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(net).getResultCode());

        VirusKillActivity virus = runToResult(VirusKillActivity.class, RouterBuilder.getInstance()
                .build("/clean/scan/virus/old").with("whereEnter", "HomeFragment").toIntent(app), R.id.fl_virus_content, null);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(virus).getResultCode());

        // The title and from-type extras are passed straight through; the result text is not
        // checked.
        runToResult(OnlyAnimActivity.class, RouterBuilder.getInstance().build("/clean/only/anim")
                .with(OnlyAnimActivity.TITLE_ID_KEY, R.string.clean_wx).with(OnlyAnimActivity.FROM_TYPE_KEY, 1104).toIntent(app),
                R.id.fl_only_anim_content, null);
    }

    @Test
    public void virusPageLeftDuringTheKillStageClosesQuietly() throws InterruptedException {
        ActivityController<VirusKillActivity> page = Robolectric.buildActivity(VirusKillActivity.class, RouterBuilder.getInstance()
                .build("/clean/scan/virus/old").with("whereEnter", "HomeFragment").toIntent(app)).setup().visible();
        // Waits until the scan has moved on to its kill stage before leaving the page.
        waitFor("kill stage", () -> page.get().scanFragment.mKillLayout.getVisibility() == android.view.View.VISIBLE);
        List<Throwable> errors = new java.util.ArrayList<>();
        // Routes RxJava errors into the list instead of the default handler, so errors raised
        // after destroy are collected rather than crashing the thread.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            page.pause().stop().destroy();
            // Real sleeps are needed because the ticks are scheduled on wall time, not the looper
            // clock. Five rounds give the ticks that were pending after destroy a chance to fire.
            for (int i = 0; i < 5; i++) { // the progress ticks run on the wall clock, 100 ms apart
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // Comparing with an empty list prints any collected errors if the assertion fails.
            assertEquals(new java.util.ArrayList<Throwable>(), errors);
        } finally {
            // Restores the global RxJava error handler so later tests are not affected.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
    }

    /** Registry entries whose folders nest in no other entry's folders (some apps share a parent folder). */
    private static List<java.util.Map.Entry<String, List<String>>> apartEntries() {
        List<java.util.Map.Entry<String, List<String>>> apart = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, List<String>> e : com.quatano.floatwindow.AppDataRegistry.cachePaths.entrySet()) {
            boolean alone = true;
            for (java.util.Map.Entry<String, List<String>> o : com.quatano.floatwindow.AppDataRegistry.cachePaths.entrySet()) {
                for (String p : o.getValue()) {
                    for (String q : e.getValue()) {
                        // o == e skips comparing an entry with its own paths.
                        alone &= o == e || !(p.startsWith(q) || q.startsWith(p));
                    }
                }
            }
            if (alone && apart.size() < 3) {
                apart.add(e);
            }
        }
        return apart;
    }

    @Test
    public void residueFindsUninstalledAppFoldersAndDeletesTicked() throws IOException {
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<java.util.Map.Entry<String, List<String>>> apart = apartEntries();
        // Three roles: a folder whose app is absent, a second one to untick, and one whose app
        // gets installed below.
        java.util.Map.Entry<String, List<String>> gone = apart.get(0);
        java.util.Map.Entry<String, List<String>> kept = apart.get(1);
        java.util.Map.Entry<String, List<String>> installed = apart.get(2);
        // Sizes of 5000, 6000 and 7000 identify each folder's row in the scan results.
        File goneDir = make(new File(root, gone.getValue().get(0) + "/x.dat"), 5000).getParentFile();
        File keptDir = make(new File(root, kept.getValue().get(0) + "/y.dat"), 6000).getParentFile();
        File installedDir = make(new File(root, installed.getValue().get(0) + "/z.dat"), 7000).getParentFile();
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = installed.getKey();
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = installed.getKey();
        // Registering this package makes its folder belong to an installed app, so the scan must
        // not list it.
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);

        ResidualActivity activity = Robolectric.buildActivity(ResidualActivity.class,
                RouterBuilder.getInstance().build("/clean/residual/old").toIntent(app)).setup().visible().get();
        ResidualCleanFragment fragment = activity.cleanFragment;
        // cleanRequested is the flag the test uses to know the scan has finished.
        waitFor("residue scan", () -> fragment.cleanRequested);
        // Only the two absent apps are listed; the installed app's 7000-byte folder is left out.
        assertEquals(2, fragment.items.size());
        com.quatano.floatwindow.ResidualItem keptItem = null;
        for (com.quatano.floatwindow.ResidualItem item : fragment.items) {
            assertTrue(item.getName(), item.getSize() == 5000 || item.getSize() == 6000);
            if (item.getSize() == 6000) {
                keptItem = item;
            }
        }
        // 5000 + 6000 = 11000 before anything is unticked.
        assertEquals(11000, fragment.getTotalSize());
        // untick the second app's row, as the user taps its box
        int pos = fragment.items.indexOf(keptItem);
        // getView with a null convertView builds a fresh row bound to that position; clicking its
        // checkbox toggles the item as a tap would.
        fragment.adapter.getView(pos, null, fragment.mListView).findViewById(R.id.cb_residual_check).performClick();
        // 11000 - 6000 = 5000 after the second app's row is unticked.
        assertEquals(5000, fragment.getTotalSize());

        fragment.mFastClean.performClick();
        waitFor("residue result page", () -> resultShown(activity, R.id.fl_residual_content) != null);
        assertFalse(goneDir.exists());
        assertTrue(keptDir.exists() && installedDir.exists());
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The reported size is only the deleted folder's 5000 bytes.
        assertEquals(5000, Shadows.shadowOf(activity).getResultIntent().getLongExtra("extra_clean_data", -1));
    }

    /**
     * Registers a package with the shadow package manager. The label is set as both name and
     * nonLocalizedLabel so label lookups return it. sourceDir points at the apk, or is null when
     * no apk is given.
     */
    private static android.content.pm.PackageInfo installApp(Application app, String pkg, String label, File apk) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk == null ? null : apk.getAbsolutePath();
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    @Test
    public void appUninstallListsAppsAndChainsUninstallRequests() throws IOException {
        // The two apks are 3000 + 4000 = 7000 bytes, which is the total size shown below.
        installApp(app, "com.example.one", "One", make(new File(app.getCacheDir(), "one.apk"), 3000));
        installApp(app, "com.example.two", "Two", make(new File(app.getCacheDir(), "two.apk"), 4000));
        AppUninstallActivity activity = Robolectric.buildActivity(AppUninstallActivity.class,
                RouterBuilder.getInstance().build("/clean/app/manager/old").toIntent(app)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.app_uninstall_has_install_count, "2"), activity.tvAppCount.getText().toString());
        assertEquals(com.quatano.floatwindow.ByteFormatter.format(7000).toString(), activity.tvTotalSize.getText().toString());

        // Selecting all apps enables the uninstall-all button.
        activity.ivSelectAll.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.tvUninstallAll.isEnabled());
        activity.tvUninstallAll.performClick();
        ShadowLooper.idleMainLooper();
        // Uninstall waits for the confirmation dialog's confirm button.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        // The uninstall request is a started activity intent whose data is a package: URI; its
        // scheme-specific part is the package name.
        Intent first = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(first);
        String firstPkg = first.getData().getSchemeSpecificPart();
        // Either app may be requested first, so the test checks only the prefix.
        assertTrue(firstPkg, firstPkg.startsWith("com.example."));

        // the system removes it: the removal broadcast arrives, the row goes and the next request follows
        Shadows.shadowOf(app.getPackageManager()).deletePackage(firstPkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:" + firstPkg)));
        ShadowLooper.idleMainLooper();
        Intent second = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(second);
        // The removal broadcast triggers the next request, for the other app.
        assertFalse(firstPkg.equals(second.getData().getSchemeSpecificPart()));
        // The removed app's row is gone, leaving one.
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void apkCleanFindsAndDeletesChosenApks() throws IOException {
        File a = make(new File(root, "Download/a.apk"), 1200);
        File b = make(new File(root, "Download/deep/b.apk"), 3400);
        // Not an apk, so the scan must skip it and the delete must leave it.
        File other = make(new File(root, "Download/notes.txt"), 100);
        // A plain explicit intent with no route extras.
        Intent intent = new Intent().setClass(app, AppPackageCleanActivity.class);
        AppPackageCleanActivity activity = Robolectric.buildActivity(AppPackageCleanActivity.class, intent).setup().visible().get();
        // Both apks, including the nested one, come out selected by default.
        waitFor("apk scan", () -> activity.adapter.getSelectedItems().size() == 2);

        activity.tvDelete.performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.exists() || b.exists());
        assertTrue(other.exists());
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // 1200 + 3400 = 4600 bytes deleted and reported.
        assertEquals(4600, Shadows.shadowOf(activity).getResultIntent().getLongExtra("extra_clean_data", -1));
    }

    @Test
    public void appManagerDropsAnUninstalledApp() throws IOException {
        installApp(app, "com.example.one", "One", make(new File(app.getCacheDir(), "one.apk"), 3000));
        installApp(app, "com.example.two", "Two", make(new File(app.getCacheDir(), "two.apk"), 4000));
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The count may include packages other than the two added here, so the check below is
        // relative.
        int listed = activity.appAdapter.getItemCount();

        Shadows.shadowOf(app.getPackageManager()).deletePackage("com.example.one");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.one")));
        ShadowLooper.idleMainLooper();
        assertEquals(listed - 1, activity.appAdapter.getItemCount());
    }

    @Test
    public void packageAddedEventOpensInstallResultWithAppName() {
        installApp(app, "com.example.game", "Game", null);
        // the system's broadcast, as the SDK receiver passes it on; the removal half of an update opens nothing
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        ShadowLooper.idleMainLooper();
        // A removal marked as replacing starts nothing.
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.game")));
        ShadowLooper.idleMainLooper();
        // The added broadcast starts the install result screen for the package.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AppInstallResultActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppInstallResultActivity> shown = Robolectric.buildActivity(AppInstallResultActivity.class, started).setup();
        AppInstallResultActivity activity = shown.get();
        // The screen names the app by the label registered in installApp.
        assertTrue(activity.tvContent.getText().toString(), activity.tvContent.getText().toString().contains("Game"));

        // sent to the background and back, then closed: a later screen sent to the background stays in its task
        shown.pause().stop().restart().resume().pause().stop().destroy();
        ActivityController<PersonalSettingActivity> later = Robolectric.buildActivity(PersonalSettingActivity.class).setup();
        later.pause().stop();
        // A screen that is only paused and stopped must not be finishing.
        assertFalse(later.get().isFinishing());
    }

    @Test
    public void unstartedScreensRunToTheirResults() {
        runToResult(AutoCleanActivity.class, new Intent(app, AutoCleanActivity.class), R.id.fl_auto_content, null);

        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class, new Intent(app, SpeedActivity.class)).setup().visible().get();
        waitFor("speed result", () -> speed.mResultLayout.getVisibility() == android.view.View.VISIBLE);
        // The expected percent is read from the presenter, so the check tests the formatting and
        // not a fixed value.
        assertEquals(app.getString(R.string.auto_speed_result, ((com.quatano.floatwindow.SpeedPresenter) speed.presenter).getPercent() + "%"), speed.mAutoSpeedResultView.getText().toString());

        // the cooler shows the battery's temperature once its scan ends
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, 385));
        CpuCoolerActivity scan = Robolectric.buildActivity(CpuCoolerActivity.class, RouterBuilder.getInstance().build("/clean/cpu/cooler/old")
                .with("IS_AUTO_CLEAN", false).with("IS_BEST_STATE", false).toIntent(app)).setup().visible().get();
        // Waits for the cooler layout to appear and for the counting view to stop animating, so
        // the final value is read.
        waitFor("cpu temperature", () -> scan.fragment.layoutCpuCooler.getVisibility() == android.view.View.VISIBLE
                && !scan.fragment.tvCpuDegree.isRunning());
        assertEquals("38.5", scan.fragment.tvCpuDegree.getText().toString());

        // Auto mode goes straight to the result page, with no scan to wait on.
        Intent cpu = RouterBuilder.getInstance().build("/clean/cpu/cooler/old").with("IS_AUTO_CLEAN", true).with("IS_BEST_STATE", false).toIntent(app);
        CpuCoolerActivity cooler = Robolectric.buildActivity(CpuCoolerActivity.class, cpu).setup().visible().get();
        waitFor("cpu result", () -> resultShown(cooler, R.id.fl_cpu_cooler_content) != null);
        assertEquals(app.getString(R.string.label_cpu_cooler_result), resultShown(cooler, R.id.fl_cpu_cooler_content).text);

        Intent bat = RouterBuilder.getInstance().build("/clean/battery/old").with("IS_AUTO_CLEAN", true).with("IS_BEST_STATE", false).toIntent(app);
        BatteryActivity battery = Robolectric.buildActivity(BatteryActivity.class, bat).setup().visible().get();
        waitFor("battery result", () -> resultShown(battery, R.id.fl_battery_content) != null);
        assertEquals(app.getString(R.string.label_battery_result), resultShown(battery, R.id.fl_battery_content).text);
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void junkBestStateAndAutoModeReportWhatTheCallerAsks() throws IOException {
        File apk = make(new File(root, "Download/kept.apk"), 1000);
        // best state: straight to the clean animation, base-state text, nothing reported, nothing deleted
        RubbishActivity best = Robolectric.buildActivity(RubbishActivity.class, RouterBuilder.getInstance().build("/clean/rubbish")
                .with("extra_rubbish_size", 5000L).with("IS_AUTO_CLEAN", false).with("IS_BEST_STATE", true).toIntent(app)).setup().visible().get();
        best.findViewById(R.id.first_draw_view).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        waitFor("best state result", () -> resultShown(best, R.id.fl_rubbish_content) != null);
        // With best state on, the result is the base-state label, not a size.
        assertEquals(app.getString(R.string.label_base_state), best.resultFragment.text);
        best.onBackPressed();
        // Best state reports 0 even though the intent carries 5000.
        assertEquals(0, Shadows.shadowOf(best).getResultIntent().getLongExtra("extra_clean_data", -1));

        // auto mode: no list, the home screen's size is shown and returned
        RubbishActivity auto = Robolectric.buildActivity(RubbishActivity.class, RouterBuilder.getInstance().build("/clean/rubbish")
                .with("extra_rubbish_size", 5000L).with("IS_AUTO_CLEAN", true).with("IS_BEST_STATE", false).toIntent(app)).setup().visible().get();
        auto.findViewById(R.id.first_draw_view).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        waitFor("auto result", () -> resultShown(auto, R.id.fl_rubbish_content) != null);
        // Auto mode shows the size the caller passed in, 5000, formatted the same way a scanned
        // size is.
        assertEquals(app.getString(R.string.result_rubbish_desc, SizeFormatter.formatSize(5000).toString()), auto.resultFragment.text);
        auto.onBackPressed();
        // The same 5000 from the extra is returned as the cleaned size.
        assertEquals(5000, Shadows.shadowOf(auto).getResultIntent().getLongExtra("extra_clean_data", -1));
    }

    @Test
    public void residueWithoutPermissionFinishesAndEmptyScanEndsWithNoData() {
        Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ResidualActivity> denied = Robolectric.buildActivity(ResidualActivity.class,
                RouterBuilder.getInstance().build("/clean/residual/old").toIntent(app)).setup().visible();
        ShadowLooper.idleMainLooper();
        // Reads the permission request the activity made; the test requires request code 1001.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = Shadows.shadowOf(denied.get()).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        // Simulates the user denying both permissions by calling the callback directly, with one
        // result per requested permission.
        denied.get().onRequestPermissionsResult(1001, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(denied.get().isFinishing());

        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This run has permission but no leftover-app folders to find, so it ends on the no-data
        // text.
        ResidualActivity empty = Robolectric.buildActivity(ResidualActivity.class,
                RouterBuilder.getInstance().build("/clean/residual/old").toIntent(app)).setup().visible().get();
        waitFor("empty residue result", () -> resultShown(empty, R.id.fl_residual_content) != null);
        assertEquals(app.getString(R.string.shortvideo_nodata), empty.resultDialog.text);
        empty.onBackPressed();
        // An empty scan reports 0.
        assertEquals(0, Shadows.shadowOf(empty).getResultIntent().getLongExtra("extra_clean_data", -1));
    }

    @Test
    public void memoryBoostWithoutSizeExtraShowsTheFallbackPercent() {
        // the result page's own links start the memory boost with no size extra
        ComplexCleanActivity a = Robolectric.buildActivity(ComplexCleanActivity.class, RouterBuilder.getInstance()
                .build("/clean/clean/complex").with("operation_type", 2201).toIntent(app)).setup().visible().get();
        waitFor("memory result", () -> a.endAdShown && resultShown(a, R.id.fl_complex_content) != null);
        int percent = a.complexFragment.percent;
        // With no size extra, the percent is not fixed; the test accepts any value from 65 to 75.
        assertTrue("percent " + percent, percent >= 65 && percent <= 75);
        assertEquals(app.getString(R.string.result_desc_memory, percent + "%"), a.resultView.text);
    }

    @Test
    public void installResultKeepsTheAppAndNamesItAgainOnUninstall() throws IOException {
        File own = make(new File(app.getCacheDir(), "app/tool/base.apk"), 900);
        installApp(app, "com.example.tool", "Tool", own);
        AppInstallResultActivity installed = Robolectric.buildActivity(AppInstallResultActivity.class, new Intent(app, AppInstallResultActivity.class)
                .putExtra("packageName", "com.example.tool").putExtra("type", 1)).setup().get();
        // Waits until no live thread has "apk-delete" in its name, using the printed thread set as
        // a crude name search.
        waitFor("apk-delete pass", () -> !Thread.getAllStackTraces().keySet().toString().contains("apk-delete"));
        // The installed app's own package file must survive the apk-delete pass.
        assertTrue("the installed app's own package is kept", own.exists());
        assertTrue(installed.tvContent.getText().toString().contains("Tool"));

        // removed later: the name saved at install is shown, then forgotten
        Shadows.shadowOf(app.getPackageManager()).deletePackage("com.example.tool");
        // The receiver is called directly with its own removal action, not through a broadcast.
        new ActionReceiver().onReceive(app, new Intent("BASE_DEV_PACKAGE_REMOVE", android.net.Uri.parse("package:com.example.tool")));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        // A removal starts the result screen with type 0.
        assertEquals(0, started.getIntExtra("type", -1));
        AppInstallResultActivity removed = Robolectric.buildActivity(AppInstallResultActivity.class, started).setup().get();
        // The first screen built from the removal shows the label saved when the app was
        // installed.
        assertEquals(android.text.Html.fromHtml(app.getString(R.string.uninstall_content, "Tool")).toString(), removed.tvContent.getText().toString());
        AppInstallResultActivity unknown = Robolectric.buildActivity(AppInstallResultActivity.class, started).setup().get();
        // A second screen built from the same intent finds no saved name, because the first use
        // forgot it.
        assertEquals(app.getString(R.string.uninstall_no_find_app_content), unknown.tvContent.getText().toString());

        AppInstallResultActivity noType = Robolectric.buildActivity(AppInstallResultActivity.class, new Intent(app, AppInstallResultActivity.class)
                .putExtra("packageName", "com.example.tool")).setup().get();
        // Without a type extra, the screen finishes at once.
        assertTrue(noType.isFinishing());
    }
}
