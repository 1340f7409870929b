/*
 * Room database kept as one instance per process. It is built under the name cartoon_video on the
 * first request and hands out VideoDao. getDatabase uses double-checked locking: the outer null
 * test skips the lock once the instance exists, and the inner test stops two threads that both
 * passed the outer one from building it twice.
 */
package com.lorvelor.hindikidstories.adapter.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvelor.hindikidstories.adapter.DB.VideoDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * volatile, so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile AppDatabase INSTANCE;

    public abstract VideoDao videoDao();

    private static String DB_NAME = "cartoon_video";

    static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    public void clearAllTables() {

    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }
}
