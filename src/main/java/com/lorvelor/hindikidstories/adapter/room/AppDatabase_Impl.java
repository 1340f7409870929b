/*
 * Builds the SQLite open helper for schema version 1 of AppDatabase. On first open it creates
 * video_master and Room's bookkeeping table, and it hands out one VideoDao per database. The
 * invalidation tracker watches video_master so Room can tell observers when that table changes.
 * clearAllTables empties the table inside a transaction.
 */
package com.lorvelor.hindikidstories.adapter.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvelor.hindikidstories.adapter.DB.VideoDao;
import com.lorvelor.hindikidstories.adapter.DB.VideoDao_Impl;

/**
 * Room database implementation (Room 2.6.1), which Room.databaseBuilder finds by name. It holds
 * the single video_master table, keyed by vid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in videoDao sees a fully built DAO that another thread
  // published.
  private volatile VideoDao _videoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. The first string after the delegate is the identity
    // hash that createAllTables writes into room_master_table, and RoomOpenHelper compares the two
    // on open to detect a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_master` (`vid` TEXT NOT NULL, `title` TEXT, `cat` TEXT, `timestamp` TEXT, PRIMARY KEY(`vid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c6e0e4c1f2f8b9a7d3e6b0c4a1f27')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only video_master is dropped here; Room looks after its own bookkeeping table.
        db.execSQL("DROP TABLE IF EXISTS `video_master`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened database, then sets up the invalidation tracker on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "5d1c6e0e4c1f2f8b9a7d3e6b0c4a1f27", "8f0a3b5c2d7e9f1a4b6c8d0e2f3a5b7c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "video_master");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread; the delete is rolled back unless
    // setTransactionSuccessful is reached.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_master`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public VideoDao videoDao() {
    // Fast path without the lock once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_videoDao != null) {
      return _videoDao;
    }
    synchronized (this) {
      if (_videoDao == null) {
        _videoDao = new VideoDao_Impl(this);
      }
      return _videoDao;
    }
  }
}
