/*
 * Converts a raw PCM file from stereo to mono in place, keeping one channel of each 16-bit frame.
 * convertStereoToMono records the file's channel count as 1 in ChannelConfigStore and returns a
 * Completable chosen by the previous count: already mono, missing or empty files complete at once,
 * stereo files are converted on the io scheduler, and other counts delete the file and fail. The
 * conversion writes to a timestamped temporary file that is copied back over the source and
 * deleted.
 */
package io.belvinor.recorder.convert

import android.content.Context
import io.belvinor.recorder.channelconfig.ChannelConfigStore
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

object StereoToMonoConverter {
    private fun createTempPcmFile(appContext: Context): File {
        val ts = System.currentTimeMillis()
        val fileName = "recorder_stereo_to_mono_tmp_raw_audio_file_$ts.pcm"
        return File(appContext.filesDir, fileName)
    }

    private fun runInPlaceConversion(
        appContext: Context,
        pcmFile: File,
        completable: CompletableEmitter,
    ) {
        stereoToMonoInPlace(appContext, pcmFile)
        // Reached only if the conversion returns without throwing.
        completable.onComplete()
    }

    fun convertStereoToMono(appContext: Context, pcmFile: File): Completable {
        val channelCount = ChannelConfigStore.getChannelCount(appContext, pcmFile.path)
        // The count is set to 1 before any branch is chosen, so it reads 1 after every return
        // path, the error path included.
        ChannelConfigStore.setChannelCount(appContext, pcmFile.path, 1)
        return when {
            channelCount == 1 -> Completable.complete()
            pcmFile.exists() && pcmFile.length() > 0 -> when (channelCount) {
                2 -> Completable
                    .create { runInPlaceConversion(appContext, pcmFile, it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                else -> {
                    // Unsupported counts lose the recording file before the error is returned.
                    if (pcmFile.exists()) pcmFile.delete()
                    Completable.error(IllegalStateException("can't handle this channel count $channelCount -> 1"))
                }
            }
            else -> Completable.complete()
        }
    }

    fun stereoToMonoInPlace(appContext: Context, pcmFile: File) {
        val tempFile = createTempPcmFile(appContext)
        pcmFile.inputStream().use { ins ->
            tempFile.outputStream().use { os ->
                val bytes = ByteArray(1024 * 1024)
                // The read buffer is twice the output buffer because each 4-byte stereo frame
                // yields 2 mono bytes.
                val tmpBytes = ByteArray(bytes.size * 2)
                var streamReadSize = ins.read(tmpBytes)
                while (streamReadSize >= 0) {
                    // For input bytes L0 L1 R0 R1 L2 L3 R2 R3 the output is L0 L1 L2 L3 and
                    // writeSize ends at 4.
                    var writeSize = 0
                    // keep the first 16-bit sample of every 4-byte stereo frame
                    for (i in 0 until tmpBytes.size.coerceAtMost(streamReadSize) step 4) {
                        bytes[i / 2] = tmpBytes[i]
                        writeSize += 1
                        bytes[i / 2 + 1] = tmpBytes[i + 1]
                        writeSize += 1
                    }
                    os.write(bytes, 0, writeSize)
                    streamReadSize = ins.read(tmpBytes)
                }
            }
        }
        // The mono data replaces the original contents, then the temporary file is removed.
        tempFile.inputStream().use { ins -> pcmFile.outputStream().use { os -> ins.copyTo(os) } }
        tempFile.delete()
    }
}
