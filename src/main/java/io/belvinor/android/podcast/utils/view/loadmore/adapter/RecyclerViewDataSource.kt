/*
 * Sends list updates to the AsyncListDiffer that the RecyclerView's adapter exposes.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListUpdater

open class RecyclerViewDataSource<T>(
    private val rv: RecyclerView
) : ListUpdater<T> {
    override fun update(list: List<T>, loadStatus: LoadState, callback: () -> Unit) {
        // toList hands the differ a new list instance, because submitList ignores the list it
        // already holds. Without a DiffProvider adapter, nothing is submitted and callback never
        // runs.
        rv.findDiffer<T>()?.submitList(list.toList()) { callback() }
    }
}
