package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.adapter.builder.IdentifiableItem

interface Identifiable : IdentifiableItem {

    val itemType: Int

    val id: Long

    override fun idHash(): Int = id.hashCode()

    override fun itemTypeAsLong(): Long = itemType.toLong()

    override fun classHash(): Int {
        // Uses the runtime class, so each subclass gets its own hash.
        return this::class.java.canonicalNameHash()
    }
}
