/*
 * Handles media button broadcasts. A key-down of the play key resumes the episode player when it
 * has media loaded and is not playing. It then starts play tracking tagged "android_media_button".
 * Other keys, key releases and other intent actions are ignored.
 */
package io.belvinor.android.podcast.app.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.player.PlayerManager

class PlayerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return

        if (action == Intent.ACTION_MEDIA_BUTTON) {
            val event: KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)

            // Only the press-down yields a key code, so one press and its release resume once.
            val keyCode = event?.takeIf { it.action == KeyEvent.ACTION_DOWN }?.keyCode
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                PlayerManager.episodePlayer.takeIf { it.hasMedia() }
                    ?.controller()
                    ?.takeIf { !it.isPlaying() }
                    ?.also {
                        // Runs only when media is loaded and playback is paused, so tracking does
                        // not start for an already playing episode.
                        it.setPlayWhenReady(true)

                        PlayTracker.startTrackingCurrent("android_media_button")
                    }
            }
        }
    }
}
