/*
 * Sets up the cache monitor list model so that items are keyed by their id through
 * CacheItemIdSelector; CacheMonitorActivity passes this binder to model.
 */
package io.belvinor.android.podcast.app.debug.cachemonitor.view

import io.belvinor.android.podcast.player.contract.CacheItemInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ListBuilder

object CacheItemModelBinder : (ListBuilder<CacheItemInfo>) -> Unit {
    override fun invoke(builder: ListBuilder<CacheItemInfo>) {
        builder.setKeyFunction(CacheItemIdSelector)
    }
}
