/*
 * Billboard episode card that maps the play, cover, title and description views into the wrapper.
 * It takes its action sheet from ActionSheetFactory and reports TYPE_ADD_PODCAST as its item type.
 */
package io.belvinor.android.podcast.app.episode.holder

import io.belvinor.android.podcast.app.binding.BillboardEpisodeItemBinding
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.action.ActionSheetFactory
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

open class TrialEpisodeHolder2(private val binding: BillboardEpisodeItemBinding) : EpisodeCardBase() {

    override fun createActionHolder(): ActionButtonsHolder = ActionButtonsHolder(
        binding.root
    )

    /**
     * tvTrial fills the date slot and tvPilot fills the duration slot, so whatever the wrapper
     * writes as date and duration appears in those two views.
     */
    override fun createItemViews(): EpisodeViewWrapper = EpisodeViewWrapper(
        binding.root,
        vPlay = binding.play,
        coverImage = binding.ivEpisode,
        dateText = binding.tvTrial,
        durationText = binding.tvPilot,
        stvTitle = binding.stvTitle,
        descText = binding.tvDescription
    )

    override fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig =
        ActionSheetFactory.create(episodeWrapper)

    override fun getItemType(): EpisodeAddType =
        EpisodeAddType.TYPE_ADD_PODCAST
}
