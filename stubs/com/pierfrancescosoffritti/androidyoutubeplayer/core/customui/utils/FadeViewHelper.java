/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Fades its view in and out. Every state change shows it; while the player plays it fades out
 * again after a while.
 */
public class FadeViewHelper extends AbstractYouTubePlayerListener {
    private static final long FADE_MILLIS = 300;
    private static final long HIDE_DELAY_MILLIS = 3000;

    private final View targetView;
    private final Runnable fadeOut = () -> fade(0f);
    private boolean isDisabled;
    private boolean isPlaying;
    private boolean isVisible = true;

    public FadeViewHelper(View targetView) {
        this.targetView = targetView;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void toggleVisibility() {
        fade(isVisible ? 0f : 1f);
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        isPlaying = state == PlayerState.PLAYING;
        fade(1f);
    }

    private void fade(float alpha) {
        if (isDisabled) {
            return;
        }
        isVisible = alpha > 0f;
        targetView.removeCallbacks(fadeOut);
        if (isVisible) {
            targetView.setVisibility(View.VISIBLE);
            if (isPlaying) {
                targetView.postDelayed(fadeOut, HIDE_DELAY_MILLIS);
            }
        }
        targetView.animate().alpha(alpha).setDuration(FADE_MILLIS).withEndAction(() -> {
            if (!isVisible) {
                targetView.setVisibility(View.GONE);
            }
        });
    }
}
