/*
 * Wraps the search endpoints: presets, suggestions, the main search and user submissions. The main
 * search posts its query, then hands the response to flatMapEpisodes and flatMapPodcasts in turn.
 * Each of these gets a filter that picks its own item type out of the response's mixed data list.
 * Optional ids are added only when present, while the paging key is always sent.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.feed.flatMapEpisodes
import io.belvinor.android.podcast.remote.api.feed.flatMapPodcasts
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.putLimit
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.remote.pagestats.putPageNames
import io.belvinor.android.podcast.remote.response.AutoCompleteListResponse
import io.belvinor.android.podcast.remote.response.PresetResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.SearchResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.internal.toImmutableList

object SearchApi {

  /**
   * Keeps only Podcast items by runtime type; anything else in data, such as Episode entries, is
   * skipped here.
   */
  private object PodcastFilter : (SearchResponse) -> List<Podcast> {
    override fun invoke(it: SearchResponse) = it.data.filterIsInstance<Podcast>()
  }

  private object EpisodeFilter : (SearchResponse) -> List<Episode> {
    override fun invoke(it: SearchResponse): List<Episode> =
      it.data.filterIsInstance<Episode>()
  }

  enum class SearchType {
    ALL, PODCAST, EPISODE, USER;

    /**
     * Each constant maps to a fixed string, so renaming a constant does not change the value that
     * is sent.
     */
    fun toApiName() = when (this) {
      ALL -> "ALL"
      PODCAST -> "PODCAST"
      EPISODE -> "EPISODE"
      USER -> "USER"
    }
  }

  /**
   * Posts the content string unchanged; the caller gets only completion or an error, with no
   * result value.
   */
  fun createSubmission(content: String): Completable =
    postCompletable(
      url = "/submission/create",
      bodyType = RemoteHttpResponse::class.java
    ) {
      put("content", content)
    }

  fun getPresets(): Single<List<Presupposition>> {
    return getSingle(url = "/search/get-preset", responseType = PresetResponse::class.java)
      .map(::toPresetList)
  }

  /**
   * Wraps the preset data in an unmodifiable list so callers cannot change it.
   */
  private fun toPresetList(it: PresetResponse) = it.data.toImmutableList()

  fun search(
    type: SearchType,
    keyword: String,
    pid: String?,
    searchId: String?,
    loadMoreKey: Any?,
    pageNames: Pair<Int, Int>
  ): Single<SearchResponse> {
    return postSingle(url = "/search/create", responseType = SearchResponse::class.java) {
      put("keyword", keyword)
      put("type", type.toApiName())
      // the combined search uses the server's default page size
      if (type != SearchType.ALL) {
        putLimit()
      }
      // pid and searchId are left out of the body when null rather than sent as null, unlike
      // loadMoreKey below.
      if (pid != null) {
        put("pid", pid)
      }
      if (searchId != null) {
        put("searchId", searchId)
      }
      put("loadMoreKey", loadMoreKey)
      putPageNames(pageNames)
    }
      .flatMapEpisodes(EpisodeFilter)
      .flatMapPodcasts(PodcastFilter)
  }

  fun suggest(
    keyword: String,
    pageNames: Pair<Int, Int>
  ): Single<Pair<List<Any>, String?>> {
    return postSingle(url = "/search/suggest", responseType = AutoCompleteListResponse::class.java) {
      put("keyword", keyword)
      putPageNames(pageNames)
    }
      .map(::toSuggestResult)
  }

  private fun toSuggestResult(it: AutoCompleteListResponse): Pair<List<Any>, String?> {
    // The suggestion data is returned as an unmodifiable List<Any>, paired with the response's
    // searchId, which may be null.
    return it.data.toImmutableList<Any>() to it.searchId
  }
}
