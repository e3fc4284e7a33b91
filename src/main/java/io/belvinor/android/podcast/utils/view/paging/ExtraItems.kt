/*
 * Holds optional header and footer status items built from StatusHolder configuration blocks, and
 * each setter replaces the previous item.
 */
package io.belvinor.android.podcast.utils.view.paging

import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusHolder
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem

/**
 * [ExtraItems] add extra view to header or footer
 */
class ExtraItems {

    private var headerItem: StatusItem? = null
    private var footerItem: StatusItem? = null

    fun setHeader(block: StatusHolder.() -> Unit) {
        headerItem = StatusHolder().apply(block).let(::StatusItem)
    }

    fun setFooter(block: StatusHolder.() -> Unit) {
        footerItem = StatusHolder().apply(block).let(::StatusItem)
    }

    /**
     * An item is returned only while its isChanged is true, so hasHeader follows that flag, not
     * whether setHeader was called.
     */
    fun getHeader(): StatusItem? =
        headerItem?.takeIf { it.isChanged }

    fun getFooter(): StatusItem? =
        footerItem?.takeIf { it.isChanged }

    val hasHeader get() = getHeader() != null
}
