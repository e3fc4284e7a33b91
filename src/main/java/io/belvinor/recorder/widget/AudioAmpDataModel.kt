package io.belvinor.recorder.widget

import android.view.animation.Interpolator
import io.belvinor.recorder.AudioMaxAmplitude
import io.belvinor.recorder.EaseOutInterpolator
import io.belvinor.recorder.MaxAmplitudeSource

/**
 * The state behind [AudioAmplitudeView]: one bar per [MILLIS_PER_BAR] of audio, the cursor (the
 * position under the baseline, kept in pixels from the start), the split points and the skipped
 * (cut) ranges of edit mode, with undo and redo of the edits.
 *
 * Positions are in milliseconds. [blockStep] is the width in pixels of one bar slot, so one slot
 * stands for [MILLIS_PER_BAR] ms on screen.
 */
internal class AudioAmpDataModel(private val blockStep: Int) {

    /** One bar: its height fraction (0 to 1), and whether it lies in a skipped range. */
    class Block(private val fraction: Float, private val chosen: Boolean) {
        fun fraction() = fraction
        fun isChosen() = chosen
    }

    /** The edit state that undo and redo step through. */
    private data class EditState(val splits: List<Int>, val skips: List<IntRange>)

    private val fractions = mutableListOf<Float>()
    private var blockCache: List<Block>? = null

    /** Cursor position in pixels from the start of the recording. */
    private var cursorPx = 0
    private var editable = false
    private var recording = false
    private var playing = false
    private var interpolator: Interpolator = EaseOutInterpolator

    private var splits: java.util.SortedSet<Int> = sortedSetOf()
    private var skips = mutableListOf<IntRange>()
    private val undoStack = ArrayDeque<EditState>()
    private val redoStack = ArrayDeque<EditState>()

    private var positionRangeListener: ((Long, Long) -> Unit)? = null
    private var blockStateListener: ((Boolean) -> Unit)? = null
    private var dragStateListener: ((Boolean, Boolean) -> Unit)? = null
    private val fractionsListeners = mutableListOf<(List<Pair<Long, Long>>) -> Unit>()
    private var scrollListener: ((Int) -> Unit)? = null
    private var scaleChangeListener: ((Pair<Int, Int>) -> Unit)? = null
    private var durationChangeListener: ((Long) -> Unit)? = null
    private var sourceRemover: (() -> Unit)? = null

    private var lastAtEnd: Boolean? = null
    private var dataChanged = false

    fun blocks(): List<Block> = blockCache ?: fractions.mapIndexed { index, fraction ->
        Block(fraction, editable && skips.any { index in it })
    }.also { blockCache = it }

    fun isChosenEnabled() = editable

    fun isEditable() = editable

    private val endPx get() = fractions.size * blockStep

    /** The bar under the baseline, counted from the end: 0 at the end, -1 one bar before it. */
    fun indexOffset(): Int = cursorPx / blockStep - fractions.size

    /** Pixels the bars are shifted right of their slot for a cursor between two bar starts. */
    fun offsetX(): Int = -(cursorPx % blockStep)

    fun splitIndices(): List<Int> = splits.toList()

    fun posMillis(): Long = cursorPx.toLong() * MILLIS_PER_BAR / blockStep

    fun durMillis(): Long = fractions.size.toLong() * MILLIS_PER_BAR

    fun skippedMillis(): Long = skips.sumOf { it.last - it.first + 1 }.toLong() * MILLIS_PER_BAR

    /** Height fraction of the bar under the cursor, or 0 past the end. */
    fun fraction(): Float = fractions.getOrNull(cursorPx / blockStep) ?: 0f

    fun isAtEnd() = cursorPx >= endPx

    /** A positive delta (finger moving right) moves the cursor back in time. */
    fun scrollBy(delta: Int) {
        moveCursorTo(cursorPx - delta)
    }

