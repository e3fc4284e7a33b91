/*
 * Wraps a native loudness meter from the "loudnorm" library behind a handle. The constructor loads
 * the library and creates the handle, addFrames feeds samples in, the read methods query the meter
 * and release frees it. A handle of -1 means creation failed; getHandle then yields null, so every
 * call does nothing and both reads return -1.0.
 */
package io.belvinor.android.podcast.player.remote.internal.audio

import io.belvinor.android.log.LogManager

/**
 * LoudMeasure，语义上基本对标 ebur128 本身的语义，即读取前的所有 addFrames 的影响都会包含进去
 */
class LoudMeasureHelper(channelCount: Int, sampleRate: Int) {

    private var ebur128Handle: Long = -1

    private fun getHandle() = if (ebur128Handle == -1L) {
        null
    } else {
        ebur128Handle
    }

    init {
        // This runs on every construction; repeated loads of the same library name from one class
        // loader have no further effect.
        System.loadLibrary("loudnorm")
        ebur128Handle = createEbur128(channelCount, sampleRate)
        if (ebur128Handle == -1L) {
            LogManager.withTag("LoudMeasureHelper").log("createEbur128 fails!")
        }
    }

    fun release() {
        getHandle()?.let { releaseEbur128(it) }
    }

    fun addFrames(dstDoubleArray: DoubleArray, frameCount: Int) {
        getHandle()?.let { addDoubleFrame(it, dstDoubleArray, frameCount) }
    }

    /**
     * 返回响度，无句柄时返回 -1
     */
    fun readGlobalLoudness(): Double {
        return getHandle()?.let { getGlobalLoudness(it) } ?: -1.0
    }

    fun readShorttermLoudness(): Double {
        return getHandle()?.let { getShorttermLoudness(it) } ?: -1.0
    }

    /**
     * @param channels 通道数 如:1
     * @param samplerate 采样率 如:44100
     * @return 句柄,或-1
     */

    private external fun createEbur128(channels: Int, samplerate: Int): Long

    /**
     * @return 响度
     */
    private external fun getGlobalLoudness(handle: Long): Double

    private external fun getShorttermLoudness(handle: Long): Double

    private external fun addDoubleFrame(handle: Long, dstDoubleArray: DoubleArray?, frames: Int)

    private external fun releaseEbur128(handle: Long)

    private companion object
}
