/*
 * Plays a raw PCM file through a streaming AudioTrack on a dedicated audio-priority HandlerThread
 * and reports progress to listeners on the main thread. The public methods only post messages to
 * the work thread, which owns the file, track, buffer, byte position and skip ranges. The work
 * thread posts position, duration, error and seek-done messages back through the main handler.
 * Each write step reads one buffer from the current position, skips any configured range, feeds
 * the track and reschedules itself while playing. On the main thread each position update drives a
 * linear ValueAnimator so that listeners see smooth progress between chunks.
 */
package io.belvinor.recorder

import android.animation.ValueAnimator
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.view.animation.LinearInterpolator
import io.belvinor.recorder.convert.UnsupportedChannelCountException
import java.io.File
import java.io.RandomAccessFile

// Message codes: the first eight go to the work thread, the rest to the main thread.
private const val WhatInit = 1
private const val WhatOpen = 2
private const val WhatSetPlaying = 3
private const val WhatWriteAudioTrack = 4
private const val WhatSeek = 5
private const val WhatSetRange = 6
private const val WhatResetRange = 7
private const val WhatDestroy = 8
private const val WhatUpdatePosition = 9
private const val WhatUpdateDuration = 10
private const val WhatError = 11
private const val WhatSeekDone = 12

// handle pcm playing and fire ui update events
internal class RecordPcmPlayer(
        private val errorCallback: (Exception) -> Unit,
) : Handler.Callback {
    companion object {
        private val interpolator = LinearInterpolator()
    }

    /**
     * Messages on this thread reach handleMessage through workHandler, so all file and track
     * access is serialized on it.
     */
    private val handlerThread =
            HandlerThread("RecordPcmPlayer:Handler", Process.THREAD_PRIORITY_AUDIO)
    private val mainHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                this@RecordPcmPlayer.handleInternalMessage(msg)
            }
        }
    /**
     * Assigned in init only after the thread has started, because its looper exists only once the
     * thread runs.
     */
    private val workHandler: Handler // initialized after handlerThread
    /**
     * Byte ranges, start inclusive and end exclusive, that playback jumps over.
     */
    private val ranges = mutableListOf<Pair<Long, Long>>()
    /**
     * Set by seek and cleared on the main thread by the seek-done message; while true, position
     * updates start no animation.
     */
    private var seeking = false
    private var file: RandomAccessFile? = null
    private var animator: ValueAnimator? = null
    private var buffer: ByteArray? = null
    private var audioTrack: AudioTrack? = null
    private var position: Long = 0
    private var playing = false
    /**
     * Stays -1 until the first duration message arrives after a file is opened.
     */
    private var duration = -1L
    private val listeners = mutableSetOf<(Long) -> Unit>()

    init {
        handlerThread.start()
        workHandler = Handler(handlerThread.looper, this)
        // Queued first, so the track and buffer exist before any later load or play message is
        // handled.
        workHandler.obtainMessage(WhatInit).sendToTarget()
    }

    /**
     * Recurses because the end of one range may fall inside another: with ranges 100 to 200 and
     * 150 to 300, position 120 moves to 200 and then to 300.
     */
    private fun skipRange() {
        ranges.find { range ->
            position in range.first until range.second
        }?.let {
            position = it.second
            skipRange()  // check again (avoid overlap ranges)
        }
    }

    private fun sendPositionUpdate(posBytes: Long, bytes: Long) {
        val posMicroseconds = PcmTimeConverter.bytesToUs(posBytes)
        val durMicroseconds = PcmTimeConverter.bytesToUs(bytes)
        mainHandler.obtainMessage(WhatUpdatePosition, posMicroseconds to durMicroseconds).sendToTarget()
    }

    private fun closeFile() {
        file?.let {
            try {
                it.close()
            } catch (e: Exception) {
                sendError(e)
            }
            // The reference is cleared even when close fails, so the file is never closed twice.
            file = null
        }
    }

    private fun initAudioTrack() {
        try {
            // The buffer is the track's minimum size, so each write step moves at most this many
            // bytes.
            val bufferSize = AudioTrack.getMinBufferSize(
                    44100, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT)
            val audioTrack = AudioTrack.Builder()
                    .setAudioFormat(AudioFormat.Builder()
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(44100)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build()
            this.audioTrack = audioTrack
            buffer = ByteArray(bufferSize)
        } catch (e: Exception) {
            // Any build failure is reported this way; the track and buffer then stay null and
            // write steps do nothing.
            sendError(UnsupportedChannelCountException(e.message ?: e.toString()))
        }
    }

    private fun sendDuration() {
        file?.let {
            val duration = PcmTimeConverter.bytesToUs(it.length())
            mainHandler.obtainMessage(WhatUpdateDuration, duration).sendToTarget()
        }
    }

    /**
     * Listeners are removed before cancel so the old animator fires no stale callbacks. A zero
     * length, as sent by stopAt, reports the position at once. Otherwise the offset animates up to
     * the chunk length over that many microseconds divided by 1000 in milliseconds: a 20000
     * microsecond chunk runs for 20 ms.
     */
    private fun animateProgress(dur: Pair<Long, Long>) {
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
            animator = null
        }
        if (seeking) return
        val (pos, duration) = dur
        if (duration == 0L) {
            listeners.toList().forEach { it.invoke(pos) }
        } else {
            val animator = ValueAnimator.ofInt(duration.toInt())
            animator.addUpdateListener {
                notifyAnimatedPosition(pos, it)
            }
            animator.interpolator = interpolator
            animator.duration = (duration / 1000L)
            animator.start()
            this.animator = animator
        }
    }

    private fun notifyAnimatedPosition(pos: Long, it: ValueAnimator) {
        val animatedPos = it.animatedValue as Int
        val position = pos + animatedPos
        // A copy is iterated, so a listener may unsubscribe during its own callback.
        listeners.toList().forEach { listener ->
            listener(position)
        }
    }

    private fun sendError(e: Exception) {
        mainHandler.obtainMessage(WhatError, e).sendToTarget()
    }

    private fun reportError(e: Exception) {
        this.errorCallback(e)
    }

    /**
     * A zero-length update makes the main thread report the final position without animating.
     */
    private fun stopAt(pos: Long) {
        playing = false
        sendPositionUpdate(pos, 0L)
    }

    /**
     * Stopping only clears the flag; the write loop sees it and stops rescheduling.
     */
    private fun setPlayingInternal(playing: Boolean) {
        if (this.playing != playing) {
            this.playing = playing
            if (playing) {
                scheduleWrite()
            }
        }
    }

    /**
     * Pending writes are removed first, so at most one write message is queued, even after a seek
     * while playing.
     */
    private fun scheduleWrite() {
        workHandler.removeMessages(WhatWriteAudioTrack)
        if (playing) {
            workHandler.obtainMessage(WhatWriteAudioTrack).sendToTarget()
        }
    }

    /**
     * If opening fails, the file stays null, no duration is sent and write steps do nothing.
     */
    private fun openFile(lastFile: File) {
        closeFile()
        file = try {
            RandomAccessFile(lastFile, "r")
        } catch (e: Exception) {
            sendError(e)
            null
        }
        sendDuration()
        position = 0L
    }

    private fun destroy() {
        playing = false
        // Quitting drops messages still queued on the work thread.
        handlerThread.quit()
        audioTrack?.let {
            it.stop()
            it.release()
            audioTrack = null
        }
        closeFile()
    }

    private fun seekInternal(posUs: Long) {
        // Only the position changes here; any skip range is applied on the next write step.
        position = PcmTimeConverter.usToBytes(posUs)
        mainHandler.obtainMessage(WhatSeekDone).sendToTarget()
        scheduleWrite()
    }

    private fun applyPositionRanges(posMillisRanges: List<Pair<Long, Long>>) {
        ranges.clear()
        ranges.addAll(posMillisRanges
                .map {
                    // Milliseconds are scaled to microseconds before conversion: 1500 to 2000 ms
                    // becomes usToBytes(1500000) to usToBytes(2000000).
                    PcmTimeConverter.usToBytes(it.first * 1000) to
                            PcmTimeConverter.usToBytes(it.second * 1000)
                }
        )
    }

    fun load(file: File) {
        workHandler.obtainMessage(WhatOpen, file).sendToTarget()
    }

    fun setPlaying(playing: Boolean) {
        workHandler.obtainMessage(WhatSetPlaying, playing).sendToTarget()
    }

    fun release() {
        workHandler.obtainMessage(WhatDestroy).sendToTarget()
    }

    fun clearRanges() {
        workHandler.obtainMessage(WhatResetRange).sendToTarget()
    }

    /**
     * The returned function removes this listener again.
     */
    fun addListener(listener: (Long) -> Unit): () -> Unit {
        listeners.add(listener)
        return object : () -> Unit {
            override fun invoke() {
                listeners.remove(listener)
            }
        }
    }

    /**
     * Seeks to the given position in microseconds; negative positions are ignored.
     */
    fun seek(posMicroseconds: Long) {
        if (posMicroseconds < 0) return
        // Set at once, so position updates already queued on the main thread start no animation
        // until the seek is done.
        seeking = true
        workHandler.obtainMessage(WhatSeek, posMicroseconds).sendToTarget()
    }

    /**
     * Sets the ranges (in milliseconds) that playback skips over.
     */
    fun setPositionRanges(posMillisRanges: List<Pair<Long, Long>>) {
        workHandler.obtainMessage(WhatSetRange, posMillisRanges).sendToTarget()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            WhatDestroy -> destroy()
            WhatWriteAudioTrack -> {
                if (playing) {
                    val file = file
                    val audioTrack = audioTrack
                    val buffer = buffer
                    if (file != null && audioTrack != null && buffer != null) {
                        // The file is sought to the position on every step, because a seek or a
                        // skip range may have moved it since the last read.
                        skipRange()
                        file.seek(position)
                        val count = file.read(buffer)
                        if (count > 0) {
                            // The update is posted before the write, which in stream mode can
                            // block until the track accepts the data.
                            sendPositionUpdate(position, count.toLong())
                            audioTrack.write(buffer, 0, count)
                            audioTrack.play()
                            position += count
                        } else if (count == -1) {
                            stopAt(position)
                        }
                    }
                    // scheduleWrite checks playing, so the loop ends after stopAt.
                    scheduleWrite()
                }
            }
            WhatOpen -> openFile(msg.obj as File)
            WhatSetPlaying -> setPlayingInternal(msg.obj as Boolean)
            WhatInit -> initAudioTrack()
            // The type parameters are erased at runtime, so this keeps only elements that are
            // Pair.
            WhatSetRange -> applyPositionRanges((msg.obj as List<*>).filterIsInstance<Pair<Long, Long>>())
            WhatResetRange -> ranges.clear()
            WhatSeek -> seekInternal(msg.obj as Long)
        }
        return true
    }

    // in main thread
    private fun handleInternalMessage(message: Message) {
        when (message.what) {
            WhatUpdateDuration -> {
                duration = message.obj as Long
            }
            WhatUpdatePosition -> {
                animateProgress(message.obj as Pair<Long, Long>)
            }
            WhatError -> {
                reportError(message.obj as Exception)
            }
            WhatSeekDone -> {
                seeking = false
            }
        }
    }
}
