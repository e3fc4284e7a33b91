/*
 * Returns a podcast's status value so ContentComparator can compare it with ==.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.remote.model.Podcast

internal object PodcastStatusSelector : Function1<Podcast, Any?> {
    override fun invoke(p1: Podcast): Any? = p1.status
}
