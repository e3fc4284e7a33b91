package io.belvinor.android.podcast.app.episode.event

/**
 * EventBus event posted once a pick for the episode [eid] is saved.
 */
data class EpisodeOptions(val eid: String?)
