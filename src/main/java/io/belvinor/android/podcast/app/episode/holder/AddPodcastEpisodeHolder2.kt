package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.VhDiscoverEpisodeBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.action.ActionSheetFactory
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/**
 * Discover-list episode card. Only play, title and badge are passed to the view wrapper, and the
 * badge slot (tvPodcast) shows the podcast name, which the presenter sets as the tag text.
 */
class AddPodcastEpisodeHolder2(private val binding: VhDiscoverEpisodeBinding) : EpisodeCardBase() {

    override fun createActionHolder(): ActionButtonsHolder = ActionButtonsHolder(
        binding.root
    )

    override fun createItemViews(): EpisodeViewWrapper = EpisodeViewWrapper(
        binding.root,
        vPlay = binding.vPlay,
        stvTitle = binding.stvTitle,
        badgeText = binding.tvPodcast
    )

    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig =
        ActionSheetFactory.create(episodeWrapper)

    /**
     * Returns the same add type as TrialEpisodeHolder2.
     */
    override fun getItemType(): EpisodeAddType =
        EpisodeAddType.TYPE_ADD_PODCAST
}
