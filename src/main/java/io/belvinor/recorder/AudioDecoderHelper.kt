/*
 * Drives a MediaCodec decoder with two worker threads: one fills input buffers through
 * readInBuffer, the other drains decoded output into the stream from createOutputStream. start
 * creates and starts the codec, raises the flags and launches both loops. Each loop clears its own
 * active flag when it ends and calls releaseIfDone, so the codec is stopped and released and
 * onFinish runs once, after the later of the two loops finishes. Errors thrown inside either loop
 * are passed to onError.
 */
package io.belvinor.recorder

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
import android.media.MediaCodec.INFO_TRY_AGAIN_LATER
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * 将 AAC 音频段数据解码为 PCM 格式数据
 *
 * @see [AudioEncoderHelper]
 */
abstract class AudioDecoderHelper {

  companion object {

    /**
     * Each dequeue waits at most 5000 µs (5 ms), so both loops poll and recheck started between
     * waits.
     */
    private const val TIMEOUT_US = 5000L
  }

  /**
   * Assigned in start before either worker launches, so releaseIfDone always sees the running
   * codec.
   */
  private lateinit var codec: MediaCodec

  private var started: Boolean = false

  private var inputActive: Boolean = false

  private var outputActive: Boolean = false

  /**
   * Guards against stopping and releasing the codec a second time.
   */
  private var released: Boolean = false

  /**
   * Synchronized so the two workers can't both pass the check; only the thread that finishes
   * second finds both flags cleared and does the release.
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

  /** 当前压入的的缓存时间 TimeUs */
  abstract fun presentationTimeUs(): Long

  /** 从读入流中读取数据并压入到解码器中，返回读取的长度，返回 -1 表示读取完毕 */
  abstract fun readInBuffer(inputBuffer: ByteBuffer): Int

  /** 创建输出流 */
  abstract fun createOutputStream(): OutputStream

  /** 创建解码器 */
  abstract fun createCodec(): MediaCodec

  /** 出现异常时的回掉方法 */
  open fun onError(throwable: Throwable) {
  }

  /** 当解码结束时回调 */
  abstract fun onFinish()

  private fun startInput(codec: MediaCodec) {
    Completable.create {
      inputActive = true
      var running = true
      // Nothing in this class sets started back to false, so in practice the loop ends only once
      // the end-of-stream buffer has been queued.
      while (started && running) {
        val index = codec.dequeueInputBuffer(TIMEOUT_US)
        if (index >= 0) {
          val inputBuffer = codec.getInputBuffer(index) ?: continue
          inputBuffer.clear()
          val length = readInBuffer(inputBuffer)
          // Once input is exhausted, an empty buffer flagged END_OF_STREAM tells the decoder no
          // more data follows, which leads it to emit an output buffer carrying that flag and so
          // ends the output loop.
          if (length != -1) {
            codec.queueInputBuffer(index, 0, length, presentationTimeUs(), 0)
          } else {
            // End Stream
            codec.queueInputBuffer(index, 0, 0, presentationTimeUs(), BUFFER_FLAG_END_OF_STREAM)
            running = false
          }
        }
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
      val outputStream = createOutputStream()
      try {
        // dequeueOutputBuffer updates bufferInfo.flags, so the loop stops right after the buffer
        // carrying END_OF_STREAM has been written.
        while (started && (bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM == 0)) {
          val index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
          when {
            index >= 0 -> {
              val outputBuffer = codec.getOutputBuffer(index) ?: continue
              // Limits the view to the valid region; for offset 0 and size 4096, exactly 4096
              // bytes are copied out.
              outputBuffer.position(bufferInfo.offset)
              outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
              if (bufferInfo.size > 0) {
                val data = ByteArray(bufferInfo.size)
                outputBuffer.get(data)
                outputStream.write(data)
              }
              codec.releaseOutputBuffer(index, false)
            }
            // Format changes and timeouts are polled again, while any other negative code leaves
            // the loop.
            index == INFO_OUTPUT_FORMAT_CHANGED || index == INFO_TRY_AGAIN_LATER -> continue
            else -> break
          }
        }
      } finally {
        outputStream.close()
      }
      outputActive = false
      releaseIfDone()
    }
      .subscribeOn(Schedulers.newThread())
      .doOnError(this::onError)
      .subscribe()
  }

  /** 开始解码 */
  fun start() {
    val codec = createCodec()
    codec.start()
    this.codec = codec
    released = false
    // Both flags are raised before either thread starts, so a loop that finishes early can't find
    // the other one looking inactive and release the codec under it.
    inputActive = true
    outputActive = true
    started = true
    startInput(codec)
    startOutput(codec)
  }
}
