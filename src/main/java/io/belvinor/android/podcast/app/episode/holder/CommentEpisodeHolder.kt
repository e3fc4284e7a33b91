/*
 * Fills an episode card's description slot with the first source available: the attached comment
 * with its author prefix, then a non-empty recommendation, then the cleaned description. The first
 * two get a faint rounded background with padding; the description fallback strips both. It also
 * turns on the playlist-add toast in the inherited action sheet config.
 */
package io.belvinor.android.podcast.app.episode.holder

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.model.getAuthorNickname
import io.belvinor.android.podcast.model.getCleanDescription
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.res.ColorUtils as ColorExt
import io.belvinor.android.widget.slicetext.SliceTextView
import io.belvinor.android.widget.slicetext.builder.buildSlices

open class CommentEpisodeHolder(binding: EpisodeNormalHolderBinding) : ConfigurableEpisodeHolder(binding) {

    /**
     * Keeps the parent's config and only switches on the add-to-playlist toast.
     */
    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig {
        return super.createItemModel(episodeWrapper).apply {
            addToPlaylistToast = true
        }
    }

    override fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        super.bindEpisode(episodeWrapper)
        val raw = episodeWrapper.raw
        val sliceView = binding.viewHolderEpisodeCore.tvDescription

        sliceView.buildSlices {
            // A comment takes priority; the recommendation and description are only considered
            // when it is null.
            val comment = raw.comment
            if (comment != null) {
                // An empty or null nickname gives no prefix; a nickname "abc" becomes "abc：" with
                // a full-width colon, shown in a darker shade than the text.
                val name = comment.getAuthorNickname()
                    ?.takeIf { it.isNotEmpty() }
                    ?.plus("：")
                addColorResText(name.orEmpty(), R.color.c_very_dark_grayish_blue_ar60)
                addColorResText(comment.text.orEmpty(), R.color.c_very_dark_grayish_blue_ar30)
                updateSliceBackground(sliceView, true)
            }

            if (comment == null) {
                // Records whether a non-empty recommendation was added, so the description
                // fallback runs only when neither comment nor recommendation exists.
                var hasInfo = false
                raw.recommendation
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { recommendation ->
                        hasInfo = true
                        addColorResText(recommendation, R.color.c_very_dark_grayish_blue_ar30)
                        updateSliceBackground(sliceView, true)
                    }
                if (!hasInfo) {
                    addColorResText(episodeWrapper.getCleanDescription().orEmpty(), R.color.c_very_dark_grayish_blue_ar30)
                    // Resets padding and background because the same view is rebound across
                    // episodes and may still carry the tinted box from an earlier comment.
                    updateSliceBackground(sliceView, false)
                }
            }
        }
    }

    private fun updateSliceBackground(view: SliceTextView, enable: Boolean) {
        if (enable) {
            // Takes the very dark violet color at 3% alpha and applies it as a rounded rectangle
            // fill.
            view.context
                .let { ColorUtils.getColor(it, R.color.very_dark_violet) }
                .let { ColorExt.withAlpha(it, 0.03f) }
                .let { ShapeBackgrounds.roundRectFillAttr(it) }
                .apply(view)
            // Padding is 12dp left and right and 8dp top and bottom.
            DimenUtils.dp(view.context, 12).let {
                val vertical = DimenUtils.dp(view.context, 8)
                view.setPadding(it, vertical, it, vertical)
            }
        } else {
            view.setPadding(0, 0, 0, 0)
            // Resource id 0 clears the background.
            view.setBackgroundResource(0)
        }
    }
}
