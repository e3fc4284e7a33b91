package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Podcast

/*
 * The function forms the callers use for the flags of PodcastKt, EpisodeWrapperKt and Comment.kt.
 */

fun Podcast?.isSubscribed() = isSubscribed

fun Podcast.isPayPodcast() = isPayPodcast

fun Podcast.isPrivate() = isPrivate

fun Podcast.isPaidUnpurchased() = isPaidUnpurchased

fun Podcast.isInitialized() = isInitialized

fun EpisodeWrapper.isPayPodcast() = isPayPodcast

fun EpisodeWrapper.isPayEpisode() = isPayEpisode

fun EpisodeWrapper.isPaidContent() = isPaidContent

fun EpisodeWrapper.isInitialized() = isInitialized

fun EpisodeWrapper.hasShare() = hasShare

fun EpisodeWrapper.hasCommentPage() = hasCommentPage

fun EpisodeWrapper.hasPick() = hasPick

fun EpisodeWrapper.hasClap() = hasClap

fun Comment.isVisible() = isVisible

fun PodcastWrapper.isPayPodcast() = isPayPodcast
