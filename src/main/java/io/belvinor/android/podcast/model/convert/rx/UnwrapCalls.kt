package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

/** The episode inside the wrapper (see rawEpisode). */
fun EpisodeWrapper.unwrapEpisode() = rawEpisode
