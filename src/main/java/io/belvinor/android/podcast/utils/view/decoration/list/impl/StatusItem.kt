/*
 * Wraps a StatusHolder as a list item whose view type is the class hash and whose id comes from
 * the holder's current status hash. Reading id or toString before statusInfo is set throws.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.impl

import io.belvinor.android.podcast.utils.view.decoration.list.model.TypedItem

class StatusItem(
    val config: StatusHolder,
) : TypedItem {

    override val itemType: Int
        get() = classHash()

    override val id: Long
        get() = config.statusInfo.status.hashCode().toLong()

    val isChanged: Boolean
        get() = config.changed

    override fun toString(): String {
        return "StatusItem status " + config.statusInfo.status
    }
}
