/*
 * Stores and reads RedPacket rows in the RedPackets table through Room, turning each entity's id,
 * fromPlatform, fromUser and dateTime into statement bindings and back again. The write methods
 * follow one pattern: check the calling context, open a transaction on the shared database, run an
 * adapter or a shared statement, mark the transaction successful, and end it in finally so that
 * any exception rolls it back. The blocking load methods run their query at once and copy the rows
 * into an array. The observe methods build a query once and hand it to RxRoom, which reruns it
 * whenever the RedPackets table changes. Every read maps columns by name and keeps NULL text
 * columns as null fields.
 */
package com.quatano.floatwindow;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RedPacketDaoImpl implements RedPacketDao {
  /**
   * Database shared by every adapter and query here; all transactions and cursors go through it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE SQL and the per-entity binding, and is used by both insert
   * overloads.
   */
  public final EntityInsertionAdapter<RedPacket> __insertionAdapterOfRedPacket;

  /**
   * Deletes by id only, so the other fields of the entity passed in play no part.
   */
  public final EntityDeletionOrUpdateAdapter<RedPacket> __deletionAdapterOfRedPacket;

  /**
   * Used by both update overloads; binds the id twice, once as the new value and once as the match
   * key.
   */
  public final EntityDeletionOrUpdateAdapter<RedPacket> __updateAdapterOfRedPacket;

  /**
   * Table-wide delete statement, acquired and released around each deleteAll call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedPacketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedPacket = new EntityInsertionAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes every other id through, e.g. id 0
        // binds NULL and id 7 binds 7. OR REPLACE means a row whose key collides is replaced
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `RedPackets` (`id`,`fromPlatform`,`fromUser`,`dateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        // Placeholders are 1-based and follow the column order in the SQL above.
        stmt.bindLong(1, value.id);
        // A null field is written as SQL NULL through bindNull rather than being passed to
        // bindString.
        if (value.fromPlatform == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fromPlatform);
        }
        if (value.fromUser == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromUser);
        }
        // dateTime is a primitive long, so it never needs a null check.
        stmt.bindLong(4, value.dateTime);
      }
    };
    this.__deletionAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone.
        return "DELETE FROM `RedPackets` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the WHERE key, so the row keeps its key; OR
        // REPLACE resolves any other constraint conflict by replacing the conflicting row.
        return "UPDATE OR REPLACE `RedPackets` SET `id` = ?,`fromPlatform` = ?,`fromUser` = ?,`dateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
        if (value.fromPlatform == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fromPlatform);
        }
        if (value.fromUser == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromUser);
        }
        stmt.bindLong(4, value.dateTime);
        // Parameter 5 is the WHERE key; it carries the same id as parameter 1, so a matched row
        // stays under the same id.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM RedPackets";
        return _query;
      }
    };
  }

  @Override
  public void delete(final RedPacket... data) {
    // Room check that this blocking call is not made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction, so a failure on any one of them rolls back the
      // deletes made before it.
      __deletionAdapterOfRedPacket.handleMultiple(data);
      // Reached only if every delete succeeded; if it is skipped, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RedPacket... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so either every entity is stored or none is.
      __insertionAdapterOfRedPacket.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public d33<List<RedPacket>> observeAll() {
    // The statement has zero bind arguments and is acquired here, once; every rerun of the
    // callable below reuses it.
    final String _sql = "SELECT * from RedPackets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The table-name array lists what
    // RxRoom watches, so any change to RedPackets reruns call() and emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"RedPackets"}, new Callable<List<RedPacket>>() {
      @Override
      public List<RedPacket> call() throws Exception {
        // Rows are read fresh on each call, and the cursor is closed in finally even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, so the loop below does not depend
          // on the column order of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          // Sizing the list from the row count avoids regrowth; an empty table yields an empty
          // list, not null.
          final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RedPacket _item;
            _item = new RedPacket();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
              _item.fromPlatform = null;
            } else {
              _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
            }
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _item.fromUser = null;
            } else {
              _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
            }
            _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only here, when the callable is finalized, because call() may
        // run many times.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final RedPacket data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity insert, using the same adapter and the same transaction pattern as the array
      // form.
      __insertionAdapterOfRedPacket.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RedPacket obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes one entity by its id; the row count it reports is discarded here.
      __deletionAdapterOfRedPacket.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RedPacket obj) {
    // Accumulates the number of rows the adapter reports as changed, e.g. an id with no matching
    // row gives 0.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfRedPacket.handle(obj);
      __db.setTransactionSuccessful();
      // The return sits inside try, so endTransaction in finally still commits before the value
      // reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RedPacket... obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reports the summed row count for all entities, e.g. three existing ids give
      // 3.
      _total +=__updateAdapterOfRedPacket.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RedPacket[] loadAll() {
    final String _sql = "SELECT * FROM RedPackets";
    // Unlike in the observe queries, this statement is released in this method's finally, because
    // the query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      // The array is sized from the row count and _index fills it in cursor order; zero rows give
      // an empty array.
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the statement so that later deleteAll calls can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public d33<Integer> observeCount() {
    // count() yields one row even on an empty table, and that row holds 0.
    final String _sql = "SELECT count() FROM RedPackets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"RedPackets"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A missing row or a NULL count maps to a null result; an empty table still emits 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RedPacket[] loadByUser(final String user) {
    // In SQL, comparing with a bound NULL matches no row, so a null user yields an empty array.
    final String _sql = "SELECT * FROM RedPackets WHERE fromUser == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public d33<List<RedPacket>> observeByUser(final String user) {
    // Same query as loadByUser, but the bound statement lives as long as the returned stream and
    // is released in finalize.
    final String _sql = "SELECT * FROM RedPackets WHERE fromUser == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"RedPackets"}, new Callable<List<RedPacket>>() {
      @Override
      public List<RedPacket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RedPacket _item;
            _item = new RedPacket();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
              _item.fromPlatform = null;
            } else {
              _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
            }
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _item.fromUser = null;
            } else {
              _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
            }
            _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public d33<List<RedPacket>> observeByUserAndPlatform(final int userId, final int platId) {
    final String _sql = "SELECT * FROM RedPackets WHERE fromUser =? AND fromPlatform=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments are bound as integers in placeholder order: userId for fromUser and platId
    // for fromPlatform.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platId);
    return RxRoom.createFlowable(__db, false, new String[]{"RedPackets"}, new Callable<List<RedPacket>>() {
      @Override
      public List<RedPacket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
          final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RedPacket _item;
            _item = new RedPacket();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
              _item.fromPlatform = null;
            } else {
              _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
            }
            if (_cursor.isNull(_cursorIndexOfFromUser)) {
              _item.fromUser = null;
            } else {
              _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
            }
            _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RedPacket[] loadByUserAndPlatform(final int userId, final int platId) {
    // Same filter as observeByUserAndPlatform, but it runs once and releases its statement in
    // finally.
    final String _sql = "SELECT * FROM RedPackets WHERE fromUser =? AND fromPlatform=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, platId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPlatform");
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUser");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
