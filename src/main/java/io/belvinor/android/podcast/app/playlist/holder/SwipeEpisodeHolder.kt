/*
 * A swipeable playlist row: SwipeActionViewHolder receives two Lottie asset paths and two colours
 * for its swipe feedback, and this class decides what each swipe does. Each bind stores the
 * episode and passes it to two binders, one for the action and download layout and one for the
 * cache-state style. A right swipe is allowed only while the playlist view reports the position as
 * selectable; it scrolls there and performs MOVE_TO_SECOND. A left swipe performs CLOSE_SWIPE.
 * Downloads started from the row go through the playlist view, which reports back through two
 * callbacks.
 */
package io.belvinor.android.podcast.app.playlist.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpisodePlaylistBinding
import io.belvinor.android.podcast.app.episode.cache.CacheStateFactory
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeBinder
import io.belvinor.android.podcast.app.episode.holder.DownloadEpisodeHolder
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeViewBinder
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.swipe.SwipeActionViewHolder
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.setTouchRecycle

class SwipeEpisodeHolder(
    private val binding: EpisodePlaylistBinding,
    private val touchHelper: ItemTouchHelper?,
    val playlistPagePresenter: PlaylistGridView
) : SwipeActionViewHolder(
    binding.root,
    "lottie/move_to_top.json",
    "lottie/slide_remove.json",
    ResourceUtils.getColor(R.color.very_soft_red_e7),
    ResourceUtils.getColor(R.color.c_bright_cyan)
), ItemBinder {

    private val swipeLayout: EpisodeViewBinder
    /**
     * The last episode bound here, read by the remove callback; it stays null until bind receives
     * an EpisodeWrapper.
     */
    private var wrapper: EpisodeWrapper? = null

    private val episodeStyleBinder: EpisodeBinder

    init {
        binding.root.setTouchRecycle(touchHelper, this)
        swipeLayout = EpisodeViewBinder(
            DownloadEpisodeHolder(binding) { dialog, container ->
                // Block further clicks until the presenter reports completion
                container?.isClickable = false
                wrapper?.let {
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // current place in the adapter. The first callback dismisses the dialog, and
                    // the trailing lambda makes the container clickable again.
                    playlistPagePresenter.downloadEpisode(adapterPosition, it, {
                        dialog?.dismissSafely()
                    }) {
                        container?.isClickable = true
                    }
                }
            },
            playlistPagePresenter
        ) {
            showStatus = false
        }
        episodeStyleBinder = CacheStateFactory().createPresenter(binding.viewHolderEpisodeNormalStyle)
    }

    override fun bind(data: Any) {
        // Non-episode data is ignored, and wrapper keeps its previous value.
        if (data is EpisodeWrapper) {
            wrapper = data
            swipeLayout.bindEpisode(data)

            episodeStyleBinder.bindEpisode(data)
        }
    }

    override fun onSwipeLeft() {
        swipeLayout.performAction(EpisodeActionType.CLOSE_SWIPE)
    }

    /**
     * Right swipes depend on the playlist view's selectable check, while left swipes are always
     * permitted.
     */
    override fun canSwipeRight(): Boolean = playlistPagePresenter.isSelectable(adapterPosition)

    override fun canSwipeLeft(): Boolean = true

    override fun onSwipeRight() {
        // Selectability is checked again when the swipe completes, and the position is scrolled to
        // before the move action runs.
        if (playlistPagePresenter.isSelectable(adapterPosition)) {
            playlistPagePresenter.scrollToPosition(adapterPosition)

            swipeLayout.performAction(EpisodeActionType.MOVE_TO_SECOND)
        } else {
            // For a row that is not selectable, the adapter is asked to rebind this position.
            // Nothing happens if the row's parent is not a RecyclerView or has no adapter.
            val recyclerView = itemView.parent as? RecyclerView
            val adapter = recyclerView?.adapter
            adapter?.notifyItemChanged(adapterPosition)
        }
    }
}
