package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.adapter.builder.IdentifiableItem

interface Identifiable : IdentifiableItem {

    /**
     * The view type; by default the class's canonicalNameHash, the key registerFactory files the
     * item's holder factory under. It does not follow an overridden classHash.
     */
    val itemType: Int get() = this::class.java.canonicalNameHash()

    /**
     * The item's identity; by default its classHash, so a list's one item of a class keeps its row
     * when rebuilt, and an item that overrides classHash with its instance hash gets a row per
     * instance.
     */
    val id: Long get() = classHash().toLong()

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
