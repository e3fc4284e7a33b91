/*
 * Declares the episode source as an EpisodeProgressSource with no members of its own.
 */
package io.belvinor.android.podcast.app.episode.api

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource

interface EpisodeSource : EpisodeProgressSource
