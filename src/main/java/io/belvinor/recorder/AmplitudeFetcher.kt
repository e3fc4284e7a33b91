/*
 * Reads a 16-bit PCM file on the IO scheduler and cuts it into 10 ms chunks. The peak sample of
 * each chunk becomes an AudioMaxAmplitude tagged with that chunk's index.
 * fetchNormalizedAmplitudes builds on fetchMaxAmplitudes and passes each 0–1 normalized peak
 * through an interpolator on the computation scheduler. Both methods deliver their results on the
 * Android main thread.
 */
package io.belvinor.recorder

import android.view.animation.Interpolator
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/** Fetch [AudioMaxAmplitude] list asynchronously. */
object AmplitudeFetcher {

    /**
     * get max Amplitudes from a pcm file and map each of them through [interpolator].
     *
     * @param interpolator Defaults to [EaseOutInterpolator], control the strength of the
     * amplitude.
     */
    fun fetchNormalizedAmplitudes(
            file: File,
            interpolator: Interpolator = EaseOutInterpolator
    ): Single<List<Float>> {
        return fetchMaxAmplitudes(file)
                .observeOn(Schedulers.computation())
                .map { list ->
                    list.map { interpolator.getInterpolation(it.normalizedAmplitude) }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /** get maxAmplitudes from the pcm file. */
    fun fetchMaxAmplitudes(file: File): Single<List<AudioMaxAmplitude>> {
        return Single.create { emitter: SingleEmitter<List<AudioMaxAmplitude>> ->
            if (!file.exists() || file.length() <= 0) {
                emitter.onSuccess(emptyList())
            } else {
                readMaxAmplitudes(file, emitter)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun readMaxAmplitudes(
            file: File,
            emitter: SingleEmitter<List<AudioMaxAmplitude>>
    ) {
        // Each 882-byte chunk (10 ms) yields one amplitude. A trailing partial chunk at end of
        // file is never flushed, so a 2,000-byte file gives two entries.
        val recordBuf = ByteChunkBuffer(AmplitudeConfig.bytesPer10Ms)
        val buf = ByteArray(10_000)
        var len: Int
        var indexOf10Ms = 0
        val fIn = file.inputStream()
        val maxAmplitudes = mutableListOf<AudioMaxAmplitude>()

        do {
            // At end of stream read returns -1, which feedBytes treats as no bytes, so the loop
            // ends without a callback.
            len = fIn.read(buf)
            recordBuf.feedBytes(buf, len) {
                val amplitude = AudioMaxAmplitude(
                        maxAmp = MaxAmplitudeCalculator.getMaxAmpFromArray(it),
                        indexOf10Ms = indexOf10Ms
                )
                maxAmplitudes.add(amplitude)
                indexOf10Ms++
            }
        } while (len != -1)

        fIn.close()
        emitter.onSuccess(maxAmplitudes)
    }
}
