/*
 * Implements EpisodeSource with an empty body, so it has only members the interfaces already
 * implement.
 */
package io.belvinor.android.podcast.app.episode.stub

import io.belvinor.android.podcast.app.episode.api.EpisodeSource

class EpisodeSourceStub : EpisodeSource
