package io.belvinor.android.podcast.utils.view.decoration.list.model

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

interface DiffAdapter<T> {

    /**
     * Declared var, so the differ can be replaced after construction.
     */
    var differ: AsyncListDiffer<T>

    val currentList: List<T>

    val itemCallback: DiffUtil.ItemCallback<T>

    fun getItemId(item: T): Long

    fun notifyItemAt(position: Int)

    fun indexOf(item: T): Int
}
