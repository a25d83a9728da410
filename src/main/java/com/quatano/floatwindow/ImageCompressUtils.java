/*
 * Compresses photos to JPEG files in a Pic folder under the app cache directory, copies matching
 * results back into the camera folder, and asks the media scanner to rescan both copies.
 * compressPictures and compressPicture empty and recreate that folder before writing, and
 * restoreToCamera then reads whatever files it holds. Two static fields are shared across calls:
 * savedBytes, the running byte total for the current batch, and compressedNames, a list loaded
 * lazily and saved as Gson JSON through PrefsUtil. The remaining helpers cover free-space checks,
 * EXIF rotation, folder sizing and in-memory JPEG encoding, including a quality search toward a
 * byte limit.
 */
package com.quatano.floatwindow;

import com.google.gson.reflect.TypeToken;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntRange;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.clean.ui.CompressPictureItem;

public class ImageCompressUtils {
    /**
     * ONE_MB is 1,048,576 bytes, so MIN_FREE_SPACE is 104,857,600 bytes, the floor used by
     * isStorageLow and isStorageShortFor.
     */
    public static final long ONE_MB = 1024L * 1024;
    public static final long MIN_FREE_SPACE = 100 * ONE_MB;
    /**
     * Not final: the first encode uses this value and each retry uses JPEG_QUALITY - 10, which is
     * 30 with the default.
     */
    public static int JPEG_QUALITY = 40;
    public static final String PIC_DIR = "/Pic";
    public static final String NAME_SEPARATOR = "_";
    public static final String PNG_EXTENSION = "png";
    /**
     * Reset to 0 when each compressPictures subscription starts, then increased by original size
     * minus compressed size per picture; a larger output adds a negative amount, which
     * getSavedBytes clamps.
     */
    public static long savedBytes;
    public static final String COMPRESSED_SUFFIX = "COMPRESSED";
    /**
     * Null until first loaded from preferences; it can stay null when nothing is stored yet, so
     * every user reloads and null-checks it.
     */
    public static List<String> compressedNames;

    /**
     * compressPictures calls this before a picture whenever free space is under MIN_FREE_SPACE;
     * the loop keeps going afterward.
     */
    public interface ProgressListener {
        void onProgress();
    }

    /**
     * Polled before each picture in compressPictures; true ends the loop and the stream still
     * completes with the results sent so far.
     */
    public interface CancelChecker {
        boolean isCancelled();
    }

    /**
     * Joins the cache directory with "/Pic", for example ".../cache" becomes ".../cache/Pic".
     */
    public static String getCachePath(Context context) {
        return context.getCacheDir() + PIC_DIR;
    }

    /**
     * Writes the whole list on every call; a null list is serialized by Gson as the text "null".
     */
    public static void saveCompressedNames(Context context) {
        String namesJson = new Gson().toJson(compressedNames);
        PrefsUtil.putString(context, "compressed_picture_name_list", namesJson);
    }

    /**
     * Replaces the shared list with the parsed value, which Gson returns as null for a missing or
     * empty string, so callers check for null.
     */
    public static List<String> loadCompressedNames(Context context) {
        String namesJson = PrefsUtil.getString(context, "compressed_picture_name_list");
        compressedNames = new Gson().fromJson(namesJson, new TypeToken<List<String>>() {
        }.getType());
        return compressedNames;
    }

    /**
     * The query is reduced to its base name before an exact, case-sensitive match against stored
     * entries as they were added; for example "/a/IMG_1.jpg" is compared as "IMG_1".
     */
    public static boolean containsCompressedName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        boolean contains = false;

        name = getFileNameWithoutExtension(name);

        if (compressedNames == null) {
            compressedNames = loadCompressedNames(context);
        }
        if (compressedNames == null) {
            return false;
        }

