/*
 * Helpers that work out a pick wrapper's theme colour and rebuild the raw Pick from it.
 */
package io.belvinor.android.podcast.model.convert

import io.belvinor.android.podcast.model.ThemeColor
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.Pick

/**
 * Falls back to ThemeColor.EPISODE_TYPE whenever the chain yields null, for example when
 * episodeWrapper is null.
 */
fun PickWrapper.pickThemeColor(): Int = episodeWrapper?.getPodcastDarkColor() ?: ThemeColor.EPISODE_TYPE

/**
 * A null episodeWrapper makes the first argument null.
 */
fun PickWrapper.toPick(): Pick = Pick(episodeWrapper?.raw, story, id, pickedAt, user)
