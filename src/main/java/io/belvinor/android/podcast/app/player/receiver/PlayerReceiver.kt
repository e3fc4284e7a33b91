package io.belvinor.android.podcast.app.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import io.belvinor.android.podcast.app.analytics.tracker.AnalyticsTracker
import io.belvinor.android.podcast.app.player.PlayerManager

class PlayerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return

        if (action == Intent.ACTION_MEDIA_BUTTON) {
            val event: KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)

            // Only key-down counts, so the matching key-up does not trigger a second play. Key
            // codes other than MEDIA_PLAY are ignored.
            val keyCode = event?.takeIf { it.action == KeyEvent.ACTION_DOWN }?.keyCode
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // Plays, and records the play, only when the player is available and not already
                // playing.
                PlayerManager.player().takeIf { it.isAvailable() }
                    ?.controller()
                    ?.takeIf { !it.isPlaying() }
                    ?.also {
                        it.play(true)

                        AnalyticsTracker.trackPlay("android_media_button")
                    }
            }
        }
    }
}
