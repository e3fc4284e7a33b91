/*
 * Makes an item's idHash its own hashCode instead of the id-based default chain.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

interface HashedItem : Identifiable {

    override fun idHash(): Int = hashCode()
}
