/*
 * Lets callers treat a Podcast and a PodcastWrapper alike by unwrapping to the raw Podcast before
 * reading or comparing.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Podcast

/**
 * A wrapper yields its raw podcast, a bare Podcast yields itself, anything else yields null.
 */
fun Any.asPodcast() = when (val wrapper = this as? PodcastWrapper) {
    null -> this as? Podcast
    else -> wrapper.raw
}

val PodcastWrapper.pid: String
    get() = raw.pid.orEmpty()

fun PodcastWrapper.getSmallImageUrl(): String? {
    return raw.smallImageUrl
}

val PodcastWrapper.isPayPodcast: Boolean
    get() = raw.isPayPodcast

/**
 * 非 Podcast 也非 PodcastWrapper 的对象按 null 参与比较
 * */
infix fun Any.isSamePodcast(any: Any) = this.asPodcast() == any.asPodcast()
