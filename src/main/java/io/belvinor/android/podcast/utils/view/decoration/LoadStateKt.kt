/*
 * Wraps a LoadState in a new LoadStatus that has no error or retry action.
 */
package io.belvinor.android.podcast.utils.view.decoration

fun LoadState.toLoadStatus() = LoadStatus(this)
