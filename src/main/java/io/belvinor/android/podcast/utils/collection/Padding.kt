package io.belvinor.android.podcast.utils.collection

/**
 * Appends items made by factory until the list holds size items; a longer list is left as it is.
 */
fun <T> MutableList<T>.padWith(size: Int, factory: () -> T): MutableList<T> {
    while (this.size < size) {
        add(factory())
    }
    return this
}
