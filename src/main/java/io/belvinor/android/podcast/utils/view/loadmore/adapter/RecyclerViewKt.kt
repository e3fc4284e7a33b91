/*
 * Provides helpers for reaching a RecyclerView's differ and reading its current list. findDiffer
 * yields null for any adapter that is not a DiffProvider. The element type T is not checked at
 * runtime, so the caller must ask for the type the adapter actually holds.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter

fun RecyclerView.getDiffer(): AsyncListDiffer<Any>? = findDiffer()

@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.findDiffer(): AsyncListDiffer<T>? =
    (adapter as? DiffProvider<T>)?.differ

/**
 * Returns null instead of throwing when the position is outside the list.
 */
fun <T> AsyncListDiffer<T>.getItemAt(position: Int) = currentList.getOrNull(position)

/**
 * The item at position; the presenter is told the position first, so paging can load ahead.
 */
fun <T> AsyncListDiffer<T>.itemAt(presenter: DiffAdapter<T>, position: Int): T {
    presenter.notifyItemAt(position)
    return currentList[position]
}

fun <T> AsyncListDiffer<T>.indexOfItem(item: T): Int? =
    currentList.run {
        // indexOf returns -1 for a missing item, and takeIf turns that into null.
        indexOf(item).takeIf { it in indices }
    }
