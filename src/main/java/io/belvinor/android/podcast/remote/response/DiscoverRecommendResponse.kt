/*
 * ListResponse typed to DisRecomType, so data is a list of DisRecomType.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.gson.DisRecomType

class DiscoverRecommendResponse : ListResponse<DisRecomType>()
