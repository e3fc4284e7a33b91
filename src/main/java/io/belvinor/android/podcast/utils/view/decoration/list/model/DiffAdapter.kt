package io.belvinor.android.podcast.utils.view.decoration.list.model

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

interface DiffAdapter<T> {

    /**
     * Declared var, so the differ can be replaced after construction; null until an adapter
     * creates one.
     */
    var differ: AsyncListDiffer<T>?

    val currentList: List<T>

    val itemCallback: DiffUtil.ItemCallback<T>

    fun getItemId(data: T): Long

    fun notifyItemAt(position: Int)

    fun getItemViewType(data: T): Int
}
