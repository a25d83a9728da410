/*
 * Tests similar-picture grouping and picture compression under Robolectric's native graphics mode,
 * so real JPEG and PNG encoding and decoding run. Test pictures are seeded noisy two-tone bitmaps
 * written to external storage; for the similar-pictures job they are also listed through a fake
 * MediaStore provider. The @Before method clears shared singletons and the fake rows, moves the
 * clock forward, mounts storage and grants storage permissions before each test. Waiting, clicking
 * and plain file creation are shared with MediaJobsTest.
 */
package app.clean.ui;

import static app.clean.ui.MediaJobsTest.click;
import static app.clean.ui.MediaJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.ImageCompressUtils;
import com.quatano.floatwindow.ScanHub;
import com.quatano.floatwindow.SimilarPictureManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The similar-pictures and picture-compression jobs of issue 8, on real pictures the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureJobsTest {

    /** MediaStore's images as the engine queries them: _id, _data, date_modified (seconds); no thumbnails. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * A static list, so every provider instance sees the same rows; each row is {_id, _data,
         * date_modified} in the cursor's column order.
         */
        static final List<Object[]> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "date_modified"});
            // Any URI other than external images gets an empty cursor.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor;
            // The engine asks for "_data LIKE '%<folder>%'".
            String dir = selection.substring(selection.indexOf('%') + 1, selection.lastIndexOf('%'));
            for (Object[] row : images) {
                // A plain substring match on the row's path stands in for the LIKE pattern.
                if (((String) row[1]).contains(dir)) cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** ClickUtil keeps its last tap across tests; each test starts its clock past every earlier one. */
    private static int clockHours;

    @Before
    public void reset() {
        // The pre-increment makes each test advance the clock by one more hour than the previous
        // one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofHours(++clockHours));
        // The scan hub, its observers, the item factory and the similar-picture manager are
        // static, so they are cleared so that each test scans from scratch.
        ScanHub.instance = null;
        ScanHub.observers.clear();
        CleanItemFactory.reset();
        SimilarPictureManager.INSTANCE = null;
        FakeMediaStore.images.clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under the MediaStore authority, so content-resolver queries for images reach
        // the fake.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** A noisy picture: dark left half and light right half, or (transposed) dark top and light bottom. */
    static File picture(String rel, boolean transposed, long seed, Bitmap.CompressFormat format) throws Exception {
        // A fixed seed gives the same picture on every run; different seeds give near twins with
        // the same layout.
        Random random = new Random(seed);
        int size = 128;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // The dark half is based at 40 and the light half at 200. With noise from -20 to
                // 19, values span 20 to 59 and 180 to 219, so they stay within 0 to 255.
                int base = (transposed ? y : x) < size / 2 ? 40 : 200;
                int v = base + random.nextInt(40) - 20;
                // An opaque grey pixel: the same value in red, green and blue.
                bitmap.setPixel(x, y, 0xFF000000 | v << 16 | v << 8 | v);
            }
        }
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 100 is the least compression for JPEG; PNG ignores it. The assertion fails
            // the test if encoding fails.
            assertTrue(bitmap.compress(format, 100, out));
        }
        return f;
    }

    static void addToMediaStore(File f) {
        // _id is the row count plus one; date_modified is in seconds, as MediaStore stores it.
        FakeMediaStore.images.add(new Object[]{FakeMediaStore.images.size() + 1, f.getAbsolutePath(),
                System.currentTimeMillis() / 1000});
    }

    static void confirm(android.app.Dialog dialog) {
        // The job may show either the AndroidX or the platform alert dialog, so both are handled.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs the main-thread work the positive button's click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void similarPicturesGroupsTheNearTwinsAndDeletesTheTickedOne() throws Exception {
        File a = picture("DCIM/Camera/IMG_1.jpg", false, 1, Bitmap.CompressFormat.JPEG);
        File b = picture("DCIM/Camera/IMG_2.jpg", false, 2, Bitmap.CompressFormat.JPEG);
        // Transposed and in another folder, so it must not join the group.
        File other = picture("Pictures/IMG_3.jpg", true, 3, Bitmap.CompressFormat.JPEG);
        addToMediaStore(a);
        addToMediaStore(b);
        addToMediaStore(other);
        SameImgActivity act = Robolectric.buildActivity(SameImgActivity.class,
                new Intent().putExtra("is_show_loading_anim", true)).setup().get();
        waitFor(() -> act.imageGroups != null);
        assertEquals(1, act.imageGroups.size());
        CompressPictureItem group = act.imageGroups.get(0);
        assertEquals(2, group.childData.size());
        // The group's size is the sum of its two files.
        assertEquals(a.length() + b.length(), group.getFileSize());
        assertEquals(3, act.adapter.getItemCount()); // the group's header and its two pictures
        CompressPictureItem best = group.childData.get(0).isBest ? group.childData.get(0) : group.childData.get(1);
        CompressPictureItem ticked = best == group.childData.get(0) ? group.childData.get(1) : group.childData.get(0);
        // Exactly one twin is marked best and left unticked; the other starts ticked for deletion.
        assertTrue(best.isBest && !best.isSelect() && ticked.isSelect() && !ticked.isBest);

        click(act.mCleanButton);
        confirm(ShadowDialog.getLatestDialog());
        // Deletion runs off the click, so the test waits for the ticked file to disappear.
        waitFor(() -> !new File(ticked.mPath).exists());
        assertTrue(new File(best.mPath).exists());
        assertTrue(other.exists());
        // Once the only group is cleaned, the no-data view shows.
        assertEquals(View.VISIBLE, act.mNoDataView.getVisibility());
    }

    @Test
    public void compressionListsThePicturesAndSavesTheCompressedCopies() throws Exception {
        // Gives the external storage a non-zero block count and free space, so the compression job
        // sees room to write.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000);
        File jpg = picture("DCIM/Camera/P_1.jpg", false, 4, Bitmap.CompressFormat.JPEG);
        File png = picture("Pictures/P_2.png", true, 5, Bitmap.CompressFormat.PNG);
        // A text file in a picture folder, which must not be listed.
        MediaJobsTest.make("DCIM/notes.txt", 5000);
        long jpgSize = jpg.length();
        long pngSize = png.length();
        CompressPicturesActivity act = Robolectric.buildActivity(CompressPicturesActivity.class).setup().get();
        waitFor(() -> act.pictureList.size() == 2);
        // Lets delayed list updates run before the adapter counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, act.adapter.getItemCount());
        assertEquals(2, act.selectedList.size());
        long listed = 0;
        for (CompressPictureItem item : act.pictureList) listed += item.getFileSize();
        assertEquals(jpgSize + pngSize, listed);

        click(act.mCompressBtn); // a sample compression opens the preview
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> act.inResultMode && act.resultList != null && act.resultList.size() == 2);
        // Both compressed results start selected.
        assertEquals(2, act.selectedResultList.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(act.mCompressBtn); // keep the results
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File jpgOut = new File(camera, "P_1_" + ImageCompressUtils.COMPRESSED_SUFFIX + ".jpg");
        // Both copies are saved as .jpg, including the one made from the PNG.
        File pngOut = new File(camera, "P_2_" + ImageCompressUtils.COMPRESSED_SUFFIX + ".jpg");
        waitFor(() -> jpgOut.exists() && pngOut.exists() && !act.inResultMode);
        assertTrue(jpgOut.length() < jpgSize);
        assertTrue(pngOut.length() < pngSize);
        assertNotNull(BitmapFactory.decodeFile(jpgOut.getPath()));
        // The camera original is replaced by its compressed copy; a picture from elsewhere stays.
        assertFalse(jpg.exists());
        assertTrue(png.exists());
        // The compression cache folder is either gone or empty after the results are kept.
        assertFalse(new File(ImageCompressUtils.getCachePath(act)).exists()
                && new File(ImageCompressUtils.getCachePath(act)).list().length > 0);
    }

    @Test
    public void compressionPreviewPairsTheSampleWithItsOwnPicture() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000);
        picture("DCIM/Camera/P_1.jpg", false, 4, Bitmap.CompressFormat.JPEG);
        picture("Pictures/P_2.png", true, 5, Bitmap.CompressFormat.PNG);
        CompressPicturesActivity act = Robolectric.buildActivity(CompressPicturesActivity.class).setup().get();
        waitFor(() -> act.pictureList.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the first selected picture is gone by the time the user compresses, so the next one is the sample
        assertTrue(new File(act.selectedList.get(0).mPath).delete());
        // With the first selected picture gone, the second becomes the sample.
        CompressPictureItem sampled = act.selectedList.get(1);

        click(act.mCompressBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView before = ShadowDialog.getLatestDialog().findViewById(com.tortelio.clean.R.id.tv_compress_before);
        // The preview's before-size is the sampled picture's own size, formatted as the list
        // formats it.
        assertEquals(com.quatano.floatwindow.ByteFormatter.format(sampled.getFileSize()).getText().toString(), before.getText().toString());
    }
}
