/*
 * Plain in-memory EpisodeHolder; the episode starts null and each assignment replaces it.
 */
package io.belvinor.android.podcast.app.episode.ui.model

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeHolder
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

class EpisodeHolderImpl : EpisodeHolder {
    override var episode: EpisodeWrapper? = null
}
