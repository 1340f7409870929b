/*
 * Runs SplashActivity against an empty store, a local StoryServer, a stopped server and no
 * network. Each case must end by starting WelcomActivity once and finishing. The story.server
 * system property points the app at the test server, and run() waits for the background work that
 * onCreate starts before the screen continues.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.room.VideoViewModel;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.StoryServer;

public class SplashActivityTest extends AppTestBase {
    private HttpServer server;

    @After
    public void stopServer() {
        // Cleared after every test so that a later one does not reach a stopped server.
        System.clearProperty("story.server");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs onCreate, waits for what it started off the main thread, then lets the screen run. */
    private SplashActivity run(Callable<Boolean> ready) throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        // Polls ready up to 100 times, 50 ms apart, so it gives up after about 5 s and carries on
        // either way.
        for (int i = 0; i < 100 && !ready.call(); i++) {
            Thread.sleep(50);
        }
        return controller.start().resume().visible().get();
    }

    private void assertOpensHome(SplashActivity splash, int lottieVisibility) {
        assertEquals(WelcomActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Exactly one start: the second pop finds nothing.
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
        assertEquals(lottieVisibility, splash.findViewById(R.id.originalTextView).getVisibility());
    }

    @Test
    public void firstStartSeedsTheStoreFromTheAssetAndOpensHome() throws Exception {
        SplashActivity splash = run(() -> true);
        // With nothing stored, the five rows come from the bundled asset, with "The Golden Goose"
        // first.
        List<Video> stored = new VideoViewModel(app()).getAllVideos();
        assertEquals(5, stored.size());
        assertEquals("The Golden Goose", stored.get(0).getTITLE());
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.htv_scal)).getText().toString());
        assertOpensHome(splash, View.INVISIBLE);
    }

    @Test
    public void updateCheckStoresTheServersNewRowsAndOpensHome() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the property.
        server = StoryServer.start(0, Paths.get("stubs/stories.json"));
        System.setProperty("story.server", "http://127.0.0.1:" + server.getAddress().getPort());
        store("a", "Stored story", "2023-01-01 10:00:00");

        // The wait ends once the table holds three rows, the one stored plus two more from the
        // server; the first row is then the server's story.
        SplashActivity splash = run(() -> new VideoViewModel(app()).getAllVideos().size() == 3);
        assertEquals("The Ant and the Grasshopper", new VideoViewModel(app()).getAllVideos().get(0).getTITLE());
        assertOpensHome(splash, View.INVISIBLE);
    }

    @Test
    public void aFailedUpdateCallStillMovesOn() throws Exception {
        server = StoryServer.start(0, Paths.get("stubs/stories.json"));
        System.setProperty("story.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Stopping the server at once leaves the property pointing at a closed port, so the update
        // call fails.
        server.stop(0);
        store("a", "Stored story", "2023-01-01 10:00:00");

        // A log line under the SplashActivity tag marks the failure; the stored row is left as it
        // was and home still opens.
        SplashActivity splash = run(() -> ShadowLog.getLogsForTag("SplashActivity").size() > 0);
        assertEquals(1, new VideoViewModel(app()).getAllVideos().size());
        assertOpensHome(splash, View.INVISIBLE);
    }

    @Test
    public void offlineShowsTheInternetDialogAndMovesOnAfterTheAnimationRepeats() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dialog appears and the animation view stays visible instead
        // of being hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        store("a", "Stored story", "2023-01-01 10:00:00");

        SplashActivity splash = run(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertOpensHome(splash, View.VISIBLE);
    }
}
