/*
 * Converts a whole amount to hundredths by multiplying by 100, so 5 gives 500.
 */
package io.belvinor.android.podcast.utils.text

fun toCents(i: Int): Int = i * 100
