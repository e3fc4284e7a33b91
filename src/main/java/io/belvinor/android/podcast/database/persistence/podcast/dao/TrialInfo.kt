package io.belvinor.android.podcast.database.persistence.podcast.dao

/**
 * The trial part of an episode row, stored in the trial_ columns. Null from, to and fullDuration
 * stay null.
 */
data class TrialInfo(
    val type: String? = null,
    val segment: String? = null,
    val from: Int? = null,
    val to: Int? = null,
    val fullDuration: Int? = null
)
