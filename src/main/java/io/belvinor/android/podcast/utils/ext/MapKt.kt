/*
 * Calls a two-argument listener for every map entry, in the map's iteration order.
 */
package io.belvinor.android.podcast.utils.ext

fun <K, V> Map<K, V>.forEachEntry(listener: (key: K, value: V) -> Unit) {
  for ((key, value) in entries) {
    listener.invoke(key, value)
  }
}
