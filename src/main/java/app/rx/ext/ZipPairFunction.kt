package app.rx.ext

import h.b.a0.b_2

/**
 * One stateless instance shared by every zipWith call, whatever the element types.
 */
internal object ZipPairFunction : b_2<Any, Any, Pair<Any, Any>> {
  override fun a(t: Any, u: Any): Pair<Any, Any> = t to u
}
