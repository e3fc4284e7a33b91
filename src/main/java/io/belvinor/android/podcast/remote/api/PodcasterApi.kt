/*
 * Wraps the podcaster endpoints of the remote API in one stateless object, so calls do not depend
 * on each other or on call order. Each public method fills request fields inside the builder
 * lambda with put, sends it with postSingle or getSingle, and maps the decoded response through a
 * private extractor that unwraps its data field with throwIfNull. The two paged lists return a
 * pair of data and loadMoreKey. Removals and hosted-resource creation return completables instead
 * of data.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postNoResponseCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.throwIfNull
import io.belvinor.android.podcast.remote.response.EpisodeListResponse
import io.belvinor.android.podcast.remote.response.EpisodeResponse
import io.belvinor.android.podcast.remote.response.PilotPodIdResponse
import io.belvinor.android.podcast.remote.response.PodcastListResponse
import io.belvinor.android.podcast.remote.response.PodcastResponse
import io.belvinor.android.podcast.remote.response.PodcastStatResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.UserListResponse

object PodcasterApi {

  /**
   * Each extractor keeps only the data field and drops the rest of the response; the three podcast
   * extractors share the same body.
   */
  private fun extractPodcast(it: PodcastResponse) = it.data.throwIfNull()
  private fun extractCreatedPodcast(it: PodcastResponse) = it.data.throwIfNull()
  private fun extractLaunchedPodcast(it: PodcastResponse) = it.data.throwIfNull()

  /**
   * Pairs the page with its loadMoreKey so the caller can feed the key back into listPodcasts for
   * the next page; only data goes through throwIfNull, the key is passed on unchecked.
   */
  private fun extractPodcastPage(it: PodcastListResponse) =
      it.data.throwIfNull() to it.loadMoreKey

  private fun extractCreatedEpisode(it: EpisodeResponse) = it.data.throwIfNull()
  private fun extractPodcastStat(it: PodcastStatResponse) = it.data.throwIfNull()
  private fun extractLatestSubscribers(it: UserListResponse) = it.data.throwIfNull()
  private fun extractLatestEpisodes(it: EpisodeListResponse) = it.data.throwIfNull()
  private fun extractPilotPodId(it: PilotPodIdResponse) = it.data.throwIfNull()

  private fun extractEpisodePage(it: EpisodeListResponse) =
      it.data.throwIfNull() to it.loadMoreKey

  private fun extractUpdatedEpisode(it: EpisodeResponse) = it.data.throwIfNull()
  private fun extractUpdatedPodcast(it: PodcastResponse) = it.data.throwIfNull()

  private fun extractVisibleEpisode(it: EpisodeResponse) = it.data.throwIfNull()

  /**
   * qiniuFile is typed Any and is put under "image" without conversion.
   */
  fun createPodcast(title: String, qiniuFile: Any) =
      postSingle("/podcaster/podcast/create", PodcastResponse::class.java) {
        put("title", title)
        put("image", qiniuFile)
      }.map(this@PodcasterApi::extractCreatedPodcast)

  fun launchPodcast(pid: String) =
      postSingle("/podcaster/podcast/launch", PodcastResponse::class.java) {
        put("pid", pid)
      }.map(this@PodcasterApi::extractLaunchedPodcast)

  // Empty title or description are left out of the request
  fun updatePodcast(pid: String, title: String?, description: String?, image: Any?) =
      postSingle("/podcaster/podcast/update", PodcastResponse::class.java) {
        put("pid", pid)
        if (!title.isNullOrEmpty()) {
          put("title", title)
        }
        if (!description.isNullOrEmpty()) {
          put("description", description)
        }
        // Unlike title and description, image is only checked for null, so any non-null value is
        // sent.
        image?.let {
          put("image", it)
        }
      }.map(this@PodcasterApi::extractUpdatedPodcast)

  /**
   * loadMoreKey is passed to put without a null check, unlike the optional fields in
   * updatePodcast.
   */
  fun listPodcasts(loadMoreKey: Any?) =
      postSingle("/podcaster/podcast/list", PodcastListResponse::class.java) {
        put("loadMoreKey", loadMoreKey)
      }
      .map(this@PodcasterApi::extractPodcastPage)

  /**
   * Same request shape as the posts, but sent through getSingle, so the builder fills query
   * parameters rather than a body.
   */
  fun getPodcast(pid: String) =
      getSingle("/podcaster/podcast/get", PodcastResponse::class.java) {
        put("pid", pid)
      }
      .map(this@PodcasterApi::extractPodcast)

  /**
   * Only completion or failure reaches the caller; no response type is decoded.
   */
  fun removePodcast(pid: String) =
      postNoResponseCompletable("/podcaster/podcast/remove") {
        put("pid", pid)
      }

  fun createEpisode(pid: String, title: String, desc: String, audioFile: Any) =
      postSingle("/podcaster/episode/create", EpisodeResponse::class.java) {
        put("pid", pid)
        put("title", title)
        // The desc argument is sent under the key "shownotes".
        put("shownotes", desc)
        put("audio", audioFile)
      }.map(this@PodcasterApi::extractCreatedEpisode)

  fun updateEpisode(
      eid: String,
      title: String,
      shownotes: String,
      audioFile: Any? = null
  ) = postSingle("/podcaster/episode/update", EpisodeResponse::class.java) {
    put("eid", eid)
    put("title", title)
    put("shownotes", shownotes)
    // Title and shownotes are always sent, while audio is left out when audioFile is null, its
    // default.
    audioFile?.let { put("audio", it) }
  }.map(this@PodcasterApi::extractUpdatedEpisode)

  fun createHostedResource(pid: String, title: String, audioFile: Any) =
      postNoResponseCompletable("/podcaster/hosted-resource/create") {
        put("pid", pid)
        put("title", title)
        put("audio", audioFile)
      }

  fun getPodcastStats(pid: String) =
      postSingle("/podcaster/podcast/stats/get", PodcastStatResponse::class.java) {
        put("pid", pid)
        // The stats window is fixed at 14 days and cannot be set by callers.
        put("days", 14)
      }.map(this@PodcasterApi::extractPodcastStat)

  fun listLatestSubscribers(pid: String) =
      postSingle("/podcaster/subscriber/list-latest", UserListResponse::class.java) {
        put("pid", pid)
        // Only the three latest subscribers are requested; listLatestEpisodes uses the same limit.
        put("limit", 3)
      }.map(this@PodcasterApi::extractLatestSubscribers)

  fun listLatestEpisodes(pid: String) =
      postSingle("/podcaster/episode/list-latest", EpisodeListResponse::class.java) {
        put("pid", pid)
        put("limit", 3)
      }.map(this@PodcasterApi::extractLatestEpisodes)

  fun getPilotPodId(pid: String) =
      getSingle("/podcaster/podcast/get-pilot-id", PilotPodIdResponse::class.java) {
        // This endpoint takes the podcast id under "id" rather than "pid".
        put("id", pid)
      }.map(this@PodcasterApi::extractPilotPodId)

  fun listEpisodes(pid: String, loadMoreKey: Any?) =
      postSingle("/podcaster/episode/list", EpisodeListResponse::class.java) {
        put("pid", pid)
        // Returns the same data and key pair as listPodcasts, scoped to one podcast.
        put("loadMoreKey", loadMoreKey)
      }.map(this@PodcasterApi::extractEpisodePage)

  fun updateEpisodeVisibility(eid: String, visibility: String) =
      postSingle("/podcaster/episode/update-visibility", EpisodeResponse::class.java) {
        put("eid", eid)
        // The visibility string is passed through as is, with no check against allowed values.
        put("visibility", visibility)
      }.map(this@PodcasterApi::extractVisibleEpisode)

  fun removeEpisode(eid: String) =
      postCompletable("/podcaster/episode/remove", RemoteHttpResponse::class.java) { put("eid", eid) }
}
