/*
 * Stand-in for the YouTube player library (core and custom UI), whose custom UI no registry here
 * serves and whose player streams from a service that cannot run here. Only what the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.YouTubePlayerMenu;

public interface PlayerUiController {
    PlayerUiController showUi(boolean show);

    PlayerUiController showPlayPauseButton(boolean show);

    PlayerUiController showVideoTitle(boolean show);

    PlayerUiController setVideoTitle(String videoTitle);

    PlayerUiController enableLiveVideoUi(boolean enable);

    PlayerUiController setCustomAction1(Drawable icon, View.OnClickListener clickListener);

    PlayerUiController setCustomAction2(Drawable icon, View.OnClickListener clickListener);

    PlayerUiController showCustomAction1(boolean show);

    PlayerUiController showCustomAction2(boolean show);

    PlayerUiController showFullscreenButton(boolean show);

    PlayerUiController setFullscreenButtonClickListener(View.OnClickListener customFullscreenButtonClickListener);

    PlayerUiController showMenuButton(boolean show);

    PlayerUiController setMenuButtonClickListener(View.OnClickListener customMenuButtonClickListener);

    PlayerUiController showCurrentTime(boolean show);

    PlayerUiController showDuration(boolean show);

    PlayerUiController showSeekBar(boolean show);

    PlayerUiController showBufferingProgress(boolean show);

    PlayerUiController showYouTubeButton(boolean show);

    PlayerUiController addView(View view);

    PlayerUiController removeView(View view);

    YouTubePlayerMenu getMenu();
}
