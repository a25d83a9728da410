/*
 * Holds one process-wide SQLite database and a RecordStore behind a lazily created singleton. init
 * must run before insert or exists do anything: until then store is null, so insert does nothing
 * and exists returns false. Both methods are synchronized on the instance, so store calls never
 * overlap.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    public volatile static DatabaseManager instance;

    public SQLiteDatabase database;

    public RecordStore store;


    public static DatabaseManager getInstance() {
        // Double-checked locking; because instance is volatile, a second thread can't see a partly
        // built object.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DatabaseManager() {
    }

    public void init(Context context) {
        try {
            DatabaseHelper helper = new DatabaseHelper(context);
            database = helper.getWritableDatabase();
        } catch (Throwable e) {
            // A failed open is only recorded; store is still created below, with database left
            // null.
            ErrorLog.record(e);
        }

        store = new RecordStore();
    }

    public synchronized void insert(DatabaseRecord record) {
        if (store != null) {
            store.insert(database, record);
        }
    }

    public synchronized boolean exists(String key) {
        if (store != null) {
            return store.exists(database, key);
        }

        return false;
    }

}