        for (String tag : compressedNames) {
            String newTag = name;
            if (tag.equals(newTag)) {
                Log.e("CompressUtils", "tag:" + tag);
                Log.e("CompressUtils", "newTag:" + newTag);
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Takes the text after the last "/" up to the first "."; "/x/a.b.jpg" gives "a", a name
     * without a dot is returned whole, and a null name gives "".
     */
    public static String getFileNameWithoutExtension(String name) {
        String newTag = "";
        try {
            newTag = name.substring(name.lastIndexOf("/") + 1).split("\\.")[0];
        } catch (Exception e) {
        }
        return newTag;
    }

    /**
     * Appends without checking for duplicates and rewrites the full stored list each time.
     */
    public static void addCompressedName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (compressedNames == null) {
            compressedNames = loadCompressedNames(context);
        }
        if (compressedNames == null) {
            compressedNames = new ArrayList<>();
        }
        compressedNames.add(name);
        saveCompressedNames(context);
    }

    /**
     * Same as addCompressedName but for a batch, saved with a single write; null or empty input
     * does nothing.
     */
    public static void addCompressedNames(Context context, List<String> names) {
        if (names == null || names.size() == 0) {
            return;
        }
        if (compressedNames == null) {
            compressedNames = loadCompressedNames(context);
        }
        if (compressedNames == null) {
            compressedNames = new ArrayList<>();
        }
        compressedNames.addAll(names);
        saveCompressedNames(context);
    }

    /**
     * True only when RomUtil reports "VIVO" and the API level is below 26; restoreToCamera and
     * scanOldPictures use it to pick the camera folder name.
     */
    public static boolean isVivoOldAndroid() {
        return RomUtil.getRomName().equals("VIVO") && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static long getSavedBytes() {
        long savedBytes = ImageCompressUtils.savedBytes;
        // A negative total is reported as 0, for example -500 becomes 0.
        return savedBytes < 0 ? 0 : savedBytes;
    }

    public static boolean isStorageLow() {
        return getAvailableStorageBytes() < MIN_FREE_SPACE;
    }

    /**
     * Free space below the 100 MB floor counts as short whatever the file size; otherwise it is
     * compared with fileSize, so 300 MB free with a 400 MB file is short.
     */
    public static boolean isStorageShortFor(long fileSize) {
        long availableStorageBytes = getAvailableStorageBytes();
        if (availableStorageBytes < MIN_FREE_SPACE) {
            return true;
        }
        return availableStorageBytes < fileSize;
    }

    /**
     * Returns 0 when external storage is not mounted, which makes isStorageLow report low storage.
     */
    public static long getAvailableStorageBytes() {
        long availableBlocksLong = 0;
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return availableBlocksLong;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSizeLong = stat.getBlockSize();
        availableBlocksLong = stat.getAvailableBlocks();
        // Both factors are long before multiplying, so large volumes do not overflow int;
        // 4096-byte blocks times 25,600 blocks is 104,857,600 bytes.
        long size = blockSizeLong * availableBlocksLong;
        Log.e("size", "可用的block数目：:" + availableBlocksLong + ",剩余空间:" + size / 1024 / 1024 + "MB");

        return size;
    }

    public static void openStorageSettings(Activity activity, int requestCode) {
        // Opens the system internal-storage settings screen; the result comes back to the activity
        // under requestCode.
        PageRouter.startForResult(activity, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), requestCode);
    }

    public static boolean isLessThan(long size1, long size2) {
        return size1 < size2;
    }

    /**
     * Compares the text after the last "." case-insensitively, so "a.PNG" matches "png"; a path
     * without a dot compares the whole path, and a null path returns false through the catch.
     */
    public static boolean hasSuffix(String path, String suffix) {
        try {
            String[] pathSplit = path.split("\\.");
            String ext = pathSplit[pathSplit.length - 1];
            if (TextUtils.isEmpty(ext)) {
                return false;
            }
            return ext.equalsIgnoreCase(suffix);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees; any other value, including
     * mirrored orientations, and any read error give 0.
     */
    public static int getExifRotation(String imageUri) {
        try {
            ExifInterface exif = new ExifInterface(imageUri);
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (rotation) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                case 1:
                default:
                    return 0;
            }
        } catch (IOException ignored) {
        }
        return 0;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtered rotation into a new bitmap, so a 4000x3000 source rotated by 90 comes out
        // 3000x4000; the input bitmap is left for the caller to recycle.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Recursive sum of file lengths: a missing path is 0, a plain file is its own length, and a
     * directory whose listing returns null adds nothing.
     */
    public static long getFolderSize(File file) {
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] fileList = file.listFiles();

        if (fileList != null) {
            for (File aFileList : fileList) {
                size = size + getFolderSize(aFileList);
            }
        }

        return size;
    }

    /**
     * Removes the whole Pic cache folder through FileUtil.deleteDir; any exception is printed and
     * swallowed.
     */
    public static void clearCache(Context context) {
        String path = getCachePath(context);
        File file = new File(path);
        try {
            if (file.exists()) {
                FileUtil.deleteDir(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance method, unlike the rest; it deletes only regular files and returns false for
     * directories or missing paths.
     */
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Each cache file whose name contains the base name of a list item is reported by emitting
     * that item, then copied into the camera folder and renamed to base + "_COMPRESSED.jpg". Cache
     * files that match no item are skipped.
     */
    public static ObservableStream<CompressPictureItem> restoreToCamera(Context context, List<CompressPictureItem> list) {
        return ObservableStream.create(new StreamOnSubscribe<CompressPictureItem>() {
            @Override
            public void subscribe(StreamEmitter<CompressPictureItem> emitter) {
                String newPath = StorageUtil.getRootPath() + "/DCIM/Camera";
                if (isVivoOldAndroid()) {
                    newPath = StorageUtil.getRootPath() + "/相机";
                }
                String copyPath = newPath;
                String oldPath = getCachePath(context);//原文件夹
                try {
                    (new File(copyPath)).mkdirs();
                    File oldDir = new File(oldPath);
                    // If the cache folder is missing, list() returns null; the exception from the
                    // loop is caught below and passed to onError.
                    String[] oldFileList = oldDir.list();
                    File temp = null;
                    for (int i = 0; i < oldFileList.length; i++) {
                        // Avoids writing a doubled separator when the cache path already ends with
                        // one.
                        if (oldPath.endsWith(File.separator)) {
                            temp = new File(oldPath + oldFileList[i]);
                        } else {
                            temp = new File(oldPath + File.separator + oldFileList[i]);
                        }
                        String tag = "";
                        boolean hasEqual = false;
                        for (CompressPictureItem item : list) {
                            // Matching is by substring and the first matching item wins, so the
                            // tag "IMG_1" also matches "IMG_12.jpg".
                            tag = item.mPath.substring(item.mPath.lastIndexOf("/") + 1).split("\\.")[0];
                            if (temp.getName().contains(tag)) {
                                hasEqual = true;
                                // The item is emitted before its file is copied, so a copy that
                                // fails afterward still follows an onNext for that item.
                                emitter.onNext(item);
                                break;
                            }
                        }
                        if (!hasEqual) {
                            continue;
                        }
                        if (temp.isFile()) {
                            FileInputStream input = new FileInputStream(temp);
                            FileOutputStream output = new FileOutputStream(copyPath + "/" +
                                    (temp.getName()).toString());
                            // The copy moves 5 KB per read until read returns -1.
                            byte[] b = new byte[1024 * 5];
                            int len;
                            while ((len = input.read(b)) != -1) {
                                output.write(b, 0, len);
                            }
                            output.flush();
                            output.close();
                            input.close();
                            try {
                                // For example, cache file IMG_1.jpg is copied to Camera/IMG_1.jpg
                                // and then renamed Camera/IMG_1_COMPRESSED.jpg; a failed rename is
                                // only logged and the copy keeps its cache name.
                                if ((new File(copyPath + "/" + temp.getName())).renameTo((new File(copyPath + "/" + tag +
                                        "_" + COMPRESSED_SUFFIX + ".jpg")))) {
                                    Log.e(ImageCompressUtils.class.getName(), "rename 成功");
                                }
                            } catch (Exception e) {
                                Log.e(ImageCompressUtils.class.getName(), "rename error");
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println("复制整个文件夹内容操作出错");
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        });
    }

    /** The name the compress result page calls scanOldPictures by. */
    public static void updateImages(Context context, List<CompressPictureItem> list) {
        scanOldPictures(context, list);
    }

    /**
     * For every item it queues two camera-folder paths, base.jpg and base_COMPRESSED.jpg, so two
     * items give four paths. The scan is requested whether or not each file exists, and nothing
     * happens if the camera folder itself is absent.
     */
    public static void scanOldPictures(Context context, List<CompressPictureItem> list) {
        if (context == null) {
            return;
        }
        try {
            File oldFile = null;
            if (ImageCompressUtils.isVivoOldAndroid()) {
                oldFile = new File(StorageUtil.getRootPath() + "/" + "相机");
            } else {
                oldFile = new File(StorageUtil.getRootPath() + "/" + "DCIM/Camera");
            }

            if (oldFile.exists()) {
                List<String> tempList = new ArrayList<>();
                for (CompressPictureItem item : list) {
                    String name = item.mPath.substring(item.mPath.lastIndexOf("/") + 1).split("\\.")[0];
                    tempList.add(oldFile.getPath() + "/" + name + ".jpg"); // 图片原图路径
                    String newPhotoPath = oldFile.getPath() + "/" + name + "_" + COMPRESSED_SUFFIX + ".jpg";
                    Log.e("ImageUtils", "旧照片的路径:" + newPhotoPath);
                    tempList.add(newPhotoPath);
                }
                String[] paths = new String[tempList.size()];
                for (int i = 0; i < tempList.size(); i++) {
                    paths[i] = tempList.get(i);
                }
                // The scan runs asynchronously; the completion callback only logs each path and
                // its content URI.
                MediaScannerConnection.scanFile(context, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.e(ImageCompressUtils.class.getName(), " 扫描完成 path: " + path + " uri: " + uri);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ImageUtils", e.getMessage());
        }

    }

    /**
     * Handles one picture: decode, apply the EXIF rotation, wipe and recreate the cache folder,
     * then write base + ".jpg". It returns a new item holding the output path and size, or null
     * when decoding, folder creation or encoding fails. Because the folder is wiped first, only
     * this output remains in it afterward.
     */
    public static CompressPictureItem compressPicture(CompressPictureItem item, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which JPEG output does not
        // keep anyway.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(item.mPath, options);

        if (bitmap == null) {
            return null;
        }
        int rotation = getExifRotation(item.mPath);
        if (rotation > 0) {
            bitmap = rotateBitmap(bitmap, rotation);
        }


        String pathLast = getCachePath(context);
        File afile = new File(pathLast);
        boolean isDel = afile.exists();
        // Deleting first matters because mkdirs returns false for a folder that already exists,
        // which would make this method return null.
        if (isDel) {
            FileUtil.deleteDir(pathLast);
        }

        boolean isCreated = afile.mkdirs();
        if (!isCreated) {
            return null;
        }

        // For example, ".../DCIM/IMG_1.png" is written as ".../cache/Pic/IMG_1.jpg", whatever the
        // source format.
        String name = item.getPath().substring(item.getPath().lastIndexOf("/") + 1).split("\\.")[0];
        File fNew = new File(pathLast + "/" + name + ".jpg");
        Log.e("fileNew", fNew.getPath());
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(fNew.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        boolean isSuccess;
        isSuccess = bitmap
                .compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);

        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {

        }

        // While the output is not smaller than the original, the picture is rewritten at
        // JPEG_QUALITY - 10, at most twice. For example, with a 2,000,000-byte original and a
        // 2,100,000-byte first output, the next pass encodes at 30.
        int times = 0;
        boolean result = true;
        while (result) {
            if (fNew.length() >= item.getFileSize() && times < 2) {
                times++;
                try {
                    outputStream = new FileOutputStream(fNew.getPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY - 10, outputStream);
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                }
            } else {
                break;
            }
        }

        // Frees the decoded pixels; only fNew is used from here on.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }


        // Reflects the last compress call only, so a failed retry returns null even though an
        // earlier pass succeeded.
        if (isSuccess) {
            CompressPictureItem bean = new CompressPictureItem();
            bean.setBeanPath(fNew.getPath());
            bean.setFileSize(fNew.length());
            return bean;
        }
        return null;
    }


    /**
     * A null name or newTag throws inside the try and yields false.
     */
    public static boolean stringContains(String name, String newTag) {
        try {
            if (name.contains(newTag)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Compresses each picture into the Pic cache folder and emits CompressResult(i, bean), with i
     * the position in fileList. An empty or null list completes at once. An undecodable picture is
     * skipped with no emission for its index, while a write or encode failure deletes the folder,
     * including earlier outputs, and ends the stream with onError.
     */
    public static ObservableStream<CompressResult> compressPictures(final List<CompressPictureItem> fileList, Context context,
            ImageCompressUtils.CancelChecker cancelChecker, ImageCompressUtils.ProgressListener progressListener) {
        return ObservableStream.create(new StreamOnSubscribe<CompressResult>() {

            public void subscribe(StreamEmitter<CompressResult> emitter) {

                // Resetting here makes savedBytes cover only this run's pictures.
                savedBytes = 0;
                if (fileList == null || fileList.size() == 0) {
                    emitter.onComplete();
                    return;
                }

                String pathLast = getCachePath(context);
                File afile = new File(pathLast);
                boolean isDel = false;
                boolean isSuccess;
                try {
                    isDel = afile.exists();
                    if (isDel) {
                        FileUtil.deleteDir(pathLast);
                    }

                    // isDel is reused: first for the mkdirs result, later for the low-space flag.
                    isDel = (new File(pathLast)).mkdirs();
                    if (!isDel) {
                        emitter.onError(new Throwable("文件目录创建失败"));
                        return;
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                    return;
                }

                for (int i = 0; i < fileList.size(); i++) {

                    // Low storage only triggers the listener; compression continues.
                    isDel = isStorageLow();
                    if (isDel && progressListener != null) {
//                        空间已经满
                        progressListener.onProgress();
                    }

                    if (cancelChecker != null) {
                        Log.e("ImageUtils", "开关标志：-------》" + cancelChecker.isCancelled());
                        if (cancelChecker.isCancelled()) {
//                            中途退出
                            break;
                        }
                    }


                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inJustDecodeBounds = false;

                    Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(i).mPath, options);

                    // An undecodable file is skipped silently, so the emitted indexes can have
                    // gaps.
                    if (bitmap == null) {
                        continue;
                    }

                    int rotation = getExifRotation(fileList.get(i).mPath);
                    if (rotation > 0) {
                        bitmap = rotateBitmap(bitmap, rotation);
                    }
                    OutputStream outputStream = null;

                    String name = fileList.get(i).getPath().substring(fileList.get(i).getPath().lastIndexOf("/") + 1)
                            .split("\\.")[0];
                    // Pictures that share a base name, such as a.png and a.jpg, write to the same
                    // output file, and the later one overwrites the earlier.
                    File fNew = new File(pathLast + "/" + name + ".jpg");
                    Log.e("fileNew", fNew.getPath());
                    try {
                        outputStream = new FileOutputStream(fNew.getPath());
                    } catch (FileNotFoundException e) {
                        // Deletes the whole output folder before reporting the error, so the
                        // outputs already emitted no longer exist on disk.
                        FileUtil.deleteDir(pathLast);
                        emitter.onError(e);
                        return;
                    }
                    isSuccess = bitmap
                            .compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);

                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                    }
                    int times = 0;
                    // The size is reread after each rewrite, and times caps the loop at two extra
                    // encodes.
                    while (fNew.length() >= fileList.get(i).getFileSize()) {
                        if (times < 2) {
                            times++;
                            try {
                                outputStream = new FileOutputStream(fNew.getPath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY - 10, outputStream);
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            break;
                        }


                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }


                    if (isSuccess) {
                        // For example, a 3,000,000-byte original compressed to 900,000 bytes adds
                        // 2,100,000.
                        savedBytes += fileList.get(i).fileSize - fNew.length();
                        CompressPictureItem bean = new CompressPictureItem();
                        bean.setBeanPath(fNew.getPath());
                        bean.setFileSize(fNew.length());
                        bean.setName(fNew.getName());
                        emitter.onNext(new CompressResult(i, bean));
                    } else {
                        FileUtil.deleteDir(pathLast);
                        // The message carries the 1-based picture number, i + 1.
                        emitter.onError(new Throwable("第" + (i + 1) + "张图片压缩失败"));
                        return;
                    }
                }
                // Completion is sent whether or not the last space check reported low storage.
                emitter.onComplete();
            }
        });
    }

    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * Encodes at the given quality and leaves the bitmap usable; an empty bitmap gives null.
     */
    public static byte[] compressToBytes(Bitmap bitmap, @IntRange(from = 0L, to = 100L) int quality) {
        return compressJpeg(bitmap, quality, false);
    }

    /**
     * Same limit search as compressToSizeJpeg, leaving the bitmap unrecycled.
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxByteSize) {
        return compressToSizeJpeg(bitmap, maxByteSize, false);
    }

    /**
     * Returns null for a null or zero-sized bitmap; recycle frees the bitmap only after its bytes
     * are taken.
     */
    public static byte[] compressJpeg(Bitmap bitmap, @IntRange(from = 0L, to = 100L) int quality, boolean recycle) {
        if (isBitmapEmpty(bitmap)) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);

        byte[] result = output.toByteArray();

        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Returns an empty array for an empty bitmap or a non-positive limit. Quality 100 is returned
     * if it fits, and if even quality 0 is at or over the limit those quality-0 bytes are
     * returned. Otherwise quality is binary-searched.
     */
    public static byte[] compressToSizeJpeg(Bitmap bitmap, long maxByteSize, boolean recycle) {
        if (isBitmapEmpty(bitmap) || maxByteSize <= 0) {
            return new byte[0];
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        byte[] result;
        if (output.size() <= maxByteSize) {
            result = output.toByteArray();
        } else {
            output.reset();

            int quality = 0;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            if (output.size() >= maxByteSize) {
                result = output.toByteArray();
            } else {
                int lo = 0;
                int hi = 100;
                int mid = 0;

                // 二分查找最接近目标大小的压缩质量
                while (lo < hi) {
                    // Narrows lo..hi around the limit; with a 50,000-byte limit, a 60,000-byte
                    // result at quality 50 sets hi to 49, and a 30,000-byte result at 24 sets lo
                    // to 25. An exact size match stops early.
                    mid = (lo + hi) / 2;
                    output.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, mid, output);

                    long size = output.size();

                    if (size == maxByteSize) {
                        break;
                    } else if (size > maxByteSize) {
                        hi = mid - 1;
                    } else {
                        lo = mid + 1;
                    }
                }

                // The pre-decrement lowers mid, so the branch runs when hi equals the last tried
                // quality minus one, that is, after the final step was too large; it then
                // re-encodes at lo. Otherwise output still holds the last encoding from the loop.
                if (hi == --mid) {
                    output.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, lo, output);
                }

                result = output.toByteArray();
            }
        }

        // The bitmap is recycled only after all encodes are finished, since each search step
        // reuses it.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }
}
