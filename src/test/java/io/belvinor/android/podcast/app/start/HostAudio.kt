package io.belvinor.android.podcast.app.start

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import android.os.SystemClock
import android.media.MediaCodec
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.nio.ByteBuffer

/**
 * The host's microphone, as a device gives it: a read blocks for as long as the bytes it asks for
 * last at the recording's rate and returns silence (Robolectric's own answers at once, so a
 * recorder's read loop never lets the main looper idle). Registered in robolectric.properties.
 */
@Implements(AudioRecord::class)
class HostAudioRecord {

    @RealObject
    private lateinit var record: AudioRecord

    companion object {
        /** 40 ms of 16-bit audio, a usual minimum on devices. */
        @Implementation
        @JvmStatic
        fun native_get_min_buff_size(sampleRateInHz: Int, channelCount: Int, audioFormat: Int): Int =
            sampleRateInHz / 25 * channelCount * 2

        /** Sleeps for the time [bytes] of 16-bit audio last at [rate] with [channels]. */
        fun pace(bytes: Int, rate: Int, channels: Int) =
            Thread.sleep(bytes * 1000L / (maxOf(rate, 1) * maxOf(channels, 1) * 2))
    }

    @Implementation
    protected fun native_start(syncEvent: Int, sessionId: Int): Int = 0

    @Implementation
    protected fun native_read_in_byte_array(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
        pace(sizeInBytes, record.sampleRate, record.channelCount)
        audioData.fill(0, offsetInBytes, offsetInBytes + sizeInBytes)
        return sizeInBytes
    }
}

/**
 * The host's speaker, as a device gives it: a write of PCM blocks for as long as its bytes play
 * (Robolectric's own takes them at once), and the playback head moves on at the audio's rate by the
 * (Robolectric) clock while the track plays, up to what was written (Robolectric reports every frame
 * written as played at once, so an episode would be over as soon as it is loaded). A write takes no
 * more than the track's buffer holds ahead of the head (Robolectric's takes a whole episode, which
 * then plays at the speed it was written at).
 * Registered in robolectric.properties.
 */
@Implements(AudioTrack::class)
class HostAudioTrack : ShadowAudioTrack() {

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

    @Implementation
    override fun native_write_native_bytes(audioData: ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int {
        val ahead = super.getPlaybackHeadPosition() - getPlaybackHeadPosition()
        val room = (track.bufferSizeInFrames - ahead) * track.channelCount * (if (format == AudioFormat.ENCODING_PCM_FLOAT) 4 else 2)
        return super.native_write_native_bytes(audioData, positionInBytes, minOf(sizeInBytes, maxOf(room, 0)), format, isBlocking)
    }

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int {
        if (format == AudioFormat.ENCODING_PCM_16BIT) HostAudioRecord.pace(sizeInBytes, track.sampleRate, track.channelCount)
        return super.native_write_byte(audioData, offsetInBytes, sizeInBytes, format, isBlocking)
    }
}

/**
 * The host's AAC encoder, as a device has one: it is in the codec list (the app reads its
 * capabilities) and answers each 1024 samples of 16-bit mono input with a frame of AAC silence.
 * Other codecs stay Robolectric's. Registered in robolectric.properties.
 */
@Implements(MediaCodec::class)
class HostMediaCodec : ShadowMediaCodec() {

    companion object {
        private val SILENT_AAC_FRAME = byteArrayOf(0x21, 0x10, 0x04, 0x60, 0x8C.toByte(), 0x1C)
    }

    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        if (nameIsType && encoder && name == MediaFormat.MIMETYPE_AUDIO_AAC) {
            val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat(name, 44100, 1)).setIsEncoder(true).build()
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName("host.aac.encoder").setIsEncoder(true).setCapabilities(caps).build()
            )
            ShadowMediaCodec.addEncoder(name, ShadowMediaCodec.CodecConfig(2048, 64) { input, output ->
                input.position(input.limit())
                output.put(SILENT_AAC_FRAME)
            })
        }
        super.__constructor__(name, nameIsType, encoder)
    }
}
