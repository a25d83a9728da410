/*
 * Finds groups of visually similar photos in the DCIM folders of primary and secondary storage and
 * reports them to registered callbacks. startScan runs SimilarScanTask, whose doScan loads a
 * newest-first picture list from saved JSON or a MediaStore query. It then either restores saved
 * groups or builds new ones in groupPictures, comparing each picture with its group's anchor on
 * capture time and image-hash distance. Scans share instance state: the anchor, lastFileDate, the
 * fileNum and fileSize counters, and the cache flags that startNewsIdCheck sets before a scan can
 * reuse results. collectSimilarFiles and collectCameraFiles separately build ScanItem lists for a
 * scan engine.
 */
package com.quatano.floatwindow;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.jni.ImgNative;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.clean.ui.CompressPictureItem;
import app.clean.ui.RepeatFileNoticeBean;

/**
 * Held as a lazily created singleton whose scan state lives in instance fields, so overlapping
 * scans on the same instance share and overwrite that state.
 */
public class SimilarPictureManager {
    public static final String CAMERA_DIR = "/Camera";
    public static final String SCANNING_STATE = "repeat_file_scanning";
    public static final String CLEANING_STATE = "repeat_file_cleanning";
    /**
     * isSimilarItem treats two pictures as alike only when the hash distance is strictly below
     * this value, so a distance of 8 matches and 9 does not.
     */
    public static final int SIMILAR_CHAR_THRESHOLD = 9; // 相似度阈值
    public static final int MAX_CHILD_COUNT = 10;
    public static SimilarPictureManager INSTANCE;
    public static final long MILLIS_PER_SECOND = 1000;
    /**
     * Returned by distanceBetweenFiles when either hash is missing; being far above the threshold,
     * it keeps the pair from counting as similar.
     */
    public static final int NO_MATCH_DISTANCE = 99; // 无匹配距离
    /**
     * Side length in pixels of the square bitmap that gets hashed; computeAverageHash turns 8*8 =
     * 64 bits into 16 hex characters.
     */
    public static final int HASH_SIZE = 8; // 8*8
    /**
     * 3 * 60 * 1000 = 180,000 ms; isSameDate and isWithinTimeWindow compare against it after
     * scaling second values to milliseconds.
     */
    public static final long TIME_WINDOW_MS = 3 * 60 * 1000; // 3分钟
    /**
     * Count and total bytes of the photos placed in similar groups; saveCounters,
     * loadSimilarGroups and parseChildrenJson write or read them through preferences.
     */
    public int fileNum = 0;
    public long fileSize = 0;
    public Context context;
    /**
     * Listeners keyed by a caller-chosen string; registering again with the same key replaces the
     * earlier listener.
     */
    public HashMap<String, ScanListener.ScanCallback2> callbacks;

    /**
     * Groups found by the last scan, each a CompressPictureItem whose childData holds the
     * pictures; doScan returns this same list.
     */
    public List<CompressPictureItem> resultGroups;
    public boolean isScanning;
    /**
     * Flat picture list that the scan groups, sorted newest first when it comes from the media
     * query.
     */
    public List<CompressPictureItem> pictureList;
    /**
     * loadSimilarGroups fills this with the selected children taken out of the groups, not with
     * groups.
     */
    public List<CompressPictureItem> remainingGroups;

    /**
     * Anchor of the group being built: each new picture is compared with it, and it is replaced
     * only when a dissimilar picture starts a new group or when it has no paths.
     */
    public CompressPictureItem previousItem;
    /**
     * Reference time for isSameDate; it may hold seconds until isSameDate rescales it to
     * milliseconds in place, and isSameDate moves it when a pair falls outside the window.
     */
    public long lastFileDate;

    /**
     * Set by the task that postThrottledUpdate posts; publishScanProgress forwards a progress bean
     * only while this is true, unless the scan is complete.
     */
    public boolean isUpdating = false;
    public long lastUpdateTime, currentUpdateTime;
    public boolean loadedFromCache;
    /**
     * Set true by startNewsIdCheck or setCacheEnabled; while it is false, canUseCache refuses the
     * saved groups.
     */
    public boolean cacheEnabled;
    /**
     * Set by purgeMediaEntries when the media store holds ids above the stored one. It makes
     * loadPictures re-query instead of reading the saved picture list, and it makes canUseCache
     * refuse the saved groups.
     */
    public boolean cacheInvalid;
    /**
     * Set when parsing the saved groups drops a group or a missing file, so that parseGroupsJson
     * rewrites the saved JSON.
     */
    public boolean needsRefresh;

    /**
     * Media ids of the children that loadSimilarGroups found selected, split from a comma-joined
     * string.
     */
    public String[] selectedIds;

