/*
 * Sums how far playback advances for the current media id and stores both the id and the sum in
 * PersistenceHolder, so the restored values carry over to the next construction. Every progress,
 * play-when-ready and status event first calls syncEpisode, which resets the sum when the
 * controller reports a new media id. Listeners added through addPlayTimeListener receive the id
 * and the running total after each increase.
 */
package io.belvinor.android.podcast.app.player.control

import io.belvinor.android.podcast.player.contract.PlayerControl
import io.belvinor.android.podcast.player.contract.PlayerStatus
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

/**
 * Accumulates the played duration of the current episode from progress events
 * and persists it together with the episode id.
 */
class ProgressTracker(private val controller: PlayerControl) {
    companion object {
        private const val CURRENT_EPISODE_ID = "current_episode_id"
        private const val CURRENT_EPISODE_PLAY_SUM_TIME = "current_episode_play_sum_time"
    }

    /**
     * -1 means there is no baseline, so the next progress event only sets one and adds nothing.
     */
    private var lastPlayTime: Long = -1L
    private val listeners = mutableSetOf<(String, Long) -> Unit>()

    private var episodeId: String? =
        PersistenceHolder.persistence[CURRENT_EPISODE_ID, String::class.java]

    private var playedMillis: Long =
        (PersistenceHolder.persistence.getOrDefault(CURRENT_EPISODE_PLAY_SUM_TIME, 0L) as Number).toLong()

    init {
        controller.addProgressListener { position, _ -> updatePosition(position) }
        controller.addPlayWhenReadyListener { syncEpisode() }
        controller.addStatusListener { onStateChanged(it) }
    }

    private fun syncEpisode() {
        val mediaId = controller.position.mediaId
        // A null media id leaves the stored id and sum untouched.
        if (mediaId == null || mediaId == episodeId) return
        playedMillis = 0L
        lastPlayTime = -1L
        episodeId = mediaId
        if (mediaId != null) {
            PersistenceHolder.persistence.put(CURRENT_EPISODE_ID, mediaId)
            PersistenceHolder.persistence.put(CURRENT_EPISODE_PLAY_SUM_TIME, playedMillis)
        }
    }

    private fun onStateChanged(status: PlayerStatus) {
        syncEpisode()
        // Dropping the baseline means the first progress event after buffering only re-anchors it,
        // so the position jump across buffering is not added.
        if (status == PlayerStatus.BUFFERING) {
            lastPlayTime = -1L
        }
    }

    private fun updatePosition(position: Long) {
        syncEpisode()
        if (lastPlayTime == -1L) {
            lastPlayTime = position
            return
        }
        // A backward move keeps the old baseline, so after a seek from 10000 back to 4000 nothing
        // counts until the position passes 10000, while a forward jump from 10000 to 40000 adds
        // 30000.
        if (position <= lastPlayTime) return
        playedMillis += position - lastPlayTime
        PersistenceHolder.persistence.put(CURRENT_EPISODE_PLAY_SUM_TIME, playedMillis)
        episodeId?.let { id -> listeners.forEach { it(id, playedMillis) } }
        lastPlayTime = position
    }

    /**
     * A new listener is called at once if an id is known; the returned function removes it and
     * reports whether it was still registered.
     */
    fun addPlayTimeListener(listener: (episodeId: String, playSumTime: Long) -> Unit): () -> Boolean {
        listeners.add(listener)
        episodeId?.let { listener(it, playedMillis) }
        return { listeners.remove(listener) }
    }

}
