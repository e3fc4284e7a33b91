/*
 * Declares a loader that, given a LoadType and a possibly null key, emits one page as a
 * RequestResponse.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.reactivex.Single

interface PageLoader2<T> {
    /**
     * key 可能为null
     */
    fun loadPage(loadType: LoadType, key: Any?): Single<RequestResponse<T>>
}
