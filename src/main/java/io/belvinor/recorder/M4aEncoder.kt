/*
 * Encodes a 44.1 kHz mono 16-bit PCM file to AAC-LC with MediaCodec and reports progress as a 0–1
 * fraction. encodeAsync runs encodeTo on the IO scheduler. Inside it, an AudioEncoderHelper
 * subclass supplies the PCM stream and the configured codec, and for each encoded buffer writes an
 * ADTS-framed frame to a temporary .aac file in the app's files directory. When encoding finishes,
 * the AAC file is closed, wrapped into an MP4 container written to m4aFile, and deleted before
 * completion is signaled.
 */
package io.belvinor.recorder

import android.content.Context
import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import io.belvinor.recorder.samplerate.SampleRateIndex
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/**
 * [M4aEncoder] encodes a pcm file to an m4a file.
 *
 * [pcmFile] is the pcm file to be encoded.
 */
class M4aEncoder(
    private val context: Context,
    private val pcmFile: File,
    private val m4aFile: File
) {

    private fun createAacFile(): File {
        return File(
            context.filesDir,
            "recorder_compress_pure_audio_file_${System.currentTimeMillis()}.aac"
        )
    }

    private fun encodeTo(emitter: ObservableEmitter<Float>) {
        // A millisecond timestamp in the name keeps repeated encodes from sharing the temporary
        // file.
        val aacFile = createAacFile()
        val aacRandomFile = RandomAccessFile(aacFile, "rw")
        // This is the progress denominator. An 882,000-byte file gives 10,000,000 µs, so a frame
        // stamped at 2,500,000 µs reports 0.25.
        val totalUs = PcmTimeConverter.bytesToUs(pcmFile.length())

        val encoder =
            object : AudioEncoderHelper(44100, 1, 2) {
                override fun onOutputFormat(format: MediaFormat) {
                }

                override fun onOutputBuffer(byteBuf: ByteBuffer, info: MediaCodec.BufferInfo) {
                    writeAacFrame(byteBuf, info)
                    // 处理后的音频帧时间（us）
                    val processed = info.presentationTimeUs
                    // Guards an empty PCM file against division by zero, and the clamp below caps
                    // timestamps past the computed length at 1.
                    var percentage = if (totalUs <= 0) 0f else ((processed / totalUs.toDouble()).toFloat())
                    percentage = percentage.coerceIn(0f, 1f)
                    emitter.onNext(percentage)
                }

                override fun createInputStream(): InputStream {
                    return FileInputStream(pcmFile)
                }

                override fun createCodec(): MediaCodec {
                    val codec = MediaCodec.createEncoderByType("audio/mp4a-latm")
                    val capabilities =
                        codec.codecInfo
                            .getCapabilitiesForType("audio/mp4a-latm")
                            .encoderCapabilities

                    val aacFormat = MediaFormat.createAudioFormat(
                        "audio/mp4a-latm",
                        44100,
                        1
                    )
                    // 只对 AAC 生效，aac profile参数
                    aacFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                    aacFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)

                    // KEY_PCM_ENCODING only exists from API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 通知编码器, 采样为位宽
                        aacFormat.setInteger(
                            MediaFormat.KEY_PCM_ENCODING,
                            AudioFormat.ENCODING_PCM_16BIT
                        )
                    }
                    // Prefers constant-quality mode, then variable bitrate. If neither is
                    // supported, no mode is set and the codec's default applies.
                    fun MediaFormat.setBitrate(bitrate: Int) {
                        setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
                        if (capabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)) {
                            setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)
                        } else if (capabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
                            setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)
                        }
                    }
                    aacFormat.setBitrate(128_000)

                    codec.configure(aacFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    return codec
                }

                private fun writeAacFrame(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
                    val outBytesSize = info.size
                    // 7 为 ADTS 头部
                    val totalPacketLen = outBytesSize + 7

                    // Restricting position and limit to the valid region makes get copy exactly
                    // info.size bytes in after the header.
                    buffer.position(info.offset)
                    buffer.limit(info.offset + outBytesSize)

                    val aacFrame = ByteArray(totalPacketLen).apply {
                        fillAdtsHeader(this, totalPacketLen)
                    }

                    buffer.get(aacFrame, 7, outBytesSize)
                    aacRandomFile.write(aacFrame)
                }

                // Packs the ADTS header bit fields. Byte 1 0xF9 marks MPEG-2 with no CRC, the
                // object type is profile minus one, and the 13-bit frame length spans bytes 3 to
                // 5. For example, packetLen 378 gives byte 3 = 0, byte 4 = 47 and byte 5 = 95. The
                // trailing 0x1F and 0xFC set buffer fullness to all ones and one raw data block
                // per frame.
                private fun fillAdtsHeader(outPacket: ByteArray, packetLen: Int) {
                    val profile = 2 // AAC LC
                    // The !! throws if SampleRateIndex has no entry for 44100.
                    val sampleRateIndex = SampleRateIndex.indexOf(44100)!!
                    val chanCfg = 1

                    // fill in ADTS data
                    outPacket[0] = 0xFF.toByte()
                    outPacket[1] = 0xF9.toByte()
                    outPacket[2] = (((profile - 1) shl 6) + (sampleRateIndex shl 2) + (chanCfg shr 2)).toByte()
                    outPacket[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
                    outPacket[4] = ((packetLen and 0x7FF) shr 3).toByte()
                    outPacket[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
                    outPacket[6] = 0xFC.toByte()
                }

                // The file must be closed before convertToMp4 reads it back, and completion is
                // emitted only after m4aFile is written.
                override fun onFinish() {
                    aacRandomFile.close()
                    convertToMp4()
                    emitter.onComplete()
                }

                override fun onError(throwable: Throwable) {
                    emitter.onError(throwable)
                }

                private fun convertToMp4() {
                    val dataSource = FileDataSourceImpl(aacFile)
                    // AACTrackImpl parses the ADTS headers written above to find frame boundaries,
                    // which is why every frame carries one.
                    val aacTrack = AACTrackImpl(dataSource)

                    val movie = Movie().also {
                        it.addTrack(aacTrack)
                    }

                    val container = DefaultMp4Builder().build(movie)
                    val fc = FileOutputStream(m4aFile).channel
                    try {
                        container.writeContainer(fc)
                    } finally {
                        fc.close()
                    }

                    dataSource.close()
                    aacFile.delete()
                }
            }

        encoder.start()
    }

    /**
     * Each subscription starts a new encode on the IO scheduler, with progress and completion
     * delivered on the main thread.
     */
    fun encodeAsync(): Observable<Float> {
        return Observable.create<Float> { emitter -> encodeTo(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
