/*
 * One object answers all three accessors by returning itself, so every caller reads the same scan
 * item table through the application's database. Each read returns an empty list or 0 while the
 * database is not open.
 */
package app.clean.ui;

import com.quatano.floatwindow.ScanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Read views onto the stored scan results, under the names the screens reach them by
 * (scan repository, clean cache, file store); all read {@link CleanDatabase#scanItemDao()}.
 */
public class ScanStore {
    public final MainApplication app;

    public ScanStore(MainApplication app) {
        this.app = app;
    }

    public ScanStore getScanRepository() {
        return this;
    }

    public ScanStore getCleanCache() {
        return this;
    }

    public ScanStore getFileStore() {
        return this;
    }

    /** The stored items of scan type {@code type}; empty before the database is open. */
    public List<ScanItem> getScanItems(int type) {
        CleanDatabase db = app.getDatabase();
        if (db == null) {
            return new ArrayList<>();
        }
        List<ScanItem> items = db.scanItemDao().getByType(type);
        // A null from the dao becomes a new empty list, so callers can iterate without a null
        // check.
        return items == null ? new ArrayList<>() : items;
    }

    /** The total size of the stored items of scan type {@code type}. */
    public long getSize(int type) {
        return sumSize(type);
    }

    /** The total size of the stored items of the given scan types. */
    public long sumSize(int... types) {
        CleanDatabase db = app.getDatabase();
        // With no types given, no query runs and the result is 0.
        if (db == null || types == null || types.length == 0) {
            return 0L;
        }
        return db.scanItemDao().sumSize(types);
    }
}
