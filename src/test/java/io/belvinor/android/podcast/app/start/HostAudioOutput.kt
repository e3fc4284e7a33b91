package io.belvinor.android.podcast.app.start

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's audio output plays at the rate of the audio, by the (Robolectric) clock, as a device
 * does: Robolectric reports every frame written as played at once, so an episode would be over as
 * soon as it is loaded. The playback head moves on while the track plays, up to what was written.
 * Registered for every test in robolectric.properties.
 */
@Implements(AudioTrack::class)
class HostAudioOutput : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack

    private var played = 0L
    private var since = 0L

    @Implementation
    override fun play() {
        super.play()
        since = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - since) * track.sampleRate / 1000
        since = now
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }
}
