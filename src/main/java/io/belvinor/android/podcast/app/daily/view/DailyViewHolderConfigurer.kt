/*
 * Sets up the daily list's adapter: it turns on stable IDs, sets HeaderHolderCreator as the first
 * factory and sends DateHeaderItem rows to DateHolderCreator.
 */
package io.belvinor.android.podcast.app.daily.view

import io.belvinor.android.podcast.app.history.model.DateHeaderItem
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemAdapterBuilder

object DailyViewHolderConfigurer : (ItemAdapterBuilder) -> Unit {

    override fun invoke(builder: ItemAdapterBuilder) {
        builder.enableStableIds()
        builder.setFirstFactory(HeaderHolderCreator)
        builder.registerFactory(DateHeaderItem::class.java, DateHolderCreator)
    }
}
