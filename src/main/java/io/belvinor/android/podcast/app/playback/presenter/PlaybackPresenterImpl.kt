/*
 * Drives a PlaybackView for the current MileageWrapper and coordinates progress tracking with the
 * host's tracker. onItemChanged cancels any running track, fills title, cover and colour, and
 * queues the item; restartProgress turns an unmarked queued item into a tracker callback only
 * after onStart. onStop clears all of this state.
 */
package io.belvinor.android.podcast.app.playback.presenter

import io.belvinor.android.podcast.app.mileage.contract2.ViewStateProvider
import io.belvinor.android.podcast.app.playback.contract.PlaybackPresenter
import io.belvinor.android.podcast.app.playback.contract.PlaybackView
import io.belvinor.android.podcast.model.MileageWrapper
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.utils.time.formatChineseDuration

class PlaybackPresenterImpl(
    private val view: PlaybackView,
    hostPresenter: ViewStateProvider
) : PlaybackPresenter {

    private var lastIndex: Int? = null
    private var currentItem: MileageWrapper? = null
    private var pendingSeek: Pair<MileageWrapper, Int>? = null
    private var isStarted: Boolean = false

    private val tracker = hostPresenter.store

    override fun onItemChanged(wrapper: MileageWrapper, position: Int) {
        // The same wrapper delivered again is ignored, so repeated notifications neither cancel
        // nor reschedule it.
        if (currentItem == wrapper) {
            return
        }
        currentItem = wrapper
        lastIndex?.let {
            tracker.cancel(it)
            lastIndex = null
        }
        view.showLoading()

        // Unmarked items hide the cover and wait for a tracker callback; marked ones show stored
        // progress and are scheduled at once.
        if (!wrapper.marked) {
            view.hideCover()
        } else {
            view.setProgress(wrapper.progress)
            tracker.schedule(position)
        }
        val podcast = wrapper.raw.podcast
        view.setTitle(
            podcast?.title.orEmpty(),
            wrapper.raw.playedSeconds.formatChineseDuration()
        )
        wrapper.raw.podcast?.getThumbnailImageUrl().let {
            view.setCover(it)
        }

        view.setProgressColor(
            wrapper.raw.podcast.getDarkColorInt()
        )
        pendingSeek = wrapper to position
        restartProgress()
    }

    override fun onStart() {
        isStarted = true
        restartProgress()
    }

    override fun onStop() {
        isStarted = false
        view.showLoading()
        pendingSeek = null
        lastIndex?.let {
            tracker.cancel(it)
            lastIndex = null
        }
        // Clearing currentItem lets the same wrapper be accepted again after a later
        // onItemChanged.
        currentItem = null
    }

    private fun restartProgress() {
        // Dropped when the item is already marked or the presenter is stopped; an item arriving
        // before onStart stays pending until onStart calls this again.
        pendingSeek
            ?.takeIf { !it.first.marked && isStarted }
            ?.let { (item, index) ->
                tracker.addCallback(index) {
                    // Marking the item makes a later onItemChanged with it take the scheduled
                    // branch instead of registering another callback.
                    item.marked = true
                    tracker.schedule(index, it.toLong())
                    view.setSpeed(item.progress, it)
                }
                lastIndex = index
            }
    }
}
