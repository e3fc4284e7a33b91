package io.belvinor.android.podcast.utils.list

/** Puts the items of newList in place of this list's items at the same positions; the size stays. */
fun <T> MutableList<T>.mergeUpdate(newList: List<T>) {
    newList.forEachIndexed { index, item ->
        if (index < size) this[index] = item
    }
}
