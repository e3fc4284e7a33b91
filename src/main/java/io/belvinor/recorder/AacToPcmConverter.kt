/*
 * Decodes the first AAC track of a Uri into a PCM file and then normalizes that file to mono at
 * 44100 Hz, reporting the result through an RxJava Completable. convertToPcm opens a
 * MediaExtractor, findAudioTrack selects the first AAC track and passes its format and an unselect
 * callback to an anonymous AudioDecoderHelper, which pulls samples from the extractor and writes
 * decoded bytes to pcmFile. When decoding ends, onFinish downmixes stereo, resamples if needed and
 * completes; a missing track, missing format keys or more than two channels end in onError.
 */
package io.belvinor.recorder

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import io.belvinor.recorder.convert.SampleRateConverter
import io.belvinor.recorder.convert.StereoToMonoConverter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * 将AAC转换为标准的PCM文件
 */
class AacToPcmConverter {

  /**
   * 将AAC格式文件转换为PCM文件
   *
   * @param context
   * @param uri AAC格式的文件Uri
   * @param pcmFile 目标PCM文件
   */
  fun convertToPcm(context: Context, uri: Uri, pcmFile: File): Completable {
    return Completable.create { emitter ->
      val mediaExtractor = MediaExtractor()
      // Disposing the subscription releases the extractor that readInBuffer and presentationTimeUs
      // read from.
      emitter.setCancellable { mediaExtractor.release() }
      mediaExtractor.setDataSource(context, uri, emptyMap<String, String>())
      // The first lambda runs when an AAC track is found and the trailing one otherwise; on the
      // found path the Completable only terminates later from onFinish, on a decoder worker
      // thread.
      findAudioTrack(mediaExtractor, { format, onUseTrackFinish ->
        object : AudioDecoderHelper() {
          override fun createCodec(): MediaCodec {
            val codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            // The track's own format carries the sample rate and channel count, so the decoder is
            // configured straight from it.
            codec.configure(format, null, null, 0)
            return codec
          }

          override fun createOutputStream(): OutputStream {
            return FileOutputStream(pcmFile)
          }

          override fun readInBuffer(inputBuffer: ByteBuffer): Int {
            // readSampleData returns -1 once no samples remain, which the helper treats as end of
            // stream; advance then moves on so the next input buffer gets the next sample.
            val length = mediaExtractor.readSampleData(inputBuffer, 0)
            mediaExtractor.advance()
            return length
          }

          override fun presentationTimeUs(): Long {
            return mediaExtractor.sampleTime
          }

          override fun onFinish() {
            // Unselects the chosen track before any conversion, whatever the outcome.
            onUseTrackFinish()
            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE) && format.containsKey(
                MediaFormat.KEY_CHANNEL_COUNT)) {
              val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
              // Mono passes unchanged, stereo is rewritten in place as mono, and any other count
              // stops here; for example 2 channels runs stereoToMonoInPlace and continues to the
              // sample-rate step.
              var ableToHandle = when {
                channelCount == 1 -> {
                  true
                }
                channelCount == 2 -> {
                  StereoToMonoConverter.stereoToMonoInPlace(context, pcmFile)
                  true
                }
                else -> {
                  false
                }
              }
              if (ableToHandle) {
                val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                // The rate comes from the track format; for example a 48000 Hz track is converted
                // from 48000 to 44100, while a 44100 Hz track is left as decoded.
                if (sampleRate != 44100) {
                  SampleRateConverter.changeSampleRate(context, pcmFile, sampleRate, 44100)
                }
                emitter.onComplete()
              } else {
                emitter.onError(
                  IllegalStateException(
                    "can't handle channel count $channelCount expected channel count 1")
                )
              }
            } else {
              emitter.onError(IllegalArgumentException(
                "format doesn't contains sample rate or channel count"))
            }
          }
        }.start()
      }) {
        emitter.onError(IllegalArgumentException("there is no aac audio track in media $uri"))
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Scans tracks in index order and hands over the first one whose MIME type is AAC, leaving it
   * selected, while non-matching tracks are unselected as they are passed; onNoAudioTrack runs
   * only when no track matched, including when there are zero tracks.
   */
  private fun findAudioTrack(
    mediaExtractor: MediaExtractor, onAudioTrack: (MediaFormat, () -> Unit) -> Unit,
    onNoAudioTrack: () -> Unit) {
    for (i in 0 until mediaExtractor.trackCount) {
      mediaExtractor.selectTrack(i)
      val mediaFormat = mediaExtractor.getTrackFormat(i)
      if (mediaFormat.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_AAC) {
        onAudioTrack(mediaFormat) {
          mediaExtractor.unselectTrack(i)
        }
        return
      } else {
        mediaExtractor.unselectTrack(i)
      }
    }
    onNoAudioTrack()
  }
}
