/*
 * A comment-writing EditText that keeps entities found in the text and a leading timestamp as
 * styled spans the cursor cannot land inside. On each text change it pads inserted entity text
 * with spaces, strips the span when a deletion lands inside one, then reapplies time marks and
 * entity spans that are parsed asynchronously. The selection overrides snap the caret and
 * selection ranges to span boundaries. headMarkTime and rawTextRemovingMarkTime read the edited
 * text back out, the latter putting each entity's origin in place of its span. Parse subscriptions
 * are cleared on detach.
 */
package io.belvinor.android.podcast.app.comment.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.belvinor.android.podcast.app.comment.span.CommentEntity
import io.belvinor.android.podcast.app.comment.span.EntitySpan
import io.belvinor.android.podcast.app.comment.span.TimestampPattern
import io.belvinor.android.podcast.app.comment.span.applyEntitySpans
import io.belvinor.android.podcast.app.comment.span.applyTimeMarks
import io.belvinor.android.podcast.app.comment.reply.CommentEntityMatcher
import io.belvinor.android.podcast.app.comment.span.setEntitySpan
import io.belvinor.android.podcast.app.comment.span.setTimeMarkSpan
import io.belvinor.android.podcast.app.comment.span.toEntity
import io.belvinor.android.podcast.remote.api.EntityParseRepository
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.getSliceText
import io.belvinor.android.podcast.utils.view.trimLeadingWhitespace
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.widget.slicetext.span.ColorSpan
import io.belvinor.android.widget.slicetext.span.TypefaceSpan
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.toObservable

