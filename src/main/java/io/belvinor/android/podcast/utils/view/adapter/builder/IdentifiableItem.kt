package io.belvinor.android.podcast.utils.view.adapter.builder

interface IdentifiableItem {

    /**
     * Equal ids make ItemDiffCallback.a return true, whatever the other fields hold.
     */
    val id: Int
}
