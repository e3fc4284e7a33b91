package app.rx.ext

import h.b.a0.b_2
import h.b.s
import h.b.w

// The shared pair function is untyped, so it is cast to the caller's element types.
@Suppress("UNCHECKED_CAST")
fun <T, U> s<T>.zipWith(other: w<U>): s<Pair<T, U>> = K(other, ZipPairFunction as b_2<T, U, Pair<T, U>>)