    public static final int UPDATE_INTERVAL_MS = 100;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SimilarPictureManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SimilarPictureManager();
        }
        return INSTANCE;
    }

    public SimilarPictureManager() {
        callbacks = new HashMap<>();
        context = BaseApplication.getInstance();
    }

    /**
     * Runs on a new thread. It reads the highest media id in both DCIM folders, which may set
     * cacheInvalid and request thumbnails for newer images as a side effect, then stores that id
     * and enables the cache. canUseCache can pass only after this method or setCacheEnabled has
     * set cacheEnabled, and nothing here waits for the thread to finish.
     */
    public void startNewsIdCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                pictureList = new ArrayList<>();
                File dcimDir = getDcimDir();
                File dcimDirAlt = getDcimDirAlt();
                if (!hasAnyScanDir(dcimDir, dcimDirAlt)) return;
                // Both queries compare against the id stored by the previous check, because the
                // new maximum is written only after both return.
                long maxA = queryMaxMediaId(dcimDir);
                long maxB = queryMaxMediaId(dcimDirAlt);
                // A folder that is missing or yields no row contributes 0, so the other folder's
                // id wins.
                long maxId = Math.max(maxA, maxB);
                cacheEnabled = true;
                PrefsUtil.putLong2(context, "KEY_ALBUM_PICTURE_NEWS_ID", maxId);

            }
        }).start();

    }

    // 启动扫描
    public void startScan() {
        // Each call starts a new AsyncTask and does not consult isScanning, so a second call runs
        // a second scan over the same fields.
        new SimilarScanTask().execute();
    }

    /**
     * Background scan whose doInBackground delegates to doScan. Progress reaches onProgressUpdate
     * through doScan's helpers, which call it directly on the worker thread rather than through
     * publishProgress.
     */
    public class SimilarScanTask extends AsyncTask<String, RepeatFileNoticeBean, List<CompressPictureItem>> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public List<CompressPictureItem> doInBackground(String... strings) {
            return doScan(this);
        }

        @Override
        public void onProgressUpdate(RepeatFileNoticeBean... api) {
            // Only the first bean is read; publishScanProgress passes exactly one.
            RepeatFileNoticeBean bean = api[0];
            Log.d("SimilarPictureManager", bean.toString());
            if (callbacks != null && !callbacks.isEmpty()) {
                for (String key : callbacks.keySet()) {
                    // This method runs on the scan thread, so each callback is re-posted to the UI
                    // thread. The callback is looked up again when the runnable runs, and the null
                    // check skips one that was unregistered in between.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanListener.ScanCallback2 callback = callbacks.get(key);
                            if (callback != null) {
                                callback.onProgress(bean, resultGroups);
                            }

                        }
                    });

                }
            }
        }

        /**
         * AsyncTask runs this on the main thread. It passes the resultGroups field, which is the
         * list doScan returned as result unless another scan has reassigned the field since.
         */
        @Override
        public void onPostExecute(List<CompressPictureItem> result) {
            if (callbacks != null && !callbacks.isEmpty()) {
                for (String key : callbacks.keySet()) {
                    ScanListener.ScanCallback2 callback = callbacks.get(key);
                    if (callback != null) {
                        callback.onScanFinished(resultGroups);
                    }
                }
            }
        }


        @Override
        public void onCancelled() {
        }
    }

    /**
     * Order matters here. Counters are reset before anything is counted, the picture list is
     * loaded before the cache decision, and thumbnail paths are filled before grouping because
     * isSimilarItem hashes thumPath when both items have one. Each early return clears isScanning
     * and returns resultGroups, either empty or restored.
     */
    private List<CompressPictureItem> doScan(SimilarScanTask that) {
        isScanning = true;
        resetCounters();
        resultGroups = new ArrayList<>();
        if (!StorageUtil.isStorageAvailable()) {
            isScanning = false;
            return resultGroups;
        }
        File dcimDir = getDcimDir();
        File dcimDirAlt = getDcimDirAlt();
        if (!dcimDir.exists() && !dcimDirAlt.exists()) {
            isScanning = false;
            return resultGroups;
        }
        pictureList = new ArrayList<>();
        loadPictures(dcimDir, dcimDirAlt, pictureList);
        // Saved groups carry neither the isBest flag nor the group size, so both are recomputed
        // after loading.
        if (canUseCache()) {
            isScanning = false;
            loadedFromCache = true;
            loadCachedGroups(resultGroups);
            markBestInGroups(resultGroups);
            sumGroupFileSizes();
            return resultGroups;
        }
        // Stored counters are zeroed before a fresh grouping. cacheInvalid is cleared only when
        // caching is enabled, so that a later scan can reuse this result.
        resetCacheIfNeeded();
        fillThumbPaths(pictureList);
        groupPictures(that, resultGroups, pictureList);
        // Groups and counters are saved so that a later scan passing canUseCache can restore them
        // without hashing.
        saveGroupsJson(resultGroups);
        saveCounters();
        isScanning = false;
        return resultGroups;
    }

    /**
     * Walks the pictures in order, keeping previousItem as the anchor of the open group. Example
     * with A, B, C, D: A becomes the anchor. B is similar to A, so it joins and is counted (1). C
     * is not similar, so A is prepended to make [A, B], the group is kept and A is counted
     * (fileNum 2), and C anchors a new group. If D is not similar to C, [C] is dropped, and D
     * anchors a group that finishGroup closes as [D] and drops. A list of one picture forms no
     * group.
     */
    private void groupPictures(SimilarScanTask that, List<CompressPictureItem> groups, List<CompressPictureItem> pictures) {
        CompressPictureItem group = null;
        previousItem = null;
        int index = 0;
        boolean scanComplete = false;
        for (CompressPictureItem picture : pictures) {
            index++;
            // The first picture only opens a group and is not compared with anything.
            if (previousItem == null) {
                previousItem = picture;
                group = newGroupFrom(previousItem);
                lastFileDate = previousItem.createDate;
                continue;
            }
            // Pictures with neither path are skipped. If such a picture is the last one, the open
            // group must still be closed here, because the branch below is not reached.
            if (TextUtils.isEmpty(picture.thumPath) && TextUtils.isEmpty(picture.mPath)) {
                if (index == pictures.size()) {
                    finishGroup(group, groups);
                    publishScanProgress(that, true);
                    scanComplete = true;
                }
                continue;
            }
            // addToGroup returns a new group object when the picture starts one, so the local
            // reference must be replaced.
            group = addToGroup(group, picture);
            // On the last picture the anchor is prepended, and the group is kept only if it then
            // holds two or more pictures.
            if (index == pictures.size()) {
                finishGroup(group, groups);
                scanComplete = true;
            }
            publishScanProgress(that, scanComplete);
        }
        // Runs on the field rather than on groups; the two are the same list when this is called
        // from doScan.
        markBestInGroups(resultGroups);
        sumGroupFileSizes();
    }

    // 限流后的进度通知，扫描结束时总会通知
    private void publishScanProgress(SimilarScanTask that, boolean scanComplete) {
        RepeatFileNoticeBean bean = new RepeatFileNoticeBean();
        bean.scanComplete = scanComplete;
        bean.fileNum = fileNum;
        bean.fileSize = fileSize;
        // The task is posted to another executor, so the isUpdating value read below reflects an
        // earlier post rather than this one.
        postThrottledUpdate();
        if (!isUpdating && !scanComplete) {
            return;
        }
        // Called directly, not through publishProgress, so onProgressUpdate runs on the scan
        // thread.
        that.onProgressUpdate(bean);
    }

    /**
     * Matches the closing half of startNewGroup: prepend the anchor, then keep and count the group
     * only when it has at least two members. The anchor is counted here because every other member
     * was counted when it was added.
     */
    private void finishGroup(CompressPictureItem group, List<CompressPictureItem> groups) {
        group.childData.add(0, previousItem);
        if (group.childData.size() > 1) {
            groups.add(group);
            addToCounters(previousItem);
        }
    }

    /**
     * Reads the picture list saved by an earlier query unless cacheInvalid is set; in that case it
     * queries the media store and saves a new list.
     */
    private void loadPictures(File dirA, File dirB, List<CompressPictureItem> out) {
        if (!cacheInvalid) {
            loadAlbumCache(out);
        } else {
            scanAndCacheGroups(dirA, dirB, out);
        }
    }

    /**
     * A missing or empty entry leaves out unchanged, and a malformed array adds nothing. A
     * non-object element stops parsing, and the items parsed before it are kept.
     */
    private void loadAlbumCache(List<CompressPictureItem> out) {
        String json = PrefsUtil.getString4(context, "KEY_PICTURE_ALBUM_LIST_DATA_GSON", null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            parseSimpleGroups(new JSONArray(json), out);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when storage is available and at least one folder exists; a null folder counts as
     * absent.
     */
    private boolean hasAnyScanDir(File dirA, File dirB) {
        if (!StorageUtil.isStorageAvailable()) return false;
        return (dirA != null && dirA.exists()) || (dirB != null && dirB.exists());
    }

    /**
     * Both folders' results are merged before a single sort, so the list is newest first across
     * both folders; it is then saved for loadAlbumCache.
     */
    private void scanAndCacheGroups(File dirA, File dirB, List<CompressPictureItem> out) {
        if (dirA != null && dirA.exists()) {
            queryGroupFiles(dirA, out);
        }
        if (dirB != null && dirB.exists()) {
            queryGroupFiles(dirB, out);
        }
        sortByDateDesc(out);
        String json = new Gson().toJson(out);
        PrefsUtil.putString2(context, "KEY_PICTURE_ALBUM_LIST_DATA_GSON", json);
    }

    /**
     * The date check runs first and short-circuits, so images are decoded and hashed only for
     * pairs inside the time window; the check also moves lastFileDate as a side effect. Thumbnails
     * are hashed only when both items have one; otherwise both original files are hashed.
     */
    private boolean isSimilarItem(CompressPictureItem previous, CompressPictureItem current) {
        if (previous.thumPath != null && current.thumPath != null) {
            return isSameDate(previous.createDate, current.createDate)
                    && distanceBetweenFiles(previous.thumPath, current.thumPath) < SIMILAR_CHAR_THRESHOLD;
        }
        return isSameDate(previous.createDate, current.createDate)
                && distanceBetweenFiles(previous.mPath, current.mPath) < SIMILAR_CHAR_THRESHOLD;
    }

    /**
     * Builds a path under primary storage to the folder named 相机, optionally followed by sub.
     */
    private File getCameraSubDir(String sub) {
        return new File(StorageUtil.getExternalStoragePath() + "/相机" + sub);
    }

    private File getCameraDir() {
        return new File(StorageUtil.getExternalStoragePath() + "/相机");
    }

    private File getPicturesDir() {
        return new File(StorageUtil.getExternalStoragePath() + "/Pictures");
    }

    public List<CompressPictureItem> getResultGroupsList() {
        return resultGroups;
    }

    public boolean isScanning() {
        return this.isScanning;
    }

    /**
     * Replaces the list without copying, so later edits made by either side affect the other.
     */
    public void setResultGroups(List<CompressPictureItem> showBeanList) {
        this.resultGroups = showBeanList;
    }

    /**
     * Selected children are collected and removed in place; j-- and i-- keep the loop on the
     * element that shifted into the removed slot. A group left with one child or none is removed
     * from list, and a single remaining child goes into shouldRemoveItems. The callback runs on the
     * caller's thread.
     */
    public void removeSelectedItems(List<CompressPictureItem> list, ScanListener.ScanCallback2 resultCallback) {
        List<ScanItem> scanItems = new ArrayList<>();
        List<CompressPictureItem> shouldRemoveItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompressPictureItem item = list.get(i);
            List<CompressPictureItem> childData = item.getChildData();
            if (childData != null && childData.size() > 0) {
                for (int j = 0; j < childData.size(); j++) {
                    CompressPictureItem childItem = childData.get(j);
                    if (childItem.isSelect()) {
                        scanItems.add(childItem);
                        childData.remove(childItem);
                        j--;
                    }
                }
                if (childData.size() <= 1) {
                    if (childData.size() == 1) {
                        shouldRemoveItems.add(childData.get(0));
                    }
                    childData.clear();
                    list.remove(item);
                    i--;
                }
            }
        }
        // Selected children and the lone survivors of dissolved groups are passed together to
        // CleanScanManager before the callback runs.
        CleanScanManager.getInstance().replaceRecords(scanItems, shouldRemoveItems, 12);
        resultCallback.onItemsRemoved(list);
    }

    /**
     * Each call starts its own thread with AsyncOperationRunnable; nothing here orders overlapping
     * calls.
     */
    public void startAsyncOperation(List<CompressPictureItem> list, ScanListener.ScanCallback2 resultCallback) {
        new Thread(new AsyncOperationRunnable(this, list, resultCallback)).start();
    }

    /**
     * Counters are reloaded from preferences first because removeFromCounters subtracts each
     * selected child from them. Selected children go to remainingGroups and their ids go to
     * selectedIds. Groups keep only their unselected children, and a group with none left is
     * dropped. Example: with stored fileNum 5 and one group of three with one child selected,
     * fileNum becomes 4 and the group keeps two children. The passed list is rewritten in place
     * and saved.
     */
    public void loadSimilarGroups(List<CompressPictureItem> resultGroups) {
        fileNum = PrefsUtil.getInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", 0);
        fileSize = PrefsUtil.getLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", 0L);

        // With nothing to split, the counters are still reloaded, but nothing is saved and
        // selectedIds keeps its previous value.
        if (resultGroups == null || resultGroups.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        remainingGroups = new ArrayList<CompressPictureItem>();
        ArrayList<CompressPictureItem> joinedGroups = new ArrayList<>();

        splitSelected(resultGroups, sb, remainingGroups, joinedGroups);
        selectedIds = toIdArray(sb);

        replaceList(resultGroups, joinedGroups);
        saveCounters();
        saveGroupsJson(resultGroups);
    }

    private void deleteThumbnailsIfAny(String[] ids) {
        if (ids == null || ids.length == 0) return;
        deleteThumbnailRecords(ids);
    }

    /**
     * mPath and thumPath must both be non-null here, because the File constructor rejects null.
     * The list holds pictures, not groups, and a failed delete is not reported.
     */
    private void deleteGroupFiles(List<CompressPictureItem> selectedGroups) {
        if (selectedGroups != null) {
            Iterator childIterator = selectedGroups.iterator();

            while (childIterator.hasNext()) {
                CompressPictureItem child = (CompressPictureItem) childIterator.next();
                File file = new File(child.mPath);
                if (file.exists()) {
                    file.delete();
                }

                File thumbFile = new File(child.thumPath);
                if (thumbFile.exists()) {
                    thumbFile.delete();
                }
            }

        }
    }

    /**
     * Fills and returns the passed list. A missing entry or unparsable JSON throws inside the try,
     * which leaves the list as it was apart from groups added before the failure.
     */
    public List<CompressPictureItem> loadCachedGroups(List<CompressPictureItem> cachedGroups) {
        String groupsJson = PrefsUtil.getString4(context, "KEY_REPEAT_FILE_LIST_DATA_GSON", null);
        try {
            parseGroupsJson(new JSONArray(groupsJson), cachedGroups);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedGroups;
    }

    /**
     * needsRefresh is cleared first and also set by parseChildrenJson, so after the loop it tells
     * whether any group or file was dropped; only in that case is the reduced list saved back.
     */
    private void parseGroupsJson(JSONArray jsonArray, List<CompressPictureItem> output) throws JSONException {
        needsRefresh = false;
        if (jsonArray != null && jsonArray.length() != 0) {
            for(int i = 0; i < jsonArray.length(); ++i) {
                CompressPictureItem group = new CompressPictureItem();
                JSONObject groupJson = jsonArray.getJSONObject(i);
                long timestamp = groupJson.optLong("createDate");
                JSONArray childrenJson = groupJson.optJSONArray("childData");
                group.createDate = timestamp;
                group.childData = parseChildrenJson(childrenJson);
                // A group needs two surviving children; with fewer it is left out of the output.
                if (group.childData.size() > 1) {
                    output.add(group);
                } else {
                    needsRefresh = true;
                }
            }

            if (needsRefresh) {
                saveGroupsJson(output);
            }

        }
    }

    public boolean isLoadedFromCache() {
        return loadedFromCache;
    }

    /**
     * Children whose file no longer exists are left out and subtracted from the stored counters.
     * The counters are re-read and written for every group, so adjustments from earlier groups
     * carry over. Example: stored 10,000 bytes and 4 files; in a group of two, one 1,000-byte file
     * is gone and one 1,500-byte child survives. The group will be dropped, so both are
     * subtracted, storing 7,500 bytes and 2 files.
     */
    private List<CompressPictureItem> parseChildrenJson(JSONArray childrenJson) {
        List<CompressPictureItem> childBeans = new ArrayList<>();
        if (childrenJson != null && childrenJson.length() != 0) {
            long totalSize = PrefsUtil.getLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", 0L);
            int totalNum = PrefsUtil.getInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", 0);
            for(int i = 0; i < childrenJson.length(); ++i) {
                CompressPictureItem child = new CompressPictureItem();
                JSONObject childJson = childrenJson.optJSONObject(i);
                child.thumPath = childJson.optString("thumPath");
                child.mPath = childJson.optString("path");
                child.createDate = childJson.optLong("createDate");
                child.fileSize = childJson.optLong("fileSize");
                child.fileId = childJson.optInt("fileId");

                if (!new File(child.mPath).exists()) {
                    needsRefresh = true;
                    totalSize = totalSize - child.fileSize;
                    totalNum --;
                } else {
                    childBeans.add(child);
                }
            }
            // A lone survivor is subtracted too, because parseGroupsJson drops its group. With
            // zero survivors the else branch runs, and only the missing files are subtracted.
            if (childBeans.size() == 1) {
                saveCountersAfterRemove(childBeans.get(0), totalSize, totalNum);
            } else {
                PrefsUtil.putLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", totalSize);
                PrefsUtil.putInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", totalNum);
            }

            return childBeans;
        } else {
            return childBeans;
        }
    }

    /**
     * The posted task clears isUpdating, then sets it again only when at least 100 ms have passed
     * since the last time it did so. Example: with lastUpdateTime 1,000, a run at 1,050 leaves the
     * flag false, while a run at 1,120 sets it true and moves lastUpdateTime to 1,120.
     */
    private void postThrottledUpdate() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                isUpdating = false;
                currentUpdateTime = System.currentTimeMillis();
                if (currentUpdateTime - lastUpdateTime < UPDATE_INTERVAL_MS)
                    return;

                lastUpdateTime = currentUpdateTime;
                isUpdating = true;
            }
        });

    }

    /**
     * Adds each child's size onto the group's existing fileSize, so it should run once per freshly
     * built or freshly parsed group list; a second run counts the sizes again.
     */
    private void sumGroupFileSizes() {
        if (resultGroups != null && !resultGroups.isEmpty()) {
            Iterator groupIterator = resultGroups.iterator();

            while (groupIterator.hasNext()) {
                CompressPictureItem group = (CompressPictureItem) groupIterator.next();
                Iterator childIterator = group.childData.iterator();

                while (childIterator.hasNext()) {
                    CompressPictureItem child = (CompressPictureItem) childIterator.next();
                    group.fileSize += child.fileSize;
                }
            }

        }
    }

    /**
     * Values of exactly ten digits are taken as seconds, which is how MediaStore stores
     * date_modified, and are scaled to milliseconds. Example: 1,600,000,000 and 1,600,000,120 end
     * up 120,000 ms apart, which is under 180,000, so the pair is within the window.
     */
    private boolean isWithinTimeWindow(long timeA, long timeB) {
        String diffA = "" + timeA;
        if (diffA.length() == 10) {
            timeA *= MILLIS_PER_SECOND;
        }

        String diffB = "" + timeB;
        if (diffB.length() == 10) {
            timeB *= MILLIS_PER_SECOND;
        }

        return Math.abs(timeA - timeB) < TIME_WINDOW_MS;
    }

    /**
     * 获取hash值，计算两张图片的汉明距离
     */
    private int distanceBetweenFiles(String pathA, String pathB) {
        String hashA = computeNativeHash(pathA);
        String hashB = computeNativeHash(pathB);

        // If either image can't be decoded or the native call gives an empty result,
        // NO_MATCH_DISTANCE keeps the pair apart.
        if (!TextUtils.isEmpty(hashA) && !TextUtils.isEmpty(hashB)) {
            int distance = hammingDistance(hashA, hashB);
            return distance;
        } else {
            return NO_MATCH_DISTANCE;
        }
    }

    /**
     * Average hash: the image is shrunk to 8 by 8 and turned to gray, and each pixel becomes 1
     * when it is at or above the mean, else 0. getPixel(i, j) takes i as x, so the bits are stored
     * column by column. Each run of four bits forms one hex digit, e.g. 1,0,1,1 gives 8+0+2+1 =
     * 11, written 'b', for 16 digits in all.
     */
    private String computeAverageHash(String path) {
        // 计算哈希值
        Bitmap bitmap = BitmapFactory.decodeFile(path, null);
        if (bitmap == null) return null;

        Bitmap smallBitmap = scaleBitmap(bitmap, HASH_SIZE, HASH_SIZE);
        int[] pixels = new int[HASH_SIZE * HASH_SIZE];
        for (int i = 0; i < HASH_SIZE; i++) {
            for (int j = 0; j < HASH_SIZE; j++) {
                pixels[i * HASH_SIZE + j] = toGrayscale(smallBitmap.getPixel(i, j));
            }
        }

        int average = averageValue(pixels);
        int[] comparisons = new int[HASH_SIZE * HASH_SIZE];
        for (int i = 0; i < comparisons.length; i++) {
            if (pixels[i] >= average) {
                comparisons[i] = 1;
            } else {
                comparisons[i] = 0;
            }
        }

        StringBuffer hashCodeBuffer = new StringBuffer();
        for (int i = 0; i < comparisons.length; i += 4) {
            int result = comparisons[i] * (int) Math.pow(2, 3) + comparisons[i + 1]
                    * (int) Math.pow(2, 2) + comparisons[i + 2] * (int) Math.pow(2, 1) + comparisons[i + 3];
            hashCodeBuffer.append(hexChar(result));
        }

        return hashCodeBuffer.toString();
    }

    /**
     * Uses the same 8 by 8 reduction as computeAverageHash, but passes the row-major ARGB pixels
     * to ImgNative and returns its string as the hash. Returns null when the file can't be
     * decoded.
     */
    private String computeNativeHash(String path) {
        // 计算哈希值
        Bitmap bitmap = BitmapFactory.decodeFile(path, null);
        if (bitmap == null) return null;

        Bitmap smallBitmap = scaleBitmap(bitmap, HASH_SIZE, HASH_SIZE);
        int w = smallBitmap.getWidth();
        int h = smallBitmap.getHeight();
        int[] pixels = new int[w * h];
        smallBitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        String hashCode = ImgNative.createFingerByaHash(pixels);
        return hashCode;
    }

    /**
     * Counts the positions whose characters differ over the length of a. b must be at least that
     * long or charAt throws, and any extra characters in b are ignored.
     */
    private int hammingDistance(String a, String b) {
        int length = a.length();
        int distance = 0;
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                distance++;
            }
        }

        return distance;
    }

    /**
     * 缩放图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        float W = bitmap.getWidth();
        float H = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height get separate factors, so the image is stretched to the requested size
        // whatever its aspect ratio; the last argument below turns on filtering.
        matrix.postScale(w / W, h / H);

        return Bitmap.createBitmap(bitmap, 0, 0, (int) W, (int) H, matrix, true);
    }

    /**
     * ARGB转灰度值
     */
    private int toGrayscale(int pixel) {
        // Alpha is dropped, and only the three colour bytes are weighted.
        int red = pixel >> 16 & 255;
        int green = pixel >> 8 & 255;
        int blue = pixel & 255;
        // The weights sum to 1.0 and the result is truncated; e.g. pure red at 255 gives 76.
        return (int) (red * 0.3 + green * 0.59 + blue * 0.11);
    }

    /**
     * 计算平均值
     */
    private int averageValue(int[] pixels) {
        float sum = 0.0F;
        for (int i = 0; i < pixels.length; i++) {
            sum += pixels[i];
        }

        // Integer mean of the values, truncated; for 64 gray values it lies within 0..255.
        return (int) (sum / pixels.length);
    }

    /**
     * int 转十六进制字符
     */
    private char hexChar(int value) {
        // Values outside 0..15 give a space; the four-bit sums built in computeAverageHash stay
        // within that range.
        char result = ' ';
        switch (value) {
            case 0:
                result = '0';
                break;
            case 1:
                result = '1';
                break;
            case 2:
                result = '2';
                break;
            case 3:
                result = '3';
                break;
            case 4:
                result = '4';
                break;
            case 5:
                result = '5';
                break;
            case 6:
                result = '6';
                break;
            case 7:
                result = '7';
                break;
            case 8:
                result = '8';
                break;
            case 9:
                result = '9';
                break;
            case 10:
                result = 'a';
                break;
            case 11:
                result = 'b';
                break;
            case 12:
                result = 'c';
                break;
            case 13:
                result = 'd';
                break;
            case 14:
                result = 'e';
                break;
            case 15:
                result = 'f';
        }

        return result;
    }

    /**
     * Each ScanItem becomes a picture; cloneFromFileInfo copies it first, then its date, size and
     * path are overwritten.
     */
    public void convertFileInfos(List<ScanItem> source, List<CompressPictureItem> beans) {
        Iterator sourceIterator = source.iterator();

        while (sourceIterator.hasNext()) {
            ScanItem fileInfo = (ScanItem) sourceIterator.next();
            CompressPictureItem photoInfoBean = new CompressPictureItem();
            photoInfoBean.cloneFromFileInfo(fileInfo);
            photoInfoBean.setCreateDate(fileInfo.getLastModified());
            photoInfoBean.setFileSize(fileInfo.getSize());
            photoInfoBean.setBeanPath(fileInfo.getPath());
            beans.add(photoInfoBean);
        }

    }

    /**
     * Items are bucketed by fileType, which groupSimilarFiles sets to a group number. SparseArray
     * iterates its keys in ascending order, so groups come out ordered by that number. Each group
     * takes the first member's date and the sum of its members' sizes, then markBestInGroups flags
     * one member per group. Items still carrying fileType 0 form a bucket of their own.
     */
    public void convertToGroups(List<ScanItem> source, List<CompressPictureItem> beans) {
        SparseArray<List<CompressPictureItem>> grouped = new SparseArray();
        Iterator sourceIterator = source.iterator();

        while (sourceIterator.hasNext()) {
            ScanItem fileInfo = (ScanItem) sourceIterator.next();
            List<CompressPictureItem> list = (List) grouped.get(fileInfo.getFileType());
            if (list == null) {
                list = new ArrayList();
                grouped.put(fileInfo.getFileType(), list);
            }

            CompressPictureItem photoInfoBean = new CompressPictureItem();
            photoInfoBean.cloneFromFileInfo(fileInfo);
            photoInfoBean.setCreateDate(fileInfo.getLastModified());
            photoInfoBean.setFileSize(fileInfo.getSize());
            photoInfoBean.setBeanPath(fileInfo.getPath());
            list.add(photoInfoBean);
        }

        for (int i = 0; i < grouped.size(); ++i) {
            List<CompressPictureItem> picBeans = (List<CompressPictureItem>) grouped.valueAt(i);
            CompressPictureItem groupBean = new CompressPictureItem();
            groupBean.setCreateDate(picBeans.get(0).createDate);
            Iterator picIterator = picBeans.iterator();

            while (picIterator.hasNext()) {
                CompressPictureItem picBean = (CompressPictureItem) picIterator.next();
                groupBean.setFileSize(groupBean.getFileSize() + picBean.getFileSize());
            }

            groupBean.setChildData(picBeans);
            beans.add(groupBean);
        }

        markBestInGroups(beans);
    }

    /**
     * For each group, picks the child whose path has the smallest MD5 hex string and keeps the
     * earlier child on ties. Children with a null path are skipped, but a first child with a null
     * path stays chosen. Example: digests starting with 3a and 1f make the 1f child the best.
     * Flags are only set here, never cleared.
     */
    private void markBestInGroups(List<CompressPictureItem> groups) {
        if (groups != null) {
            if (!groups.isEmpty()) {
                Iterator groupIterator = groups.iterator();

                while (groupIterator.hasNext()) {
                    CompressPictureItem group = (CompressPictureItem) groupIterator.next();
                    CompressPictureItem best = null;
                    Iterator childIterator = group.childData.iterator();

                    while (childIterator.hasNext()) {
                        CompressPictureItem child = (CompressPictureItem) childIterator.next();
                        if (best != null) {
                            String bestPath = best.mPath;
                            if (bestPath == null || child == null || child.mPath == null || md5Hex(bestPath).compareTo(md5Hex(child.mPath)) <= 0) {
                                continue;
                            }
                        }
                        best = child;
                    }

                    if (best != null) {
                        best.isBest = true;
                    }
                }

            }
        }
    }

    /**
     * Returns the largest media id whose path contains dir's path, or 0 when the folder is
     * missing, no row matches, or the query fails before the id is read. The aggregate column
     * makes the query return a single row, and that row's _ID is read as the maximum. When it
     * exceeds the stored id, purgeMediaEntries runs for the newer images.
     */
    private long queryMaxMediaId(File dir) {

        long maxId = 0;
        long currentNewsId = PrefsUtil.getLong2(context, "KEY_ALBUM_PICTURE_NEWS_ID", 0L);
        if (dir == null || !dir.exists()) return maxId;

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // The folder path is matched anywhere inside _data, so subfolders and any path containing
        // it as a substring are included.
        String selection = "_data LIKE '%" + dir.getPath() + "%'";
        String selectionAfter = "_data LIKE '%" + dir.getPath() + "%' AND _id > " + currentNewsId;
        String[] projection = new String[]{" max(_id) ", MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        String[] projectionAfter = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        String sortOrder = MediaStore.Images.Media._ID + " DESC";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);

            if (cursor == null || cursor.getCount() == 0) {
                return 0L;
            }
            if (cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                maxId = cursor.getLong(idColumn);
            }
            // Only a newer id triggers the thumbnail pass and sets cacheInvalid.
            if (maxId > currentNewsId) {
                purgeMediaEntries(cursor, uri, selectionAfter, projectionAfter);
            }
        } catch (Exception e) {
            // 查询失败时返回已读到的 id
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return maxId;
    }

    /**
     * Marks the cached lists stale and closes the first cursor. It then walks every image in the
     * folder with an id above the stored one, newest first, and calls generateThumbnail for each.
     */
    private void purgeMediaEntries(Cursor maxA, Uri uri, String selectionAfter, String[] projectionAfter) {
        cacheInvalid = true;
        if (maxA != null) {
            maxA.close();
        }
        Cursor cursor2 = context.getContentResolver().query(uri, projectionAfter, selectionAfter, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor2 != null && cursor2.getCount() != 0) {
            if (!cursor2.moveToFirst()) return;

            do {
                String dataPath = cursor2.getString(cursor2.getColumnIndex(MediaStore.Images.Media.DATA));
                generateThumbnail(context.getContentResolver(), dataPath);
            } while (cursor2.moveToNext());
        }
    }

    /**
     * Saved groups are used only after caching has been enabled and no newer media has appeared
     * since the last fresh scan.
     */
    private boolean canUseCache() {
        return cacheEnabled && !cacheInvalid;
    }

    /**
     * Builds an IN list from the ids and deletes those thumbnail rows; e.g. {"5", "9"} gives
     * image_id in  ( 5 , 9 ) . The ids are inserted into the clause as given.
     */
    private void deleteThumbnailRecords(String[] albumIds) {
        Uri thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;

        StringBuffer where = new StringBuffer();
        for (int i = 0; i < albumIds.length; i++) {
            if (i == 0) {
                where.append(MediaStore.Images.Thumbnails.IMAGE_ID + " in  ( " + albumIds[i]);
            } else {
                where.append(" , " + albumIds[i]);
            }
            if (i == albumIds.length - 1) {
                where.append(" ) ");
            }
        }
        context.getContentResolver().delete(thumbUri, where.toString(), null);
    }

    /**
     * Handles only .jpg paths, in any letter case. The image's media id is looked up by exact
     * path, and getThumbnail is called for the mini kind. The returned bitmap is discarded, so
     * only the call's effect in the media store counts. Lookup failures are logged and ignored.
     */
    private void generateThumbnail(ContentResolver resolver, String imagePath) {
        String imagePathLowerCase = imagePath.toLowerCase();
        if (!imagePathLowerCase.endsWith(".jpg")) return;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String selection = MediaStore.Images.Media.DATA + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, selection, new String[]{imagePath}, null);

            if (cursor == null || cursor.getCount() == 0) return;

            cursor.moveToFirst();
            String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            if (TextUtils.isEmpty(imageId)) return;
            MediaStore.Images.Thumbnails.getThumbnail(resolver, Long.valueOf(imageId), MediaStore.Images.Thumbnails.MINI_KIND, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * An anchor with no paths can't be compared, so the picture simply takes its place without
     * closing the group or counting anything. Otherwise the picture either joins the open group
     * and is counted, or closes that group and starts a new one.
     */
    private CompressPictureItem addToGroup(CompressPictureItem group, CompressPictureItem child) {
        if (TextUtils.isEmpty(previousItem.thumPath) && TextUtils.isEmpty(previousItem.mPath)) {
            previousItem = child;
        } else if (!isSimilarItem(previousItem, child)) {
            group = startNewGroup(child, group);
        } else {
            group.childData.add(child);
            addToCounters(child);
        }
        return group;
    }

    /**
     * The anchor goes to the front, so each kept group lists its anchor first, and single-member
     * groups are discarded. The child becomes the new anchor, and lastFileDate restarts from the
     * child's date.
     */
    private CompressPictureItem startNewGroup(CompressPictureItem child, CompressPictureItem group) {
        group.childData.add(0, previousItem);
        if (group.childData.size() > 1) {
            resultGroups.add(group);
            addToCounters(previousItem);
        }

        group = newGroupFrom(child);
        lastFileDate = child.createDate;
        previousItem = child;
        return group;
    }

    private void addToCounters(CompressPictureItem item) {
        fileSize += item.fileSize;
        fileNum++;
    }

    /**
     * The group's date is its anchor's date. childData starts empty, and the anchor is prepended
     * only when the group closes.
     */
    private CompressPictureItem newGroupFrom(CompressPictureItem child) {
        CompressPictureItem group = new CompressPictureItem();
        group.childData = new ArrayList<>();
        group.createDate = child.createDate;
        return group;
    }

    /**
     * Inverse of addToCounters, used while splitting off selected children.
     */
    private void removeFromCounters(CompressPictureItem item) {
        fileNum--;
        fileSize -= item.fileSize;
    }

    // 用缩略图路径作为文件名，并清空文件类型
    private void normalizeFileNames(List<ScanItem> source) {
        // queryFileInfos stores the media id in fileType, so that id is used here to look up the
        // thumbnail. Resetting fileType to 0 afterwards is what groupSimilarFiles reads as not yet
        // grouped. The name becomes null when no thumbnail is found.
        if (source == null || source.isEmpty()) return;
        Iterator sourceIterator = source.iterator();
        while (sourceIterator.hasNext()) {
            ScanItem fileInfo = (ScanItem) sourceIterator.next();
            String thumbPath = queryThumbPath(fileInfo.getFileType());
            fileInfo.setName(thumbPath);
            fileInfo.setFileType(0);
        }
    }

    /**
     * 用缩略图路径作为文件名
     */
    private void assignFileNames(List<ScanItem> source) {
        // Performs the same lookup as normalizeFileNames, but fileType keeps the media id.
        if (source == null || source.isEmpty()) return;
        Iterator sourceIterator = source.iterator();
        while (sourceIterator.hasNext()) {
            ScanItem fileInfo = (ScanItem) sourceIterator.next();
            String thumbPath = queryThumbPath(fileInfo.getFileType());
            fileInfo.setName(thumbPath);
        }
    }

    /**
     * 填充缩略图路径
     */
    private void fillThumbPaths(List<CompressPictureItem> source) {
        // Runs before grouping so that isSimilarItem can hash thumbnails. Items with no fileId or
        // no thumbnail row get a null thumPath, and their original file is hashed instead.
        if (source == null || source.isEmpty()) return;

        Iterator sourceIterator = source.iterator();
        while (sourceIterator.hasNext()) {
            CompressPictureItem item = (CompressPictureItem) sourceIterator.next();
            String thumbPath = queryThumbPath(item.fileId);
            item.thumPath = thumbPath;
        }
    }

    /**
     * Lowercase hex of the MD5 of the string's bytes in the default charset: two digits per byte,
     * 32 in all. Bytes below 16 get a leading zero, e.g. 10 becomes 0a. Null or empty input and a
     * missing algorithm both give an empty string.
     */
    @NonNull
    public static String md5Hex(String path) {
        if (TextUtils.isEmpty(path)) return "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] input = digester.digest(path.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : input) {
                String partialHex = Integer.toHexString(b & 255);
                if (partialHex.length() == 1) {
                    partialHex = "0" + partialHex;
                }

                sb.append(partialHex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 查询图片在媒体库中的缩略图路径
     */
    public String queryThumbPath(int fileId) {
        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data"};
        String[] selectionArgs = {String.valueOf(fileId)};
        String thumbPath = null;
        // Id 0 is treated as no image and is answered without a query.
        if (fileId == 0) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, "image_id = ? ", selectionArgs, null);
            // A query with no rows fails moveToFirst and leaves thumbPath null.
            if (cursor != null && cursor.getColumnCount() != 0) {
                if (cursor.moveToFirst()) {
                    thumbPath = cursor.getString(cursor.getColumnIndex("_data"));
                }
            }
        } catch (Exception e) {
            // 查询失败时返回已读到的路径
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return thumbPath;
    }

    /**
     * 重置
     */
    private void resetCounters() {
        // Only the counters and the throttle flag are reset; lastUpdateTime keeps its value across
        // scans.
        fileNum = 0;
        fileSize = 0;
        isUpdating = false;
    }

    private void resetCacheIfNeeded() {
        if (cacheEnabled) {
            cacheInvalid = false;
        }
        PrefsUtil.putLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", 0L);
        PrefsUtil.putInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", 0);
    }

    public void registerCallback(String key, ScanListener.ScanCallback2 callback) {
        callbacks.put(key, callback);
    }

    public void unregisterCallback(String key) {
        callbacks.remove(key);
    }

    /**
     * Clears target first, so passing the same list as both arguments leaves it empty.
     */
    private void replaceList(List<CompressPictureItem> target, List<CompressPictureItem> source) {
        target.clear();
        if (source != null && source.size() != 0) {
            Iterator sourceIterator = source.iterator();

            while (sourceIterator.hasNext()) {
                CompressPictureItem groupBean = (CompressPictureItem) sourceIterator.next();
                target.add(groupBean);
            }

        }
    }

    /**
     * These four build DCIM, or DCIM plus sub, on either volume; secondary-storage paths come from
     * StorageUtil.getSecondaryStoragePath.
     */
    private File getDcimSubDirAlt(String sub) {
        return new File(StorageUtil.getSecondaryStoragePath(context) + "/DCIM" + sub);
    }

    private File getDcimSubDir(String sub) {
        return new File(StorageUtil.getExternalStoragePath() + "/DCIM" + sub);
    }

    private File getDcimDir() {
        return new File(StorageUtil.getExternalStoragePath() + "/DCIM");
    }

    private File getDcimDirAlt() {
        return new File(StorageUtil.getSecondaryStoragePath(context) + "/DCIM");
    }

    /**
     * Sorts by createDate, newest first. Equal dates compare as 0, and Collections.sort is stable,
     * so such items keep their order; e.g. 200 sorts before 100. The system property is set
     * process-wide before sorting.
     */
    private void sortByDateDesc(List<CompressPictureItem> list) {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(list, new Comparator<CompressPictureItem>() {
            @Override
            public int compare(CompressPictureItem graphicFlowBean, CompressPictureItem t1) {
                int result = 0;
                if (graphicFlowBean instanceof CompressPictureItem && t1 instanceof CompressPictureItem) {
                    CompressPictureItem recBean1 = graphicFlowBean;
                    CompressPictureItem recBean2 = t1;

                    if (recBean2.createDate == recBean1.createDate) {
                        result = 0;
                    } else if (recBean2.createDate > recBean1.createDate) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                }

                return result;
            }
        });
    }

    /**
     * Each element is one flat picture from the saved album list, not a group. thumPath is not
     * stored there; fillThumbPaths fills it later.
     */
    private void parseSimpleGroups(JSONArray jsonArray, List<CompressPictureItem> output) throws JSONException {
        if (jsonArray != null && jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJson = jsonArray.getJSONObject(i);
                CompressPictureItem item = new CompressPictureItem();
                item.createDate = itemJson.optLong("createDate");
                item.fileSize = itemJson.optLong("fileSize");
                item.mPath = itemJson.optString("path");
                item.fileId = itemJson.optInt("fileId");
                output.add(item);
            }
        }
    }

    /**
     * Gson writes the whole list including the nested childData; loadCachedGroups reads it back
     * under the same key.
     */
    private void saveGroupsJson(List<CompressPictureItem> data) {
        String groupsJson = new Gson().toJson(data);
        PrefsUtil.putString2(context, "KEY_REPEAT_FILE_LIST_DATA_GSON", groupsJson);
    }

    /**
     * Lists images whose path contains dir's path, newest id first, keeping only files that still
     * exist and taking their size from disk. A query or read failure is logged, and items added
     * before it are kept.
     */
    private void queryGroupFiles(File dir, List<CompressPictureItem> beanList) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "date_modified", "_id"};
        String selection = "_data LIKE '%" + dir.getPath() + "%'";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, null, "_id DESC");
            if (cursor != null && cursor.getColumnCount() != 0) {
                cursor.moveToFirst();
                do {
                    CompressPictureItem bean = new CompressPictureItem();
                    bean.fileId = cursor.getInt(cursor.getColumnIndex("_id"));
                    bean.mPath = cursor.getString(cursor.getColumnIndex("_data"));
                    bean.createDate = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    File file = new File(bean.mPath);
                    if (file.exists()) {
                        bean.fileSize = file.length();
                        beanList.add(bean);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Works like queryGroupFiles but builds ScanItems: it stores the media id in fileType for
     * normalizeFileNames and stamps each item with cleanType and updateTime.
     */
    private void queryFileInfos(File dir, List<ScanItem> fileInfos, int cleanType, long updateTime) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "date_modified", "_id"};
        String selection = "_data LIKE '%" + dir.getPath() + "%'";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, null, "_id DESC");
            if (cursor != null && cursor.getColumnCount() != 0) {
                cursor.moveToFirst();
                do {
                    ScanItem fileInfo = new ScanItem();
                    fileInfo.setFileType(cursor.getInt(cursor.getColumnIndex("_id")));
                    fileInfo.setPath(cursor.getString(cursor.getColumnIndex("_data")));
                    fileInfo.setLastModified(cursor.getLong(cursor.getColumnIndex("date_modified")));
                    File file = new File(fileInfo.getPath());
                    if (file.exists()) {
                        fileInfo.setCleanType(cleanType);
                        fileInfo.setUpdateDataTime(updateTime);
                        fileInfo.setSize(file.length());
                        fileInfos.add(fileInfo);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // 两个时间都与 lastFileDate 接近时视为同一时段，否则移动 lastFileDate
    private boolean isSameDate(long currentFileDate, long otherFileDate) {
        // Ten-digit values are seconds and are scaled to milliseconds. lastFileDate is scaled in
        // place, so later calls see it already in milliseconds. Example: lastFileDate
        // 1,000,000,000 s, current 100 s later, other 300 s later. current is inside 180,000 ms
        // but other is not, so lastFileDate moves to the later value and the pair is rejected. A
        // difference of exactly 180,000 ms also lands in the last branch.
        if (("" + currentFileDate).length() == 10) {
            currentFileDate *= MILLIS_PER_SECOND;
        }
        if (("" + otherFileDate).length() == 10) {
            otherFileDate *= MILLIS_PER_SECOND;
        }
        if (("" + lastFileDate).length() == 10) {
            lastFileDate *= MILLIS_PER_SECOND;
        }

        if (Math.abs(currentFileDate - lastFileDate) < TIME_WINDOW_MS && Math.abs(otherFileDate - lastFileDate) < TIME_WINDOW_MS) {
            return true;
        } else if (Math.abs(currentFileDate - lastFileDate) > TIME_WINDOW_MS && Math.abs(otherFileDate - lastFileDate) > TIME_WINDOW_MS) {
            lastFileDate = Math.min(currentFileDate, otherFileDate);
            return false;
        } else {
            lastFileDate = Math.max(currentFileDate, otherFileDate);
            return false;
        }
    }

    /**
     * The third argument receives the selected children, and the fourth receives a copy of each
     * group holding only its unselected children; groups left empty are omitted. Each selected id
     * is appended with a trailing comma, e.g. 12,34, which toIdArray then splits.
     */
    private void splitSelected(List<CompressPictureItem> sourceList, StringBuilder idCollector, List<CompressPictureItem> selectedOutput, List<CompressPictureItem> unselectedOutput) {
        Iterator groupIterator = sourceList.iterator();

        while (groupIterator.hasNext()) {
            CompressPictureItem group = (CompressPictureItem) groupIterator.next();
            CompressPictureItem remaining = new CompressPictureItem();
            remaining.createDate = group.createDate;
            remaining.childData = new ArrayList();
            Iterator childIterator = group.childData.iterator();

            while (childIterator.hasNext()) {
                CompressPictureItem child = (CompressPictureItem) childIterator.next();
                if (child.isSelect()) {
                    removeFromCounters(child);
                    idCollector.append(child.fileId + ",");
                    selectedOutput.add(child);
                } else {
                    remaining.childData.add(child);
                }
            }

            if (remaining.childData.size() > 0) {
                unselectedOutput.add(remaining);
            }
        }

    }

    /**
     * split drops trailing empty strings, so 12,34, gives {"12", "34"}.
     */
    private String[] toIdArray(StringBuilder idCollector) {
        return idCollector.toString().split(",");
    }

    private void saveCounters() {
        PrefsUtil.putLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", fileSize);
        PrefsUtil.putInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", fileNum);
    }

    /**
     * Subtracts one more child from the already-adjusted totals, for a group that parseGroupsJson
     * will drop.
     */
    private void saveCountersAfterRemove(CompressPictureItem child, long totalSize, int totalNum) {
        PrefsUtil.putLong2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_SIZE", totalSize - child.fileSize);
        PrefsUtil.putInt2(context, "KEY_ALBUM_REPEAT_PICTURE_FILE_NUM", totalNum - 1);
    }

    /**
     * These static pass-throughs let code holding a manager reach its private methods and fields;
     * the setters return the value they store.
     */
    public static void deleteFilesFor(SimilarPictureManager manager, List<CompressPictureItem> result) {
        manager.deleteGroupFiles(result);
    }

    public static void deleteThumbnailsFor(SimilarPictureManager manager, String[] selectedIds) {
        manager.deleteThumbnailsIfAny(selectedIds);
    }

    public static File getDcimDirFor(SimilarPictureManager manager) {
        return manager.getDcimDir();
    }

    public static File getAltDcimDirFor(SimilarPictureManager manager) {
        return manager.getDcimDirAlt();
    }

    public static boolean hasScanDirs(SimilarPictureManager manager, File dcimDir, File altDcimDir) {
        return manager.hasAnyScanDir(dcimDir, altDcimDir);
    }

    public static long queryMaxMediaIdFor(SimilarPictureManager manager, File dcimDir) {
        return manager.queryMaxMediaId(dcimDir);
    }

    public static boolean setCacheEnabled(SimilarPictureManager manager, boolean param) {
        manager.cacheEnabled = param;
        return param;
    }

    public static long setCurrentUpdateTime(SimilarPictureManager manager, long param) {
        manager.currentUpdateTime = param;
        return param;
    }

    public static long getCurrentUpdateTime(SimilarPictureManager manager) {
        return manager.currentUpdateTime;
    }

    public static long getLastUpdateTime(SimilarPictureManager manager) {
        return manager.lastUpdateTime;
    }

    public static boolean setUpdating(SimilarPictureManager manager, boolean param) {
        manager.isUpdating = param;
        return param;
    }

    public static long setLastUpdateTime(SimilarPictureManager manager, long param) {
        manager.lastUpdateTime = param;
        return param;
    }

    public static HashMap getCallbacks(SimilarPictureManager manager) {
        return manager.callbacks;
    }

    public static List getResultGroups(SimilarPictureManager manager) {
        return manager.resultGroups;
    }

    public static List setPictureList(SimilarPictureManager manager, List param) {
        manager.pictureList = param;
        return param;
    }

    public static List getRemainingGroups(SimilarPictureManager manager) {
        return manager.remainingGroups;
    }

    public static String[] getSelectedIds(SimilarPictureManager manager) {
        return manager.selectedIds;
    }

    public static Context getContext(SimilarPictureManager manager) {
        return manager.context;
    }

    public static void updateGroupSizes(SimilarPictureManager manager) {
        manager.sumGroupFileSizes();
    }

    public static List runScanFor(SimilarPictureManager that, SimilarScanTask sum) {
        return that.doScan(sum);
    }

    /** The names the scan engine calls collectSimilarFiles and collectCameraFiles by. */
    public void scan(List<ScanItem> photoInfoList, int type, long endTimePack) {
        collectSimilarFiles(photoInfoList, type, endTimePack);
    }

    public void scanExtra(List<ScanItem> photoInfoList, int type, long endTimePack) {
        collectCameraFiles(photoInfoList, type, endTimePack);
    }

    /**
     * Queries both DCIM folders and the Pictures folder, plus the 相机 folder when the brand string
     * matches exactly. Nothing is scanned unless a DCIM or 相机 folder exists. Items get
     * thumbnail-path names and name-similarity data, then are chained into groups appended to
     * photoInfoList, and the elapsed time is logged.
     */
    public void collectSimilarFiles(List<ScanItem> photoInfoList, int type, long endTimePack) {
        List<ScanItem> fileInfoList = new ArrayList<>();
        if (!StorageUtil.isStorageAvailable()) return;

        // 图库目录
        File dcimDir = getDcimDir();
        File dcimDirAlt = getDcimDirAlt();

        File cameraDirAlt = getCameraDir();
        File picturesDir = getPicturesDir();

        if (!dcimDir.exists() && !dcimDirAlt.exists() && !cameraDirAlt.exists()) return;
        if (dcimDir.exists()) {
            queryFileInfos(dcimDir, fileInfoList, type, endTimePack);
        }
        if (dcimDirAlt.exists()) {
            queryFileInfos(dcimDirAlt, fileInfoList, type, endTimePack);
        }
        // The brand comparison is exact and case-sensitive.
        if (cameraDirAlt.exists() && DeviceUtil.getBrand().equals("VIVO")) {
            queryFileInfos(cameraDirAlt, fileInfoList, type, endTimePack);
        }

        if (picturesDir.exists()) {
            queryFileInfos(picturesDir, fileInfoList, type, endTimePack);
        }

        // 用缩略图路径作为文件名
        normalizeFileNames(fileInfoList);

        // 开始分组
        long startTime = System.currentTimeMillis();
        assignSimilarityHashes(fileInfoList);
        groupSimilarFiles(photoInfoList, fileInfoList);
        long endTime = System.currentTimeMillis();
        Log.e(SimilarPictureManager.class.getName(), (endTime - startTime) + "ms");
    }

    /**
     * Scans DCIM/Camera on both volumes, plus the 相机 folder for the matching brand, and names
     * items by their thumbnail. Only items that pass the three filters are added to photoInfoList;
     * no grouping is done.
     */
    public void collectCameraFiles(List<ScanItem> photoInfoList, int type, long endTimePack) {
        List<ScanItem> fileInfoList = new ArrayList<>();
        if (!StorageUtil.isStorageAvailable()) return;

        // 图库目录
        File dcimDir = getDcimSubDir(CAMERA_DIR);
        File dcimDirAlt = getDcimSubDirAlt(CAMERA_DIR);

        File cameraDirAlt = getCameraDir();
        if (!dcimDir.exists() && !dcimDirAlt.exists()) return;

        if (dcimDir.exists()) {
            queryFileInfos(dcimDir, fileInfoList, type, endTimePack);
        }

        if (dcimDirAlt.exists()) {
            queryFileInfos(dcimDirAlt, fileInfoList, type, endTimePack);
        }

        if (cameraDirAlt.exists() && DeviceUtil.getBrand().equals("VIVO"))
        {
            queryFileInfos(cameraDirAlt, fileInfoList, type, endTimePack);
        }

        // 用缩略图路径作为文件名
        normalizeFileNames(fileInfoList);

        // Skips items that FileUtil reports as png, as smaller than 1024*1024 = 1,048,576 bytes,
        // or as named with COMPRESSED.
        for (ScanItem item : fileInfoList) {
            if (FileUtil.hasSuffix(item.getPath(), "png")) continue;
            if (FileUtil.isLessThan(item.getSize(), 1024*1024)) continue;
            if (FileUtil.stringContains(item.getName(), "COMPRESSED")) continue;
            photoInfoList.add(item);
        }
    }

    /**
     * The name is the thumbnail path set by normalizeFileNames, or the file path when no thumbnail
     * was found; NameSimilarityData computes the data that isSimilarPair later compares.
     */
    private void assignSimilarityHashes(List<ScanItem> beanList) {
        for (ScanItem bean : beanList) {
            SimilarityData sd =  new NameSimilarityData();
            String name = bean.getName();
            if (TextUtils.isEmpty(name)) {
                name = bean.getPath();
            }
            sd.compute(name);
            bean.setSimilarData(sd);
        }
    }

    /**
     * Chains items. For each ungrouped item i, later ungrouped items are compared with the current
     * chain tail, and each match joins group number i+1 and becomes the new tail. Example: if 0
     * matches 1 and 1 matches 2 but 0 does not match 2, all three get type 1. Group numbers start
     * at 1, so 0 keeps meaning ungrouped, and grouped items are skipped as later starting points.
     */
    private void groupSimilarFiles(List<ScanItem> result, List<ScanItem> fileInfos) {
        for (int i = 0; i < fileInfos.size(); i++) {
            ScanItem originInfo = fileInfos.get(i);
            // Only ungrouped items with a name or a path start a chain.
            if (originInfo.getFileType() == 0 &&
                    (!TextUtils.isEmpty(originInfo.getName()) || !TextUtils.isEmpty(originInfo.getPath()))) {

            } else {
                continue;
            }
            lastFileDate = originInfo.getLastModified();
            for (int j = i + 1; j < fileInfos.size(); j++) {
                ScanItem fileInfo = fileInfos.get(j);
                if (fileInfo.getFileType() == 0 && isSimilarPair(originInfo, fileInfo)) {
                    // The start item is marked and added to result only once it has a match, so a
                    // lone item stays at 0 and out of result.
                    originInfo.setFileType(i+1);
                    if (!result.contains(originInfo)) result.add(originInfo);
                    if (!result.contains(fileInfo)) {
                        fileInfo.setFileType(i+1);
                        result.add(fileInfo);
                    }
                    originInfo = fileInfo;
                }
            }
        }
    }

    /**
     * 1.修改时间
     * 2.文件相似度
     */
    private boolean isSimilarPair(ScanItem aInfo, ScanItem bInfo) {
        // The cheaper time test runs first, and name data is compared only inside the 180,000 ms
        // window.
        long aTimeStamp = aInfo.getLastModified();
        long bTimeStamp = bInfo.getLastModified();
        // 判断时间是否接近
        boolean needCompareIdentity = isWithinTimeWindow(aTimeStamp, bTimeStamp);
        if (!needCompareIdentity) {
            return false;
        }

        // 文件名相似度比较
        SimilarityData aSd = aInfo.getSimilarData();
        SimilarityData bSd = bInfo.getSimilarData();
        return aSd.isAlike(bSd);
    }
}
