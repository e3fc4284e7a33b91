/*
 * Immutable pilot state of an episode, with isExpired and isLaunched getters for Java callers.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

data class PilotData(@get:JvmName("isExpired") val expired: Boolean = false,
                     val expectationCount: Int = 0,
                     @get:JvmName("isLaunched") val launched: Boolean = false
)
