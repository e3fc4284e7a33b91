/*
 * Binds one ranked episode row of a top list to episode play, progress and state-icon presenters.
 * The presenters are built once per holder around the same TrialEpisodeHolder2 and
 * PresenterHolder, and each bind pushes the new episode into all three. Tracking goes through
 * trackAction, which reads topList when it runs, so play and action events carry the top list
 * bound most recently.
 */
package io.belvinor.android.podcast.app.billboard.view2

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.BillboardEpisodeItemBinding
import io.belvinor.android.podcast.app.billboard.page.toplist.impl.EpisodeListItem
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.EpisodePresenterFactory
import io.belvinor.android.podcast.app.episode.ui.StateBinder
import io.belvinor.android.podcast.app.episode.ui.StatePresenterFactory
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionBinder
import io.belvinor.android.podcast.app.episode.ui.presenter.PresenterHolder
import io.belvinor.android.podcast.app.episode.holder.TrialEpisodeHolder2
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.toplist.applyTopList
import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class TopListRankViewHolder(binding: BillboardEpisodeItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    private val rankText = binding.tvRank

    private var topList: TopListWrapper? = null
    /**
     * Declared before playController and progressBinder because their initializers capture it, and
     * Kotlin runs property initializers in order; placed below them, it would still be null when
     * captured.
     */
    private val trackAction: (EventEditor) -> Unit = { trackInfo ->
        trackInfo.applyTopList(topList?.id)
        trackInfo.contentAddInfo {
            title = topList?.title ?: ""
        }
    }

    private val stateHolder = TrialEpisodeHolder2(binding)
    private val listener = PresenterHolder(object : EpisodeProgressSource {})

    private val playController =
        with(EpisodePresenterFactory()) {
            onPlayingCallback = trackAction
            createPresenter(stateHolder, listener)
        }

    private val progressBinder =
        EpisodeActionBinder().bindStyle(stateHolder, listener).apply {
            setEventConfig(trackAction)
        }

    private val stateIconBinder = StatePresenterFactory().createStatePresenter(binding.ivEpiState)

    init {
        // Connects the play presenter to the state icon presenter once for the holder's lifetime.
        StateBinder().bindStatePresenter(playController, stateIconBinder)
    }

    override fun bind(data: Any) {
        (data as? EpisodeListItem)?.run {
            val episodeWrapper = wrapper
            playController.updateHighlight(episodeWrapper)
            stateIconBinder.bindEpisode(episodeWrapper)
            progressBinder.bindEpisode(episodeWrapper)
            rankText.text = "${position + 1}"
            this@TopListRankViewHolder.topList = this.topList
        }
    }
}
