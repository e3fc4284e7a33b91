/*
 * Pairs a Podcast with a mutable chooseMode flag; equality and hashing use only the podcast, so
 * wrappers that differ only in the flag compare equal.
 */
package io.belvinor.android.podcast.app.subscribe.model

import io.belvinor.android.podcast.remote.model.Podcast

data class SubPodWrapper(val raw: Podcast,
                         var chooseMode: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubPodWrapper) return false

        if (raw != other.raw) return false

        return true
    }

    override fun hashCode(): Int = raw.hashCode()
}
