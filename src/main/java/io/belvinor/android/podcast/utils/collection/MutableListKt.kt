package io.belvinor.android.podcast.utils.collection

/**
 * Replaces the whole content with list.
 */
fun <T> MutableList<T>.replaceWith(list: List<T>) {
    val copy = list.toList()
    clear()
    addAll(copy)
}
