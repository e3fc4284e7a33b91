/*
 * Progress source with no members of its own, passed to EpisodeViewBinder.
 */
package io.belvinor.android.podcast.app.station.ui.episode.view

import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource

class EpisodeStationVH : EpisodeProgressSource
