/*
 * Display modes that EpisodeViewBinder passes to EpisodePresenterFactory as displayMode.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

enum class EpisodeTitleMode {
    POD_TITLE,
    TIME_AND_POD_TITLE,
    TIME_AND_PUB_TIME
}
