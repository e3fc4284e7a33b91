/*
 * Returns a cache item's id as its list key; CacheItemModelBinder installs this as the key
 * function.
 */
package io.belvinor.android.podcast.app.debug.cachemonitor.view

import io.belvinor.android.podcast.player.contract.CacheItemInfo

object CacheItemIdSelector : (CacheItemInfo) -> String {
    override fun invoke(item: CacheItemInfo): String {
        return item.id
    }
}
