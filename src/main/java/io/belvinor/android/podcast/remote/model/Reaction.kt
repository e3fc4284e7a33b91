/*
 * Reaction with a nullable name and url, a mutable count starting at 0 and a reacted flag starting
 * false.
 */
package io.belvinor.android.podcast.remote.model

data class Reaction(val name: String? = null, val url: String? = null, var count: Int = 0, var reacted: Boolean = false)
