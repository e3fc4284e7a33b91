/*
 * Rx map helpers that wrap Comment objects in CommentWrapper, either for a single comment or
 * inside mixed paging lists, and pass the paging keys through unchanged.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.reactivex.Single

// for single Comment
fun Single<Comment>.wrapComments(): Single<CommentWrapper> = map { CommentWrapper(it) }

// for paging data
fun Single<RequestResponse<Any>>.mapCommentPage(): Single<RequestResponse<Any>> =
    map { (datas, loadBeforeKey, loadMoreKey) ->
        val mapList = datas.map {
            // Only Comment items are wrapped and any other item passes through as it is, so the
            // list keeps its length and order.
            when (it) {
                is Comment -> CommentWrapper(it)
                else -> it
            }
        }

        // Both load keys are passed on exactly as received.
        RequestResponse(mapList, loadBeforeKey, loadMoreKey)
    }

// for paging data/pair
fun Single<Pair<List<Any>, Any?>>.mapCommentPairs(): Single<Pair<List<Any>, Any?>> =
    map { (datas, loadMoreKey) ->
        datas.map {
            when (it) {
                is Comment -> CommentWrapper(it)
                else -> it
            }
        } to loadMoreKey
    }
