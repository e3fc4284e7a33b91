/*
 * Measures the loudness of decoded audio as it passes through a TeeAudioProcessor. flush records
 * the PCM encoding and, if getEnabled() is true at that moment, starts a fresh LoudMeasureHelper.
 * handleBuffer then converts each buffer to normalized doubles in chunks of up to 1000 samples,
 * feeds them to the helper, and reports global and short-term loudness through loudnessUpdater.
 * The encoding, the helper and the sample buffers are shared between the two calls, so
 * handleBuffer does nothing until a flush has created a helper.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import io.belvinor.android.log.LogManager
import io.belvinor.android.podcast.player.contract.PlayerLoudness
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min
import kotlin.math.pow

/**
 * * The current implementation assumes that only the first `PcmEncoding` is used between 2 `flush`es.
 */
class AudioLoudMeasureBufferSink(
    private val getEnabled: () -> Boolean,
    private val loudnessUpdater: (PlayerLoudness) -> Unit
) : TeeAudioProcessor.AudioBufferSink {

    companion object {
        private const val BUFFER_SIZE = 1000
    }

    /**
     * Null until the first flush; selects the decoding branch in handleBuffer.
     */
    private var sessionEncoding: Int? = null
    /**
     * Null when measuring was disabled at the last flush. On each flush the old helper is released
     * before it is replaced.
     */
    private var loudMeasureHelper: LoudMeasureHelper? = null

    private fun log(s: String) {
        LogManager.withTag("AudioLoudMeasureBufferSink").log("${this.hashCode()}: $s")
    }

    private val shortSink = ShortSampleBuffer()
    private val intSink = IntSampleBuffer()
    private val floatSink = FloatSampleBuffer()
    private val byteSink = ByteSampleBuffer()

    override fun handleBuffer(buffer: ByteBuffer) {
        // With no helper, the buffer is left unread and its position is unchanged.
        loudMeasureHelper?.let { helper ->
            val calculated = when (sessionEncoding) {
                C.ENCODING_PCM_16BIT, C.ENCODING_PCM_16BIT_BIG_ENDIAN -> {
                    val shorts = shortSink.getShorts()
                    while (buffer.hasRemaining()) {
                        // The short view starts at the buffer's current position but keeps a
                        // position of its own, so the parent position is advanced by hand below;
                        // without that step the loop would not end. For example, 2500 bytes give
                        // 1250 shorts, read as a chunk of 1000 and then a chunk of 250.
                        val shortBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                        val nElements = min(shortBuffer.remaining(), shorts.size)
                        shortBuffer.get(shorts, 0, nElements)
                        buffer.position(buffer.position() + nElements * 2)
                        shortSink.loadSamples(nElements)
                        helper.addFrames(shortSink.getDoubles(), nElements)
                    }
                    true
                }
                C.ENCODING_PCM_FLOAT -> {
                    val floats = floatSink.getFloats()
                    while (buffer.hasRemaining()) {
                        val shortBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
                        val nElements = min(shortBuffer.remaining(), floats.size)
                        shortBuffer.get(floats, 0, nElements)
                        buffer.position(buffer.position() + nElements * 4)
                        floatSink.loadSamples(nElements)
                        helper.addFrames(floatSink.getDoubles(), nElements)
                    }
                    true
                }
                C.ENCODING_PCM_8BIT -> {
                    val chars = byteSink.getBytes()
                    while (buffer.hasRemaining()) {
                        // 8-bit samples take one byte each, so they are copied straight from the
                        // buffer, and that copy moves the buffer's position itself.
                        val nElements = min(buffer.remaining(), chars.size)
                        buffer.get(chars, 0, nElements)
                        byteSink.loadSamples(nElements)
                        helper.addFrames(byteSink.getDoubles(), nElements)
                    }
                    true
                }
                C.ENCODING_PCM_32BIT -> {
                    val ints = intSink.getInts()
                    while (buffer.hasRemaining()) {
                        val shortBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                        val nElements = min(shortBuffer.remaining(), ints.size)
                        shortBuffer.get(ints, 0, nElements)
                        buffer.position(buffer.position() + nElements * 4)
                        intSink.loadSamples(nElements)
                        helper.addFrames(intSink.getDoubles(), nElements)
                    }
                    true
                }
                C.ENCODING_PCM_24BIT -> {
                    // 24-bit samples have no typed view, so each 3-byte little-endian sample is
                    // assembled by hand. The top byte keeps its sign through toInt(), the lower
                    // two bytes are masked to 0..255, and the value is divided by 2^23-1. For
                    // example, bytes FF FF 7F give 8388607, which maps to 1.0. Indexed reads do
                    // not move the position, hence the explicit advance after each chunk.
                    val shorts = DoubleArray(BUFFER_SIZE)
                    val div = 2.toDouble().pow(23) - 1
                    while (buffer.hasRemaining()) {
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val nElements = min(buffer.remaining() / 3, BUFFER_SIZE)
                        for (shortIndex in 0 until nElements) {
                            val i = buffer.position() + shortIndex * 3
                            shorts[shortIndex] = buffer[i + 2].toInt().shl(16)
                                .or(buffer[i + 1].toInt().and(0xff).shl(8))
                                .or(buffer[i].toInt().and(0xff)).toDouble().div(div)
                        }
                        buffer.position(buffer.position() + nElements * 3)
                        helper.addFrames(shorts, nElements)
                    }
                    true
                }
                else -> false
            }
            // Unknown encodings report nothing. Otherwise both loudness values are read and
            // reported after every buffer.
            if (calculated) {
                val global = helper.readGlobalLoudness()
                val shortTerm = helper.readShorttermLoudness()
                log("global: $global shortterm: $shortTerm")
                loudnessUpdater.invoke(PlayerLoudness(global, shortTerm))
            }
        }
    }

    override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
        sessionEncoding = encoding
        loudMeasureHelper?.release()
        loudMeasureHelper = null
        // getEnabled is consulted only here, so a change to it takes effect at the next flush.
        if (getEnabled.invoke()) {
            loudMeasureHelper = LoudMeasureHelper(channelCount, sampleRateHz)
        }
        log("flush $sampleRateHz $channelCount ${encoding.enumName()}")
    }

    /**
     * Readable name of an encoding constant, used only in the flush log.
     */
    private fun Int.enumName() = when (this) {
        C.ENCODING_PCM_16BIT ->
            "16BIT"
        C.ENCODING_PCM_16BIT_BIG_ENDIAN ->
            "16BIT_BIG_ENDIAN"
        C.ENCODING_PCM_24BIT ->
            "24BIT"
        C.ENCODING_PCM_32BIT ->
            "32BIT"
        C.ENCODING_PCM_8BIT ->
            "8BIT"
        C.ENCODING_PCM_FLOAT ->
            "FLOAT"
        C.ENCODING_INVALID ->
            "INVALID"
        Format.NO_VALUE ->
            "NO_VALUE"
        else -> "unknown"
    }
}
