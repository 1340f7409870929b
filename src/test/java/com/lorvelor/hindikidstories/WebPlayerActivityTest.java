/*
 * Checks WebPlayerActivity's YouTube player and its custom controls: play/pause, the seek bar, the
 * ten-second skip buttons, long presses on the side panels, hiding the controls, and release on
 * destroy. A hand-built CustomPlayerUiController covers hidden buttons. The imported R is the
 * player library's, so the app's own ids are written with their full package.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.CustomPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WebPlayerActivityTest extends AppTestBase {

    private static String screen(YouTubePlayerView player) {
        // The player view's first child is a text view that reports the video id, the state and
        // the position in seconds.
        return ((TextView) player.getChildAt(0)).getText().toString();
    }

    private static int icon(View root) {
        // The shadow drawable records the resource it was made from, which tells the play icon
        // from the pause icon.
        return shadowOf(((ImageView) root.findViewById(R.id.play_pause_button)).getDrawable()).getCreatedFromResId();
    }

    private static SeekBar seekBar(View root) {
        return ((YouTubePlayerSeekBar) root.findViewById(R.id.youtube_player_seekbar)).getSeekBar();
    }

    /**
     * Sends only ACTION_DOWN and holds it past the platform's long-press timeout, so the
     * long-press handler fires; no ACTION_UP follows.
     */
    private static void longPress(View panel) {
        long now = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        idle(600);
    }

    @Test
    public void playerOpensWithItsVideoAndTheControlsDriveIt() {
        WebPlayerActivity activity = start(WebPlayerActivity.class, new Intent().putExtra("VID_ID", "abc123"));
        YouTubePlayerView player = activity.findViewById(com.lorvelor.hindikidstories.R.id.youtube_playerview);
        // The second child holds the custom controls.
        View controls = player.getChildAt(1);
        assertEquals("Video abc123\nPLAYING at 0 s", screen(player));
        // While the video plays, the button shows the pause icon.
        assertEquals(R.drawable.ayp_ic_pause_36dp, icon(controls));

        controls.findViewById(R.id.play_pause_button).performClick();
        assertEquals("Video abc123\nPAUSED at 0 s", screen(player));
        assertEquals(R.drawable.ayp_ic_play_36dp, icon(controls));
        controls.findViewById(R.id.play_pause_button).performClick();
        assertEquals("Video abc123\nPLAYING at 0 s", screen(player));

        SeekBar seekBar = seekBar(controls);
        // Driving the listener by hand mirrors a drag: start tracking, set 42, stop tracking,
        // after which the player is at 42 s.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        seekBar.setProgress(42);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("Video abc123\nPLAYING at 42 s", screen(player));

        // Traced: the right button adds 10 to give 52, the left subtracts 10 to give 42, a long
        // press on the left panel gives 32, and one on the right panel gives 42 again.
        controls.findViewById(R.id.custom_action_right_button).performClick();
        assertEquals("Video abc123\nPLAYING at 52 s", screen(player));
        controls.findViewById(R.id.custom_action_left_button).performClick();
        assertEquals("Video abc123\nPLAYING at 42 s", screen(player));
        longPress(controls.findViewById(R.id.ll_left_penal));
        assertEquals("Video abc123\nPLAYING at 32 s", screen(player));
        // The left panel's indicator shows on the long press and is gone one second later.
        assertEquals(View.VISIBLE, controls.findViewById(R.id.ll_l_img).getVisibility());
        idle(1000);
        assertEquals(View.GONE, controls.findViewById(R.id.ll_l_img).getVisibility());
        longPress(controls.findViewById(R.id.ll_right_penal));
        assertEquals("Video abc123\nPLAYING at 42 s", screen(player));

        View container = controls.findViewById(R.id.controls_container);
        // Each tap on panel_1 toggles the controls container; the 500 ms idle lets its animation
        // finish.
        controls.findViewById(R.id.panel_1).performClick();
        idle(500);
        assertEquals(View.GONE, container.getVisibility());
        controls.findViewById(R.id.panel_1).performClick();
        idle(500);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void leavingThePlayerReleasesIt() {
        ActivityController<WebPlayerActivity> controller = Robolectric.buildActivity(WebPlayerActivity.class,
                new Intent().putExtra("VID_ID", "abc123")).setup();
        YouTubePlayerView player = controller.get().findViewById(com.lorvelor.hindikidstories.R.id.youtube_playerview);
        // Two children before destroy and none after, so leaving the activity releases the player.
        assertEquals(2, player.getChildCount());

        controller.pause().stop().destroy();
        assertEquals(0, player.getChildCount());
    }

    /**
     * Filled only inside onReady; the test below reads them straight after buildController
     * returns.
     */
    private YouTubePlayer player;
    private CustomPlayerUiController controller;

    /** A controller built by hand, to test the rules that WebPlayerActivity's settings hide. */
    private void buildController() {
        WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class,
                new Intent().putExtra("VID_ID", "abc123")).setup().get();
        // A second player view with automatic initialisation off, so the explicit initialize()
        // with this listener is what starts it.
        YouTubePlayerView view = new YouTubePlayerView(activity, null);
        view.setEnableAutomaticInitialization(false);
        view.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                player = youTubePlayer;
                controller = new CustomPlayerUiController(view, youTubePlayer);
            }
        }, new IFramePlayerOptions.Builder(activity).build());
    }

    @Test
    public void buttonsHiddenByShowStayHiddenAndAHiddenActionNoLongerSeeks() {
        buildController();
        View root = controller.getRootView();
        // Hiding custom action 1 hides the left button, so that action is the left skip.
        controller.showPlayPauseButton(false).showCustomAction1(false);

        // Loads at 30 s. The left long press then leaves progress at 30, while the right one still
        // seeks to 40.
        player.loadVideo("abc123", 30);
        assertEquals(View.GONE, root.findViewById(R.id.play_pause_button).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.custom_action_left_button).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.custom_action_right_button).getVisibility());

        longPress(root.findViewById(R.id.ll_left_penal));
        player.pause();
        assertEquals(30, seekBar(root).getProgress());
        longPress(root.findViewById(R.id.ll_right_penal));
        assertEquals(40, seekBar(root).getProgress());
    }
}