    /** Clamps a requested pixel delta so that the cursor stays inside the recording. */
    fun computeScrollDelta(delta: Int): Int = cursorPx - (cursorPx - delta).coerceIn(0, endPx)

    fun seekTo(position: Long, animate: Boolean = false): Boolean {
        val target = (position * blockStep / MILLIS_PER_BAR).toInt()
        if (target == cursorPx) return false
        moveCursorTo(target)
        return true
    }

    /** No fling follows a release; the cursor stays where the finger left it. */
    fun advanceAnimation(): Boolean = false

    /** A long-press move starts: playback stops following the cursor. */
    fun onSkipEnd() {
        playing = false
    }

    /** A long-press move scrolls like a drag. */
    fun onFractionDrag(delta: Float): Boolean {
        val before = cursorPx
        scrollBy(delta.toInt())
        return before != cursorPx
    }

    /** A long-press move ends with the cursor snapped to the start of its bar. */
    fun tickSkip(): Boolean {
        val snapped = cursorPx / blockStep * blockStep
        if (snapped == cursorPx) return false
        moveCursorTo(snapped)
        return true
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun setPositionRangeListener(listener: (Long, Long) -> Unit) {
        positionRangeListener = listener
    }

    fun setBlockStateListener(listener: (Boolean) -> Unit) {
        blockStateListener = listener
    }

    fun setDragStateListener(listener: (Boolean, Boolean) -> Unit) {
        dragStateListener = listener
    }

    fun setFractionsListener(listener: (List<Pair<Long, Long>>) -> Unit): () -> Unit {
        fractionsListeners += listener
        return { fractionsListeners -= listener }
    }

    fun setScrollListener(listener: (Int) -> Unit) {
        scrollListener = listener
        notifyScale()
    }

    fun setScaleChangeListener(listener: (Pair<Int, Int>) -> Unit) {
        scaleChangeListener = listener
        notifyScale()
    }

    fun setDurationChangeListener(listener: (Long) -> Unit) {
        durationChangeListener = listener
        durationChangeListener?.invoke(durMillis())
    }

    /** Replaces the bars with one bar per [MILLIS_PER_BAR] of the given 10 ms fractions. */
    fun setFractions(list: List<Float>) {
        fractions.clear()
        list.chunked(CHUNKS_PER_BAR).forEach { chunk -> fractions += chunk.maxOrNull() ?: 0f }
        blockCache = null
        cursorPx = endPx
        onDataChanged()
    }

    /**
     * Adds one recorded 10 ms chunk. A bar keeps the largest chunk in it; while recording the cursor
     * follows the bar being written.
     */
    fun addMaxAmplitude(amplitude: AudioMaxAmplitude): Boolean {
        val index = amplitude.indexOf10Ms / CHUNKS_PER_BAR
        if (index < 0) return false
        val value = interpolator.getInterpolation(amplitude.normalizedAmplitude.coerceIn(0f, 1f))
        while (fractions.size <= index) fractions += 0f
        fractions[index] = if (amplitude.indexOf10Ms % CHUNKS_PER_BAR == 0) value else maxOf(fractions[index], value)
        blockCache = null
        if (recording) {
            cursorPx = (index + 1) * blockStep
        }
        onDataChanged()
        return true
    }

    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun isPlaying() = playing

    fun setEditable(editable: Boolean) {
        if (this.editable == editable) return
        this.editable = editable
        blockCache = null
        notifyUndoRedo()
    }

    /** Adds a split point at the cursor. */
    fun split(): Boolean {
        val index = cursorPx / blockStep
        if (index <= 0 || index >= fractions.size || index in splits) return false
        pushUndo()
        splits.add(index)
        onEditChanged()
        return true
    }

    /**
     * Cuts the part between the split points around the cursor: it is skipped on playback and on
     * saving, and shown in the rewrite colour.
     */
    fun deleteAtCursor(): Boolean {
        if (fractions.isEmpty()) return false
        val index = (cursorPx / blockStep).coerceAtMost(fractions.size - 1)
        val start = splits.filter { it <= index }.maxOrNull() ?: 0
        val end = (splits.filter { it > index }.minOrNull() ?: fractions.size) - 1
        if (skips.any { index in it }) return false
        pushUndo()
        skips.add(start..end)
        onEditChanged()
        return true
    }

    fun undo(): Boolean {
        val state = undoStack.removeLastOrNull() ?: return false
        redoStack.addLast(currentState())
        restore(state)
        return true
    }

    fun redo(): Boolean {
        val state = redoStack.removeLastOrNull() ?: return false
        undoStack.addLast(currentState())
        restore(state)
        return true
    }

    /** Drops every split, cut and undo step, keeping the bars. */
    fun clearEdits() {
        splits.clear()
        skips.clear()
        undoStack.clear()
        redoStack.clear()
        onEditChanged()
    }

    fun clearAll() {
        fractions.clear()
        cursorPx = 0
        clearEdits()
        onDataChanged()
    }

    fun setMaxAmplitudeSource(
        source: MaxAmplitudeSource,
        onInvalidate: () -> Unit,
        onAutoPos: (Long) -> Unit
    ) {
        sourceRemover?.invoke()
        sourceRemover = source.addAmplitudeListener {
            if (addMaxAmplitude(it)) {
                onInvalidate()
                if (recording) onAutoPos(posMillis())
            }
        }
    }

    /** Whether any split or cut has been made. */
    fun isDirty() = splits.isNotEmpty() || skips.isNotEmpty()

    /** Whether bars arrived since the last call; reading clears the flag. */
    fun isChanged(): Boolean = dataChanged.also { dataChanged = false }

    /** Playback moves the cursor, so each frame needs a redraw. */
    fun isRedrawRequested() = playing

    /** Whether the bars must be rebuilt since the last draw. */
    fun isStale() = blockCache == null

    fun isSkipped() = skips.isNotEmpty()

    /** Recording adds bars, so each frame needs a redraw. */
    fun isUpdated() = recording

    private fun currentState() = EditState(splits.toList(), skips.toList())

    private fun pushUndo() {
        undoStack.addLast(currentState())
        redoStack.clear()
    }

    private fun restore(state: EditState) {
        splits = state.splits.toSortedSet()
        skips = state.skips.toMutableList()
        onEditChanged()
    }

    private fun onEditChanged() {
        blockCache = null
        notifyUndoRedo()
        val ranges = skips.sortedBy { it.first }.map {
            it.first.toLong() * MILLIS_PER_BAR to (it.last + 1).toLong() * MILLIS_PER_BAR
        }
        fractionsListeners.toList().forEach { it(ranges) }
    }

    private fun notifyUndoRedo() {
        dragStateListener?.invoke(true, editable && undoStack.isNotEmpty())
        dragStateListener?.invoke(false, editable && redoStack.isNotEmpty())
    }

    private fun moveCursorTo(px: Int) {
        cursorPx = px.coerceIn(0, endPx)
        onPositionChanged()
    }

    private fun onDataChanged() {
        dataChanged = true
        durationChangeListener?.invoke(durMillis())
        onPositionChanged()
    }

    private fun onPositionChanged() {
        scrollListener?.invoke(endPx - cursorPx)
        positionRangeListener?.invoke(posMillis(), durMillis())
        val atEnd = isAtEnd()
        if (lastAtEnd != atEnd) {
            lastAtEnd = atEnd
            blockStateListener?.invoke(atEnd)
        }
    }

    private fun notifyScale() {
        scaleChangeListener?.invoke(MILLIS_PER_BAR.toInt() to blockStep)
        scrollListener?.invoke(endPx - cursorPx)
    }

    companion object {
        /** The recorder reports one amplitude per 10 ms; ten of them make one bar. */
        private const val CHUNKS_PER_BAR = 10
        const val MILLIS_PER_BAR = 100L
    }
}
