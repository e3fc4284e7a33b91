/*
 * Holds an optional podcast list store and forwards podcast batches to it. Batches dispatched
 * before setRequester is called are dropped silently.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PodcastRequesterHolder {

    private var podRequester: ListStore<Podcast>? = null

    fun setRequester(requester: ListStore<Podcast>) {
        this.podRequester = requester
    }

    fun dispatchPodcasts(podcasts: List<Podcast>) {
        this.podRequester?.addAll(podcasts)
    }
}
