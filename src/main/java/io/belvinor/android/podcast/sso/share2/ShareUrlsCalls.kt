package io.belvinor.android.podcast.sso.share2

/*
 * Call forms of the extensions in ShareUrls.kt, for callers that pass the receiver first.
 */

fun collectionPodcastUrl(id: String) =
    id.collectionPodcastUrl()

fun podcastUrl(id: String) =
    id.podcastUrl()
