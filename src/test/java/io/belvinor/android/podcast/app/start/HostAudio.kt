package io.belvinor.android.podcast.app.start

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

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
 * (Robolectric's own takes them at once). Registered in robolectric.properties.
 */
@Implements(AudioTrack::class)
class HostAudioTrack : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean): Int {
        if (format == AudioFormat.ENCODING_PCM_16BIT) HostAudioRecord.pace(sizeInBytes, track.sampleRate, track.channelCount)
        return super.native_write_byte(audioData, offsetInBytes, sizeInBytes, format, isBlocking)
    }
}
