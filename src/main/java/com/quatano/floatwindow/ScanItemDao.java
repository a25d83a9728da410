/*
 * Room queries over ScanItems: lookups by type or path, a size sum, a count, and bulk insert,
 * delete and time-stamp updates, keyed on cleanType and path.
 */
package com.quatano.floatwindow;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The stored scan results. */
@Dao
public interface ScanItemDao {
    @Query("SELECT * FROM ScanItems WHERE cleanType = :type")
    List<ScanItem> getByType(int type);

    /**
     * Despite the name, it matches rows whose cleanType is any of the five given type codes.
     */
    @Query("SELECT * FROM ScanItems WHERE cleanType IN (:a, :b, :c, :d, :e)")
    List<ScanItem> getByIds(int a, int b, int c, int d, int e);

    @Query("SELECT * FROM ScanItems WHERE path = :path")
    List<ScanItem> getByPath(String path);

    /**
     * COALESCE makes the result 0 instead of NULL when no rows match or the array is empty.
     */
    @Query("SELECT COALESCE(SUM(size), 0) FROM ScanItems WHERE cleanType IN (:types)")
    long sumSize(int[] types);

    @Query("SELECT COUNT(*) FROM ScanItems WHERE cleanType = :type")
    int countByType(int type);

    /**
     * On a key clash the incoming row replaces the stored one; items with id 0 get new ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScanItem> items);

    /**
     * Rows are matched by primary key id, so items need the ids they were stored with.
     */
    @Delete
    void deleteAll(List<ScanItem> items);

    @Query("UPDATE ScanItems SET updateDataTime = :time WHERE cleanType = :type")
    void updateScanTime(int type, long time);
}