@SuppressLint("AppCompatCustomView")
class CommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object

    /**
     * Marker attached to the text alongside the visual spans in spanList; removeMarkSpan removes
     * the marker together with each of them, and removeSpansAroundCursor uses length rather than
     * the stored end to measure the span's extent.
     */
    interface MarkSpan {
        val spanList: List<Any>
        val length: Int
    }

    /**
     * The color and typeface spans are built once with markColor, so a colour change goes through
     * withColor, which returns a new instance with the same length.
     */
    class MarkTimeSpan(
        private val context: Context,
        markColor: Int,
        override val length: Int
    ) : MarkSpan {
        val colorSpan = ColorSpan {
            isUnderlined = true
            color = markColor
        }
        val typefaceSpan = TypefaceSpan(BarlowTypeface.getBarlowMedium(context))

        override val spanList: List<Any> = listOf(colorSpan, typefaceSpan)

        private val isTimeMark = true

        fun withColor(markColor: Int) = MarkTimeSpan(context, markColor, length)
    }

    /**
     * Set only while applyEntityHighlights runs; while it is set, onTouchEvent returns false.
     */
    private var isTouchBlocked = false

    /**
     * Grows with each completed parse batch and is passed whole to applyEntitySpans; nothing in
     * this class removes entries.
     */
    private val entities = mutableListOf<CommentEntity>()

    private val disposables = CompositeDisposable()

    /**
     * Colour given to time marks and entity spans created from now on; setMarkColor replaces it
     * and restyles the existing spans.
     */
    private var appliedMarkColor: Int = 0

    init {
        appliedMarkColor = context.color(R.color.default_theme_color)

        textChangeEvents()
            .doOnNext { event ->
                if (CommentEntityMatcher.containsEntity(event.getSliceText() ?: "")) {
                    // keep inserted entities separated from the surrounding text by spaces
                    withText {
                        // The space after the insertion is added first, because adding the one
                        // before it would shift insertEnd by one. For example, 5 characters
                        // inserted at 3 give insertEnd 8, and a space goes in at 8 unless one is
                        // already there.
                        val insertEnd = event.start + event.count
                        if (insertEnd < it.length &&
                            !it.subSequence(insertEnd, it.length).toString().startsWithSpace()
                        ) {
                            it.insert(insertEnd, " ")
                        }
                        // Position 0 is excluded, so an entity at the very start of the text gets
                        // no leading space.
                        if (event.start in 1 until it.length &&
                            !it.subSequence(0, event.start).toString().endsWithSpace()
                        ) {
                            it.insert(event.start, " ")
                        }
                    }
                }
                // Fewer characters were added than removed, such as a backspace with count 0 and
                // before 1, so the deletion may have cut into a span.
                if (event.count < event.before) {
                    removeSpansAroundCursor()
                }
                applyEntities()
            }
            .subscribe()
    }

    /**
     * The text up to the match end, only when the first timestamp match starts at index 0; a match
     * found later in the text gives null.
     */
    val headMarkTime
        get() = text?.run {
            val m = TimestampPattern.pattern.matcher(this)
            if (m.find() && m.start() == 0) {
                subSequence(0, m.end()).toString()
            } else {
                null
            }
        }

    /**
     * Walks the EntitySpans in start order, copies the text between them as is, and writes
     * entity.origin in place of each span's range. It makes sure a space comes before each origin
     * and adds at most one space after it.
     */
    val rawTextRemovingMarkTime
        get() = buildString {
            var needPreAppendSpace = false

            // Runs lazyCheck only right after an entity, so a space goes between an origin and the
            // next chunk only when that chunk does not already begin with one.
            fun appendTextOnLazyCheck(t: String, lazyCheck: () -> Boolean) {
                if (needPreAppendSpace) {
                    if (lazyCheck()) {
                        append(" ")
                    }
                    needPreAppendSpace = false
                }

                append(t)
            }

            withText {
                var lastEnd = 0
                it.getSpans(0, it.length, EntitySpan::class.java)
                    .map { span ->
                        (it.getSpanStart(span) to it.getSpanEnd(span)) to span
                    }
                    .sortedBy { pair -> pair.first.first }
                    .forEach { pair ->
                        val start = pair.first.first
                        val end = pair.first.second
                        val span = pair.second

                        // Copies only a non-empty gap; a span starting exactly at lastEnd, for
                        // example at 4 after one ending at 4, copies nothing.
                        if (start <= it.length && lastEnd + 1 <= start) {
                            it.subSequence(lastEnd, start).toString().takeIf { t -> t.isNotEmpty() }
                                ?.let { t ->
                                    appendTextOnLazyCheck(t) { !t.startsWithSpace() }
                                }
                        }

                        // These calls act on the StringBuilder, not on the Editable: they make
                        // sure the output so far ends in a space before the origin.
                        if (isNotEmpty() && !toString().endsWithSpace()) {
                            append(" ")
                        }

                        append(span.entity.origin)
                        needPreAppendSpace = true

                        lastEnd = end
                    }

                // Text after the last entity, or all of the text when there is none.
                if (it.length > lastEnd) {
                    it.subSequence(lastEnd, it.length).toString()
                        .takeIf(String::isNotEmpty)
                        ?.let { t -> appendTextOnLazyCheck(t) { !t.startsWithSpace() } }
                }
            }
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeSubscriptions()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var skip = false
        withText { text ->
            if (selStart == selEnd) {
                val entitySpan = text.getSpans(selStart, selStart, EntitySpan::class.java)
                    .firstOrNull()
                if (entitySpan != null) {
                    val s = text.getSpanStart(entitySpan)
                    val e = text.getSpanEnd(entitySpan)
                    // The caret snaps to the nearer end of the entity. For span 10..20 the
                    // midpoint is 15, so caret 12 goes to 10 and caret 15 goes to 20; a selected
                    // entity always sends it to the end.
                    val newSelectionStart = if (selStart < (s + e) / 2 && !entitySpan.isSelected()) {
                        s
                    } else {
                        e
                    }
                    // super.setSelection calls this method again with the caret on a boundary,
                    // where the snapped position equals selStart, so the inequality check ends the
                    // recursion.
                    if (newSelectionStart >= 0 && newSelectionStart != selStart) {
                        super.setSelection(newSelectionStart)
                        skip = true
                    }
                }
            } else {
                // A range that starts inside an entity is widened back to its start, and one that
                // ends inside any MarkSpan is widened to its end; EntitySpan is passed to
                // removeMarkSpan, so it is a MarkSpan too.
                val entitySpan = text.getSpans(selStart, selStart, EntitySpan::class.java)
                    .firstOrNull()
                val newSelectionStart = if (entitySpan != null) {
                    val end = text.getSpanEnd(entitySpan)
                    if (end > selStart) {
                        text.getSpanStart(entitySpan)
                    } else {
                        selStart
                    }
                } else {
                    selStart
                }
                val altSpan = text.getSpans(selEnd, selEnd, MarkSpan::class.java)
                    .firstOrNull()
                val newSelectionEnd = if (altSpan != null) {
                    val st = text.getSpanStart(altSpan)
                    if (st < selEnd) {
                        text.getSpanEnd(altSpan)
                    } else {
                        selEnd
                    }
                } else {
                    selEnd
                }
                if (newSelectionStart >= 0 && newSelectionStart <= newSelectionEnd
                    && (newSelectionStart != selStart || newSelectionEnd != selEnd)
                ) {
                    super.setSelection(newSelectionStart, newSelectionEnd)
                    skip = true
                }
            }
        }

        // When the selection was moved, the nested call has already reported the final selection,
        // so this stale one is not passed on.
        if (!skip) {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchBlocked) {
            return false
        } else {
            return super.onTouchEvent(event)
        }
    }

    /**
     * The insertion fires the change listener, so the prepended text gets time marks and entity
     * spans like typed text.
     */
    fun prependText(str: String) {
        withText {
            it.insert(0, "$str ")
        }
    }

    /**
     * Deletes the leading timestamp, then trims the whitespace that followed it.
     */
    fun removeHeadMarkTime() {
        headMarkTime
            ?.length
            ?.takeIf { length -> length > 0 }
            ?.let { ml ->
                withText {
                    it.delete(0, ml)
                    it.trimLeadingWhitespace()
                }
            }
    }

    /**
     * Each span is swapped for a recoloured copy over the same range. The range is read before
     * removal, since a detached span no longer has a start or end.
     */
    fun setMarkColor(markColor: Int) {
        appliedMarkColor = markColor
        withText {
            val spans = it.getSpans(0, it.length, MarkTimeSpan::class.java)
            spans.forEach { span ->
                val range = it.spanRange(span)
                it.removeMarkSpan(span)
                it.setTimeMarkSpan(span.withColor(markColor), range.first, range.second)
            }
            val entitySpans = it.getSpans(0, it.length, EntitySpan::class.java)
            entitySpans.forEach { span ->
                val range = it.spanRange(span)
                it.removeMarkSpan(span)
                it.setEntitySpan(span.withRadius(markColor), range.first, range.second)
            }
        }
    }

    private fun disposeSubscriptions() {
        disposables.clear()
    }

    /**
     * Acts on spans where the caret is after the first character and before start plus the
     * original length. For example, an entity at 5 of length 6 with its last character deleted
     * leaves the caret at 10; 6 <= 10 < 11, so 5..10 is deleted and the caret moves to 5. A
     * MarkTimeSpan loses only its styling and keeps its text.
     */
    private fun removeSpansAroundCursor() {
        withText {
            val pos = selectionStart
            it.getSpans(pos, pos, MarkSpan::class.java)
                .filter { span ->
                    val spanStart = it.getSpanStart(span)
                    val spanEnd = spanStart + span.length
                    spanStart + 1 <= pos && pos < spanEnd
                }
                .forEach { span ->
                    val spanStart = it.getSpanStart(span)
                    it.removeMarkSpan(span)
                    if (span is MarkTimeSpan) {
                        return@forEach
                    }
                    val startPos = spanStart
                        .let { p -> if (p >= 0) p else 0 }
                    val poses = listOf(startPos, pos)
                    if (poses.all { p -> p in 0..it.length }) {
                        it.delete(startPos, pos)
                        setSelection(startPos)
                    }
                }
        }
    }

    /**
     * Time marks are reapplied at once on every change. Entity strings are parsed through the
     * repository, and buffer(found.size) collects the results into a single highlight pass.
     */
    private fun applyEntities() {
        withText {
            it.applyTimeMarks(context, appliedMarkColor)
            CommentEntityMatcher.findEntities(it.toString())
                .takeIf { found -> found.isNotEmpty() }
                ?.let { found ->
                    found.toObservable()
                        .flatMap { entity ->
                            EntityParseRepository.parse(entity)
                                .toObservable()
                        }
                        .buffer(found.size)
                        .doOnNext { results ->
                            entities.addAll(results.mapNotNull { result -> result.toEntity() })
                            applyEntityHighlights()
                        }
                        .subscribe()
                        .let(disposables::add)
                }
        }
    }

    private fun applyEntityHighlights() {
        withText {
            // Touches are ignored while the spans are rewritten, then accepted again.
            isTouchBlocked = true
            it.applyEntitySpans(this, appliedMarkColor, entities)
            isTouchBlocked = false
        }
    }

    private fun String.endsWithSpace() = endsWith(" ")

    private fun String.startsWithSpace() = startsWith(" ")

    private fun Editable.removeMarkSpan(span: MarkSpan) {
        removeSpan(span)
        span.spanList.forEach(this::removeSpan)
    }

    private fun Editable.spanRange(span: Any) =
        getSpanStart(span) to getSpanEnd(span)

    /**
     * Returns null and skips the block when the view has no text.
     */
    private fun <T> withText(block: (Editable) -> T) = text?.let(block)
}
