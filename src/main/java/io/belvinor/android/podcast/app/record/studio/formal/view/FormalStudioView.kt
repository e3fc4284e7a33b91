/*
 * Renders a loaded Podcast onto the studio header and shares it on update. onPodcastLoaded reveals
 * the toolbar buttons, loads the cover, and fills the title and sync label. It then tints icons
 * and background from the podcast's dark color and lets updateStatus set the review, removal and
 * self-hosting indicators. onPodcastUpdated shares the podcast by its pid.
 */
package io.belvinor.android.podcast.app.record.studio.formal.view

import android.view.View
import androidx.annotation.ColorInt
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.FormalStudioBinding
import io.belvinor.android.podcast.app.share.createDraftBackground
import io.belvinor.android.podcast.app.podcast.feed.contract.PodcastActions
import io.belvinor.android.podcast.app.share.sharePodcast
import io.belvinor.android.podcast.app.share.updateDraftIndicator
import io.belvinor.android.podcast.model.canShare
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isReviewPending
import io.belvinor.android.podcast.model.isReviewRejected
import io.belvinor.android.podcast.model.isSelfHosting
import io.belvinor.android.podcast.model.syncModeLabel
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.sdk.ktx.dimen.toPx
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.dp

class FormalStudioView(
    override val binding: FormalStudioBinding
) : PodcastActions {

    private val contentLayout = binding.root
    private val backView = binding.ivBack
    private val coverView = binding.ivPodCover
    private val podcastView = binding.tvPodcast
    private val infoView = binding.tvInfo
    private val pendingView = binding.tvPending
    private val shareView = binding.ivShare
    private val moreView = binding.ivMore
    private val lockView = binding.tvLock
    private val recordView = binding.ivRecord
    private val rejectView = binding.tvReject
    private val draftView = binding.ivDraftIndicator

    override fun onPodcastLoaded(podcast: Podcast) {
        // The record button's final visibility is decided below by isSelfHosting, which overrides
        // this.
        listOf(moreView, backView, recordView).forEach {
            it.visibility = View.VISIBLE
        }

        coverView.load(podcast.image?.thumbnailUrl) {
            // The corner radius is 3dp converted through the cover view's context.
            it.transform(RoundedCornersTransformation(coverView.context.dp(3).toFloat()))
            it.placeholder(R.drawable.placeholder_corner_3)
        }

        podcastView.text = podcast.title
        infoView.text = podcast.syncModeLabel

        applyTint(podcast.getDarkColorInt())

        updateStatus(podcast)

        recordView.visibility = if (podcast.isSelfHosting) {
            View.VISIBLE
        } else View.GONE

        updateDraftIndicator(podcast, draftView)
    }

    private fun updateStatus(podcast: Podcast) {
        val isReviewPending = podcast.isReviewPending
        // Removed podcasts hide both review badges and show the lock badge instead. If pending and
        // rejected were both true, both badges would show.
        pendingView.visibility = if (isReviewPending && !podcast.isRemoved) View.VISIBLE else View.GONE

        rejectView.visibility = if (podcast.isReviewRejected && !podcast.isRemoved) View.VISIBLE else View.GONE

        // Share is enabled only when canShare() allows it. setEnabledWithAlpha also sets the
        // button's alpha.
        shareView.setEnabledWithAlpha(podcast.canShare())
        // The 5dp left padding depends only on the review state, so it applies even when isRemoved
        // hides the badges. The other three sides keep their current padding.
        if (isReviewPending || podcast.isReviewRejected) {
            infoView.setPadding(
                5.toPx(),
                infoView.paddingTop,
                infoView.paddingRight,
                infoView.paddingBottom,
            )
        }

        recordView.visibility = if (podcast.isSelfHosting) View.VISIBLE else View.GONE
        // A removed podcast's record button gets a gray oval, otherwise a red one.
        ShapeBackgrounds.applyOvalColorRes(
            recordView,
            if (podcast.isRemoved) R.color.c_gary else R.color.very_soft_red_e7
        )

        lockView.visibility = if (podcast.isRemoved) View.VISIBLE else View.GONE
    }

    private fun applyTint(@ColorInt color: Int) {
        backView.setColorFilter(color)
        shareView.setColorFilter(color)
        moreView.setColorFilter(color)

        // The same color at alpha 26 forms the oval backgrounds behind share and more, so they
        // follow the podcast's tint.
        val alpha = ColorUtils.withAlpha(color, 26)
        ShapeBackgrounds.applyOvalColor(shareView, alpha)
        ShapeBackgrounds.applyOvalColor(moreView, alpha)
        contentLayout.background = createDraftBackground(color)
    }

    override fun onPodcastUpdated(podcast: Podcast) {
        // A podcast without a pid is silently not shared.
        val shareId = podcast.pid ?: return
        binding.root.sharePodcast(shareId)
    }
}
