/*
 * Drives each media-cleaning screen the way a user would: files are made under Robolectric's
 * external storage, the screen is opened, the test waits for its scan, ticks rows, confirms
 * deletion, and checks which files are left and what sizes are reported. Scans run off the main
 * thread, so waitFor alternates short sleeps with draining the main looper until a condition
 * holds. Shared helpers make files, lay lists out so row views exist, press the latest dialog's
 * positive button, and build hash and row fixtures for the similar-picture checks. The scan
 * engine's static state is reset before every test, so no cached pass leaks between tests.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.ScanHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** One test per media job of issue 8, driven as a user drives it, on files the test makes. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Before
    public void resetScanEngine() {
        // The engine is a singleton with static observers: start each test with no pass started or cached.
        ScanHub.instance = null;
        ScanHub.observers.clear();
        CleanItemFactory.reset();
        // Without the storage grants the screens would not list any files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Writes size zero bytes at the path relative to external storage and creates missing parent
     * folders. Only the length matters to the size asserts.
     */
    static File make(String rel, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Polls up to 400 times, 25 ms apart, about 10 s in all. The sleep lets background scan
     * threads progress, and idle runs whatever they posted to the main thread. The final assert
     * fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier cond) throws Exception {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Bound clicks are debounced until the main looper runs again. */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmLatestDialog() {
        // The cast throws if the latest dialog is not an AppCompat AlertDialog, so the sweet-alert
        // screens below call their confirm listeners directly instead.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wechatCleanListsTheFourGroupsAndDeletesTheTickedOnes() throws Exception {
        File rubbish = make("tencent/MicroMsg/xlog/a.xlog", 1000);
        File emoji = make("tencent/MicroMsg/acc1/emoji/e1", 2000);
        File avatar = make("tencent/MicroMsg/acc1/avatar/av", 3000);
        File sns = make("tencent/MicroMsg/acc1/sns/s1", 4000);
        WxCleanActivity act = Robolectric.buildActivity(WxCleanActivity.class,
                new Intent().putExtra("whereEnter", "home")).setup().get();
        WechatCleanFragment f = act.cleanFragment;
        // The four groups are keyed 3, 8, 4 and 5. The asserts tie each key to one made file: 3 to
        // the xlog, 8 to the emoji, 4 to the avatar and 5 to the sns file.
        waitFor(() -> WechatCleanFragment.cacheInfos.size() == 4);
        assertEquals(1000, WechatCleanFragment.cacheInfos.get(3).getTotalSize());
        assertEquals(2000, WechatCleanFragment.cacheInfos.get(8).getTotalSize());
        assertEquals(3000, WechatCleanFragment.cacheInfos.get(4).getTotalSize());
        assertEquals(4000, WechatCleanFragment.cacheInfos.get(5).getTotalSize());
        // 1000 + 2000 + 3000 + 4000 = 10000 bytes, everything starts ticked.
        assertEquals(10000, f.getTotalSize());
        click(f.mOtherCheck); // untick "other" (avatars)
        // Unticking the 3000-byte avatar group leaves 10000 - 3000 = 7000.
        assertEquals(7000, f.getTotalSize());
        click(f.mFastClean);
        confirmLatestDialog();
        // Deletion runs in the background, so the test polls for the files to go instead of
        // checking once.
        waitFor(() -> !rubbish.exists() && !emoji.exists() && !sns.exists());
        assertTrue(avatar.exists());
        // The database must also follow the deletion: type 3 rows are gone, while the one kept
        // avatar row of type 4 remains.
        waitFor(() -> dao().getByType(3).isEmpty() && dao().getByType(4).size() == 1);
    }

    @Test
    public void wechatPageCountsUpToTheSizeWithItsUnitAndFirstBackLeaves() throws Exception {
        // 3 << 20 is 3 MiB, which the page shows as "3.0" with unit "MB".
        make("tencent/MicroMsg/xlog/a.xlog", 3 << 20);
        WxCleanActivity act = Robolectric.buildActivity(WxCleanActivity.class,
                new Intent().putExtra("whereEnter", "home")).setup().get();
        WechatCleanFragment f = act.cleanFragment;
        // The size view counts up in steps, so the text is read only after the unit is set and the
        // count has stopped running.
        waitFor(() -> WechatCleanFragment.cacheInfos.size() == 4 && "MB".contentEquals(f.mWaitCleanUnit.getText())
                && !f.mWaitCleanSize.isRunning());
        assertEquals("3.0", f.mWaitCleanSize.getText().toString());
        // A single back press finishes the page. The test expects no exit dialog or second press.
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    static com.quatano.floatwindow.ScanItemDao dao() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDatabase().scanItemDao();
    }

    /** Lays a list out so its rows exist as views, as on screen. */
    static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    @Test
    public void qqCleanListsTheFourGroupsAndDeletesTheTickedOnes() throws Exception {
        File log = make("tencent/MobileQQ/log/q.log", 1100);
        File head = make("tencent/MobileQQ/head/h1", 2200);
        File pic = make("tencent/MobileQQ/chatpic/p1", 3300);
        File video = make("tencent/MobileQQ/shortvideo/v1", 4400);
        QqCleanActivity act = Robolectric.buildActivity(QqCleanActivity.class,
                new Intent().putExtra("whereEnter", "home")).setup().get();
        QqCleanFragment f = act.cleanFragment;
        // categoryMap stays null until the scan has filled it, hence the null check before its
        // size.
        waitFor(() -> QqCleanFragment.categoryMap != null && QqCleanFragment.categoryMap.size() == 4);
        assertEquals(1100, QqCleanFragment.categoryMap.get(13).getTotalSize());
        assertEquals(4400, QqCleanFragment.categoryMap.get(16).getTotalSize());
        // 1100 + 2200 + 3300 + 4400 = 11000. Unticking the 3300-byte chat pictures leaves 7700.
        assertEquals(11000, f.getTotalSize());
        click(f.mImageCheck); // keep the chat pictures
        assertEquals(7700, f.getTotalSize());
        click(f.mFastClean);
        confirmLatestDialog();
        waitFor(() -> !log.exists() && !head.exists() && !video.exists());
        assertTrue(pic.exists());
    }

    @Test
    public void wechatFilesListsChatImagesAndDeletesTheTickedOne() throws Exception {
        File keep = make("tencent/MicroMsg/acc1/image2/ab/keep.jpg", 1500);
        File gone = make("tencent/MicroMsg/acc1/image2/cd/gone.jpg", 2500);
        WxFileCleanActivity files = Robolectric.buildActivity(WxFileCleanActivity.class).setup().get();
        click(files.findViewById(com.tortelio.clean.R.id.wx_image_clean));
        Intent open = shadowOf(files).getNextStartedActivity();
        // The tile must open the image cleaner with clean type 6, and that same intent is then
        // used to build it.
        assertEquals(6, open.getIntExtra("extra_new_clean_type", 0));
        WxImageCleanActivity act = Robolectric.buildActivity(WxImageCleanActivity.class, open).setup().visible().get();
        // The scan marks its data loaded off the main thread, then posts the list refresh.
        waitFor(() -> act.dataLoaded && WxImageCleanActivity.cleanData != null && act.cleanAdapter.getItemCount() > 0);
        // 1500 + 2500 = 4000 bytes across the two chat images.
        assertEquals(4000, WxImageCleanActivity.cleanData.getTotalSize());
        assertEquals(2, act.cleanAdapter.getItemCount());
        // A RecyclerView makes no row views until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        layout(act.mCleanListView);
        for (int i = 0; i < 2; i++) {
            if (act.cleanAdapter.getItem(i).getPath().endsWith("keep.jpg")) {
                act.mCleanListView.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(com.tortelio.clean.R.id.clean_image_check).performClick();
            }
        }
        // Both rows start ticked, so clicking the kept image's check leaves only the 2500-byte one
        // selected.
        assertEquals(2500, WxImageCleanActivity.cleanData.getSelectedSize());
        click(act.mCleanButton);
        confirmLatestDialog();
        waitFor(() -> !gone.exists());
        assertTrue(keep.exists());
        // The deleted row is also removed from the adapter, not just from disk.
        assertEquals(1, act.cleanAdapter.getItemCount());
    }

    @Test
    public void pictureBrowserListsFoldersShowsAndDeletesTheChosenPicture() throws Exception {
        File a = make("Pictures/Trip/a.jpg", 1200);
        File b = make("Pictures/Trip/b.png", 2400);
        PictureManagerActivity manager = Robolectric.buildActivity(PictureManagerActivity.class).setup().get();
        // Both pictures share one folder, so exactly one folder entry is expected.
        waitFor(() -> manager.adapter != null && manager.adapter.getCount() == 1);
        assertEquals("Trip", manager.adapter.getItem(0).getName());
        // The folder click is called directly with the folder path and name. The started intent is
        // then used to build the show screen.
        manager.onFolderClick(a.getParent(), "Trip");
        Intent show = shadowOf(manager).getNextStartedActivity();
        PictureShowActivity act = Robolectric.buildActivity(PictureShowActivity.class, show).setup().get();
        waitFor(() -> act.adapter != null && act.adapter.getCount() == 2);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(act);
        // getView builds each grid row against a throwaway parent, so its checkbox can be clicked
        // without laying out the grid. Only b's box is ticked.
        for (int i = 0; i < 2; i++) {
            android.view.View row = act.adapter.getView(i, null, parent);
            if (act.adapter.getItem(i).getPath().equals(b.getPath())) row.findViewById(com.tortelio.clean.R.id.cb_image_select).performClick();
        }
        assertEquals(1, act.adapter.getSelectedPaths().size());
        // Clicking position 0 must open the detail screen with that item's path. The detail screen
        // is only built, to see it starts from that intent.
        act.mGridView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(act.adapter.getItem(0).getPath(), detail.getStringExtra("detailShowPath"));
        Robolectric.buildActivity(PictureDetailActivity.class, detail).setup();
        click(act.tvDelete);
        // The confirm listener is invoked on the shown sweet-alert dialog, just as its confirm
        // button would invoke it.
        new DeleteConfirmListener2(act).onClick((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog());
        waitFor(() -> !b.exists() && act.adapter.getCount() == 1);
        assertTrue(a.exists());
    }

    @Test
    public void videoManagerListsVideosAndDeletesTheTickedOnes() throws Exception {
        File a = make("Movies/a.mp4", 1000);
        File b = make("DCIM/b.mp4", 2000);
        make("Music/c.mp3", 3000);
        VideoManagerActivity2 act = Robolectric.buildActivity(VideoManagerActivity2.class,
                new Intent().putExtra("is_show_loading_anim", true)).setup().get();
        // Only the two mp4 files count. The mp3 in Music must be left out of the video list.
        waitFor(() -> act.adapter.getItemCount() == 2);
        assertTrue(act.adapter.isAllSelected());
        // The first two items sum to 1000 + 2000 = 3000, so both videos were listed with their
        // real sizes.
        assertEquals(3000, act.items.get(0).getSize() + act.items.get(1).getSize());
        // Deselecting the model item directly, rather than a row view, leaves only b.mp4 selected
        // for the delete.
        for (com.quatano.floatwindow.VideoItem it : act.items) if (it.getPath().endsWith("a.mp4")) it.setSelected(false);
        click(act.tvDelete);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> !b.exists() && act.adapter.getItemCount() == 1);
        assertTrue(a.exists());
        act.onBackPressed();
        // On back the screen returns the bytes it deleted, 2000 for b.mp4, as extra_clean_data.
        assertEquals(2000L, shadowOf(act).getResultIntent().getLongExtra("extra_clean_data", 0));
    }

    @Test
    public void audioManagerListsAudioAndDeletesTheTickedOnes() throws Exception {
        File a = make("Music/a.mp3", 1000);
        File b = make("Music/b.amr", 2500);
        make("Movies/x.mp4", 3000);
        AudioManagerActivity2 act = Robolectric.buildActivity(AudioManagerActivity2.class).setup().get();
        // The mp4 in Movies must be left out, so only the two audio files, mp3 and amr, appear.
        waitFor(() -> act.adapter.getItemCount() == 2);
        assertTrue(act.adapter.isAllSelected());
        for (com.quatano.floatwindow.MediaFile it : act.items) if (it.getPath().endsWith("a.mp3")) it.setSelected(false);
        click(act.tvDelete);
        new DeleteConfirmListener(act).onClick((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog());
        waitFor(() -> !b.exists() && act.adapter.getItemCount() == 1);
        assertTrue(a.exists());
        act.onBackPressed();
        // The amr file of 2500 bytes is the only one deleted, so that is the size handed back.
        assertEquals(2500L, shadowOf(act).getResultIntent().getLongExtra("extra_clean_data", 0));
    }

    @Test
    public void audioManagerLeftWhileItsLoadingShowsClosesQuietly() throws Exception {
        make("Music/a.mp3", 1000);
        org.robolectric.android.controller.ActivityController<AudioManagerActivity2> page = Robolectric.buildActivity(AudioManagerActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioManagerActivity2.class).putExtra("is_show_loading_anim", true)).setup();
        waitFor(() -> page.get().adapter.getItemCount() == 1);
        // The page is torn down right after loading with the loading animation on. Idling a
        // further second then runs any delayed callbacks against the destroyed page. The test
        // passes as long as none of them throws.
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void shortVideoSumsTheAppCachesAndCleansThem() throws Exception {
        File f = make("Android/data/com.smile.gifmaker/cache/.video_cache/v1", 4096);
        ShortVideoActivity act = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        ShortVideoCleanFragment frag = act.videoFragment;
        // Forty 100 ms idles give the scan and its delayed UI updates 4 s of looper time.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(android.view.View.VISIBLE, frag.llShortvideo.getVisibility());
        // 4096 bytes is shown as "4.0" with unit "KB".
        assertEquals("4.0", frag.tvShortvideoSize.getText().toString());
        assertEquals("KB", frag.tvShortvideoSizeUnit.getText().toString());
        frag.tvShortvideoClear.performClick();
        // The file is checked right after the click with no idle, so the clear must delete on the
        // calling thread.
        assertFalse(f.exists());
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // After the clear the total still reports the 4096 cleaned bytes rather than falling to
        // zero.
        assertEquals(4096, frag.getTotalSize());
    }

    @Test
    public void fileManagerShowsTheCardSizesAndBigFilesDeletesTheChosenOne() throws Exception {
        make("Movies/m.mp4", 3 * 1024 * 1024);
        make("Music/s.mp3", 2 * 1024 * 1024);
        // The big files are made with setLength, so they reach 11 MiB and 12 MiB without writing
        // their bytes.
        File big1 = bigFile("Download/big1.zip", 11L * 1024 * 1024);
        File big2 = bigFile("Download/big2.iso", 12L * 1024 * 1024);
        // The scan is started and types 25, 26 and 27 are awaited before the manager opens, so the
        // manager's values come from the cached pass.
        com.quatano.floatwindow.CleanScanManager.getInstance().startScan();
        waitFor(() -> ScanHub.getInstance().isCached(25) && ScanHub.getInstance().isCached(26)
                && ScanHub.getInstance().isCached(27));
        FileManagerActivity fm = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        // Spaces are stripped so the check does not depend on whether a space separates number and
        // unit. 11 + 12 = 23 MiB gives "23.0MB".
        assertEquals("3.0MB", fm.videoValue.getText().toString().replace(" ", ""));
        assertEquals("2.0MB", fm.voiceValue.getText().toString().replace(" ", ""));
        assertEquals("23.0MB", fm.bigFileValue.getText().toString().replace(" ", ""));
        click(fm.layoutBigFile);
        Intent open = shadowOf(fm).getNextStartedActivity();
        assertEquals(BigFileActivity.class.getName(), open.getComponent().getClassName());
        BigFileActivity act = Robolectric.buildActivity(BigFileActivity.class, open).setup().get();
        waitFor(() -> act.adapter.getItemCount() == 2);
        layout(act.recyclerView);
        for (int i = 0; i < 2; i++) {
            android.view.View row = act.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            android.widget.TextView name = row.findViewById(com.tortelio.clean.R.id.tv_big_file_name);
            android.widget.CheckBox check = row.findViewById(com.tortelio.clean.R.id.cb_big_file);
            // A box is clicked only when its state differs from "is big2.iso", so big2 ends
            // checked and big1 unchecked whatever the initial state.
            if (name.getText().toString().equals("big2.iso") != check.isChecked()) check.performClick();
        }
        assertEquals(1, act.adapter.getSelectedItems().size());
        click(act.deleteButton);
        confirmLatestDialog();
        waitFor(() -> !big2.exists());
        assertTrue(big1.exists());
        act.onBackPressed();
        // 12 MiB is the size of the one deleted file, returned as extra_clean_data.
        assertEquals(12L * 1024 * 1024, shadowOf(act).getResultIntent().getLongExtra("extra_clean_data", 0));
        // The big-file screen's result is fed back by hand under the manager's own request code,
        // as the system would after that screen closes.
        fm.onActivityResult(fm.requestCode, android.app.Activity.RESULT_OK, shadowOf(act).getResultIntent());
        fm.onBackPressed();
        assertTrue(shadowOf(fm).getResultIntent().getBooleanExtra("is_delete_big_file", false));
    }

    @Test
    public void averageHashTellsNearIdenticalPicturesFromADifferentOne() {
        int[] a = new int[64];
        // Opaque ARGB pixels: the first 32 are dark grey 0x20, the last 32 light grey 0xe0, which
        // the expected hash below shows as 32 zeros then 32 ones.
        for (int i = 0; i < 64; i++) a[i] = 0xff000000 | (i < 32 ? 0x202020 : 0xe0e0e0);
        int[] nearA = a.clone();
        nearA[5] = 0xff262626;
        nearA[40] = 0xff303030; // one bright pixel turns dark
        int[] other = new int[64];
        for (int i = 0; i < 64; i++) other[i] = 0xff000000 | (i % 2 == 0 ? 0x202020 : 0xe0e0e0);
        String ha = com.tortelio.clean.jni.ImgNative.createFingerByaHash(a);
        assertEquals(64, ha.length());
        // One character per pixel, 64 in all.
        assertEquals("0000000000000000000000000000000011111111111111111111111111111111", ha);
        com.quatano.floatwindow.NameSimilarityData da = hashed(ha);
        // Pixel 5 moves only slightly within the dark range, and pixel 40 turns dark, so at most
        // one position differs from a's hash, and they must count as alike.
        assertTrue(da.isAlike(hashed(com.tortelio.clean.jni.ImgNative.createFingerByaHash(nearA))));
        // The alternating pattern gives 0101...; against a's hash it differs at 16 odd positions
        // in the first half and 16 even ones in the second, 32 of 64, so they must not count as
        // alike.
        assertFalse(da.isAlike(hashed(com.tortelio.clean.jni.ImgNative.createFingerByaHash(other))));
        // A picture without a hash must never match.
        assertFalse(da.isAlike(hashed(null)));

        // Grouped rows (fileType = group id) become one group each, ungrouped rows one of their own;
        // exactly one picture of each group is kept as the best.
        java.util.List<com.quatano.floatwindow.ScanItem> rows = new java.util.ArrayList<>();
        rows.add(row("/p/1.jpg", 1, 100));
        rows.add(row("/p/2.jpg", 1, 200));
        rows.add(row("/p/3.jpg", 2, 300));
        rows.add(row("/p/4.jpg", 2, 400));
        java.util.List<app.clean.ui.CompressPictureItem> groups = new java.util.ArrayList<>();
        com.quatano.floatwindow.SimilarPictureManager.getInstance().convertToGroups(rows, groups);
        assertEquals(2, groups.size());
        // Group 1 sums 100 + 200 = 300 and group 2 sums 300 + 400 = 700, in the order of first
        // appearance.
        assertEquals(300, groups.get(0).getFileSize());
        assertEquals(700, groups.get(1).getFileSize());
        for (app.clean.ui.CompressPictureItem g : groups) {
            int best = 0;
            for (app.clean.ui.CompressPictureItem c : g.childData) if (c.isBest) best++;
            assertEquals(1, best);
        }
    }

    /**
     * Builds a similarity record carrying only the given hash, which may be null.
     */
    static com.quatano.floatwindow.NameSimilarityData hashed(String hash) {
        com.quatano.floatwindow.NameSimilarityData d = new com.quatano.floatwindow.NameSimilarityData();
        d.hash = hash;
        return d;
    }

    /**
     * Builds a scan row whose file type carries the group id, as convertToGroups reads it.
     */
    static com.quatano.floatwindow.ScanItem row(String path, int group, long size) {
        com.quatano.floatwindow.ScanItem item = new com.quatano.floatwindow.ScanItem();
        item.setPath(path);
        item.setFileType(group);
        item.setSize(size);
        return item;
    }

    @Test
    public void typePathsMatchAccountFoldersAndNothingElse() throws Exception {
        File emoji1 = make("tencent/MicroMsg/acc1/emoji/a", 10);
        File emoji2 = make("tencent/MicroMsg/acc2/emoji/sub/b", 20);
        make("tencent/MicroMsg/acc1/image2/c", 30);
        // This emoji folder sits directly under MicroMsg, outside any account folder, so type 8
        // must not find it. Nor must the image2 file made above.
        make("tencent/MicroMsg/emoji/not-in-an-account", 40);
        File recv = make("Tencent/QQfile_recv/d.pdf", 50);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        java.util.List<com.quatano.floatwindow.ScanItem> found = new java.util.ArrayList<>();
        // Type 8 must match emoji folders at any depth inside each account folder: acc2's file
        // sits one level deeper, under sub.
        com.quatano.floatwindow.FileScanner.scanPath(root, CleanItemFactory.typePaths.get(8), found, 8, 1L, false, 0, null);
        java.util.Set<String> paths = new java.util.HashSet<>();
        for (com.quatano.floatwindow.ScanItem item : found) paths.add(item.getPath());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(emoji1.getPath(), emoji2.getPath())), paths);
        found.clear();
        // Type 20 comes from the extra factory's path table and matches the received-files folder
        // under "Tencent" with a capital T. It must report the file's true 50-byte size.
        com.quatano.floatwindow.FileScanner.scanPath(root, com.quatano.floatwindow.ExtraItemFactory.typePaths.get(20), found, 20, 1L, false, 0, null);
        assertEquals(1, found.size());
        assertEquals(recv.getPath(), found.get(0).getPath());
        assertEquals(50, found.get(0).getSize());
        found.clear();
        com.quatano.floatwindow.FileScanner.scanPath(root, CleanItemFactory.typePaths.get(5), found, 5, 1L, false, 0, null);
        assertTrue(found.isEmpty()); // no moments folder made
    }

    /**
     * Sets the length without writing data, so multi-megabyte fixtures are made quickly.
     */
    static File bigFile(String rel, long size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(f, "rw")) {
            raf.setLength(size);
        }
        return f;
    }
}
