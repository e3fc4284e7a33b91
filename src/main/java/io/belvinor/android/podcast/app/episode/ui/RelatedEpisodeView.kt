/*
 * Adapts a related-episode binding to the EpisodeActionView contract. It fills the card's text and
 * image from a wrapper, opens routes with the binding's context and reads page names from the root
 * view.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.graphics.Bitmap

import com.ralrero.podcast.proto.PageName

import router.startRouter

import io.belvinor.android.podcast.app.binding.RelatedEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.wrapper.model.RelatedEpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.glide.load2

class RelatedEpisodeView(private val binding: RelatedEpisodeBinding) : EpisodeActionView {

    /**
     * Computed again from the root view on every access, not cached.
     */
    override val pageNames: Pair<PageName, PageName>
        get() = binding.root.getPageNamesOfView()

    override fun openUrl(path: String) {
        binding.context.startRouter(path)
    }

    override fun bindRelatedEpisode(relatedEpisodeWrapper: RelatedEpisodeWrapper) {
        // The wrapper's raw episode provides every value shown below.
        val episode = relatedEpisodeWrapper.raw
        with(binding) {
            tvTitle.text = episode.title
            // A missing podcast gives null, which a TextView shows as empty text.
            tvSubtitle.text = episode.podcast?.title
            // The thumbnail URL may be null when the episode has no podcast image; the rounded
            // placeholder is built with the binding's context.
            ivEpisode.load2<Bitmap>(episode.podcastImage?.thumbnailUrl) {
                roundRectPlaceholder(context)
            }
            // The counts are shown as plain numbers without formatting.
            tvCommentCount.text = episode.commentCount.toString()
            tvLikeCount.text = episode.likeCount.toString()
        }
    }
}
