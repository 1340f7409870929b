/*
 * Plays one YouTube video, whose id comes from the "VID_ID" intent extra, inside a custom player
 * UI. Automatic initialization is turned off so the view can be started with custom options. When
 * the player is ready, the custom controller is built, attached to the view, and the video loads
 * from the start.
 */
package com.lorvelor.hindikidstories;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.CustomPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Show video On webplayer to selected by user in Custom Player ui.
 * */
public class WebPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webplayer);

        YouTubePlayerView view = findViewById(R.id.youtube_playerview);
        // The view releases the player when this screen is destroyed.
        getLifecycle().addObserver(view);
        // getStringExtra returns null when the extra was not passed.
        String playVideo = getIntent().getStringExtra("VID_ID");

        Log.e("TAG", "onCreate: " + playVideo);

        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                // The controller needs both the view and a ready player, so it can only be built
                // inside onReady.
                CustomPlayerUiController customPlayerUi = new CustomPlayerUiController(view, youTubePlayer);

                customPlayerUi.showSeekBar(true);
                customPlayerUi.showCustomAction1(true);
                customPlayerUi.showCustomAction2(true);
                view.setCustomPlayerUi(customPlayerUi.getRootView());

                // show the seekbar
                customPlayerUi.showSeekBar(true);

                // The second argument is the start time in seconds, so playback begins from 0.
                youTubePlayer.loadVideo(playVideo, 0);

            }
        };

        // Hiding the native controls leaves the custom controller as the only on-screen playback
        // UI, while the full-screen button stays enabled.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder(this)
                .controls(0) // hide the native controls
                .fullscreen(1) // enable full screen button
                .build();


        // This has to happen before the explicit initialize call, so the player starts with this
        // listener and these options.
        view.setEnableAutomaticInitialization(false);


        // Initialize the player with the listener and options.
        view.initialize(listener, options);

    }
}
