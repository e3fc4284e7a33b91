/*
 * Three add variants, each name listing one more field than the one before.
 */
package io.belvinor.android.podcast.app.episode.ui.presenter

enum class EpisodeAddType {
    TYPE_ADD_PODCAST,
    TYPE_ADD_PODCAST_AND_PLAY_COUNT,
    TYPE_ADD_PODCAST_AND_COUNT_AND_DURATION_AND_UPDATE,
}
