package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.adapter.builder.IdentifiableItem

interface Identifiable : IdentifiableItem {

    /** The view type; 0, the lists' default type, unless an item names its own. */
    val itemType: Int get() = 0

    /** The item's identity; by default its hashCode, so equal items share it. */
    val id: Long get() = hashCode().toLong()

    override fun idHash(): Int = getIdHash()

    /*
     * The names the items override for their hash; idHash reads the first one overridden, else the
     * id's hash.
     */
    fun getIdHash(): Int = getContentHash()

    fun getContentHash(): Int = contentHash()

    fun contentHash(): Int = titleHash()

    fun titleHash(): Int = id.hashCode()

    override fun itemTypeAsLong(): Long = itemType.toLong()

    override fun classHash(): Int {
        // Uses the runtime class, so each subclass gets its own hash.
        return this::class.java.canonicalNameHash()
    }
}
