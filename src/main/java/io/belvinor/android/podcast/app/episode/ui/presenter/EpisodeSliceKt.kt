/*
 * Builds an episode's title line into a SliceBuilder. An optional pay icon and a small gap come
 * first, then the title, either as plain text or split into highlighted and plain runs.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.isTrialActive
import io.belvinor.android.podcast.model.title
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.HighlightWord
import io.belvinor.android.podcast.utils.text.highlightKeywords
import io.belvinor.android.podcast.utils.view.addSpacer
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

fun SliceBuilder.buildTitleSlices(
        wrapper: EpisodeWrapper,
        compact: Boolean = false,
        iconSizeDp: Int = 17,
        word: HighlightWord? = null
) {
    // A paid podcast hides the icon when compact or during an active trial, a paid episode always
    // shows it, and a free one hides it. For example, a paid podcast with compact false and no
    // trial shows the icon.
    val hidePayIcon = wrapper.let {
        return@let when {
            it.isPayPodcast -> {
                compact || it.isTrialActive
            }
            it.isPayEpisode -> {
                false
            }
            else -> {
                true
            }
        }
    }
    if (!hidePayIcon) {
        // The icon is iconSizeDp square (17 dp by default) and is followed by a 2 dp spacer.
        addDrawableRes(R.drawable.ic_pay_podcast_icon_big,
                context.dpToPx(iconSizeDp)
        )
        addSpacer(context.dpToPx(2))
    }
    if (word != null) {
        // A null title adds no text. Matched words are shown in cyan and the rest as plain text.
        wrapper.title?.also {
            it.highlightKeywords(word.words, word.singleMaxHighlightTime)?.forEach { (text, isHighlight) ->
                when (isHighlight) {
                    true -> addColorResText(text, R.color.bright_cyan)
                    else -> addText(text)
                }
            }
        }
    } else {
        addText(wrapper.title.orEmpty())
    }
}
