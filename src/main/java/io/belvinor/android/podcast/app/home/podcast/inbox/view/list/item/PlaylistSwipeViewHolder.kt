/*
 * Episode row that binds through an EpisodeViewBinder and turns swipes into episode actions: right
 * adds to the playlist, left closes the swipe. The base class gets the two Lottie animation paths,
 * add first and remove second.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.episode.holder.CommentAddBuyHolder
import io.belvinor.android.podcast.app.binding.EpisodeBigStyleBinding
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.swipe.SwipeActionViewHolder

class PlaylistSwipeViewHolder(
    private val binding: EpisodeBigStyleBinding,
    presenter: EpisodeProgressSource
) : SwipeActionViewHolder(
    binding.root,
    "lottie/slide_add_to_playlist.json",
    "lottie/slide_remove.json"
),
    ItemBinder {

    /**
     * The controller owns all binding and actions; the binding is wrapped in CommentAddBuyHolder
     * before it is handed over.
     */
    private val playlistController = EpisodeViewBinder(
        CommentAddBuyHolder(binding),
        presenter
    )

    /**
     * Data that is not an EpisodeWrapper is ignored, so the row keeps whatever it showed before.
     */
    override fun bind(data: Any) {
        (data as? EpisodeWrapper)?.let { playlistController.bindEpisode(it) }
    }

    override fun onSwipeLeft() {
        playlistController.performAction(EpisodeActionType.CLOSE_SWIPE)
    }

    override fun onSwipeRight() {
        playlistController.performAction(EpisodeActionType.PLAYLIST_ADD_FIRST_SWIPE)
    }

    override fun canSwipeRight(): Boolean = true

    override fun canSwipeLeft(): Boolean = true
}
