/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class PlayerConstants {
    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
