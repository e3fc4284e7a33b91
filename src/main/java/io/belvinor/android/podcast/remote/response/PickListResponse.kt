/*
 * Open ListResponse of Pick, left open so it can be subclassed.
 */
package io.belvinor.android.podcast.remote.response

import io.belvinor.android.podcast.remote.model.Pick

open class PickListResponse : ListResponse<Pick>()
