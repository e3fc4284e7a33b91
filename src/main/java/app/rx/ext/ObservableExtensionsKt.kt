package app.rx.ext

import h.b.m_2

/**
 * Thin extension wrapper that passes the receiver unchanged to m_2.S.
 */
fun <T> Iterable<T>.toObservable(): m_2<T> = m_2.S(this)
