/*
 * A RecyclerView view holder for the episode card shown above a comment list. It builds a theme
 * controller, a state presenter and an action-sheet binder from one CommentEpisodeHeaderBinding.
 * The init block sends every value from themePresenter.countObservable to both the theme
 * controller and a hot-and-time sort header. It links the state presenter to the theme controller
 * and registers a callback that retitles the header on order changes. bind stores the episode
 * before updating the presenters, so the action-sheet lambda reads the latest bound episode.
 */
package io.belvinor.android.podcast.app.detail.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.CommentEpisodeHeaderBinding
import io.belvinor.android.podcast.app.comment.CommentCountSource
import io.belvinor.android.podcast.app.comment.CommentRefreshView
import io.belvinor.android.podcast.app.episode.comment.EpisodeItem
import io.belvinor.android.podcast.app.comment.card.CommentSortBuilder
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.EpisodePresenterFactory
import io.belvinor.android.podcast.app.episode.ui.StateBinder
import io.belvinor.android.podcast.app.episode.ui.StatePresenterFactory
import io.belvinor.android.podcast.app.episode.card.view.binder.EpisodeActionBinder
import io.belvinor.android.podcast.app.episode.holder.TrialEpisodeHolder
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.model.isPaidEpisodeLocked
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class EpisodeHolder(
    binding: CommentEpisodeHeaderBinding,
    refresher: CommentRefreshView,
    themePresenter: CommentCountSource,
    addOrderChangeListener: ((CommentApi.CommentSort) -> Unit) -> Unit,
    pageTrackBlock:EventEditor.() -> Unit
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val themeController =
        EpisodePresenterFactory().createPresenter(TrialEpisodeHolder(binding))
    private val statePresenter =
        StatePresenterFactory().createStatePresenter(binding.ivEpiState)

    private val infoPresenter = EpisodeActionBinder().bind(binding.root) {
        // The config is rebuilt from the episode field each time this lambda runs, so its actions
        // follow the most recent bind.
        ActionSheetConfig().also { c ->
            val wrapper = episode
            // BUY_EPISODE is added only for a non-null, paid-locked episode.
            if (wrapper != null && wrapper.isPaidEpisodeLocked) {
                c.addAction(EpisodeActionType.BUY_EPISODE)
            }
            // The playlist action is skipped while no episode has been bound.
            episode?.let { c.addPlaylistAction(it) }
            c.addDivider()
            c.addAction(EpisodeActionType.SHOWNOTE)
            c.addDivider()
            c.addAction(EpisodeActionType.COLLECT_SHOWING_TOAST)
            c.addAction(EpisodeActionType.SHARE)
            c.addJsonAction()
        }
    }

    /**
     * Stays null until bind receives an EpisodeItem with a non-null wrapper.
     */
    private var episode: EpisodeWrapper? = null

    init {
        val headerPresenter = CommentSortBuilder()
            .apply { sortChangedListener = pageTrackBlock }
            .addHotAndTimeOptions()
            .createPresenter(binding.root, refresher)
        // apply every emitted theme color to the episode card and the sort header
        themePresenter.countObservable
            .doOnNext { color ->
                themeController.setColor(color)
                headerPresenter.setPosition(color)
            }
            .subscribe()
        // Links the theme controller and state presenter once, at construction, rather than on
        // every bind.
        StateBinder().bindStatePresenter(themeController, statePresenter)
        addOrderChangeListener {
            headerPresenter.showOrderTitle(it)
        }
    }

    override fun bind(data: Any) {
        val wrapper = (data as? EpisodeItem)?.wrapper
        if (wrapper != null) {
            // Assigned first so the action sheet refers to this episode even while the presenters
            // below update.
            episode = wrapper
            themeController.updateHighlight(wrapper)
            statePresenter.bindEpisode(wrapper)
            infoPresenter.bindEpisode(wrapper)
        }
    }
}
