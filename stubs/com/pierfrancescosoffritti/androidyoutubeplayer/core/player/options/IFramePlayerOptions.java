/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

import android.content.Context;

public class IFramePlayerOptions {
    private final int controls;
    private final int fullscreen;

    private IFramePlayerOptions(int controls, int fullscreen) {
        this.controls = controls;
        this.fullscreen = fullscreen;
    }

    public static class Builder {
        private int controls = 1;
        private int fullscreen = 0;

        public Builder(Context context) {
        }

        public Builder controls(int controls) {
            this.controls = controls;
            return this;
        }

        public Builder fullscreen(int fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(controls, fullscreen);
        }
    }
}
