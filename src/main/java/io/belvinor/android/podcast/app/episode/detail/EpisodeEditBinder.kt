/*
 * Builds the presenter for one studio episode row and connects the row's views to it.
 * createPresenter wraps the binding in an EpisodeItemView and creates a
 * DefaultEpisodeEditPresenter around that view. It then styles the row and routes throttled clicks
 * to presenter methods.
 */
package io.belvinor.android.podcast.app.episode.detail

import app.podcast.cosmos.R

import io.belvinor.android.podcast.app.binding.ViewHolderStudioEpisodeBinding
import io.belvinor.android.podcast.app.episode.edit.contract.EpisodeEditPresenter
import io.belvinor.android.podcast.app.episode.edit.presenter.DefaultEpisodeEditPresenter
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.font.applyBarlowMedium
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.throttleClicks

class EpisodeEditBinder {

    fun createPresenter(
        binding: ViewHolderStudioEpisodeBinding,
        podcast: Podcast,
        onDeletePilotEpi: (String) -> Unit
    ): EpisodeEditPresenter {
        val view = EpisodeItemView(binding)
        val presenter = DefaultEpisodeEditPresenter(view, podcast, onDeletePilotEpi)
        // setupViews and bindClicks are extensions on the binding, so they need it as receiver.
        // The return inside with exits createPresenter itself.
        with(binding) {
            setupViews()
            bindClicks(presenter)
            return presenter
        }
    }

    /**
     * Each click source maps to one presenter call: the summary text to onEditProfile, the share
     * icon to onEditEpisode, the comment block to onOpenShare, the shownote icon to
     * onOpenShownotes and the more icon to onShowMenu.
     */
    fun ViewHolderStudioEpisodeBinding.bindClicks(presenter: EpisodeEditPresenter) {
        tvAddEpiSummary.throttleClicks()
            .doOnNext { presenter.onEditProfile() }
            .subscribe()
        ivShare.throttleClicks(duration = 500)
            .doOnNext { presenter.onEditEpisode() }
            .subscribe()
        layComment.root.throttleClicks()
            .doOnNext { presenter.onOpenShare() }
            .subscribe()
        ivShownote.throttleClicks()
            .doOnNext { presenter.onOpenShownotes() }
            .subscribe()
        ivMore.throttleClicks()
            .doOnNext { presenter.onShowMenu() }
            .subscribe()
    }

    fun ViewHolderStudioEpisodeBinding.setupViews() {
        ShapeBackgrounds.roundRectFillColor(R.color.white)
            .setRadius(5f)
            .apply(layRoot)
        layComment.tvCommentCount.applyBarlowMedium()
    }
}
