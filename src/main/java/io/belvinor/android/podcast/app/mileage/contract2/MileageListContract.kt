/*
 * Paging source for mileage lists that can refresh itself, accept a title and broadcast the theme
 * color.
 */
package io.belvinor.android.podcast.app.mileage.contract2

import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader

interface MileageListContract : PageLoader<Any> {
    fun refresh(): Boolean

    fun setTitle(title: String)
    fun addThemeColorListener(listener: (Int) -> Unit)
}
