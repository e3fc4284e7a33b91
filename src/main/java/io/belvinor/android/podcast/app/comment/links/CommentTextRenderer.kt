/*
 * Renders a comment's text for a TextView in two ways: applyEntities attaches clickable spans for
 * episode and podcast entities to an existing SpannableStringBuilder, and buildCommentText splits
 * the raw text around timestamp matches into plain and styled clickable slices of a SliceBuilder.
 * Entity clicks open a route and record a tracking event tagged with the comment through
 * addCommentInfo. While building slices, a SegmentState shared across one call records whether the
 * previous segment ended without a space or newline, so an empty text can be added before the next
 * segment.
 */
package io.belvinor.android.podcast.app.comment.links

import android.text.SpannableStringBuilder
import android.widget.TextView
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker
import io.belvinor.android.podcast.app.comment.span.TimestampPattern
import io.belvinor.android.podcast.app.comment.span.applyEntitySpans
import io.belvinor.android.podcast.app.comment.span.toEntity
import io.belvinor.android.podcast.app.singleton.cosmos.buildSeekEpisodeUri
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addContentAddInfo as addContentTypeAndId
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.time.toDurationOrZero
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.span.ColorSpan
import io.belvinor.android.widget.slicetext.span.TypefaceSpan
import router.startRouter

class CommentTextRenderer {

    fun applyEntities(
        textView: TextView,
        color: Int,
        sb: SpannableStringBuilder,
        comment: Comment,
    ) {
        // Each entity is converted with a factory that receives the entity's data and returns the
        // click action; entities for which toEntity yields null are dropped by mapNotNull.
        val entities = comment.entities.asSequence()
            .mapNotNull {
                it.toEntity { data ->
                    {
                        // Data of any type other than Episode or Podcast gets a click action that
                        // does nothing.
                        when (data) {
                            is Episode -> {
                                // Navigation happens only when the episode id is non-null, but the
                                // tracking call below runs either way.
                                data.eid?.shownotesUrl()?.let(textView.context::startRouter)
                                EpisodeTracker.trackEpisode(data) {
                                    addCommentInfo(comment, textView)
                                }
                            }
                            is Podcast -> {
                                data.pid?.podcastUrl()?.let(textView.context::startRouter)
                                track {
                                    addCommentInfo(comment, textView)
                                    addContentInfo(ContentType.PODCAST, data.pid)
                                    addClickEvent("podcast_click")
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            .toMutableList()
        // The view is disabled while the spans are applied and re-enabled right after.
        textView.isEnabled = false
        sb.applyEntitySpans(textView, color, entities)
        textView.isEnabled = true
    }

    fun buildCommentText(
        textView: TextView,
        comment: Comment,
        linkColor: Int?,
    ): SliceBuilder {
        // A null text becomes empty, so the loop finds no match, emitSegment(0, 0) returns at once
        // and an empty builder is returned.
        val text = comment.text.orEmpty()
        val pattern = TimestampPattern.pattern.matcher(text)
        return SliceBuilder(textView).also { sb ->
            val state = SegmentState(sb)
            var index = 0
            while (pattern.find()) {
                val start = pattern.start()
                text.emitSegment(index, start, state) { sb.addText(it) }
                // index is moved to the end of the match before the timestamp is emitted, so the
                // trailing plain segment starts after it.
                index = pattern.end()
                text.emitSegment(start, index, state) { timeText ->
                    val span = ColorSpan {
                        // Without an explicit link color, the theme color resource is used.
                        color = linkColor ?: ColorUtils.getColor(textView.context, R.color.default_theme_color)
                        isUnderlined = true
                        clickListener = {
                            comment.owner?.let {
                                // A click seeks only when the owner exists, is an episode and has
                                // an id; otherwise nothing happens.
                                it.takeIf { owner -> owner.isEpisode() }
                                    ?.id
                                    ?.let { eid ->
                                        textView.context.startRouter(
                                            eid.buildSeekEpisodeUri(
                                                timeText.toDurationOrZero(),
                                                "COMMENT",
                                                comment.id.orEmpty(),
                                            ),
                                        )
                                    }
                            }
                        }
                    }
                    sb.addSlice(
                        TextSlice(
                            str = timeText,
                            span = span,
                            extraSpans = listOf(
                                TypefaceSpan(
                                    BarlowTypeface.getBarlowMedium(textView.context),
                                ),
                            ),
                        ),
                    )
                }
            }
            text.emitSegment(index, text.length, state) { sb.addText(it) }
        }
    }

    /**
     * Worked case for a 10-character text with one match at 4..8: plain 0..4 ends with a space, so
     * pending stays false; the match 4..8 has no whitespace and sets pending; plain 8..10 has none
     * either, so an empty text is added before it.
     */
    private fun String.emitSegment(
        start: Int,
        end: Int,
        state: SegmentState,
        emit: (String) -> Unit,
    ) {
        // Empty or reversed ranges emit nothing and leave the pending flag unchanged.
        if (end <= start) return
        val segment = substring(start, end)
        // Checks for a space or newline anywhere in the segment, not just at its start.
        val hasLeadingSpace = whitespaceTokens.any { segment.contains(it) }
        state.flushPending(hasLeadingSpace)
        emit(segment)
        // pending is set whenever the segment does not end with a space or newline; a flush has
        // already cleared it otherwise.
        if (whitespaceTokens.none { segment.endsWith(it) }) {
            state.pending = true
        }
    }

    // Remembers whether the previous segment ended without a whitespace token.
    private class SegmentState(private val target: SliceBuilder) {
        var pending = false

        fun flushPending(needTrailingSpace: Boolean) {
            if (pending) {
                // An empty text is added only when the flag was set and the new segment contains
                // no whitespace token; the flag is cleared in both cases.
                if (!needTrailingSpace) target.addText("")
                pending = false
            }
        }
    }

    companion object {
        private val whitespaceTokens = listOf(" ", "\n")

        /**
         * Tags an event with the "COMMENT" content type, the comment id and the page names of the
         * view that was clicked.
         */
        private fun EventEditor.addCommentInfo(comment: Comment, view: TextView) {
            addContentTypeAndId(
                "COMMENT",
                comment.id,
            )
            addPageNames(view.getPageNamesOfView())
        }
    }
}
