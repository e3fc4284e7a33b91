package io.belvinor.android.podcast.utils.view.adapter.builder

interface IdentifiableItem {

    /**
     * Equal id hashes make ItemDiffCallback.areContentsTheSame return true, whatever the other
     * fields hold.
     */
    fun idHash(): Int

    fun itemTypeAsLong(): Long

    fun classHash(): Int
}
