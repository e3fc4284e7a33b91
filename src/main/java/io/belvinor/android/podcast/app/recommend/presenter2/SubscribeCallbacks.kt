/*
 * Keeps a set of listeners that fire when the podcast last passed to setCurrentPodcast is reported
 * as subscribed, along with pause and ready flags read through isActive.
 */
package io.belvinor.android.podcast.app.recommend.presenter2

import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * Callbacks run when the current recommended podcast becomes subscribed.
 */
object SubscribeCallbacks {

    private var paused = false
    private var markReady = false
    private val callbacks = mutableSetOf<() -> Unit>()
    private var currentPodcast: Podcast? = null

    fun markReady() {
        markReady = true
    }

    fun addCallback(callback: () -> Unit): () -> Unit {
        callbacks.add(callback)
        // Calling the returned function unregisters this exact lambda instance; adding the same
        // instance twice stores it once.
        return { callbacks.remove(callback) }
    }

    fun isActive(): Boolean {
        return !paused && markReady
    }

    fun setPaused(pause: Boolean) {
        paused = pause
    }

    fun setCurrentPodcast(podcast: Podcast?) {
        currentPodcast = podcast
    }

    fun notifyPodcastChanged(podcast: Podcast) {
        // Fires only for the recorded podcast, compared by equals, and only once it reports
        // subscribed.
        if (currentPodcast == podcast && podcast.isSubscribed) {
            callbacks.forEach { it() }
        }
    }
}
