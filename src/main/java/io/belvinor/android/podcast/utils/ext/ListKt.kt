/*
 * List helpers: padWith grows the receiver in place with generated items, and take returns a
 * leading view.
 */
package io.belvinor.android.podcast.utils.ext

fun <T> MutableList<T>.padWith(count: Int, func: () -> T): List<T> {
  if (this.size >= count) {
    return this
  }
  while (this.size < count) {
    this.add(func.invoke())
  }
  return this
}

fun <T> List<T>.take(count: Int): List<T> {
  return this.subList(0, Math.min(count, this.size))
}
