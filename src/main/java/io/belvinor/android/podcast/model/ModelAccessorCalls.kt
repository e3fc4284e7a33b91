package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast

/*
 * The function forms the callers use for the properties of EpisodeWrapperKt, Episode.kt and
 * PodcastKt.
 */

fun EpisodeWrapper.getEid() = eid

fun Episode.getEid() = eid

@JvmName("getEidFor")
fun getEid(wrapper: EpisodeWrapper) = wrapper.eid

fun getTitle(wrapper: EpisodeWrapper) = wrapper.title

@JvmName("getPodcastPidCall")
fun EpisodeWrapper.getPodcastPid() = pid

@JvmName("getPodcastPidFor")
fun getPodcastPid(wrapper: EpisodeWrapper) = wrapper.pid

val EpisodeWrapper.podcastPid
    get() = pid

fun EpisodeWrapper.podcastPid() = pid

fun EpisodeWrapper.getPodcastTitle() = podcastTitle

fun EpisodeWrapper.getPlaybackSource() = playbackSource

fun EpisodeWrapper.isCollected() = collected

fun Podcast?.getDarkColorInt() = darkColorInt

@JvmName("getDarkColorIntFor")
fun getDarkColorInt(podcast: Podcast?) = podcast.darkColorInt

fun Podcast.getThumbnailImageUrl() = thumbnailImageUrl

fun Podcast.getMiddleImageUrl() = middleImageUrl

@JvmName("getMiddleImageUrlFor")
fun getMiddleImageUrl(podcast: Podcast) = podcast.middleImageUrl

fun EpisodeWrapper.getTrialInfo() = trialInfo

fun EpisodeWrapper.getEnclosureUrl() = enclosureUrl

@JvmName("getEnclosureUrlFor")
fun getEnclosureUrl(wrapper: EpisodeWrapper) = wrapper.enclosureUrl

fun EpisodeWrapper.syncFrom(other: EpisodeWrapper) = sync(other)
