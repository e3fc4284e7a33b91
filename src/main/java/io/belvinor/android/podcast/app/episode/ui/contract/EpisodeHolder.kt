/*
 * Holds a mutable, nullable reference to the current episode.
 */
package io.belvinor.android.podcast.app.episode.ui.contract

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeHolder {
    var episode: EpisodeWrapper?
}
