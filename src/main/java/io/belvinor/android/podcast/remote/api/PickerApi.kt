/*
 * Wraps editor-pick, preset-content and dismissal endpoints on the shared http helpers, mapping
 * each typed response to its payload. History paging returns a page with its loadMoreKey for the
 * caller to send back. The short-named functions at the end only delegate.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.requireBody
import io.belvinor.android.podcast.remote.model.HoriRecomPickers
import io.belvinor.android.podcast.remote.model.picker.EpisodePickerPackage
import io.belvinor.android.podcast.remote.response.EpisodePickerPackageListResponse
import io.belvinor.android.podcast.remote.response.HoriRecomPickersResponse
import io.reactivex.Single

@Suppress("unused")
object PickerApi {

    /**
     * Only the first package of the list is kept; an empty list hands null to requireBody.
     */
    private val EpisodePickerPackageListResponse.pickerPackage
        get() = requireBody(data.firstOrNull())

    private val EpisodePickerPackageListResponse.loadMoreResult
        get() = Pair<List<EpisodePickerPackage>, Any?>(data, loadMoreKey)

    private val HoriRecomPickersResponse.pickers get() = requireBody(data)

    fun listEditorPicks(): Single<EpisodePickerPackage> =
        postSingle("/editor-pick/list", EpisodePickerPackageListResponse::class.java) {
            // The server is asked for one package, matching the single one kept above.
            put("limit", 1)
        }.map { it.pickerPackage }

    fun listEditorPickHistory(loadMoreKey: Any?) =
        postSingle("/editor-pick/list-history", EpisodePickerPackageListResponse::class.java) {
            put("loadMoreKey", loadMoreKey)
        }.map { it.loadMoreResult }

    fun listPresetContent() =
        postSingle("/preset-content/list", HoriRecomPickersResponse::class.java)
            .map { it.pickers }

    fun dismissRecommendation(horiRecomPickers: HoriRecomPickers) =
        postCompletable("/dismiss/create") {
            // Both the id and the type of the dismissed recommendation go in the body.
            put("id", horiRecomPickers.id)
            put("type", horiRecomPickers.type)
        }

    // The names the feed and history pages call.
    fun historyList(loadMoreKey: Any?) = listEditorPickHistory(loadMoreKey)

    fun listHori() = listPresetContent()

    fun first() = listEditorPicks()
}
