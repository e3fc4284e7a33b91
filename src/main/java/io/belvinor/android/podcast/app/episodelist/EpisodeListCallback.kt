/*
 * Declares a refresh call and a setter for a function that supplies episodes.
 */
package io.belvinor.android.podcast.app.episodelist

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

interface EpisodeListCallback {

  fun refresh()

  fun setEpisodeProvider(provider: () -> List<EpisodeWrapper>)
}
