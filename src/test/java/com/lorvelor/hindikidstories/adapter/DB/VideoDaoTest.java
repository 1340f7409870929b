/*
 * Checks VideoDao against the Room database that AppDatabase builds, which the test reaches
 * through reflection. Every DAO call goes through off, which runs it on one worker thread and
 * blocks the test until it finishes. The single test covers insert ordering, replacing a row with
 * a duplicate key, update, delete and filtered lookup.
 */
package com.lorvelor.hindikidstories.adapter.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvelor.hindikidstories.AppTestBase;
import com.lorvelor.hindikidstories.adapter.room.AppDatabase;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

public class VideoDaoTest extends AppTestBase {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Room refuses queries on the main thread. */
    private <T> T off(Callable<T> call) throws Exception {
        // get waits for the worker; any exception thrown by the call comes back wrapped in an
        // ExecutionException.
        return worker.submit(call).get();
    }

    private VideoDao dao() throws Exception {
        // getDatabase is looked up among the declared methods and invoked with a null receiver,
        // which works only because it is static.
        Method getDatabase = AppDatabase.class.getDeclaredMethod("getDatabase", android.content.Context.class);
        getDatabase.setAccessible(true);
        return ((AppDatabase) getDatabase.invoke(null, app())).videoDao();
    }

    /**
     * Each title is followed by ';', so an empty list gives an empty string.
     */
    private static String titles(List<Video> videos) {
        StringBuilder out = new StringBuilder();
        for (Video video : videos) {
            out.append(video.getTITLE()).append(';');
        }
        return out.toString();
    }

    @Test
    public void storeCallsThroughAppDatabase() throws Exception {
        VideoDao dao = dao();
        long first = off(() -> dao.insert(new Video("v1", "One", "1", "2024-01-01 10:00:00")));
        long second = off(() -> dao.insert(new Video("v2", "Two", "2", "2024-01-03 10:00:00")));
        off(() -> dao.insert(new Video("v3", "Three", "1", "2024-01-02 10:00:00")));
        assertTrue(second > first);
        // getall lists rows newest date string first, which gives Two, Three, One for these three
        // rows.
        assertEquals("Two;Three;One;", titles(off(dao::getall)));

        // A second insert with the same first field, v1, replaces the old row instead of failing,
        // and its newer date moves it to the front.
        long replaced = off(() -> dao.insert(new Video("v1", "One again", "1", "2024-01-04 10:00:00")));
        assertTrue(replaced > 0);
        assertEquals("One again;Two;Three;", titles(off(dao::getall)));

        off(() -> {
            dao.update(new Video("v3", "Three updated", "2", "2024-01-02 10:00:00"));
            // Delete matches on the first field alone; the other fields can be null.
            dao.delete(new Video("v2", null, null, null));
            return null;
        });
        assertEquals("One again;Three updated;", titles(off(dao::getall)));
        // getList filters on the third field, and only the updated v3 row now holds "2".
        assertEquals("Three updated;", titles(off(() -> dao.getList("2"))));
        // A null category matches no row and gives an empty list.
        assertEquals("", titles(off(() -> dao.getList(null))));
    }
}
