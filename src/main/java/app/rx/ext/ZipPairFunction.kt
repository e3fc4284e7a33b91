/*
 * Pairs two values of any type into a Kotlin Pair, keeping argument order.
 */
package app.rx.ext

import io.reactivex.functions.BiFunction

internal object ZipPairFunction : BiFunction<Any, Any, Pair<Any, Any>> {
  override fun apply(t: Any, u: Any): Pair<Any, Any> = t to u
}
