/*
 * Converts a byte count to megabytes as a Float, dividing by 1024 twice.
 */
package io.belvinor.android.podcast.utils.format

fun bytesToMegabytes(bytes: Long) = bytes / 1024F / 1024F
