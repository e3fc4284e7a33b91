package io.belvinor.android.podcast.utils.view.adapter.builder

import h.b.s

interface PageLoader<T> {

    /**
     * The page argument is untyped, so each implementation chooses its own key type.
     */
    fun loadPage(page: Any): s<Pair<List<T>, Any?>>
}
