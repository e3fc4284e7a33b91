/*
 * Binds ListResponse to SquareEpisode items; it carries no @Keep annotation.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.SquareEpisode

class SquareEpiListResponse : ListResponse<SquareEpisode>()
