/*
 * Open ListResponse of Pick whose constructor requires a nullable total.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Pick

open class PersonalPickListResponse(
    val total: Int?
) : ListResponse<Pick>()
