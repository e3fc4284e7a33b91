/*
 * Drives a MediaCodec encoder with two worker threads: one reads raw PCM from createInputStream
 * into input buffers, the other hands encoded buffers to onOutputBuffer and format changes to
 * onOutputFormat. Input timestamps are derived from the byte count and the sample rate, channel
 * count and bytes per sample given to the constructor. As in AudioDecoderHelper, each loop clears
 * its active flag and calls releaseIfDone, so stop, release and onFinish happen once, after both
 * loops have ended.
 */
package io.belvinor.recorder

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_CODEC_CONFIG
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
import android.media.MediaCodec.INFO_TRY_AGAIN_LATER
import android.media.MediaFormat
import android.util.Log
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * 将 PCM 音频数据编码为 AAC 格式
 *
 * @see [AudioDecoderHelper]
 */
abstract class AudioEncoderHelper(
  private val sampleRate: Int,
  private val channelCount: Int,
  private val bytesPerSample: Int
) {

  companion object {

    /** 编码等待超时 */
    private const val TIMEOUT_US = 5000L
  }

  private lateinit var codec: MediaCodec

  private var started: Boolean = false

  /**
   * Written by one worker thread and read by the other inside releaseIfDone.
   */
  @Volatile
  private var inputActive: Boolean = false

  @Volatile
  private var outputActive: Boolean = false

  private var released: Boolean = false

  /**
   * Synchronized so only the worker that finishes second performs the single stop, release and
   * onFinish.
   */
  @Synchronized
  private fun releaseIfDone() {
    if (!inputActive && !outputActive && !released) {
      released = true
      codec.stop()
      codec.release()
      onFinish()
    }
  }

  /** 创建读取数据的输入流 */
  abstract fun createInputStream(): InputStream

  /** 创建编码器 */
  abstract fun createCodec(): MediaCodec

  /** 当编码结束时回调 */
  abstract fun onFinish()

  /** 出现异常时的回掉方法 */
  open fun onError(throwable: Throwable) {

  }

  /** 当获取到输出 buffer 时的回调 */
  abstract fun onOutputBuffer(outputBuffer: ByteBuffer, bufferInfo: BufferInfo)

  /** 当获取到输出格式时的回调 */
  abstract fun onOutputFormat(mediaFormat: MediaFormat)

  private fun startInput(codec: MediaCodec) {
    Completable.create {
      inputActive = true
      val inputStream = createInputStream()
      try {
        var totalSize = 0L
        // Each read is capped at the smaller of the array size and inputBuffer.limit() bytes.
        val buffer = ByteArray(48000)
        // Each buffer is stamped with the duration of all bytes queued before it, so the first
        // buffer starts at 0.
        var presentationTimeUs = 0.0
        var running = true
        while (started && running) {
          val index = codec.dequeueInputBuffer(TIMEOUT_US)
          if (index >= 0) {
            val inputBuffer = codec.getInputBuffer(index) ?: continue
            inputBuffer.clear()
            // For an input buffer whose limit is 16384, at most 16384 bytes are read; a shorter
            // read is queued as it is.
            val length = inputStream.read(buffer, 0, minOf(buffer.size, inputBuffer.limit()))
            if (length == -1) {
              // End Stream
              codec.queueInputBuffer(index, 0, 0, presentationTimeUs.toLong(),
                BUFFER_FLAG_END_OF_STREAM)
              running = false
            } else {
              totalSize += length
              inputBuffer.put(buffer, 0, length)
              codec.queueInputBuffer(index, 0, length, presentationTimeUs.toLong(), 0)
              presentationTimeUs = (1000000L * totalSize / channelCount / sampleRate / bytesPerSample).toDouble()
            }
          }
        }
      } finally {
        inputStream.close()
      }
      inputActive = false
      releaseIfDone()
    }
      .subscribeOn(Schedulers.newThread())
      .doOnError(this::onError)
      .subscribe()
  }

  private fun startOutput(codec: MediaCodec) {
    Completable.create {
      outputActive = true
      val bufferInfo = BufferInfo()
      // dequeueOutputBuffer updates bufferInfo.flags, so the loop stops after the buffer flagged
      // END_OF_STREAM.
      while (started && (bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM == 0)) {
        val index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
        when {
          index == INFO_OUTPUT_FORMAT_CHANGED -> {
            // Reported each time the codec signals a new output format.
            onOutputFormat(codec.outputFormat)
          }
          index >= 0 -> {
            val outputBuffer = codec.getOutputBuffer(index) ?: continue
            outputBuffer.position(bufferInfo.offset)
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
            // 跳过非空的编码器配置数据
            if (bufferInfo.flags and BUFFER_FLAG_CODEC_CONFIG == 0 || bufferInfo.size <= 0) {
              onOutputBuffer(outputBuffer, bufferInfo)
            }
            codec.releaseOutputBuffer(index, false)
          }
          index == INFO_TRY_AGAIN_LATER -> {
          }
          else -> {
            // Other codes are only logged and the loop keeps polling, unlike the decoder, which
            // stops on them.
            Log.e("AudioEncodeHelper", "Unknown index $index")
          }
        }
      }
      outputActive = false
      releaseIfDone()
    }
      .subscribeOn(Schedulers.newThread())
      .doOnError(this::onError)
      .subscribe()
  }

  /** 开始编码 */
  fun start() {
    val codec = createCodec()
    codec.start()
    this.codec = codec
    released = false
    started = true
    // Both flags are raised before the threads start, so one loop ending early can't trigger the
    // release while the other is still running.
    inputActive = true
    outputActive = true
    startInput(codec)
    startOutput(codec)
  }
}
