/*
 * Keeps one podcast's push setting in sync with the server. togglePush applies the new value
 * locally, calls updateSubscriptionPush, and on error restores the value and notifies the listener
 * so the UI reverts.
 */
package io.belvinor.android.podcast.app.mine.podcast.push.model

import io.belvinor.android.podcast.app.push.event.PodcastPush
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.model.Podcast

class PushUpdater {
    private var listener: ((Podcast) -> Unit)? = null
    private var podcast: Podcast? = null

    private fun Podcast.updatePush(flag: Boolean, updateUI: Boolean) {
        this.isPush = flag
        if (updateUI) {
            this@PushUpdater.notifyListener()
        }
    }

    /**
     * 开关推送
     */
    fun togglePush(flag: Boolean) {
        val podcast = podcast ?: return
        podcast.pid.isNullOrEmpty() && return
        if (podcast.isPush == flag) {
            return
        }
        // Since isPush differs from flag here, previous equals flag. Example: isPush false and
        // flag true sets true now and restores false on error. Success does not notify the
        // listener.
        val previous = !podcast.isPush
        podcast.updatePush(previous, false)
        PodcastApi2.updateSubscriptionPush(podcast)
                .doOnSuccess {
                    setPodcast(it)
                    PodcastPush.sendPush(it)
                }
                .doOnError {
                    podcast.updatePush(!previous, true)
                }
                .subscribe()
    }

    fun setListener(listener: (Podcast) -> Unit) {
        this.listener = listener
    }

    fun setPodcast(podcast: Podcast) {
        this.podcast = podcast
    }

    private fun notifyListener() {
        podcast?.let { listener?.invoke(it) }
    }
}
