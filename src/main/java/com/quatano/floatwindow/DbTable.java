/*
 * Builds a SQLite table from the column map a subclass supplies and inserts records through the
 * subclass's ContentValues mapping. Both methods use the same tableName, so createTable must have
 * run before insertRecord can find the table.
 */
package com.quatano.floatwindow;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class DbTable<T> {

    public final String tableName;
    public final String idColumn = "_id";

    public DbTable(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Builds "CREATE TABLE name (_id INTEGER PRIMARY KEY AUTOINCREMENT, col type,...)". Columns
     * follow HashMap iteration order, not the order they were put in. A null map skips the
     * statement, and any SQL failure is only printed.
     */
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder ddl = new StringBuilder();
            ddl.append("CREATE TABLE ").append(tableName).append(" (");
            ddl.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            HashMap<String,String> columns = columns();
            if (columns != null) {
                for (String i : columns.keySet()) {
                    ddl.append(i).append(" ").append(columns.get(i)).append(",");
                }
                // Drops the comma after the last column, so for a TEXT and b INTEGER the tail
                // becomes "a TEXT,b INTEGER" before ")" is added.
                ddl.delete(ddl.length()-1, ddl.length());
                ddl.append(")");
                db.execSQL(ddl.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract HashMap<String,String> columns();

    /**
     * A null database or record is ignored, and insert failures go to ErrorLog instead of to the
     * caller.
     */
    public void insertRecord(SQLiteDatabase db, T t) {
        if (db == null || t == null) {
            return;
        }
        try {
            db.insert(tableName, null, toValues(t));
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }

    public abstract ContentValues toValues(T t);

}
