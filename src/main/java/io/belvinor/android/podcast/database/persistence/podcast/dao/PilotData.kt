package io.belvinor.android.podcast.database.persistence.podcast.dao

/**
 * Defaults give an unexpired, unlaunched pilot with zero expectations.
 */
data class PilotData(val expired: Boolean = false,
                     val expectationCount: Int = 0,
                     val launched: Boolean = false
)
