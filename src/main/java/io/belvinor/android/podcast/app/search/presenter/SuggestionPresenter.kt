/*
 * Loads autocomplete suggestions for the current keyword as a single page, wrapping each known
 * item type so it carries the keyword. updateParam sets the keyword and always asks the attached
 * ListStore to refresh, unlike SearchPresenter which checks for a change first. refresh cancels
 * the last subscribed request through the stored Disposable, and the incoming lmk is returned
 * unchanged as the next key.
 */
package io.belvinor.android.podcast.app.search.presenter

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.search.view.SearchView
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.wrapper.model.AutoCompletePodcastWrapper
import io.belvinor.android.podcast.model.wrapper.model.SearchSuggestedCollectionWrapper
import io.belvinor.android.podcast.model.wrapper.model.SuggestionWrapper
import io.belvinor.android.podcast.remote.api.SearchApi
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.SearchSuggestedCollection
import io.belvinor.android.podcast.remote.model.Suggestion
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SuggestionPresenter(private val pageNameGetter: () -> Pair<PageName, PageName>) : SearchView {

    private var keyword: String? = null

    private var resultCallback: ListStore<Any>? = null

    private var loader: Disposable? = null

    override fun setResultCallback(resultCallback: ListStore<Any>) {
        this.resultCallback = resultCallback
    }

    override fun clear() {
        resultCallback?.clear()
    }

    override fun loadPage(lmk: Any?): Single<Pair<List<Any>, Any?>> {
        // A null keyword is sent as an empty string, and page names are read from the getter on
        // every load rather than captured at construction.
        return SearchApi.suggest(keyword = keyword.orEmpty(), pageNames = pageNameGetter().toPageNumbers())
            .doOnSubscribe {
                // Keeps only the latest subscription so refresh can dispose it; earlier ones are
                // overwritten.
                loader = it
            }
            .map { (list, sId) ->
                list.map { item ->
                    when (item) {
                        is Podcast -> AutoCompletePodcastWrapper(item).also { it.keyword = keyword }
                        is Suggestion -> SuggestionWrapper(item).also {
                            // keyword is read when the response arrives, so it holds the current
                            // value rather than the one requested; hint takes the second value
                            // returned with the list.
                            it.keyword = keyword
                            it.hint = sId
                        }
                        is SearchSuggestedCollection -> SearchSuggestedCollectionWrapper(item).also { it.keyword = keyword }
                        else -> item
                    }
                } to lmk
            }
    }

    override fun updateParam(param: SearchParam) {
        keyword = param.keywords
        resultCallback?.refresh()
    }

    override fun refresh() {
        loader?.dispose()
    }
}
