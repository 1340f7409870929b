/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Streams nothing: its player keeps the video id, the time and the state from the calls, tells
 * its listeners, and the view shows them as text.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final TextView screen;
    private boolean enableAutomaticInitialization = true;
    private Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        enableAutomaticInitialization = enable;
    }

    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions options) {
        if (enableAutomaticInitialization) {
            throw new IllegalStateException("To initialize this view by hand, turn automatic initialization off first.");
        }
        Player player = new Player();
        this.player = player;
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
                show(player);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                show(player);
            }
        });
        player.addListener(listener);
        // onReady runs at once, inside initialize; in the library it arrives later, once the web
        // player has loaded.
        listener.onReady(player);
    }

    /**
     * As an observer of its screen's lifecycle, the view releases the player when the screen is
     * destroyed: the player stops telling its listeners and the views are dropped.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && player != null) {
            player.listeners.clear();
            player = null;
            removeAllViews();
        }
    }

    public void setCustomPlayerUi(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(Player player) {
        screen.setText("Video " + player.videoId + "\n" + player.state + " at " + (int) player.second + " s");
    }

    private static final class Player implements YouTubePlayer {
        private static final float STEP_SECONDS = 10f;

        private final List<YouTubePlayerListener> listeners = new ArrayList<>();
        private String videoId;
        private float second;
        private PlayerState state = PlayerState.UNSTARTED;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onVideoId(this, videoId);
            }
            seekTo(startSeconds);
            // The state jumps straight to PLAYING here; the library's state changes come from the
            // web player as it loads and plays, not from this call.
            setState(PlayerState.PLAYING);
        }

        @Override
        public void play() {
            setState(PlayerState.PLAYING);
        }

        @Override
        public void pause() {
            setState(PlayerState.PAUSED);
        }

        @Override
        public void seekTo(float time) {
            // The time moves only on seeks and never advances while PLAYING, so listeners hear
            // onCurrentSecond only from here; the library reports the current second over and over
            // during playback.
            second = Math.max(0f, time);
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onCurrentSecond(this, second);
            }
        }

        @Override
        public void forward() {
            seekTo(second + STEP_SECONDS);
        }

        @Override
        public void backward() {
            seekTo(second - STEP_SECONDS);
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }

        private void setState(PlayerState state) {
            this.state = state;
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStateChange(this, state);
            }
        }
    }
}
