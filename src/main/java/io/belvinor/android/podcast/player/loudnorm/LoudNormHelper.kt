/*
 * Feeds PCM audio through a native loudness normalizer and hands each result to sendData.
 * configure creates a native handle and a natively sized buffer, but only for mono or stereo
 * input; without a handle, queueInput passes input straight through. With a handle, queueInput
 * sends each filled buffer for processing. flush processes the leftover bytes but sends their
 * output only after markEndOfStream, and reset frees the handle.
 */
package io.belvinor.android.podcast.player.loudnorm

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder

class LoudNormHelper(
  private val sendData: (ByteBuffer) -> Unit,
) {

  companion object

  private var handle: Long? = null
  private var outputBuffer: ByteBuffer? = null
  private var endOfStream: Boolean = false

  /**
   * Wrapped in lazy so loadLibrary runs at most once per instance, on the first configure.
   */
  private val libraryLoader = lazy {
    System.loadLibrary("ffmpeg_loudnorm")
  }

  fun configure(
    inputAudioFormat: AudioProcessor.AudioFormat,
    mode: Int
  ) {
    log(
      "sampleRate: ${inputAudioFormat.sampleRate} " +
        "channelCount: ${inputAudioFormat.channelCount} " +
        "encoding: ${encodingName(inputAudioFormat.encoding)}"
    )
    ensureLibraryLoaded()
    // Frees any earlier handle first, so an unsupported channel count below leaves no handle and
    // input then passes through unchanged.
    reset()
    // ffmpeg loudnorm only supports mono or stereo audio.
    if (inputAudioFormat.channelCount != 1 && inputAudioFormat.channelCount != 2) {
      return
    }
    // A 0 result is treated as failure and becomes null, so no output buffer is allocated.
    handle = createLoudNormHandler(
      mode,
      inputAudioFormat.sampleRate,
      inputAudioFormat.channelCount,
      inputAudioFormat.encoding,
    ).takeIf { it != 0L }?.also {
      outputBuffer = ByteBuffer.allocate(getBufferSize(it))
    }
  }

  fun flush() {
    handle?.let { h ->
      outputBuffer?.apply {
        flip()
        val bytes = takeBytes(this)
        clear()
        handleData(h, bytes, true)?.let {
          // the remaining output is only delivered once the end of stream was marked
          if (endOfStream) sendData(ByteBuffer.wrap(it))
        }
      }
    }
    // Cleared on every flush, so each later tail needs a fresh markEndOfStream to be sent.
    endOfStream = false
  }

  fun markEndOfStream() {
    endOfStream = true
  }

  fun queueInput(inputBuffer: ByteBuffer) {
    if (inputBuffer.remaining() == 0) return

    val h = handle
    if (h == null) {
      sendData(inputBuffer.order(ByteOrder.LITTLE_ENDIAN))
      return
    }
    val out = outputBuffer ?: return

    // put data to output buffer
    val spaceLeft = out.remaining()
    // Copies only as many bytes as fit. For example, with a 4096-byte buffer and 10000 input
    // bytes, the loop processes two full chunks and 1808 bytes stay buffered for the next call or
    // flush.
    out.put(takeBytes(inputBuffer.order(ByteOrder.LITTLE_ENDIAN), spaceLeft))

    // send data to ffmpeg
    while (!out.hasRemaining()) {
      out.flip()
      handleData(h, takeBytes(out), false)?.let { sendData(ByteBuffer.wrap(it)) }
      out.clear()
      takeBytes(inputBuffer.order(ByteOrder.LITTLE_ENDIAN), out.remaining())
        .takeIf { it.isNotEmpty() }
        ?.also {
          out.put(it)
        }
    }
  }

  fun reset() {
    handle?.let {
      release(it)
    }
    handle = null
    outputBuffer = null
  }

  /**
   * Copies up to limit bytes, or every remaining byte when limit is null, and advances the
   * buffer's position by that many.
   */
  private fun takeBytes(buffer: ByteBuffer, limit: Int? = null): ByteArray {
    return if (!buffer.hasRemaining()) {
      ByteArray(0)
    } else {
      ByteArray(minOf(buffer.remaining(), limit ?: Int.MAX_VALUE)).also {
        buffer.get(it)
      }
    }
  }

  private fun ensureLibraryLoaded() {
    libraryLoader.value
  }

  private external fun createLoudNormHandler(
    mode: Int,
    sampleRate: Int,
    channel: Int,
    bits: Int,
  ): Long

  private external fun handleData(handle: Long, input: ByteArray, endOfBuffer: Boolean): ByteArray?

  private external fun release(handle: Long)

  private external fun getBufferSize(handle: Long): Int

  // maps the audio format's PCM encoding code to a readable label
  private fun encodingName(encoding: Int): String {
    return when (encoding) {
      C.ENCODING_INVALID -> "INVALID"
      C.ENCODING_PCM_8BIT -> "8BIT"
      C.ENCODING_PCM_16BIT -> "16BIT"
      C.ENCODING_PCM_16BIT_BIG_ENDIAN -> "16BIT_BIG_ENDIAN"
      C.ENCODING_PCM_24BIT -> "24BIT"
      C.ENCODING_PCM_32BIT -> "32BIT"
      C.ENCODING_PCM_FLOAT -> "FLOAT"
      Format.NO_VALUE -> "NO_VALUE"
      else -> "unknown"
    }
  }

  private fun log(msg: String) {
  }
}
