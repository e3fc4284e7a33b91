/*
 * Exposes the AsyncListDiffer that holds an adapter's current item list.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import androidx.recyclerview.widget.AsyncListDiffer

interface DiffProvider<T> {
    val differ: AsyncListDiffer<T>
}
