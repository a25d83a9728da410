/*
 * Runs picture compression in three stages. findPictures lists candidates on an io thread;
 * startCompress streams compressed results from ImageCompressUtils back to the main thread into
 * resultList; restoreSelected copies the results the user keeps. The shared state is the candidate
 * list, the results, the running subscription that cancelTask disposes, and a cancelled flag the
 * compressor polls. The view may be null, and every callback checks for that first.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.os.Environment;

import app.clean.ui.CompressPictureItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture compression: lists the JPEG/PNG pictures of DCIM/Camera, DCIM and Pictures, compresses the
 * chosen ones into the cache folder (ImageCompressUtils) and copies the kept results to DCIM/Camera.
 */
public class CompressPresenter extends CleanPresenter<CompressView> {

    /** What the low-space dialog runs when it closes. */
    public interface ExitCallback extends ActionCallbacks.Action {
    }

    /**
     * Paths are relative to the external storage root and listed one level deep; DCIM's own
     * listing skips its Camera folder because it is not a file, so camera pictures are not counted
     * twice.
     */
    private static final String[] DIRS = {"DCIM/Camera", "DCIM", "Pictures"};

    /**
     * compressPictures polls this through the supplier given in startCompress, and while it is
     * true onComplete skips onCompressDone. startCompress resets it to false.
     */
    public boolean cancelled;
    private Disposable task;
    private List<CompressPictureItem> pictureList = new ArrayList<>();
    private final List<CompressPictureItem> resultList = new ArrayList<>();

    public CompressPresenter(CompressView view) {
        super(view);
    }

    public void loadPictures() {
        // Listing runs on an io thread and results arrive on the main thread; a failure only
        // prints its stack trace, and the view is not told.
        Observable.fromCallable(CompressPresenter::findPictures)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    pictureList = list;
                    if (view != null) view.onPicturesLoaded(sizeOf(list), list, false);
                }, Throwable::printStackTrace);
    }

    /** The pictures the compress screen offers (the home card counts them too). */
    public static List<CompressPictureItem> findPictures() {
        List<CompressPictureItem> list = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : DIRS) {
            File[] files = new File(root, dir).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // Both sides are compared in lowercase, so a file whose name contains the
                // compressed suffix in any case is skipped, and saved results are not offered for
                // compression again.
                if (!file.isFile() || name.contains(ImageCompressUtils.COMPRESSED_SUFFIX.toLowerCase())) continue;
                // IMG_1.JPG passes as img_1.jpg; a .webp file is skipped.
                if (!name.endsWith(".jpg") && !name.endsWith(".jpeg") && !name.endsWith(".png")) continue;
                CompressPictureItem item = new CompressPictureItem();
                item.setPath(file.getAbsolutePath());
                item.setName(file.getName());
                item.setSize(file.length());
                item.setLastModified(file.lastModified());
                item.setBeanPath(file.getAbsolutePath());
                item.setFileSize(file.length());
                item.setCreateDate(file.lastModified());
                list.add(item);
            }
        }
        return list;
    }

    public void startCompress(final List<CompressPictureItem> selected, Context context,
                              ImageCompressUtils.ProgressListener listener) {
        // Reset before the empty check, so even an empty or null selection clears the previous
        // results.
        cancelled = false;
        resultList.clear();
        if (selected == null || selected.isEmpty()) return;
        // Copied so result indexes stay tied to this snapshot even if the caller's list changes
        // later.
        final List<CompressPictureItem> list = new ArrayList<>(selected);
        if (view != null) {
            view.onCompressStart();
            // Shows the first picture at index 0 before any work starts, so the preview is not
            // blank while the first picture is compressed.
            view.onCompressProgress(new CompressProgress(0, list.get(0)));
        }
        ImageCompressUtils.compressPictures(list, context, () -> cancelled, listener)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompressResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelTask can dispose the running compression.
                        task = d;
                    }

                    @Override
                    public void onNext(CompressResult result) {
                        resultList.add(result.item);
                        // result.index must fall within the copied list: the view gets the source
                        // picture at that index, while resultList gets the compressed copy.
                        if (view != null) view.onPreviewNext(new CompressProgress(result.index, list.get(result.index)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.onCompressFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Skipped after a cancel, so the view is not told that a partial run
                        // finished.
                        if (!cancelled && view != null) view.onCompressDone();
                    }
                });
    }

    /** After the compression: the results become the list the user picks from to keep. */
    public void notifyDone() {
        // The size reported is ImageCompressUtils.getSavedBytes, not the sum of the results'
        // sizes; the list is a copy, so the view cannot change resultList.
        if (view != null) view.onPicturesLoaded(getResultSize(), new ArrayList<>(resultList), true);
    }

    /** Copies the chosen results to the camera folder as "<name>_COMPRESSED.jpg". */
    public void restoreSelected(Context context, List<CompressPictureItem> selected) {
        // Copied so the caller may change its list while the copy runs; each emitted item is
        // ignored, and only completion or an error reaches the view.
        ImageCompressUtils.restoreToCamera(context, new ArrayList<>(selected))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                }, e -> {
                    if (view != null) view.onCompressError(e);
                }, () -> {
                    if (view != null) view.onSaveComplete();
                });
    }

    public void refreshList(List<CompressPictureItem> list, boolean isResultList) {
        if (view != null) view.onPicturesLoaded(sizeOf(list), list, isResultList);
    }

    public void setPictureList(List<CompressPictureItem> list) {
        pictureList = new ArrayList<>(list);
        refreshList(pictureList, false);
    }

    public void clearCache(Context context) {
        ImageCompressUtils.clearCache(context);
    }

    public void cancelTask() {
        if (task != null && !task.isDisposed()) task.dispose();
    }

    public List<CompressPictureItem> getResultList() {
        // Returns the live list, not a copy; the next startCompress clears it.
        return resultList;
    }

    public long getResultSize() {
        return ImageCompressUtils.getSavedBytes();
    }

    public static long sizeOf(List<CompressPictureItem> list) {
        // A null or empty list gives 0; items of 1000 and 2500 give 3500.
        long size = 0;
        if (list != null) {
            for (CompressPictureItem item : list) size += item.getFileSize();
        }
        return size;
    }
}
