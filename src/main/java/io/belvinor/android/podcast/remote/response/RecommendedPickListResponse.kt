/*
 * Binds ListResponse to RecommendedPick items; it carries no @Keep annotation.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.RecommendedPick

class RecommendedPickListResponse : ListResponse<RecommendedPick>()
