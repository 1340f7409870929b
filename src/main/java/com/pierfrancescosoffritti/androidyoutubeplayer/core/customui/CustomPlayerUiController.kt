/*
 * Builds a custom control layer for a YouTube player view from an inflated layout and keeps it in
 * step with the player. Construction inflates the layout and looks up its views, then the init
 * block wires click handlers, a gesture detector on the left and right panels, and player
 * listeners for fading, playback state and the seek bar. Player state changes reach the state
 * listener, which updates isPlaying and decides which controls are visible. The show methods store
 * flags that the listener reads, so a control hidden by the caller stays hidden. Taps on the
 * buttons and long presses on the side panels call back into the player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.YouTubePlayerMenu
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils.FadeViewHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBarListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class CustomPlayerUiController(
    private val youTubePlayerView: YouTubePlayerView,
    private val youTubePlayer: YouTubePlayer
) : PlayerUiController, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {

    /**
     * Inflated with a null parent, so nothing appears on screen until the caller adds
     * getRootView() to a view hierarchy.
     */
    private val rootView = View.inflate(youTubePlayerView.context, R.layout.ayp_custome_player_ui, null)

    private val panel = rootView.findViewById<View>(R.id.panel_1)
    private val ll_left_panel = rootView.findViewById<LinearLayout>(R.id.ll_left_penal)
    private val ll_right_panel = rootView.findViewById<LinearLayout>(R.id.ll_right_penal)
    private val controlsContainer = rootView.findViewById<View>(R.id.controls_container)
    private val progressBar = rootView.findViewById<ProgressBar>(R.id.progress)
    private val playPauseButton = rootView.findViewById<ImageView>(R.id.play_pause_button)
    private val customActionLeft =
        rootView.findViewById<ImageView>(R.id.custom_action_left_button)
    private val customActionRight =
        rootView.findViewById<ImageView>(R.id.custom_action_right_button)
    private val youtubePlayerSeekBar = rootView.findViewById<YouTubePlayerSeekBar>(R.id.youtube_player_seekbar)
    /**
     * The same helper is toggled by taps on the panel and is also registered as a player listener
     * in initClickListeners.
     */
    private val fadeControlsContainer = FadeViewHelper(controlsContainer)

    /**
     * These flags hold what the caller last asked for through the show methods. The state listener
     * checks them before making a control visible again.
     */
    private var isPlayPauseButtonEnabled = true
    private var isCustomActionLeftEnabled = true
    private var isCustomActionRightEnabled = true
    /**
     * True only between a PLAYING state and the next PAUSED or ENDED. BUFFERING leaves it
     * unchanged.
     */
    private var isPlaying = false
    /**
     * Stays null until initClickListeners runs from the init block. onTouch relies on it being set
     * before any touch arrives.
     */
    private var mGestureDetector: GestureDetector? = null


    fun getRootView(): View {
        return rootView
    }

    private fun initClickListeners() {
        // The detector sends its callbacks to this class. Only onLongPress acts on them.
        mGestureDetector = GestureDetector(youTubePlayerView.context, this)
        mGestureDetector!!.setOnDoubleTapListener(this)
        // Both side panels share one touch listener. onTouch tells them apart by view id.
        ll_left_panel.setOnTouchListener(this)
        ll_right_panel.setOnTouchListener(this)
        youTubePlayer.apply {
            addListener(fadeControlsContainer)
            addListener(youTubePlayerStateListener)
        }

        youtubePlayerSeekBar.apply {
            // Seeks the user makes on the bar are forwarded to the player. Registering the bar as
            // a player listener on the next lines lets it receive player updates.
            youtubePlayerSeekBarListener = object : YouTubePlayerSeekBarListener {
                override fun seekTo(time: Float) {
                    youTubePlayer.seekTo(time)
                }
            }
        }
        youTubePlayer.addListener(youtubePlayerSeekBar)

        panel.setOnClickListener { fadeControlsContainer.toggleVisibility() }
        playPauseButton.setOnClickListener { onPlayButtonPressed() }
        // These are the default actions. setCustomAction1 and setCustomAction2 replace them, while
        // long presses on the side panels still call backward or forward.
        customActionLeft.setOnClickListener { onCustomActionLeftPressed() }
        customActionRight.setOnClickListener { onCustomActionRightPressed() }

    }

    override fun showUi(show: Boolean): PlayerUiController {
        // When show is false, the fade helper is disabled and the container becomes INVISIBLE, so
        // it keeps its layout space.
        fadeControlsContainer.setDisabled(!show)
        controlsContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    override fun showPlayPauseButton(show: Boolean): PlayerUiController {
        playPauseButton.visibility = if (show) View.VISIBLE else View.GONE

        // Example: after showPlayPauseButton(false), a later PLAYING state leaves the button GONE
        // because the state listener checks this flag.
        isPlayPauseButtonEnabled = show
        return this
    }

    override fun showVideoTitle(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun setVideoTitle(videoTitle: String): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun enableLiveVideoUi(enable: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun setCustomAction1(
        icon: Drawable,
        clickListener: View.OnClickListener?
    ): PlayerUiController {
        customActionLeft.setImageDrawable(icon)
        // This replaces the listener set in initClickListeners, so a click no longer calls
        // backward().
        customActionLeft.setOnClickListener(clickListener)
        showCustomAction1(true)
        return this
    }

    override fun setCustomAction2(
        icon: Drawable,
        clickListener: View.OnClickListener?
    ): PlayerUiController {
        customActionRight.setImageDrawable(icon)
        customActionRight.setOnClickListener(clickListener)
        showCustomAction2(true)
        return this
    }

    override fun showCustomAction1(show: Boolean): PlayerUiController {
        // Besides visibility, the flag gates both the state listener's re-show and the backward
        // call in onCustomActionLeftPressed.
        isCustomActionLeftEnabled = show

        customActionLeft.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    override fun showCustomAction2(show: Boolean): PlayerUiController {
        isCustomActionRightEnabled = show

        customActionRight.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }


    override fun showFullscreenButton(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun setFullscreenButtonClickListener(customFullscreenButtonClickListener: View.OnClickListener): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun showMenuButton(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun setMenuButtonClickListener(customMenuButtonClickListener: View.OnClickListener): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun showCurrentTime(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun showDuration(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun showSeekBar(show: Boolean): PlayerUiController {
        // Only the inner seek bar is hidden, as INVISIBLE, so the layout keeps its space.
        youtubePlayerSeekBar.seekBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return this
    }

    override fun showBufferingProgress(show: Boolean): PlayerUiController {
        youtubePlayerSeekBar.setShowBufferingProgress(show)
        return this
    }

    override fun showYouTubeButton(show: Boolean): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun addView(view: View): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun removeView(view: View): PlayerUiController {
        TODO("Not yet implemented")
    }

    override fun getMenu(): YouTubePlayerMenu {
        TODO("Not yet implemented")
    }

    private fun onPlayButtonPressed() {
        // The choice follows the last known state. While buffering after PLAYING, isPlaying is
        // still true, so a tap pauses.
        if (isPlaying) youTubePlayer.pause() else youTubePlayer.play()
    }

    private fun onCustomActionLeftPressed() {
        if (isCustomActionLeftEnabled) youTubePlayer.backward()
    }

    private fun onCustomActionRightPressed() {
        if (isCustomActionRightEnabled) youTubePlayer.forward()
    }


    /**
     * Player state changes arrive here. updateState runs first, then the branch below sets
     * visibility and the final icon.
     */
    private val youTubePlayerStateListener = object : AbstractYouTubePlayerListener() {
        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            updateState(state)

            when (state) {

                PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.VIDEO_CUED -> {
                    panel.setBackgroundColor(ContextCompat.getColor(panel.context, android.R.color.transparent))
                    progressBar.visibility = View.GONE
                    // Controls are made visible again only if the caller has not hidden them
                    // through the show methods.
                    if (isPlayPauseButtonEnabled) playPauseButton.visibility = View.VISIBLE
                    if (isCustomActionLeftEnabled) customActionLeft.visibility = View.VISIBLE
                    if (isCustomActionRightEnabled) customActionRight.visibility = View.VISIBLE

                    updatePlayPauseButtonIcon(state == PlayerState.PLAYING)
                }
                // During buffering a spinner replaces the play button. The button is made
                // INVISIBLE rather than GONE, so the layout does not shift.
                PlayerState.BUFFERING -> {
                    updatePlayPauseButtonIcon(false)
                    panel.setBackgroundColor(ContextCompat.getColor(panel.context, android.R.color.transparent))
                    progressBar.visibility = View.VISIBLE
                    if (isPlayPauseButtonEnabled) playPauseButton.visibility = View.INVISIBLE
                    // The custom actions are hidden whatever their flags say. The next PLAYING,
                    // PAUSED or VIDEO_CUED state restores only the enabled ones.
                    customActionLeft.visibility = View.GONE
                    customActionRight.visibility = View.GONE

                }
                // This branch leaves the panel background and the custom actions unchanged.
                PlayerState.UNSTARTED ->{
                    updatePlayPauseButtonIcon(false)
                    progressBar.visibility = View.GONE
                    if (isPlayPauseButtonEnabled) playPauseButton.visibility = View.VISIBLE
                }
                else -> updatePlayPauseButtonIcon(false)
            }
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    }

    /**
     * Property initializers and init blocks run in the order they are written. This block comes
     * after youTubePlayerStateListener, so the listener already exists when initClickListeners
     * registers it.
     */
    init {
        initClickListeners()
    }

    private fun updateState(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            PlayerState.PAUSED -> isPlaying = false
            PlayerState.ENDED -> isPlaying = false
            else -> {}
        }
        // Every branch of onStateChange calls updatePlayPauseButtonIcon again after this, so the
        // icon that stays is the one set by that branch.
        updatePlayPauseButtonIcon(!isPlaying)
    }

    private fun updatePlayPauseButtonIcon(playing: Boolean) {
        // Passing true shows the pause icon, so the button offers the action opposite to the
        // current playback.
        val drawable = if (playing)
            R.drawable.ayp_ic_pause_36dp else R.drawable.ayp_ic_play_36dp

        playPauseButton.setImageResource(drawable)
    }

    /**
     * These callbacks come from mGestureDetector, which is fed only by touches on the two side
     * panels. Those that return a value all return false.
     */
    override fun onDown(e: MotionEvent): Boolean {
        Log.e("TAG", "onDown: ")
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        Log.e("TAG", "onShowPress: ")
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Log.e("TAG", "SingleTapUp: ")
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    // id of the panel last touched, used to pick the seek direction on long press
    private var lastclick = 0
    override fun onLongPress(e: MotionEvent) {
        if (lastclick == R.id.ll_left_penal) {
            // The hide is queued for 1000 ms after the image is shown. Example: a second long
            // press 600 ms later shows the image again, but the first press's runnable still hides
            // it about 400 ms after that.
            rootView.findViewById<LinearLayout>(R.id.ll_l_img).postDelayed({
                rootView.findViewById<LinearLayout>(R.id.ll_l_img).visibility = View.GONE
            }, 1000)
            rootView.findViewById<LinearLayout>(R.id.ll_l_img).visibility = View.VISIBLE

            // The backward call still depends on isCustomActionLeftEnabled, so hiding the left
            // action also turns off this long-press seek.
            onCustomActionLeftPressed()
        } else if (lastclick == R.id.ll_right_penal) {

            rootView.findViewById<LinearLayout>(R.id.ll_r_img).postDelayed({
                rootView.findViewById<LinearLayout>(R.id.ll_r_img).visibility = View.GONE
            }, 1000)
            rootView.findViewById<LinearLayout>(R.id.ll_r_img).visibility = View.VISIBLE
            onCustomActionRightPressed()
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Records which panel was touched so that onLongPress knows the direction. Every event is then
     * passed to the gesture detector.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            if (v != null) {
                lastclick = v.id
            }
            mGestureDetector!!.onTouchEvent(event)
        }
        // Returning false leaves the event for the panel's own touch handling.
        return false
    }

}
