package io.belvinor.android.sdk.ktx.collection

import java.util.Collections

/** Moves the element at [from] to [to], shifting the ones between. */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to) return
    add(to, removeAt(from))
}

fun <T> MutableList<T>.swap(i: Int, j: Int) = Collections.swap(this, i, j)

/** Replaces the whole content of this list with [items]. */
fun <T> MutableList<T>.refill(items: Collection<T>) {
    if (items === this) return
    val copy = items.toList()
    clear()
    addAll(copy)
}

fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}

/** Element-wise equality of two lists. */
fun <T> List<T>.deepEqualTo(other: List<T>): Boolean = this == other

object ListUtils {

    @JvmStatic
    fun <T> swap(list: MutableList<T>, i: Int, j: Int) = list.swap(i, j)

    @JvmStatic
    fun <T> replaceAll(list: MutableList<T>, items: Collection<T>) = list.refill(items)
}
