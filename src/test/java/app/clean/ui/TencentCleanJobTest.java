/*
 * Drives the WeChat clean screen the way a user does under Robolectric. The test plants files in
 * known folders, opens the screen through the router, waits for the scan, unticks one group and
 * runs a fast clean. It checks the per-group sizes in TencentCleanFragment.scanResults, the
 * fragment's total, and which files remain on disk. resetScanEngine clears the static scan state
 * before each test.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.RouterBuilder;
import com.quatano.floatwindow.ScanHub;
import com.tortelio.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The WeChat/QQ clean screen behind route "/clean/clean/tencent/clean", driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class TencentCleanJobTest {

    /**
     * ScanHub and CleanItemFactory keep static state across tests in one JVM; without clearing it
     * a later test could see an old scan instance, stale observers or earlier items. The
     * permission grants make permission checks for storage and phone state succeed.
     */
    @Before
    public void resetScanEngine() {
        ScanHub.instance = null;
        ScanHub.observers.clear();
        CleanItemFactory.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void wechatRouteScansCleansTickedFilesAndShowsResult() throws Exception {
        // The sizes 1000, 2000, 3000 and 4000 are all different, so each group's total below shows
        // which folder that group scanned.
        File rubbish = MediaJobsTest.make("tencent/MicroMsg/xlog/a.xlog", 1000);
        File emoji = MediaJobsTest.make("tencent/MicroMsg/acc1/emoji/e1", 2000);
        File avatar = MediaJobsTest.make("tencent/MicroMsg/acc1/avatar/av", 3000);
        File sns = MediaJobsTest.make("tencent/MicroMsg/acc1/sns/s1", 4000);
        // The route string and the clean_type extra pick the screen and its mode; the next
        // assertion checks that the route resolves to CleanActivity.
        Intent intent = RouterBuilder.getInstance().build("/clean/clean/tencent/clean").with("clean_type", "WeChat")
                .noInterceptor().toIntent(RuntimeEnvironment.getApplication());
        assertEquals(CleanActivity.class.getName(), intent.getComponent().getClassName());
        CleanActivity act = Robolectric.buildActivity(CleanActivity.class, intent).setup().visible().get();
        TencentCleanFragment f = act.cleanFragment;
        // The scan runs off the test thread; waitFor pumps the looper until the fragment flags it
        // done.
        MediaJobsTest.waitFor(() -> f.scanFinished);
        assertEquals(1000, TencentCleanFragment.scanResults.get(3).getTotalSize());
        assertEquals(2000, TencentCleanFragment.scanResults.get(8).getTotalSize());
        assertEquals(3000, TencentCleanFragment.scanResults.get(4).getTotalSize());
        assertEquals(4000, TencentCleanFragment.scanResults.get(5).getTotalSize());
        // Every group starts ticked after the scan: 1000 + 2000 + 4000 + 3000 = 10000.
        assertEquals(10000, f.getCleanSize());

        MediaJobsTest.click(f.mOtherCheck); // untick "other" (avatars)
        // Unticking drops the 3000-byte group: 1000 + 2000 + 4000 = 7000.
        assertEquals(7000, f.getCleanSize());
        MediaJobsTest.click(f.mFastClean);
        // Fast clean asks for confirmation first; nothing is deleted until the latest dialog is
        // confirmed.
        MediaJobsTest.confirmLatestDialog();
        // Cleaning ends asynchronously; the wait ends once the list content is hidden and the
        // result fragment is attached.
        MediaJobsTest.waitFor(() -> act.contentView.getVisibility() == View.GONE && act.resultPage.isAdded());
        // Only the files of the three ticked groups are deleted.
        assertTrue(!rubbish.exists() && !emoji.exists() && !sns.exists());
        assertTrue(avatar.exists());
        assertEquals(act.getString(R.string.freed), act.resultPage.text);
    }
}
