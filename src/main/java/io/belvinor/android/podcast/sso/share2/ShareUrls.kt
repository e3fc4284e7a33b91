/*
 * Builds share links for episodes, podcasts and their collection pages from an ID receiver. Each
 * link gets the share parameter, so "abc".episodeUrl() ends in /episode/abc?s=….
 */
package io.belvinor.android.podcast.sso.share2

fun String.episodeUrl() = "https://www.podcast-site.example/episode/$this".withShareParam()

fun String.collectionEpisodeUrl() =
    "https://www.podcast-site.example/collection/episode/$this".withShareParam()

fun String.podcastUrl() = "https://www.podcast-site.example/podcast/$this".withShareParam()

fun String.collectionPodcastUrl() =
    "https://www.podcast-site.example/collection/podcast/$this".withShareParam()
