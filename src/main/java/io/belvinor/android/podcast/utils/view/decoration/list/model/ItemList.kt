/*
 * Contract for a list that takes bulk additions, exposes its items and is told the current
 * position.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

interface ItemList<T> {

    fun addAll(list: List<T>)

    val items: List<T>

    fun onPositionChanged(position: Int)
}
