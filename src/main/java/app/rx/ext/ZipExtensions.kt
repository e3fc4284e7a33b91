package app.rx.ext

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

// The shared pair function is untyped, so it is cast to the caller's element types.
@Suppress("UNCHECKED_CAST")
fun <T, U> Single<T>.zipWith(other: SingleSource<U>): Single<Pair<T, U>> = zipWith(other, ZipPairFunction as BiFunction<T, U, Pair<T, U>>)
