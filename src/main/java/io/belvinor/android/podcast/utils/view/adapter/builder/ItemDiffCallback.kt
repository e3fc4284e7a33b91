/*
 * DiffUtil item callback for RecyclerView lists: items with an equal Identifiable id count as the
 * same item, and their contents are compared by idHash, by the global ItemChecker, or by identity.
 * Items that are not Identifiable fall back to equals.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

open class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    // 此处需要用户传递合适 equals 函数
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when {
            oldItem is IdentifiableItem && newItem is IdentifiableItem -> {
                oldItem.idHash() == newItem.idHash()
            }

            // Distinct instances go to ItemChecker, which answers false while no checker is set,
            // so each such item is rebound.
            oldItem !== newItem -> ItemChecker.check(oldItem, newItem)

            else -> true
        }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val status = (newItem as? StatusItem)?.config?.statusInfo?.status

        // A StatusItem in LOAD_BEFORE_LOADING never matches an old item, so DiffUtil treats it as
        // removed and inserted again.
        if (status == LoadState.LOAD_BEFORE_LOADING) {
            return false
        }

        return when {
            oldItem is Identifiable && newItem is Identifiable -> {
                oldItem.id == newItem.id
            }

            else -> oldItem == newItem
        }
    }
}
