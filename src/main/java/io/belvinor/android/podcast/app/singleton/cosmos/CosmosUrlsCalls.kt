package io.belvinor.android.podcast.app.singleton.cosmos

import io.belvinor.android.podcast.app.toplist.model.BillboardItem
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast

/*
 * Call forms of the extensions in CosmosUrls.kt, for callers that pass the receiver first.
 */

fun commentUrl(id: String) =
    id.commentUrl()

fun payPodcastUrl(id: String) =
    id.payPodcastUrl()

fun pickUrl(id: String) =
    id.pickUrl()

fun podcastUrl(id: String) =
    id.podcastUrl()

fun qrcodeResultUrl(id: String) =
    id.qrcodeResultUrl()

fun recorderUrl(podcast: Podcast, episode: EpisodeWrapper? = null) =
    podcast.recorderUrl(episode)

fun shownotesUrl(id: String) =
    id.shownotesUrl()

fun topListUrl(id: String, tabList: List<BillboardItem>?) =
    id.topListUrl(tabList)

fun userUrl(id: String) =
    id.userUrl()

fun webUrl(id: String) =
    id.webUrl()
