/*
 * Loads one page by key as a Single of items plus a key.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import io.reactivex.Single

interface PageLoader<T> {

    fun loadPage(page: Any?): Single<Pair<List<T>, Any?>>
}
