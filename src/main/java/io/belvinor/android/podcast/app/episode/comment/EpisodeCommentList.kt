/*
 * Feeds a paged comment list for one episode and puts an episode header item at the top of the
 * first page. The header follows the episode view: each episode change swaps in a new header, and
 * each successful refresh puts the current one back in. refresh can take a key from the comment
 * state. The next REFRESH load sends it as loadAfterKey and clears it once that load succeeds,
 * while other loads page by the cursor alone.
 */
package io.belvinor.android.podcast.app.episode.comment

import io.belvinor.android.podcast.app.comment.CommentEpisodeView
import io.belvinor.android.podcast.app.comment.CommentState
import io.belvinor.android.podcast.app.episode.progress.BaseCommentListModel
import io.belvinor.android.podcast.model.convert.rx.mapCommentPage
import io.belvinor.android.podcast.remote.api.CommentApi
import io.belvinor.android.podcast.remote.model.result.EpiCommentListResult
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader2
import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.reactivex.Single

class EpisodeCommentList(private val model: CommentEpisodeView) : BaseCommentListModel(),
    PageLoader2<Any> {
    /**
     * Set only by refresh from the state's content, and a null content keeps the previous key. A
     * failed refresh load leaves it in place, because only a successful one clears it.
     */
    private var nextKey: String? = null

    private var headerItem: EpisodeItem = EpisodeItem()

    init {
        model.setOnEpisodeChanged {
            headerItem = EpisodeItem(it)
            // Takes the place of a header already shown; a first page still on its way holds the
            // old one, and its refresh puts this one in once it has landed (refresh below).
            adapterData.addItem(headerItem)
        }
    }

    /**
     * The cursor always goes out as loadBeforeKey, and nextKey goes out only for REFRESH, so
     * paging further never resends the refresh key.
     */
    override fun loadPage(type: LoadType, cursor: Any?): Single<RequestResponse<Any>> {
        return CommentApi.list(
            eid = model.eid,
            option = currentOption,
            loadAfterKey = nextKey.takeIf { type == LoadType.REFRESH },
            loadBeforeKey = cursor
        )
            .doOnSuccess { resetKeyOnRefresh(type, it) }
            .map { mapCommentList(it) }
            .mapCommentPage()
    }

    private fun resetKeyOnRefresh(type: LoadType, result: EpiCommentListResult) {
        if (type == LoadType.REFRESH) {
            nextKey = null
        }
    }

    private fun mapCommentList(result: EpiCommentListResult): RequestResponse<Any> {
        setCount(result.count)

        // The episode header leads only the first page
        val comments = result.run {
            // This checks the response's loadBeforeKey, not the cursor sent with the request, so
            // any page with nothing before it gets the header, including one reached by refresh.
            if (loadBeforeKey == null) {
                mutableListOf<Any>(headerItem).apply {
                    addAll(result.comments)
                }
            } else {
                result.comments
            }
        }

        return RequestResponse(
            list = comments,
            loadBeforeKey = result.loadBeforeKey,
            loadMoreKey = result.loadMoreKey
        )
    }

    override fun refresh(block: CommentState.() -> Unit) {
        CommentState().run {
            block()
            requestOption?.let { showRequest(it) }
            // Set before refreshP starts, so a refresh load issued from it can send this key.
            this.content?.let { this@EpisodeCommentList.nextKey = it }
            adapterData?.refreshP {
                onSuccess = {
                    // The episode may have come after this page took its header: put the current
                    // one in.
                    adapterData.addItem(headerItem)
                    onCheckedChanged?.invoke(true)
                }
                onFail = {
                    onCheckedChanged?.invoke(false)
                }
                clearBeforeLoad = checked
            }
        }
    }

    override fun isInsertAfterReply(): Boolean = true
}
