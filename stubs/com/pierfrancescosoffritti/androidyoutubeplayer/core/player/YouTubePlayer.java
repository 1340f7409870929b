/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    /** Seeks a step forward. */
    void forward();

    /** Seeks a step back. */
    void backward();

    boolean addListener(YouTubePlayerListener listener);
}
