/*
 * Shared helpers for the Robolectric tests: reaching the application, running the main looper
 * forward, starting activities and storing rows. After each test the database singleton is closed
 * and cleared through reflection.
 */
package com.lorvelor.hindikidstories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.room.AppDatabase;
import com.lorvelor.hindikidstories.adapter.room.VideoViewModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric; each test starts with an empty store. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the paused main looper's clock by millis and runs each task that falls due in that
     * span.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops the next recorded activity start, so each call consumes one; it returns null once none
     * are left.
     */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * setup() drives the activity through create, start, post-create, resume and visible.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every stored row gets category "1".
     */
    protected void store(String id, String title, String time) {
        new VideoViewModel(app()).insert(new Video(id, title, "1", time));
    }

    /** The database is a process-wide singleton: close it so the next test opens its own. */
    @After
    public void closeDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }
}
