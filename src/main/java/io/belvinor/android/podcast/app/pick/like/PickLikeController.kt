/*
 * Drives the like button of one pick card. It holds the current PickWrapper, syncs it with other
 * cards showing the same pick through PickListenerRegistry, and sends like changes to LikeApi.
 * setPick must come first: it swaps the registry listener when the id changes, broadcasts the pick
 * and binds it to the presenter. like toggles the state locally, broadcasts it, tracks it and
 * updates the presenter before the request; onLikeError reverts the toggle if the request fails.
 */
package io.belvinor.android.podcast.app.pick.like

import com.ralrero.podcast.proto.PageName
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.app.track.trackPickLikeToggle
import io.belvinor.android.podcast.app.track.trackPickView
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.api.LikeApi
import io.belvinor.android.podcast.remote.model.IdType

class PickLikeController(
    private val presenter: PickCardPresenter,
    private val pageNames: Pair<PageName, PageName>
) {

    var pick: PickWrapper? = null
        private set

    /**
     * Registered under the current pick id. It copies the liked state and count from a changed
     * copy of the same pick and rebinds the presenter.
     */
    private val pickListener: PickListener = object : PickListener {
        override fun onPickChanged(newPickWrapper: PickWrapper) {
            pick?.isLiked = newPickWrapper.isLiked
            pick?.likeCount = newPickWrapper.likeCount
            pick?.let { presenter.bindPick(it) }
        }

        override fun onPickRecycled() {
            // Passes the pick id to the callback set through setCallback.
            pick?.id?.let { callback(it) }
        }
    }

    fun removePick() {
        pick?.let { PickListenerRegistry.removePick(it) }
    }

    fun like(track: Boolean) {
        // Returns without any change when the account reports hasPermission for the pick's user
        // uid.
        if (ServiceLocator.account.hasPermission(pick?.user?.uid)) return
        val pick = pick ?: return

        // The toggle is optimistic and happens before the request; the request then sends the new
        // liked state and requires a non-null id.
        toggleLikeLocally()
        trackPickLikeToggle(pick, pageNames, track)

        presenter.updateLikeState(true)

        LikeApi
            .updateLike(IdType.withPickId(pick.id!!), pick.isLiked == true, pageNames.toPageNumbers())
            .doOnError { onLikeError(it) }
            .subscribe()
    }

    /**
     * Toggling again restores the liked state and count from before the failed request.
     */
    private fun onLikeError(e: Throwable) {
        toggleLikeLocally()
        presenter.updateLikeState(false)
    }

    /**
     * Example: liked false with count 3 becomes true with 4, and toggling back gives false with 3.
     * Unliking at 0 stays at 0. A null isLiked stays null and takes the decrement branch.
     */
    private fun toggleLikeLocally() {
        pick?.let { it.isLiked = it.isLiked?.not() }
        if (pick?.isLiked == true) {
            pick?.likeCount = pick?.likeCount?.plus(1)
        } else {
            pick?.likeCount = pick?.likeCount?.minus(1)?.coerceAtLeast(0)
        }

        pick?.let { PickListenerRegistry.notifyPickChanged(it, pickListener) }
    }

    fun trackView() {
        trackPickView(pick, pageNames)
    }

    var callback: (String) -> Unit = {}
        private set

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    fun setPick(newPickWrapper: PickWrapper) {
        // 如果要设置的卡片不是上一个卡片，重置监听
        if (newPickWrapper.id != pick?.id) {
            pick?.id?.let { PickListenerRegistry.removeListener(it, pickListener) }

            newPickWrapper.id?.let { PickListenerRegistry.addListener(it, pickListener) }
        }

        pick = newPickWrapper
        // This broadcast happens even when the id is unchanged, and the listener is passed along
        // with the new pick.
        PickListenerRegistry.notifyPickChanged(newPickWrapper, pickListener)

        presenter.bindPick(newPickWrapper)
    }
}
