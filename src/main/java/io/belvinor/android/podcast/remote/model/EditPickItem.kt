/*
 * Pairs an optional episode with optional recommendation text; both fields are mutable.
 */
package io.belvinor.android.podcast.remote.model

data class EditPickItem(var episode: Episode? = null, var recommendation: String? = null)
