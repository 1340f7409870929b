/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/**
 * Follows the player's current second and reports where the user lets go. The stand-in player
 * knows no video length, so the bar keeps SeekBar's default span of 100 seconds, and it buffers
 * nothing, so there is no buffering progress to show.
 */
public class YouTubePlayerSeekBar extends LinearLayout implements YouTubePlayerListener, SeekBar.OnSeekBarChangeListener {
    private final SeekBar seekBar;
    private YouTubePlayerSeekBarListener youtubePlayerSeekBarListener;
    private boolean seeking;

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public YouTubePlayerSeekBarListener getYoutubePlayerSeekBarListener() {
        return youtubePlayerSeekBarListener;
    }

    public void setYoutubePlayerSeekBarListener(YouTubePlayerSeekBarListener listener) {
        youtubePlayerSeekBarListener = listener;
    }

    public void setShowBufferingProgress(boolean show) {
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        if (!seeking) {
            seekBar.setProgress((int) second);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        seeking = false;
        if (youtubePlayerSeekBarListener != null) {
            youtubePlayerSeekBarListener.seekTo(bar.getProgress());
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }
}
