/*
 * Resamples a raw 16-bit PCM file in place by copying, for each output sample, the source sample
 * at the proportional offset rounded down, so downsampling drops samples and upsampling repeats
 * them. The result goes to a timestamped temporary file and is then copied back over the source.
 * processed counts output bytes written, and the aligned helpers map that count through ratio to
 * each source seek and read size.
 */
package io.belvinor.recorder.convert

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref

object SampleRateConverter {
    /**
     * Source byte offset for the output bytes already written, rounded down to [align].
     */
    private fun Ref.IntRef.alignedOffset(ratio: Double, align: Int): Int {
        // With ratio 1.5 and 3 output bytes written, 4.5 truncates to 4, already even, so reading
        // resumes at source byte 4.
        return (element * ratio).toInt() / align * align
    }

    /**
     * Aligned source byte distance from the current offset to the offset [IntSize] output bytes later.
     */
    private fun Ref.IntRef.alignedChunkSize(IntSize: Int, ratio: Double, align: Int): Int {
        val nextPos = ((element + IntSize) * ratio).toInt() / align * align
        val currPos = alignedOffset(ratio, align)
        return nextPos - currPos
    }

    private fun createTempPcmFile(appContext: Context): File {
        val ts = System.currentTimeMillis()
        val fileName = "recorder_change_sample_rate_tmp_raw_audio_file_$ts.pcm"
        return File(appContext.filesDir, fileName)
    }

    fun changeSampleRate(appContext: Context, pcmFile: File, srcRate: Int, dstRate: Int) {
        val tempFile = createTempPcmFile(appContext)
        val ratio = srcRate.toDouble() / dstRate
        val bytesPerSample = 2

        RandomAccessFile(pcmFile, "r").use { raf ->
            //     |------gap-----|------processed -> -----|
            //  ...........................................
            // left usedChars                               |------gap-------|
            //  ...............................................................
            // total chars of original file
            tempFile.outputStream().use { os ->
                val processed = Ref.IntRef()
                // Output is built in 1 MiB blocks; the source buffer holds the source bytes that
                // block maps to, for example 3 MiB at ratio 3.0.
                val resized = ByteArray(1024 * 1024)
                var unresized = ByteArray(
                    processed
                        .alignedChunkSize(
                            IntSize = resized.size,
                            ratio = ratio,
                            align = bytesPerSample
                        )
                )
                raf.seek(processed.alignedOffset(ratio, bytesPerSample).toLong())
                var unresizedLen = raf.read(unresized)
                while (unresizedLen >= 0) {
                    var writes = 0
                    for (i in resized.indices step bytesPerSample) {
                        // This is the offset of output byte i within the current source chunk: at
                        // 48000 to 16000 (ratio 3.0), i = 2 gives 6, keeping every third sample,
                        // while at ratio 0.5, i = 2 gives 0 and i = 4 gives 2, writing each sample
                        // twice.
                        val unresizedPos = processed.alignedChunkSize(
                            IntSize = i,
                            ratio = ratio,
                            align = bytesPerSample
                        )
                        // Only samples lying wholly inside the bytes read are copied; since
                        // unresizedPos never decreases as i grows, the copied bytes form a prefix,
                        // so writes is also the valid output length.
                        if (unresizedPos + bytesPerSample - 1 < unresizedLen) {
                            for (inc in 0 until bytesPerSample) {
                                resized[i + inc] = unresized[unresizedPos + inc]
                                writes += 1
                            }
                        }
                    }
                    os.write(resized, 0, writes)
                    // Stops when no whole sample fitted in the bytes read, even if read did not
                    // return -1.
                    if (writes == 0) break

                    // Advancing by bytes written and mapping back through ratio keeps the source
                    // and output positions in step across chunks.
                    processed.element += writes
                    raf.seek(processed.alignedOffset(ratio, bytesPerSample).toLong())
                    unresized = ByteArray(
                        processed
                            .alignedChunkSize(
                                IntSize = resized.size,
                                ratio = ratio,
                                align = bytesPerSample
                            )
                    )
                    unresizedLen = raf.read(unresized)
                }
            }
        }
        tempFile.inputStream().use { ins -> pcmFile.outputStream().use { ins.copyTo(it) } }
        tempFile.delete()
    }
}
