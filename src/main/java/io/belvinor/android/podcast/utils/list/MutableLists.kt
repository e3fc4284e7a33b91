package io.belvinor.android.podcast.utils.list

/** Replaces the whole content of this list with [items]. */
fun <T> MutableList<T>.replaceAll(items: Collection<T>) {
    if (items === this) return
    val copy = items.toList()
    clear()
    addAll(copy)
}

/** Replaces the element equal to [item] with [item]; does nothing when there is none. */
fun <T> MutableList<T>.replaceIfPresent(item: T) {
    val index = indexOf(item)
    if (index >= 0) set(index, item)
}

/** True when both lists have the same size and the same key at each position. */
inline fun <T, K> List<T>.contentEqualBy(other: List<T>, key: T.() -> K): Boolean =
    size == other.size && indices.all { this[it].key() == other[it].key() }
