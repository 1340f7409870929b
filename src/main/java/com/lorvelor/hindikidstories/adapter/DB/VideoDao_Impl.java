/*
 * Room data access for table video_master, whose columns vid, title, cat and timestamp are read
 * and written as strings on Video. The constructor builds three statement adapters that bind a
 * Video's fields in column order. insert, delete and update each run one of those adapters inside
 * their own transaction. The two list queries take a pooled statement, turn every cursor row into
 * a new Video by column name, and close the cursor and release the statement in finally. delete
 * and update match rows by vid.
 */
package com.lorvelor.hindikidstories.adapter.DB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Used by all adapters and queries. Each public method first calls
  // assertNotSuspendingTransaction, so calling these blocking methods from inside a suspending
  // transaction fails at once.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: when the new row clashes with an existing row's key, SQLite removes the old
        // row and inserts this one. Inserting twice with the same vid leaves one row with the
        // latest values.
        return "INSERT OR REPLACE INTO `video_master` (`vid`,`title`,`cat`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video value) {
        // bindString does not accept null, so each field is checked and SQL NULL is bound in its
        // place.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getTITLE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTITLE());
        }
        if (value.getCAT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCAT());
        }
        if (value.getTIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTIME());
        }
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // A Video whose getID() is null binds NULL here. vid = NULL is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `video_master` WHERE `vid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
      }
    };
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 4 set the new values and 5 picks the row by the same getID(), so the
        // row changed is the one that already holds this vid. OR ABORT makes a constraint clash
        // fail the statement.
        return "UPDATE OR ABORT `video_master` SET `vid` = ?,`title` = ?,`cat` = ?,`timestamp` = ? WHERE `vid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getTITLE() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTITLE());
        }
        if (value.getCAT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCAT());
        }
        if (value.getTIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTIME());
        }
        if (value.getID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getID());
        }
      }
    };
  }

  @Override
  public Long insert(final Video videoObject) {
    __db.assertNotSuspendingTransaction();
    // The order matters. If the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row, not the vid string.
      Long _result = __insertionAdapterOfVideo.insertAndReturnId(videoObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Video videoObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that number is dropped here. A Video that
      // matches no row is ignored without error.
      __deletionAdapterOfVideo.handle(videoObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Video videoObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideo.handle(videoObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Video> getList(String CAT) {
    // Exact match on cat. SQLite ignores case in table names, so VIDEO_MASTER names video_master.
    // A null CAT binds NULL, which cat = NULL never matches, so the result is an empty list.
    final String _sql = "Select * From VIDEO_MASTER where cat=?";
    // A pooled statement sized for one argument. It has to be released, which the finally below
    // does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (CAT == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, CAT);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCAT = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized to the row count, so it doesn't grow while it fills.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final String _tmpID;
        // NULL columns stay null on the Video and don't go through getString.
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        _item.setID(_tmpID);
        final String _tmpTITLE;
        if (_cursor.isNull(_cursorIndexOfTITLE)) {
          _tmpTITLE = null;
        } else {
          _tmpTITLE = _cursor.getString(_cursorIndexOfTITLE);
        }
        _item.setTITLE(_tmpTITLE);
        final String _tmpCAT;
        if (_cursor.isNull(_cursorIndexOfCAT)) {
          _tmpCAT = null;
        } else {
          _tmpCAT = _cursor.getString(_cursorIndexOfCAT);
        }
        _item.setCAT(_tmpCAT);
        final String _tmpTIME;
        if (_cursor.isNull(_cursorIndexOfTIME)) {
          _tmpTIME = null;
        } else {
          _tmpTIME = _cursor.getString(_cursorIndexOfTIME);
        }
        _item.setTIME(_tmpTIME);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getall() {
    // There are no arguments, so the statement is acquired with zero. Rows map exactly as in
    // getList and are ordered by timestamp, descending.
    final String _sql = "Select * From VIDEO_MASTER ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCAT = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        _item.setID(_tmpID);
        final String _tmpTITLE;
        if (_cursor.isNull(_cursorIndexOfTITLE)) {
          _tmpTITLE = null;
        } else {
          _tmpTITLE = _cursor.getString(_cursorIndexOfTITLE);
        }
        _item.setTITLE(_tmpTITLE);
        final String _tmpCAT;
        if (_cursor.isNull(_cursorIndexOfCAT)) {
          _tmpCAT = null;
        } else {
          _tmpCAT = _cursor.getString(_cursorIndexOfCAT);
        }
        _item.setCAT(_tmpCAT);
        final String _tmpTIME;
        if (_cursor.isNull(_cursorIndexOfTIME)) {
          _tmpTIME = null;
        } else {
          _tmpTIME = _cursor.getString(_cursorIndexOfTIME);
        }
        _item.setTIME(_tmpTIME);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps straight to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
