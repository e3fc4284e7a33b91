/*
 * Records mono 16-bit PCM at 44100 Hz from an AudioRecord into a RandomAccessFile, running every
 * recorder and file operation as a message on one audio-priority HandlerThread. Public calls only
 * post messages to workHandler, so they are handled in posting order. The record loop re-posts
 * MSG_RECORD after each read, which lets seek, range, pause and stop messages slip in between
 * reads. Each read goes through a ByteChunkBuffer and is written at writtenByteCount after
 * skipping excluded byte ranges. Amplitudes, pauses, completion and errors go through mainHandler
 * to listeners on the main thread, and observeSaveSkip later removes the excluded ranges by
 * compacting the file in place.
 */
package io.belvinor.recorder

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import io.belvinor.recorder.convert.ConversionException
import io.belvinor.recorder.convert.UnsupportedChannelCountException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.RandomAccessFile

/**
 * Implements Handler.Callback so that handleMessage below receives the work thread's messages;
 * errorCallback is only called from the main handler.
 */
internal class PcmRecorder(
    private val context: Context,
    private val errorCallback: (Exception) -> Unit
) : Handler.Callback, MaxAmplitudeSource {

    private var recorder: AudioRecord? = null
    /**
     * Sized by initRecorder, used both for reads and as the copy buffer in saveSkipProgress; set
     * to null on release.
     */
    private var recordBuffer: ByteArray? = null
    private var pcmOutput: RandomAccessFile? = null
    private var running = false
    /**
     * Byte offset of the next write, moved by openFile, closeFile, applySeek, skipRanges and each
     * written chunk.
     */
    private var writtenByteCount = 0L
    /**
     * While this stays -1, recordLoop finds no remaining bytes and pauses on its first pass, so
     * setMaxDuration has to be handled before recording starts.
     */
    private var maxBytes = -1L
    /**
     * Started here so its looper exists when workHandler is built from it on the following field.
     */
    private val workThread = HandlerThread("PcmRecorder:Handler", Process.THREAD_PRIORITY_AUDIO).apply {
        start()
    }
    private val workHandler = Handler(workThread.looper, this)
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dispatchMainMessage(msg)
        }
    }
    /**
     * Linked sets keep insertion order and ignore a listener added twice; each add returns a
     * lambda that removes it.
     */
    private val amplitudeListeners = linkedSetOf<(AudioMaxAmplitude) -> Unit>()
    private val completeListeners = linkedSetOf<() -> Unit>()
    private val pauseListeners = linkedSetOf<() -> Unit>()

    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val audioProcessor = ByteChunkBuffer(AmplitudeConfig.bytesPer10Ms)

    /**
     * Excluded regions as byte offset pairs; skipRanges treats the start as inclusive and the end
     * as exclusive.
     */
    private val posRanges = mutableListOf<Pair<Long, Long>>()

    /**
     * Registered with workHandler, so onReceive runs on the work thread next to the record loop.
     * When SCO audio disconnects while recording, SCO is restarted if the routed device is still
     * of a Bluetooth type and stopped otherwise.
     */
    private val audioScoStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val audioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
            if (audioState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                if (!running) return
                val type = recorder
                    ?.routedDevice
                    ?.type
                    ?: return
                updateBluetoothSco(type)
            }
        }
    }

    /**
     * Posted during construction, so it is queued ahead of every message a caller can send.
     */
    init {
        workHandler.obtainMessage(MSG_INIT_RECORDER).sendToTarget()
    }

    /**
     * prepareFile closes the current file first; openFile then sets writtenByteCount to the new
     * file's length, so recording continues after its existing bytes.
     */
    fun setOutputFile(file: File) {
        workHandler.obtainMessage(MSG_PREPARE, file).sendToTarget()
    }

    fun startOrPause(start: Boolean) {
        workHandler.obtainMessage(MSG_START_OR_PAUSE, start).sendToTarget()
    }

    fun stop() {
        workHandler.obtainMessage(MSG_STOP).sendToTarget()
    }

    /**
     * Each subscription posts one compaction job; progress is emitted on the work thread and
     * delivered on the main thread.
     */
    fun observeSaveSkip(): Observable<Float> {
        return Observable.create<Float> { emitter ->
            workHandler.obtainMessage(MSG_WORK_SAVE_SKIP, emitter).sendToTarget()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Negative positions are dropped before reaching the work thread.
     */
    fun seekTo(posUs: Long) {
        if (posUs < 0L) {
            return
        }
        workHandler.obtainMessage(MSG_SEEK, posUs).sendToTarget()
    }

    /**
     * applyMaxDuration multiplies the value by 1000 before converting it to bytes, so it is
     * treated as milliseconds.
     */
    fun setMaxDuration(posUs: Long) {
        workHandler.obtainMessage(MSG_MAX_DURATION, posUs).sendToTarget()
    }

    /**
     * Takes millisecond pairs that replace the current set; they become byte offsets on the work
     * thread.
     */
    fun setPosMillisRanges(posMillisRanges: List<Pair<Long, Long>>) {
        workHandler.obtainMessage(MSG_REMOVE_RANGE, posMillisRanges).sendToTarget()
    }

    fun clearRanges() {
        workHandler.obtainMessage(MSG_CLEAR_RANGES).sendToTarget()
    }

    override fun addAmplitudeListener(listener: (AudioMaxAmplitude) -> Unit): () -> Unit {
        amplitudeListeners += listener
        return { amplitudeListeners -= listener }
    }

    fun addPauseListener(listener: () -> Unit): () -> Unit {
        pauseListeners += listener
        return { pauseListeners -= listener }
    }

    fun addCompleteListener(listener: () -> Unit): () -> Unit {
        completeListeners += listener
        return { completeListeners -= listener }
    }

    /**
     * Runs on workThread one message at a time, and the SCO receiver runs on the same thread, so
     * recorder, file and range state is only changed from here.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_INIT_RECORDER -> initRecorder()
            MSG_RECORD -> recordLoop()
            MSG_START_OR_PAUSE -> applyStartOrPause(msg.obj as Boolean)
            MSG_STOP -> releaseInternal()
            MSG_PREPARE -> prepareFile(msg.obj as File)
            MSG_SEEK -> applySeek(msg.obj as Long)
            // filterIsInstance keeps only Pair elements instead of casting the unchecked generic
            // list.
            MSG_REMOVE_RANGE -> applyPosRanges((msg.obj as List<*>).filterIsInstance<Pair<Long, Long>>())
            MSG_WORK_SAVE_SKIP -> saveSkipProgress(msg.obj as ObservableEmitter<Float>)
            MSG_CLEAR_RANGES -> posRanges.clear()
            MSG_MAX_DURATION -> applyMaxDuration(msg.obj as Long)
        }
        return true
    }

    private fun prepareFile(file: File) {
        closeFile()
        openFile(file)
    }

    /**
     * Stops the loop flag, releases the recorder and closes the file before quitSafely, which lets
     * messages already due finish; messages posted afterwards are not handled.
     */
    private fun releaseInternal() {
        running = false
        recordBuffer = null
        releaseRecorder()
        closeFile()
        try {
            context.unregisterReceiver(audioScoStateReceiver)
        } catch (e: Exception) {
            // the receiver may not have been registered
        }
        workThread.quitSafely()
    }

    private fun releaseRecorder() {
        recorder?.let {
            it.stop()
            it.release()
        }
        recorder = null
    }

    /**
     * Accepts only devices listing mono, 16-bit PCM and 44100 Hz, the format initRecorder opens
     * the AudioRecord with.
     */
    private fun AudioDeviceInfo.isSupportedDevice(): Boolean {
        return channelCounts.contains(1)
            && encodings.contains(AudioFormat.ENCODING_PCM_16BIT)
            && sampleRates.contains(44100)
    }

    /**
     * On failure pcmOutput becomes null, and recordLoop skips reading until another file is
     * prepared.
     */
    private fun openFile(file: File) {
        pcmOutput = try {
            RandomAccessFile(file, "rw").also {
                writtenByteCount = it.length()
            }
        } catch (e: Exception) {
            postError(ConversionException("create file error! $e"))
            null
        }
    }

    /**
     * Each pass asks for at most min(remaining, buffer size) bytes; with 1,000 bytes left and a
     * 4,096 byte buffer it reads 1,000.
     */
    private fun recordLoop() {
        if (!running) return
        val audioRecord = recorder
        val buffer = recordBuffer
        val file = pcmOutput
        if (audioRecord != null && buffer != null && file != null) {
            val remainingBytes = maxBytes - writtenByteCount
            // Reaching the cap pauses, which posts a pause event, and then posts the saved event,
            // so listeners see pause before complete.
            if (remainingBytes <= 0L) {
                applyStartOrPause(false)
                mainHandler.obtainMessage(MSG_MAIN_SAVED).sendToTarget()
                return
            }
            val bytesReadNow = audioRecord.read(
                buffer,
                0,
                minOf(remainingBytes, buffer.size.toLong()).toInt()
            )
            // Zero or a negative AudioRecord error code is reported as an error, but the loop
            // stays running.
            if (bytesReadNow > 0) {
                audioProcessor.feedBytes(buffer, bytesReadNow) { bytes ->
                    writeChunk(file, bytes)
                }
            } else {
                postError(ConversionException("recording error! code $bytesReadNow"))
            }
        }
        // Rescheduled whenever running passed the check above, including when the recorder, buffer
        // or file is missing.
        scheduleNextChunk()
    }

    /**
     * skipRanges runs first, so each chunk lands after any excluded range covering the current
     * position.
     */
    private fun writeChunk(file: RandomAccessFile, bytes: ByteArray) {
        skipRanges()
        file.seek(writtenByteCount)
        file.write(bytes)
        // Counts bytesPer10Ms units before this chunk, taken from the position after the skip.
        val frame = (writtenByteCount / AmplitudeConfig.bytesPer10Ms).toInt()
        writtenByteCount += bytes.size
        val audioMaxAmplitude = AudioMaxAmplitude(
            MaxAmplitudeCalculator.getMaxAmpFromArray(bytes),
            frame
        )
        mainHandler.obtainMessage(MSG_MAIN_AMPLITUDE, audioMaxAmplitude).sendToTarget()
    }

    /**
     * With no ranges it reports 1 and completes without touching the file; with no buffer or file
     * it only clears the ranges.
     */
    private fun saveSkipProgress(emitter: ObservableEmitter<Float>) {
        if (posRanges.isEmpty()) {
            emitter.onNext(1f)
            emitter.onComplete()
            return
        }
        val bytes = recordBuffer
        val file = pcmOutput
        if (bytes != null && file != null) {
            val keepRanges = mutableListOf<Pair<Long, Long>>()
            // Ranges are walked in list order. For (100,200),(150,300) in a 500 byte file,
            // keepRanges is (0,100),(300,500); the second range only moves lastEnd from 200 to
            // 300.
            var lastEnd = 0L
            posRanges.forEach { (start, end) ->
                if (start > lastEnd) {
                    keepRanges += lastEnd to start
                }
                lastEnd = maxOf(lastEnd, start, end)
            }
            val fileLength = file.length()
            if (fileLength > lastEnd) {
                keepRanges += lastEnd to fileLength
            }
            // progress = bytes already in place / total bytes kept
            val oldRecordLength = keepRanges.sumOf { (it.second - it.first).toInt() }
            // Destination offset. Kept ranges ascend without overlap, so it never passes
            // readOffset and forward copying never overwrites unread bytes.
            var readyCount = 0L
            keepRanges.forEach { (start, end) ->
                var readOffset = start
                // A range already at its destination, such as a kept range starting at 0, is
                // counted without copying: in the example, readyCount becomes 100 and progress
                // 1/3.
                if (readOffset == readyCount) {
                    readyCount += end - start
                    emitter.onNext(if (oldRecordLength > 0) {
                        readyCount.toFloat() / oldRecordLength
                    } else {
                        0f
                    })
                    return@forEach
                }
                // Moves the range down in buffer-sized steps; in the example 300..500 is copied to
                // 100..300 and progress reaches 1.
                while (readOffset < end) {
                    file.seek(readOffset)
                    val count = file.read(bytes, 0, minOf(bytes.size.toLong(), end - readOffset).toInt())
                    if (count <= 0) break
                    file.seek(readyCount)
                    file.write(bytes, 0, count)
                    readOffset += count
                    readyCount += count
                    emitter.onNext(if (oldRecordLength > 0) {
                        readyCount.toFloat() / oldRecordLength
                    } else {
                        0f
                    })
                }
            }
            // Truncates to the kept total, cutting off the tail left behind by shifting.
            file.setLength(readyCount)
        }
        posRanges.clear()
        emitter.onComplete()
    }

    /**
     * Turns the microsecond position into a byte offset and resets the chunk buffer before writing
     * resumes there.
     */
    private fun applySeek(posUs: Long) {
        writtenByteCount = PcmTimeConverter.usToBytes(posUs)
        audioProcessor.reset()
    }

    private fun applyMaxDuration(durationMillis: Long) {
        maxBytes = PcmTimeConverter.usToBytes(durationMillis * 1000)
    }

    /**
     * Each millisecond bound is multiplied by 1000 to microseconds and then converted to bytes.
     */
    private fun applyPosRanges(ranges: List<Pair<Long, Long>>) {
        posRanges.clear()
        posRanges += ranges.map { (start, end) ->
            PcmTimeConverter.usToBytes(start * 1000) to PcmTimeConverter.usToBytes(end * 1000)
        }
    }

    private fun registerScoReceiver() {
        context.registerReceiver(
            audioScoStateReceiver,
            IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED),
            null,
            workHandler
        )
    }

    /**
     * Repeats until the position is outside every range, so adjacent ranges chain: with
     * (0,100),(100,150), position 50 moves to 100 and then to 150.
     */
    private fun skipRanges() {
        val range = posRanges.firstOrNull { (start, end) ->
            start <= writtenByteCount && writtenByteCount < end
        } ?: return
        writtenByteCount = range.second
        skipRanges()
    }

    /**
     * A2DP and SCO device types start Bluetooth SCO; any other type stops it.
     */
    private fun updateBluetoothSco(type: Int) {
        if (type in bluetoothScoTypes) {
            audioManager.startBluetoothSco()
        } else {
            audioManager.stopBluetoothSco()
        }
    }

    /**
     * A request for the current state does nothing, so repeated start or pause calls are ignored.
     */
    private fun applyStartOrPause(start: Boolean) {
        if (running == start) return
        running = start
        recorder?.let { audioRecord ->
            try {
                if (start) {
                    // With no USB, Bluetooth or wired device that qualifies, no preferred device
                    // is set and default routing is used.
                    val preferredDevice = findInputDevice()
                    preferredDevice?.let {
                        audioRecord.setPreferredDevice(it)
                        updateBluetoothSco(it.type)
                    }
                    audioRecord.startRecording()
                } else {
                    audioRecord.stop()
                    audioManager.stopBluetoothSco()
                }
            } catch (r: Throwable) {
                // running is reset, so the chunk scheduled below returns at once.
                running = false
                postError(ConversionException("recorder startOrPauseInternal error $r"))
            }
        }
        if (start) {
            scheduleNextChunk()
        } else {
            mainHandler.obtainMessage(MSG_MAIN_PAUSED).sendToTarget()
        }
    }

    @SuppressLint("InlinedApi")
    private fun findInputDevice(): AudioDeviceInfo? {
        val inputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).toList()
        return inputs.find { audioDeviceInfo ->
            audioDeviceInfo.type in listOf(
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_USB_ACCESSORY
            ) && audioDeviceInfo.isSupportedDevice()
        } ?: inputs.find { audioDeviceInfo ->
            audioDeviceInfo.type in bluetoothScoTypes && audioDeviceInfo.isSupportedDevice()
        } ?: inputs.find { audioDeviceInfo ->
            audioDeviceInfo.type in listOf(
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_WIRED_HEADSET
            ) && audioDeviceInfo.isSupportedDevice()
        }
    }

    /**
     * Resets writtenByteCount and the chunk buffer even when no file is open.
     */
    private fun closeFile() {
        pcmOutput?.let { file ->
            try {
                file.close()
            } catch (e: Exception) {
                postError(ConversionException("close file error! $e"))
            }
        }
        writtenByteCount = 0
        audioProcessor.reset()
    }

    private fun initRecorder() {
        try {
            val minBufferSize = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // If getMinBufferSize returns a negative error code, allocating the array throws and
            // the catch reports it.
            recordBuffer = ByteArray(minBufferSize)
            recorder = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize
            )
            registerScoReceiver()
        } catch (r: Exception) {
            postError(UnsupportedChannelCountException("init recorder error! $r"))
        }
    }

    /**
     * Removing a pending MSG_RECORD first keeps at most one queued, so resuming while a read is
     * already queued does not double the loop.
     */
    private fun scheduleNextChunk() {
        workHandler.removeMessages(MSG_RECORD)
        workHandler.obtainMessage(MSG_RECORD).sendToTarget()
    }

    /**
     * Iterates over a copy so that a listener can remove itself during the callback.
     */
    private fun notifyAmplitude(audioMaxAmplitude: AudioMaxAmplitude) {
        amplitudeListeners.toList().forEach { it.invoke(audioMaxAmplitude) }
    }

    private fun notifyPaused() {
        pauseListeners.toList().forEach { it.invoke() }
    }

    private fun notifySaved() {
        completeListeners.toList().forEach { it.invoke() }
    }

    /**
     * Every worker-side error goes through mainHandler, so errorCallback runs on the main thread.
     */
    private fun postError(error: ConversionException) {
        mainHandler.obtainMessage(MSG_MAIN_ERROR, error).sendToTarget()
    }

    private fun notifyError(error: Exception) {
        errorCallback(error)
    }

    private fun dispatchMainMessage(message: Message) {
        when (message.what) {
            MSG_MAIN_AMPLITUDE -> notifyAmplitude(message.obj as AudioMaxAmplitude)
            MSG_MAIN_PAUSED -> notifyPaused()
            MSG_MAIN_SAVED -> notifySaved()
            MSG_MAIN_ERROR -> notifyError(message.obj as Exception)
        }
    }

    companion object {
        /**
         * A2DP is grouped with SCO both for device selection and for deciding whether to start
         * Bluetooth SCO.
         */
        private val bluetoothScoTypes = listOf(
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        )

        /**
         * Work thread message codes; the main-handler codes below are read only by
         * dispatchMainMessage.
         */
        private const val MSG_INIT_RECORDER = 1
        private const val MSG_RECORD = 2
        private const val MSG_START_OR_PAUSE = 3
        private const val MSG_PREPARE = 4
        private const val MSG_STOP = 5
        private const val MSG_SEEK = 6
        private const val MSG_REMOVE_RANGE = 7
        private const val MSG_WORK_SAVE_SKIP = 8
        private const val MSG_CLEAR_RANGES = 9
        private const val MSG_MAX_DURATION = 10
        private const val MSG_MAIN_AMPLITUDE = 10002
        private const val MSG_MAIN_ERROR = 10001
        private const val MSG_MAIN_SAVED = 10004
        private const val MSG_MAIN_PAUSED = 10005
    }
}
