/*
 * Binds ListResponse to TopList items, a list of lists; @Keep applies.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.podcast.remote.model.TopList

@Keep
class TopListOfListResponse : ListResponse<TopList>()
